/*
 * Stand-in for the API session service binding: create a session from the caller's token, delete
 * the caller's session.
 */
package com.vmware.cis;

import com.vmware.vapi.bindings.Service;

public interface Session extends Service {
    String _VAPI_SERVICE_ID = "com.vmware.cis.session";

    char[] create();

    void delete();
}
