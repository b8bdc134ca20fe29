package com.vmware.lookupsvc;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.annotation.ProviderFor;
import com.vmware.vapi.bindings.server.AsyncContext;

/**
 * Links this provider to the skeleton that dispatches calls to it. Implementations answer through
 * asyncContext, not a return value.
 */
@ProviderFor(OdataServiceApiInterface.class)
public interface OdataServiceProvider
    extends Service,OdataServiceTypes {

    /**
     * @param filter Optional filter parameter
     * @param asyncContext Asynchronous Context
     */

    void list(FilterSpec filter, AsyncContext<Response> asyncContext);

}
