package com.vmware.lookupsvc;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.annotation.ProviderFor;
import com.vmware.vapi.bindings.server.InvocationContext;

import java.util.List;

/**
 * Interface that must be implemented by the component that provides the
 * implementation of the <code>com.vmware.lookupsvc.services</code> interface.
 */
@ProviderFor(ServicesSyncApiInterface.class)
public interface ServicesSyncProvider extends Service, ServicesTypes {

    /**
     * @param service Service id
     * @param spec Create spec. Refer to {@link ServicesTypes.CreateSpec}.
     */
    void create(String service, ServicesTypes.CreateSpec spec,
        InvocationContext invocationContext);

    /**
     * Takes the same service id as create. A RuntimeException thrown here is returned to the
     * caller as an error result by DeleteApiMethod. That method declares notFound, unauthorized
     * and error for this call.
     */
    void delete(String service, InvocationContext invocationContext);

    /**
     * @return Refer to {@link ServicesTypes.Info}.
     */
    ServicesTypes.Info get(String service, InvocationContext invocationContext);

    /**
     * @param spec Update spec. Refer to {@link ServicesTypes.UpdateSpec}.
     */
    void update(String service, ServicesTypes.UpdateSpec spec,
        InvocationContext invocationContext);

    /**
     * @param filter FilterSpec. Refer to {@link ServicesTypes.FilterSpec}.
     * @return Refer to {@linkplain ServicesTypes.Summary}.
     */
    List<ServicesTypes.Summary> list(ServicesTypes.FilterSpec filter,
        InvocationContext invocationContext);

}
