package com.vmware.lookupsvc;

import com.vmware.vapi.bindings.server.AsyncContext;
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
import com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl;
import com.vmware.vapi.internal.util.Validate;

import java.util.Arrays;

/**
 * Server-side skeleton for interface "com.vmware.lookupsvc.odata_service". It dispatches "list"
 * calls to an OdataServiceProvider.
 */
public class OdataServiceApiInterface extends ApiInterfaceSkeleton {

    // Reference to the implementation
    private OdataServiceProvider impl;

    /**
     * Declares list's input and output types and the two error types it may report. It does not
     * support tasks.
     */
    private class ListApiMethod extends ApiMethodSkeleton {
        public ListApiMethod() {
            super(OdataServiceApiInterface.this.getIdentifier(),
                    "list",
                    OdataServiceDefinitions.__listInput,
                    OdataServiceDefinitions.__listOutput,
                    OdataServiceApiInterface.this.getTypeConverter(),
                    Arrays.asList(new Type[] {
                        new TypeReference<StructType>() {
                            // Resolved through a reference, so the error type is looked up at use
                            // time rather than at construction.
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
                    MethodDefinition.TaskSupport.NONE);
        }

        /**
         * Unpacks "filter" from the input struct and hands it to the provider. The result goes
         * back through an AsyncContext wrapping asyncHandle, not a return value.
         */
        public void doInvoke(InvocationContext invocationContext,
                StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(
                    inStruct,
                    OdataServiceDefinitions.__listInput,
                    OdataServiceApiInterface.this.getTypeConverter());
            OdataServiceTypes.FilterSpec filter =
                (OdataServiceTypes.FilterSpec) extr.valueForField("filter");
            OdataServiceApiInterface.this.impl.list(filter,
                    (AsyncContext<OdataServiceTypes.Response>) new AsyncContextImpl<OdataServiceTypes.Response>(
                            OdataServiceApiInterface.this.getTypeConverter(),
                            OdataServiceDefinitions.__listOutput,
                            invocationContext, asyncHandle, this));
        }
    }

    /**
     * Default constructor. The implementation will be set to an instance of
     * the auto-generated class.
     *
     */
    public OdataServiceApiInterface() {
        // The cast is needed because a bare null would match both the Class and the provider
        // overloads.
        this((Class<? extends OdataServiceProvider>) null);
    }

    /**
     * Constructor that will pass method calls to the
     * instance of the supplied class
     *
     * @param implClass represents the class that
     * implements
     * {@link com.vmware.lookupsvc.OdataServiceProvider}.When
     * the {@link #invoke(String, String, StructValue, InvocationContext,
     * AsyncHandle)} method is called, the invocation will be passed on to an
     * instance of this classes method.
     */
    public OdataServiceApiInterface(Class<? extends OdataServiceProvider> implClass) {
        // Passes the class, the default implementation class name and the expected interface to
        // the skeleton's instance factory.
        this(createImplInstance(implClass,
                        "com.vmware.lookupsvc.impl.OdataServiceImpl",
                        OdataServiceProvider.class));
    }

    /**
     * Constructor that will pass method calls to the <code>impl</code>
     *
     * @param impl Used to invoke the
     * {@link com.vmware.lookupsvc.OdataServiceProvider}. when the
     * {@link #invoke(String, String, StructValue, InvocationContext,
     * AsyncHandle)} method is called. Must not be null.
     */
    public OdataServiceApiInterface(OdataServiceProvider impl) {
        this(impl, new TypeConverterImpl());
    }

    /**
     * Ctor for internal use
     */
    public OdataServiceApiInterface(OdataServiceProvider impl, TypeConverter converter) {
        // super must run first. getIdentifier and getTypeConverter, used by ListApiMethod, depend
        // on it.
        super("com.vmware.lookupsvc.odata_service", converter);
        // Rejects a null provider before it is stored.
        Validate.notNull(impl);
        this.impl = impl;
        // Registered after impl is set, since doInvoke reads impl.
        registerMethod(new ListApiMethod());
    }
}
