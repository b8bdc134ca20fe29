/*
 * Stand-in for the authorization service's privilege binding: does a user, with its groups, hold
 * all the given privileges on a resource.
 */
package com.vmware.cis.authz;

import com.vmware.vapi.bindings.Service;

import java.util.List;

public interface Privilege extends Service, PrivilegeTypes {
    String _VAPI_SERVICE_ID = "com.vmware.cis.authz.privilege";

    boolean hasPrivileges(QuerySpec querySpec, List<String> privileges);
}
