/*
 * Declares the client-side operations of the services endpoint: create, delete, get, update and
 * list. All but list take a service identifier, and list takes a filter. Each operation comes in
 * four forms: a blocking call, a blocking call with an InvocationConfig, and the same two with an
 * AsyncCallback. The callback forms return void and hand their result to the callback, which is
 * typed Void for create, delete and update.
 */
package com.vmware.lookupsvc;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;

import java.util.List;

public interface Services extends Service, ServicesTypes {

    public void create(String service, CreateSpec spec);

    public void create(String service, CreateSpec spec,
            InvocationConfig invocationConfig);

    public void create(String service, CreateSpec spec,
            AsyncCallback<Void> callback);

    public void create(String service, CreateSpec spec,
            AsyncCallback<Void> callback, InvocationConfig invocationConfig);

    public void delete(String service);

    public void delete(String service, InvocationConfig invocationConfig);

    public void delete(String service, AsyncCallback<Void> callback);

    public void delete(String service, AsyncCallback<Void> callback,
            InvocationConfig invocationConfig);

    /**
     * The blocking forms return the Info; the callback forms deliver it through
     * AsyncCallback<Info> instead.
     */
    public Info get(String service);

    public Info get(String service, InvocationConfig invocationConfig);

    public void get(String service, AsyncCallback<Info> callback);

    public void get(String service, AsyncCallback<Info> callback,
            InvocationConfig invocationConfig);

    public void update(String service, UpdateSpec spec);

    public void update(String service, UpdateSpec spec,
            InvocationConfig invocationConfig);

    public void update(String service, UpdateSpec spec,
            AsyncCallback<Void> callback);

    public void update(String service, UpdateSpec spec,
            AsyncCallback<Void> callback, InvocationConfig invocationConfig);

    /**
     * Returns a List of Summary values for the filter. The callback forms deliver that same list
     * type.
     */
    public List<Summary> list(FilterSpec filter);

    public List<Summary> list(FilterSpec filter,
            InvocationConfig invocationConfig);

    public void list(FilterSpec filter, AsyncCallback<List<Summary>> callback);

    public void list(FilterSpec filter, AsyncCallback<List<Summary>> callback,
            InvocationConfig invocationConfig);
}
