/*
 * Stand-in for the API runtime (com.vmware.vapi): what a stub calls through: invokes an operation of an interface with a struct input.
 */
package com.vmware.vapi.core;

import com.vmware.vapi.data.DataValue;

public interface ApiProvider {
    void invoke(String serviceId, String operationId, DataValue input, ExecutionContext ctx,
            AsyncHandle<MethodResult> asyncHandle);
}
