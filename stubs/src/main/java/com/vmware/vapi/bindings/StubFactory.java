/*
 * Stand-in for the API runtime (com.vmware.vapi): creates the client stub <Interface>Stub of a service interface over an ApiProvider.
 */
package com.vmware.vapi.bindings;

import com.vmware.vapi.client.exception.BindingsException;
import com.vmware.vapi.core.ApiProvider;

public class StubFactory {
    private final ApiProvider apiProvider;

    public StubFactory(ApiProvider apiProvider) {
        this.apiProvider = apiProvider;
    }

    public <T extends Service> T createStub(Class<T> serviceInterface, StubConfigurationBase config) {
        String stubName = serviceInterface.getName() + "Stub";
        try {
            Class<?> stubClass = Class.forName(stubName, true, serviceInterface.getClassLoader());
            Object stub = stubClass.getConstructor(ApiProvider.class, StubConfigurationBase.class)
                    .newInstance(apiProvider, config);
            return serviceInterface.cast(stub);
        } catch (ReflectiveOperationException e) {
            throw new BindingsException("Cannot create stub " + stubName + ": " + e);
        }
    }
}
