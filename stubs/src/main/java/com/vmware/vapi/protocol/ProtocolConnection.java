/*
 * Stand-in for the API runtime (com.vmware.vapi): a client connection to an API server; its ApiProvider carries the stub calls.
 */
package com.vmware.vapi.protocol;

import com.vmware.vapi.core.ApiProvider;

public interface ProtocolConnection {
    ApiProvider getApiProvider();

    void disconnect();
}
