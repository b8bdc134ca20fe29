package com.vmware.lookupsvc;

import com.vmware.vapi.bindings.StubConfiguration;
import com.vmware.vapi.bindings.StubFactory;

/**
 * Creates the service stubs of this package.
 */
public class LookupsvcFactory {

    /**
     * Set only through getFactory or updateStubConfiguration; neither checks for null.
     */
    private StubFactory stubFactory;
    private StubConfiguration stubConfig;

    /**
     * LookupsvcFactory private constructor. LookupsvcFactory
     * can be instantiated using {@link #getFactory(StubFactory, StubConfiguration)}
     */
    private LookupsvcFactory() {
    }

    /**
     * Returns initialized {@link LookupsvcFactory} instance.
     *
     * @param stubFactory Stub factory used to create the service stubs.
     * @param stubConfig  Stub configuration for the service stubs.
     * @return initialized {@link LookupsvcFactory} instance.
     */
    public static LookupsvcFactory getFactory(final StubFactory stubFactory,
                                                final StubConfiguration stubConfig) {
        LookupsvcFactory instance = new LookupsvcFactory();
        instance.stubFactory = stubFactory;
        instance.stubConfig = stubConfig;
        return instance;
    }

    /**
     * A new stub is requested from the current factory and configuration on every call.
     */
    public Services servicesService() {
        return (Services) this.stubFactory.createStub(Services.class,
                this.stubConfig);
    }
    public Endpoints endpointsService() {
        return (Endpoints) this.stubFactory.createStub(Endpoints.class,
                this.stubConfig);
    }
    public OdataService odataServiceService() {
        return (OdataService) this.stubFactory.createStub(OdataService.class,
                this.stubConfig);
    }
    /**
     * Updated the stub factory and configuration used by the services.
     *
     * @param stubFactory Stub factory used to create the service stubs.
     * @param stubConfig  Stub configuration for the service stubs.
     */
    public void updateStubConfiguration(final StubFactory stubFactory,
                                        final StubConfiguration stubConfig) {
        // Compares by reference. Equal but distinct objects still replace the current ones.
        if (this.stubFactory == stubFactory
                && this.stubConfig == stubConfig) {
            return;
        }
        this.stubFactory = stubFactory;
        this.stubConfig = stubConfig;
    }
}
