/*
 * Stand-in for the authorization service's privilege binding: the client stub.
 */
package com.vmware.cis.authz;

import com.vmware.vapi.bindings.StubConfigurationBase;
import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.internal.bindings.StructValueBuilder;
import com.vmware.vapi.internal.bindings.Stub;

import java.util.List;

public class PrivilegeStub extends Stub implements Privilege {
    public PrivilegeStub(ApiProvider apiProvider, StubConfigurationBase stubConfig) {
        super(apiProvider, null, new InterfaceIdentifier(_VAPI_SERVICE_ID), stubConfig);
    }

    @Override
    public boolean hasPrivileges(QuerySpec querySpec, List<String> privileges) {
        StructValueBuilder input = new StructValueBuilder(PrivilegeDefinitions.__hasPrivilegesInput, converter);
        input.addStructField("query_spec", querySpec);
        input.addStructField("privileges", privileges);
        Boolean result = invokeMethod(new MethodIdentifier(ifaceId, "has_privileges"), input,
                PrivilegeDefinitions.__hasPrivilegesInput, PrivilegeDefinitions.__hasPrivilegesOutput,
                PrivilegeDefinitions.__errors, null);
        return result;
    }
}
