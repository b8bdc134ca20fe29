/*
 * Stand-in for the API runtime (com.vmware.vapi): base of the client stubs. A call validates and
 * sends its input struct through the ApiProvider with the configured security context; a result is
 * converted back to the binding type, an error value to the declared (or standard) error, thrown.
 */
package com.vmware.vapi.internal.bindings;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.StubConfigurationBase;
import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.client.exception.BindingsException;
import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.ErrorValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.std.errors.StructDefinitions;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;

public abstract class Stub implements Service {
    protected final ApiProvider apiProvider;
    protected final TypeConverter converter;
    protected final InterfaceIdentifier ifaceId;
    protected final StubConfigurationBase config;

    protected Stub(ApiProvider apiProvider, TypeConverter typeConverter, InterfaceIdentifier ifaceId,
            StubConfigurationBase config) {
        this.apiProvider = apiProvider;
        this.converter = typeConverter != null ? typeConverter : new TypeConverterImpl();
        this.ifaceId = ifaceId;
        this.config = config;
    }

    protected <T> T invokeMethod(MethodIdentifier methodId, StructValueBuilder input, StructType inputType,
            Type outputType, List<? extends Type> errorTypes, InvocationConfig invocationConfig) {
        CompletableFuture<MethodResult> result = new CompletableFuture<>();
        send(methodId, input, inputType, new AsyncHandle<MethodResult>() {
            @Override
            public void setResult(MethodResult methodResult) {
                result.complete(methodResult);
            }

            @Override
            public void setError(RuntimeException error) {
                result.completeExceptionally(error);
            }
        });
        try {
            return toResult(result.get(), outputType, errorTypes);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new BindingsException("Interrupted while calling " + methodId, e);
        } catch (ExecutionException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause()
                    : new BindingsException("Call " + methodId + " failed", e.getCause());
        }
    }

    protected <T> void invokeMethodAsync(MethodIdentifier methodId, StructValueBuilder input, StructType inputType,
            Type outputType, List<? extends Type> errorTypes, InvocationConfig invocationConfig,
            AsyncCallback<T> callback) {
        try {
            send(methodId, input, inputType, new AsyncHandle<MethodResult>() {
                @Override
                public void setResult(MethodResult methodResult) {
                    T value;
                    try {
                        value = toResult(methodResult, outputType, errorTypes);
                    } catch (RuntimeException e) {
                        callback.onError(e);
                        return;
                    }
                    callback.onResult(value);
                }

                @Override
                public void setError(RuntimeException error) {
                    callback.onError(error);
                }
            });
        } catch (RuntimeException e) {
            callback.onError(e);
        }
    }

    private void send(MethodIdentifier methodId, StructValueBuilder input, StructType inputType,
            AsyncHandle<MethodResult> handle) {
        StructValue inputValue = input.getStructValue();
        inputType.validate(inputValue);
        // The execution context here carries only the security context from the stub
        // configuration, and neither invoke method ever reads its invocationConfig argument; the
        // vAPI runtime instead takes execution context settings from the InvocationConfig of a
        // call.
        ExecutionContext ctx = new ExecutionContext(config == null ? null : config.getSecurityContext());
        apiProvider.invoke(ifaceId.getName(), methodId.getName(), inputValue, ctx, handle);
    }

    private <T> T toResult(MethodResult result, Type outputType, List<? extends Type> errorTypes) {
        if (result.success()) {
            return converter.convertToJava(result.getOutput(), outputType);
        }
        ErrorValue error = result.getError();
        StructType errorType = null;
        for (Type declared : errorTypes) {
            StructType candidate = (StructType) TypeReference.resolveType(declared);
            if (candidate.getName().equals(error.getName())) {
                errorType = candidate;
            }
        }
        if (errorType == null) {
            errorType = StructDefinitions.byName(error.getName());
        }
        if (errorType == null) {
            throw new BindingsException("Unknown error reported: " + error);
        }
        throw (RuntimeException) converter.convertToJava(error, errorType);
    }
}
