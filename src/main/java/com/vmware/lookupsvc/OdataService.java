package com.vmware.lookupsvc;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;

/**
 * The ``com.vmware.lookupsvc.odata_service`` interface defines operation on
 * lookup service.
 */
public interface OdataService
    extends Service, OdataServiceTypes {

    /**
     * @param filter Optional filter parameter
     * @return com.vmware.lookupsvc.odata_service.Response
     */

    Response list(FilterSpec filter);
    /**
     * @param filter Optional filter parameter
     * @param invocationConfig Invocation config.
     * @return com.vmware.lookupsvc.odata_service.Response
     */

    Response list(FilterSpec filter, InvocationConfig invocationConfig);


    /**
     * @param filter Optional filter parameter
     * @param callback Generic Asynchronous Callback With Output
     */

    void list(FilterSpec filter, AsyncCallback<Response> callback);

    /**
     * @param filter Optional filter parameter
     * @param callback Generic Asynchronous Callback With Output
     * @param invocationConfig Invocation config
     */

    void list(FilterSpec filter, AsyncCallback<Response> callback, InvocationConfig invocationConfig);

}
