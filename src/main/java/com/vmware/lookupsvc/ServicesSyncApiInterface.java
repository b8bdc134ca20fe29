/*
 * Server-side adapter that receives calls for the com.vmware.lookupsvc.services interface and
 * forwards them to a ServicesSyncProvider. The constructors all lead to the four-argument form,
 * which checks and stores the provider and registers one ApiMethodSkeleton subclass per operation.
 * Each inner class declares its operation name, input and output definitions, error types and
 * TaskSupport.NONE. Its doInvoke extracts typed arguments from the incoming StructValue and calls
 * the provider synchronously. It reports the outcome through the AsyncHandle as a converted value,
 * a VoidValue or, when a RuntimeException is thrown, an error value. All inner classes share the
 * impl field of their enclosing instance.
 */
package com.vmware.lookupsvc;

import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.MethodDefinition;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.data.VoidValue;
import com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton;
import com.vmware.vapi.internal.bindings.ApiMethodSkeleton;
import com.vmware.vapi.internal.bindings.StructValueExtractor;
import com.vmware.vapi.internal.bindings.TypeConverter;
import com.vmware.vapi.internal.bindings.TypeConverterImpl;
import com.vmware.vapi.internal.util.Validate;

import java.util.Arrays;

/**
 * Skeleton/adapter that links the server runtime to the {@link
 * ServicesSyncProvider} providers and delegates incoming calls to the
 * providers.
 */
public class ServicesSyncApiInterface extends ApiInterfaceSkeleton {

    /**
     * Provider that every registered method calls; assigned only in the four-argument constructor.
     */
    private ServicesSyncProvider impl;

    public ServicesSyncApiInterface() {
        // Casting null to the Class type selects the Class overload over the ServicesSyncProvider
        // one, which a bare null would make ambiguous.
        this((Class<? extends ServicesSyncProvider>) null);
    }

    public ServicesSyncApiInterface(Class<? extends ServicesSyncProvider> implClass) {
        // createImplInstance receives the class (possibly null), a class name string and the
        // required interface, and its result is cast to the provider type.
        this((ServicesSyncProvider)createImplInstance(implClass, "com.vmware.lookupsvc.impl.ServicesImpl", ServicesSyncProvider.class));
    }

    public ServicesSyncApiInterface(ServicesSyncProvider impl) {
        // Each adapter built this way gets its own new TypeConverterImpl.
        this(impl, new TypeConverterImpl());
    }

    public ServicesSyncApiInterface(ServicesSyncProvider impl,
                                        TypeConverter converter) {
        // Registers under the same identifier string ServicesStub uses, so client calls are routed
        // to the methods registered below.
        super("com.vmware.lookupsvc.services", converter);
        // The provider is checked before it is stored, so registration below never runs with an
        // unchecked provider.
        Validate.notNull(impl);
        this.impl = impl;

        // Registration follows super() and the impl assignment; the inner constructors read
        // getIdentifier() and getTypeConverter() from this enclosing instance.
        registerMethod(new CreateApiMethod());
        registerMethod(new DeleteApiMethod());
        registerMethod(new GetApiMethod());
        registerMethod(new UpdateApiMethod());
        registerMethod(new ListApiMethod());
    }

