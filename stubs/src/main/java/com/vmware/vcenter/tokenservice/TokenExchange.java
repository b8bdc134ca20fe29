/*
 * Stand-in for the token exchange service binding: turns a subject token into the requested kind.
 */
package com.vmware.vcenter.tokenservice;

import com.vmware.vapi.bindings.Service;

public interface TokenExchange extends Service, TokenExchangeTypes {
    String _VAPI_SERVICE_ID = "com.vmware.vcenter.tokenservice.token_exchange";

    Info exchange(ExchangeSpec spec);
}
