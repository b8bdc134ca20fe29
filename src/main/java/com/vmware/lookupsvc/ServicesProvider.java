package com.vmware.lookupsvc;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.annotation.ProviderFor;
import com.vmware.vapi.bindings.server.AsyncContext;

import java.util.List;

/**
 * The {@code ServicesProvider} interface represents the
 * com.vmware.lookupsvc.services module.
 *
 * @see ServicesDefinitions
 */
@ProviderFor(ServicesApiInterface.class)
public interface ServicesProvider extends Service, ServicesTypes {
    /**
     * Add a service information entry.
     *
     * @param service
     *            Service Object ID. (required)
     * @param spec
     *            Specification for the new service information (required)
     * @param ctx
     *            Asynchronous call context to receive the result of the operation
     */
    void create(String service, CreateSpec spec, AsyncContext<Void> ctx);

    /**
     * Delete service information.
     *
     * @param service
     *            Service Object ID. (required)
     * @param ctx
     *            Asynchronous call context to receive the result of the operation
     */
    void delete(String service, AsyncContext<Void> ctx);

    /**
     * Retrieves the information for the desired service.
     *
     * @param service
     *            Service Object ID. (required)
     * @param ctx
     *            Asynchronous call context to receive the result of the operation
     */
    void get(String service, AsyncContext<Info> ctx);

    /**
     * Update service information object.
     *
     * @param service
     *            Service Object ID. (required)
     * @param spec
     *            Update specification. (required)
     * @param ctx
     *            Asynchronous call context to receive the result of the operation
     */
    void update(String service, UpdateSpec spec, AsyncContext<Void> ctx);

    /**
     * List existing services.
     *
     * @param filter
     *            Optional filter to apply to the list.
     * @param ctx
     *            Asynchronous call context to receive the result of the operation
     */
    void list(FilterSpec filter, AsyncContext<List<Summary>> ctx);
}
