/*
 * Declares the server-side contract for the OData service: list takes a filter and the invocation
 * context and returns a Response directly.
 */
package com.vmware.lookupsvc;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.annotation.ProviderFor;
import com.vmware.vapi.bindings.server.InvocationContext;

@ProviderFor(OdataServiceSyncApiInterface.class)
public interface OdataServiceSyncProvider extends Service, OdataServiceTypes {

    Response list(FilterSpec filter, InvocationContext ctx);
}
