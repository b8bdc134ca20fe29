/*
 * Stand-in for the authorization service's session binding: create a session from the caller's
 * token, delete the caller's session.
 */
package com.vmware.cis.authz.sessions;

import com.vmware.vapi.bindings.Service;

public interface SessionManager extends Service {
    String _VAPI_SERVICE_ID = "com.vmware.cis.authz.sessions.session_manager";

    char[] create();

    void delete();
}
