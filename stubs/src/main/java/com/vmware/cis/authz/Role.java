/*
 * Stand-in for the authorization service's role binding (no operation is called).
 */
package com.vmware.cis.authz;

import com.vmware.vapi.bindings.Service;

public interface Role extends Service {
    String _VAPI_SERVICE_ID = "com.vmware.cis.authz.role";
}
