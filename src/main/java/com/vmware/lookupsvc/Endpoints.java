package com.vmware.lookupsvc;

import com.vmware.vapi.bindings.Service;

/**
 * Client view of the endpoints interface. Only its data structures (EndpointsTypes) are used here;
 * LookupsvcFactory names the interface.
 */
public interface Endpoints extends Service, EndpointsTypes {
}
