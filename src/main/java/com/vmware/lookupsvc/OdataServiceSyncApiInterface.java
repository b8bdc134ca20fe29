/*
 * Exposes a synchronous provider's list operation as the vAPI service
 * com.vmware.lookupsvc.odata_service. The constructors choose or receive a provider, store it in
 * impl, and register one method object. When that method is invoked, it decodes the filter from
 * the incoming struct and calls the provider on the same thread. It then converts the returned
 * Response into a data value and sets it on the async handle. A RuntimeException from the provider
 * or the conversion becomes an error result instead of propagating.
 */
package com.vmware.lookupsvc;

import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodDefinition;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;
import com.vmware.vapi.internal.bindings.ApiMethodSkeleton;
import com.vmware.vapi.internal.bindings.StructValueExtractor;
import com.vmware.vapi.internal.bindings.TypeConverter;
import com.vmware.vapi.internal.bindings.TypeConverterImpl;
import com.vmware.vapi.internal.util.Validate;

import java.util.Arrays;

public class OdataServiceSyncApiInterface extends ApiInterfaceSkeleton {

    /**
     * Read on every invocation of list. It is set once, after Validate.notNull, and before the
     * method is registered, so it is non-null whenever list runs.
     */
    private OdataServiceSyncProvider impl;

    private class ListApiMethod extends ApiMethodSkeleton {
        public ListApiMethod() {
            // Declares the input and output types and the two error types the method may report:
            // the generic error and invalidArgument. Each error type is wrapped in a TypeReference
            // whose resolve returns the standard definition.
            super(
                getIdentifier(),
                "list",
                OdataServiceDefinitions.__listInput,
                OdataServiceDefinitions.__listOutput,
                getTypeConverter(),
                Arrays.asList(new Type[] {
                    new TypeReference<StructType>() {
                        @Override
                        public StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.error;
                        }
                    },
                    new TypeReference<StructType>() {
                        @Override
                        public StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.invalidArgument;
                        }
                    },
                }),
                MethodDefinition.TaskSupport.NONE);
        }

        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
                final AsyncHandle<MethodResult> asyncHandle) {
            // Decodes inStruct against the same input type declared to the skeleton, so the filter
            // field comes back as a typed FilterSpec.
            StructValueExtractor extr = new StructValueExtractor(inStruct, OdataServiceDefinitions.__listInput, getTypeConverter());
            OdataServiceTypes.FilterSpec filter = (OdataServiceTypes.FilterSpec) extr.valueForField("filter");
            try {
                // The provider's Response is converted against the output type declared in the
                // constructor. The conversion context carries the caller's execution context.
                asyncHandle.setResult(
                    MethodResult.newResult(getTypeConverter().convertToVapi(impl.list(filter, invocationContext), OdataServiceDefinitions.__listOutput, new TypeConverter.ConversionContext(invocationContext.getExecutionContext()))));
            } catch (RuntimeException ex) {
                // Set the result value to the raised runtime exception.
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex, invocationContext.getExecutionContext())));
            }
        }
    }

    public OdataServiceSyncApiInterface() {
        // The cast selects the Class overload. A bare null would match both the Class and the
        // provider constructors and would not compile.
        this((Class<? extends OdataServiceSyncProvider>)null);
    }

    @SuppressWarnings("unchecked")
    public OdataServiceSyncApiInterface(Class< ? extends OdataServiceSyncProvider> implClass) {
         // Passes the optional class, a default implementation class name and the expected
         // interface to createImplInstance, then casts what it returns to the provider type.
         this((OdataServiceSyncProvider)createImplInstance(implClass, "com.vmware.lookupsvc.impl.OdataServiceImpl", OdataServiceSyncProvider.class));
    }

    public OdataServiceSyncApiInterface(OdataServiceSyncProvider impl) {
        this(impl, new TypeConverterImpl());
    }

    public OdataServiceSyncApiInterface(OdataServiceSyncProvider impl, TypeConverter converter) {
        super("com.vmware.lookupsvc.odata_service", converter);
        Validate.notNull(impl);
        this.impl = impl;
        registerMethod(new ListApiMethod());
    }
}
