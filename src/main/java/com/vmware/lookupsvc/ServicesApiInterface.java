/*
 * Exposes a provider's create, delete, get, update and list operations as the vAPI service
 * com.vmware.lookupsvc.services. Each inner method class declares its input, output and error
 * types and decodes the incoming struct into typed arguments. It then calls the provider with an
 * AsyncContextImpl that bundles the converter, that method's output type, the invocation context,
 * the handle and the method object. Unlike the OData interface, these methods neither wait for a
 * return value nor catch exceptions. The result reaches the handle only through the context the
 * provider receives.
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
import com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl;
import com.vmware.vapi.internal.util.Validate;

import java.util.Arrays;

public class ServicesApiInterface extends ApiInterfaceSkeleton {

    /**
     * Read by every doInvoke at call time. It is set before any method is registered and is never
     * reassigned.
     */
    private ServicesProvider impl;

    private class CreateApiMethod extends ApiMethodSkeleton {
        public CreateApiMethod() {
            // create may report alreadyExists, invalidArgument, unauthorized or the generic error.
            // Each type is resolved through its own TypeReference.
            super(
                getIdentifier(),
                "create",
                ServicesDefinitions.__createInput,
                ServicesDefinitions.__createOutput,
                getTypeConverter(),
                Arrays.asList(new Type[] {
                    new TypeReference<StructType>() {
                        @Override
                        public StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.alreadyExists;
                        }
                    },
                    new TypeReference<StructType>() {
                        @Override
                        public StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.invalidArgument;
                        }
                    },
                    new TypeReference<StructType>() {
                        @Override
                        public StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.unauthorized;
                        }
                    },
                    new TypeReference<StructType>() {
                        @Override
                        public StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.error;
                        }
                    },
                }),
                MethodDefinition.TaskSupport.NONE);
        }

        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
                final AsyncHandle<MethodResult> asyncHandle) {
            // Decodes against the create input type, yielding the service identifier as a String
            // and the spec as a CreateSpec.
            StructValueExtractor extr = new StructValueExtractor(inStruct, ServicesDefinitions.__createInput, getTypeConverter());
            String service = (String) extr.valueForField("service");
            ServicesTypes.CreateSpec spec = (ServicesTypes.CreateSpec) extr.valueForField("spec");
            // Returns right after handing off the context. asyncHandle is never set here, so the
            // request finishes only when the provider completes it through this context.
            impl.create(service, spec, new AsyncContextImpl(getTypeConverter(),
                ServicesDefinitions.__createOutput,
                invocationContext,
                asyncHandle,
                this));
        }
    }

    private class DeleteApiMethod extends ApiMethodSkeleton {
        public DeleteApiMethod() {
            // delete may report notFound, unauthorized or the generic error.
            super(
                getIdentifier(),
                "delete",
                ServicesDefinitions.__deleteInput,
                ServicesDefinitions.__deleteOutput,
                getTypeConverter(),
                Arrays.asList(new Type[] {
                    new TypeReference<StructType>() {
                        @Override
                        public StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                        }
                    },
                    new TypeReference<StructType>() {
                        @Override
                        public StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.unauthorized;
                        }
                    },
                    new TypeReference<StructType>() {
                        @Override
                        public StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.error;
                        }
                    },
                }),
                MethodDefinition.TaskSupport.NONE);
        }

        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
                final AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, ServicesDefinitions.__deleteInput, getTypeConverter());
            String service = (String) extr.valueForField("service");
            // As with create, this method never touches asyncHandle directly; it pairs the context
            // with the delete output type.
            impl.delete(service, new AsyncContextImpl(getTypeConverter(),
                ServicesDefinitions.__deleteOutput,
                invocationContext,
                asyncHandle,
                this));
        }
    }

    private class GetApiMethod extends ApiMethodSkeleton {
        public GetApiMethod() {
            // get declares the same three error types as delete.
            super(
                getIdentifier(),
                "get",
                ServicesDefinitions.__getInput,
                ServicesDefinitions.__getOutput,
                getTypeConverter(),
                Arrays.asList(new Type[] {
                    new TypeReference<StructType>() {
                        @Override
                        public StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                        }
                    },
                    new TypeReference<StructType>() {
                        @Override
                        public StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.unauthorized;
                        }
                    },
                    new TypeReference<StructType>() {
                        @Override
                        public StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.error;
                        }
                    },
                }),
                MethodDefinition.TaskSupport.NONE);
        }

        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
                final AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, ServicesDefinitions.__getInput, getTypeConverter());
            String service = (String) extr.valueForField("service");
            // The context is paired with __getOutput, the output type this method declared above,
            // rather than another method's type.
            impl.get(service, new AsyncContextImpl(getTypeConverter(),
                ServicesDefinitions.__getOutput,
                invocationContext,
                asyncHandle,
                this));
        }
    }

    private class UpdateApiMethod extends ApiMethodSkeleton {
        public UpdateApiMethod() {
            // update declares notFound, unauthorized and the generic error. Unlike create, it does
            // not declare invalidArgument.
            super(
                getIdentifier(),
                "update",
                ServicesDefinitions.__updateInput,
                ServicesDefinitions.__updateOutput,
                getTypeConverter(),
                Arrays.asList(new Type[] {
                    new TypeReference<StructType>() {
                        @Override
                        public StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                        }
                    },
                    new TypeReference<StructType>() {
                        @Override
                        public StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.unauthorized;
                        }
                    },
                    new TypeReference<StructType>() {
                        @Override
                        public StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.error;
                        }
                    },
                }),
                MethodDefinition.TaskSupport.NONE);
        }

        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
                final AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, ServicesDefinitions.__updateInput, getTypeConverter());
            String service = (String) extr.valueForField("service");
            // The spec is decoded as an UpdateSpec, not the CreateSpec that create uses.
            ServicesTypes.UpdateSpec spec = (ServicesTypes.UpdateSpec) extr.valueForField("spec");
            impl.update(service, spec, new AsyncContextImpl(getTypeConverter(),
                ServicesDefinitions.__updateOutput,
                invocationContext,
                asyncHandle,
                this));
        }
    }

    private class ListApiMethod extends ApiMethodSkeleton {
        public ListApiMethod() {
            // list declares only the generic error type.
            super(
                getIdentifier(),
                "list",
                ServicesDefinitions.__listInput,
                ServicesDefinitions.__listOutput,
                getTypeConverter(),
                Arrays.asList(new Type[] {
                    new TypeReference<StructType>() {
                        @Override
                        public StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.error;
                        }
                    },
                }),
                MethodDefinition.TaskSupport.NONE);
        }

        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
                final AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, ServicesDefinitions.__listInput, getTypeConverter());
            // Only a filter is decoded here, since list takes no service identifier.
            ServicesTypes.FilterSpec filter = (ServicesTypes.FilterSpec) extr.valueForField("filter");
            impl.list(filter, new AsyncContextImpl(getTypeConverter(),
                ServicesDefinitions.__listOutput,
                invocationContext,
                asyncHandle,
                this));
        }
    }

    public ServicesApiInterface() {
        // The cast selects the Class overload, because a bare null would match both the Class and
        // the provider constructors.
        this((Class<? extends ServicesProvider>)null);
    }

    @SuppressWarnings("unchecked")
    public ServicesApiInterface(Class< ? extends ServicesProvider> implClass) {
         // Passes the optional class, a default implementation class name and the expected
         // interface to createImplInstance, then uses the returned provider.
         this((ServicesProvider)createImplInstance(implClass, "com.vmware.lookupsvc.impl.ServicesImpl", ServicesProvider.class));
    }

    public ServicesApiInterface(ServicesProvider impl) {
        this(impl, new TypeConverterImpl());
    }

    public ServicesApiInterface(ServicesProvider impl, TypeConverter converter) {
        // Must run first: each inner method's constructor reads getIdentifier() and
        // getTypeConverter(), which depend on what is passed here.
        super("com.vmware.lookupsvc.services", converter);
        // A null provider is rejected before anything is registered, so no registered method can
        // see a null impl.
        Validate.notNull(impl);
        this.impl = impl;
        // Each method object is an inner instance built against this skeleton. Exactly these five
        // operations are served; an operation not registered here is not exposed.
        registerMethod(new CreateApiMethod());
        registerMethod(new DeleteApiMethod());
        registerMethod(new GetApiMethod());
        registerMethod(new UpdateApiMethod());
        registerMethod(new ListApiMethod());
    }
}