    /**
     * Server handler for create; its error list matches the one ServicesStub declares for create.
     */
    private class CreateApiMethod extends ApiMethodSkeleton {
        public CreateApiMethod() {
            // TaskSupport.NONE marks create as a plain call with no task variant.
            super(ServicesSyncApiInterface.this.getIdentifier(), "create", ServicesDefinitions.__createInput,
                ServicesDefinitions.__createOutput, ServicesSyncApiInterface.this.getTypeConverter(), Arrays.asList(
                    new TypeReference<StructType>() {
                        public StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.alreadyExists;
                        }
                    },
                    new TypeReference<StructType>() {
                        public StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.invalidArgument;
                        }
                    },
                    new TypeReference<StructType>() {
                        public StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.unauthorized;
                        }
                    },
                    new TypeReference<StructType>() {
                        public StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.error;
                        }
                    }
                     ), MethodDefinition.TaskSupport.NONE);
        }

        /**
         * Converts the request, calls the provider, and always completes the handle with either a
         * result or an error.
         */
        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            // Argument extraction sits outside the try, so an exception here is not turned into an
            // error result by this method.
            StructValueExtractor extr = new StructValueExtractor(inStruct, ServicesDefinitions.__createInput, ServicesSyncApiInterface.this.getTypeConverter());
            String service = (String) extr.valueForField("service");
            ServicesTypes.CreateSpec spec = (ServicesTypes.CreateSpec) extr.valueForField("spec");
            try {
                impl.create(service, spec, invocationContext);
                // create has no return value, so success is reported with the VoidValue singleton.
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                // Only RuntimeException is caught; toErrorValue maps it to an error value using
                // the call's execution context.
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex, invocationContext.getExecutionContext())));
            }
        }
    }

    /**
     * Server handler for delete, declaring notFound, unauthorized and error.
     */
    private class DeleteApiMethod extends ApiMethodSkeleton {
        public DeleteApiMethod() {
            super(ServicesSyncApiInterface.this.getIdentifier(), "delete", ServicesDefinitions.__deleteInput,
                ServicesDefinitions.__deleteOutput, ServicesSyncApiInterface.this.getTypeConverter(), Arrays.asList(
                    new TypeReference<StructType>() {
                        public StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                        }
                    },
                    new TypeReference<StructType>() {
                        public StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.unauthorized;
                        }
                    },
                    new TypeReference<StructType>() {
                        public StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.error;
                        }
                    }
                     ), MethodDefinition.TaskSupport.NONE);
        }

        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, ServicesDefinitions.__deleteInput, ServicesSyncApiInterface.this.getTypeConverter());
            String service = (String) extr.valueForField("service");
            try {
                // The provider call and the success result are inside the try, so a failure in
                // either produces an error result.
                impl.delete(service, invocationContext);
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex, invocationContext.getExecutionContext())));
            }
        }
    }

    /**
     * Server handler for get; unlike create, delete and update, it must convert a returned value.
     */
    private class GetApiMethod extends ApiMethodSkeleton {
        public GetApiMethod() {
            super(ServicesSyncApiInterface.this.getIdentifier(), "get", ServicesDefinitions.__getInput,
                ServicesDefinitions.__getOutput, ServicesSyncApiInterface.this.getTypeConverter(), Arrays.asList(
                    new TypeReference<StructType>() {
                        public StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                        }
                    },
                    new TypeReference<StructType>() {
                        public StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.unauthorized;
                        }
                    },
                    new TypeReference<StructType>() {
                        public StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.error;
                        }
                    }
                     ), MethodDefinition.TaskSupport.NONE);
        }

        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, ServicesDefinitions.__getInput, ServicesSyncApiInterface.this.getTypeConverter());
            String service = (String) extr.valueForField("service");
            try {
                // Both the provider call and convertToVapi run inside the try, so a conversion
                // failure of the returned Info also becomes an error result.
                asyncHandle.setResult(MethodResult.newResult(ServicesSyncApiInterface.this.getTypeConverter().convertToVapi(impl.get(service, invocationContext), ServicesDefinitions.__getOutput, new TypeConverter.ConversionContext(invocationContext.getExecutionContext()))));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex, invocationContext.getExecutionContext())));
            }
        }
    }

    /**
     * Server handler for update, with the same three error types as get and delete.
     */
    private class UpdateApiMethod extends ApiMethodSkeleton {
        public UpdateApiMethod() {
            super(ServicesSyncApiInterface.this.getIdentifier(), "update", ServicesDefinitions.__updateInput,
                ServicesDefinitions.__updateOutput, ServicesSyncApiInterface.this.getTypeConverter(), Arrays.asList(
                    new TypeReference<StructType>() {
                        public StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                        }
                    },
                    new TypeReference<StructType>() {
                        public StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.unauthorized;
                        }
                    },
                    new TypeReference<StructType>() {
                        public StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.error;
                        }
                    }
                     ), MethodDefinition.TaskSupport.NONE);
        }

        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, ServicesDefinitions.__updateInput, ServicesSyncApiInterface.this.getTypeConverter());
            String service = (String) extr.valueForField("service");
            // The spec is cast to UpdateSpec, which relies on __updateInput defining that field
            // with that type.
            ServicesTypes.UpdateSpec spec = (ServicesTypes.UpdateSpec) extr.valueForField("spec");
            try {
                impl.update(service, spec, invocationContext);
                asyncHandle.setResult(MethodResult.newResult(VoidValue.getInstance()));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex, invocationContext.getExecutionContext())));
            }
        }
    }

    /**
     * Server handler for list; it declares only the generic error.
     */
    private class ListApiMethod extends ApiMethodSkeleton {
        public ListApiMethod() {
            super(ServicesSyncApiInterface.this.getIdentifier(), "list", ServicesDefinitions.__listInput,
                ServicesDefinitions.__listOutput, ServicesSyncApiInterface.this.getTypeConverter(), Arrays.asList(
                    new TypeReference<StructType>() {
                        public StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.error;
                        }
                    }
                     ), MethodDefinition.TaskSupport.NONE);
        }

        public void doInvoke(InvocationContext invocationContext, StructValue inStruct,
                AsyncHandle<MethodResult> asyncHandle) {
            StructValueExtractor extr = new StructValueExtractor(inStruct, ServicesDefinitions.__listInput, ServicesSyncApiInterface.this.getTypeConverter());
            ServicesTypes.FilterSpec filter = (ServicesTypes.FilterSpec) extr.valueForField("filter");
            try {
                // The provider's list is converted against __listOutput with a ConversionContext
                // built from the execution context, and that converted value becomes the method
                // result.
                asyncHandle.setResult(MethodResult.newResult(ServicesSyncApiInterface.this.getTypeConverter().convertToVapi(impl.list(filter, invocationContext), ServicesDefinitions.__listOutput, new TypeConverter.ConversionContext(invocationContext.getExecutionContext()))));
            } catch (RuntimeException ex) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(ex, invocationContext.getExecutionContext())));
            }
        }
    }

}
