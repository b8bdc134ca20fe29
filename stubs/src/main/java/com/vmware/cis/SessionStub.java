/*
 * Stand-in for the API session service binding: the client stub.
 */
package com.vmware.cis;

import com.vmware.vapi.bindings.StubConfigurationBase;
import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.internal.bindings.StructValueBuilder;
import com.vmware.vapi.internal.bindings.Stub;

public class SessionStub extends Stub implements Session {
    public SessionStub(ApiProvider apiProvider, StubConfigurationBase stubConfig) {
        super(apiProvider, null, new InterfaceIdentifier(_VAPI_SERVICE_ID), stubConfig);
    }

    @Override
    public char[] create() {
        return invokeMethod(new MethodIdentifier(ifaceId, "create"),
                new StructValueBuilder(SessionDefinitions.__noInput, converter), SessionDefinitions.__noInput,
                SessionDefinitions.__createOutput, SessionDefinitions.__errors, null);
    }

    @Override
    public void delete() {
        invokeMethod(new MethodIdentifier(ifaceId, "delete"),
                new StructValueBuilder(SessionDefinitions.__noInput, converter), SessionDefinitions.__noInput,
                SessionDefinitions.__deleteOutput, SessionDefinitions.__errors, null);
    }
}
