/*
 * Stand-in for the authorization service's role binding: the client stub.
 */
package com.vmware.cis.authz;

import com.vmware.vapi.bindings.StubConfigurationBase;
import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.internal.bindings.Stub;

public class RoleStub extends Stub implements Role {
    public RoleStub(ApiProvider apiProvider, StubConfigurationBase stubConfig) {
        super(apiProvider, null, new InterfaceIdentifier(_VAPI_SERVICE_ID), stubConfig);
    }
}
