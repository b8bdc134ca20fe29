/*
 * Stand-in for the token exchange service binding: the client stub.
 */
package com.vmware.vcenter.tokenservice;

import com.vmware.vapi.bindings.StubConfigurationBase;
import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.internal.bindings.StructValueBuilder;
import com.vmware.vapi.internal.bindings.Stub;

public class TokenExchangeStub extends Stub implements TokenExchange {
    public TokenExchangeStub(ApiProvider apiProvider, StubConfigurationBase stubConfig) {
        super(apiProvider, null, new InterfaceIdentifier(_VAPI_SERVICE_ID), stubConfig);
    }

    /**
     * Only the plain synchronous call is bound; generated stubs also offer invocation-config and
     * callback overloads.
     */
    @Override
    public Info exchange(ExchangeSpec spec) {
        StructValueBuilder input = new StructValueBuilder(TokenExchangeDefinitions.__exchangeInput, converter);
        input.addStructField("spec", spec);
        return invokeMethod(new MethodIdentifier(ifaceId, "exchange"), input, TokenExchangeDefinitions.__exchangeInput,
                TokenExchangeDefinitions.info, TokenExchangeDefinitions.__errors, null);
    }
}
