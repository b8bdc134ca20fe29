/*
 * Client-side implementation of OdataService: each list call packs the filter into the
 * operation-input structure and hands it, with the output type and the two accepted error types,
 * to the Stub base class. The synchronous form returns the Response, and the asynchronous form
 * passes it to the callback. The overloads without an InvocationConfig pass null and otherwise
 * share the same path.
 */
package com.vmware.lookupsvc;

import com.vmware.vapi.bindings.StubConfigurationBase;
import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.internal.bindings.StructValueBuilder;
import com.vmware.vapi.internal.bindings.Stub;
import com.vmware.vapi.internal.bindings.TypeConverter;

import java.util.Arrays;

public class OdataServiceStub extends Stub implements OdataService {
        /**
         * Binds to the interface id com.vmware.lookupsvc.odata_service, the same id
         * OdataServiceApiInterface registers on the serving side.
         */
        public OdataServiceStub(ApiProvider apiProvider,
            TypeConverter typeConverter,
            StubConfigurationBase stubConfig) {
        super(apiProvider, typeConverter,
            new InterfaceIdentifier("com.vmware.lookupsvc.odata_service"), stubConfig);
    }

    public OdataServiceStub(ApiProvider apiProvider,
        StubConfigurationBase stubConfig) {
        // For callers that have no TypeConverter; null is passed on in its place.
        this(apiProvider, null, stubConfig);
    }

    @Override
    public com.vmware.lookupsvc.OdataServiceTypes.Response list(OdataServiceTypes.FilterSpec filter) {
        return list(filter, (InvocationConfig) null);
    }

    @Override
    public com.vmware.lookupsvc.OdataServiceTypes.Response list(OdataServiceTypes.FilterSpec filter, InvocationConfig
                                                                invocationConfig) {
        StructValueBuilder strBuilder =
            new StructValueBuilder(OdataServiceDefinitions.__listInput, converter);
        // The name must match the "filter" key in __listInput, and the descriptor declares that
        // field optional.
        strBuilder.addStructField("filter", filter);

        OdataServiceTypes.Response result = null;

        // Both declared errors, the standard error and invalid argument, are given as references
        // resolved later and match the list the server skeleton declares for this method; the
        // result comes back typed as Response.
        result = invokeMethod(
                new MethodIdentifier(this.ifaceId, "list"),
                strBuilder,
                OdataServiceDefinitions.__listInput,
                OdataServiceDefinitions.__listOutput,
                Arrays.asList(new Type[] {
                    new TypeReference<StructType>() {
                        @Override
                        public StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.error;
                        };
                    },
                    new TypeReference<StructType>() {
                        @Override
                        public StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.invalidArgument;
                        };
                    }
                }),
                invocationConfig);

        return result;
    }

    @Override
    public void list(OdataServiceTypes.FilterSpec filter, AsyncCallback<Response> asyncCallback) {
        list(filter, asyncCallback, (InvocationConfig) null);
    }

    @Override
    public void list(OdataServiceTypes.FilterSpec filter, AsyncCallback<Response> asyncCallback,
                                                                InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder =
            new StructValueBuilder(OdataServiceDefinitions.__listInput, converter);
        // Input is built exactly as in the synchronous list.
        strBuilder.addStructField("filter", filter);

        // Nothing is returned here; the Response or error is handed to asyncCallback by the base
        // class.
        invokeMethodAsync(
                new MethodIdentifier(this.ifaceId, "list"),
                strBuilder,
                OdataServiceDefinitions.__listInput,
                OdataServiceDefinitions.__listOutput,
                Arrays.asList(new Type[] {
                    new TypeReference<StructType>() {
                        @Override
                        public StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.error;
                        };
                    },
                    new TypeReference<StructType>() {
                        @Override
                        public StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.invalidArgument;
                        };
                    }
                }),
                invocationConfig,
                asyncCallback);

    }

}
