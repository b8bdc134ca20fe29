/*
 * Stand-in for the API runtime (com.vmware.vapi): base of one server method. It validates the input
 * (a missing required value is answered with invalid_argument), runs doInvoke, reports a thrown
 * exception as an error value, and validates the output before passing it on. Errors the method does
 * not declare are reported as the generic error.
 */
package com.vmware.vapi.internal.bindings;

import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.client.exception.BindingsException;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.core.MethodDefinition;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.ErrorValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.std.LocalizableMessage;
import com.vmware.vapi.std.errors.InvalidArgument;
import com.vmware.vapi.std.errors.StructDefinitions;

import java.util.ArrayList;
import java.util.List;

public abstract class ApiMethodSkeleton {
    private final MethodIdentifier methodIdentifier;
    private final StructType inputType;
    private final Type outputType;
    private final TypeConverter converter;
    private final List<? extends Type> errorTypes;

    public ApiMethodSkeleton(InterfaceIdentifier iface, String methodName, StructType inputType, Type outputType,
            TypeConverter converter, List<? extends Type> errorTypes, MethodDefinition.TaskSupport taskSupport) {
        this.methodIdentifier = new MethodIdentifier(iface, methodName);
        this.inputType = inputType;
        this.outputType = outputType;
        this.converter = converter;
        this.errorTypes = errorTypes;
    }

    public MethodIdentifier getMethodIdentifier() {
        return methodIdentifier;
    }

    public abstract void doInvoke(InvocationContext invocationContext, StructValue inStruct,
            AsyncHandle<MethodResult> asyncHandle);

    /**
     * The taskSupport argument is ignored in this stub and kept nowhere, while the runtime records
     * it in the method's definition.
     */
    public void invoke(InvocationContext invocationContext, StructValue input, AsyncHandle<MethodResult> asyncHandle) {
        ExecutionContext ctx = invocationContext.getExecutionContext();
        try {
            inputType.validate(input);
        } catch (BindingsException | ClassCastException e) {
            asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(
                    new InvalidArgument(messages("vapi.input.invalid", e.getMessage())), ctx)));
            return;
        }
        AsyncHandle<MethodResult> checked = new AsyncHandle<MethodResult>() {
            @Override
            public void setResult(MethodResult result) {
                if (result.success()) {
                    try {
                        StructType.validateValue(result.getOutput(), outputType, "output");
                    } catch (BindingsException | ClassCastException e) {
                        result = MethodResult.newErrorResult(toErrorValue(e, ctx));
                    }
                }
                asyncHandle.setResult(result);
            }

            @Override
            public void setError(RuntimeException error) {
                asyncHandle.setResult(MethodResult.newErrorResult(toErrorValue(error, ctx)));
            }
        };
        try {
            doInvoke(invocationContext, input, checked);
        } catch (RuntimeException e) {
            checked.setError(e);
        }
    }

    /** A declared standard error as itself; anything else as the generic error with its message. */
    public ErrorValue toErrorValue(RuntimeException error, ExecutionContext ctx) {
        if (error instanceof com.vmware.vapi.std.errors.Error) {
            StructType type = ((com.vmware.vapi.std.errors.Error) error)._getType();
            for (Type declared : errorTypes) {
                if (((StructType) TypeReference.resolveType(declared)).getName().equals(type.getName())) {
                    return (ErrorValue) converter.convertToVapi(error, type);
                }
            }
        }
        return genericError(String.valueOf(error.getMessage()), converter);
    }

    static ErrorValue genericError(String message, TypeConverter converter) {
        return (ErrorValue) converter.convertToVapi(new com.vmware.vapi.std.errors.Error(
                messages("vapi.error", message)), StructDefinitions.error);
    }

    private static List<LocalizableMessage> messages(String id, String text) {
        List<LocalizableMessage> messages = new ArrayList<>();
        messages.add(new LocalizableMessage(id, text, new ArrayList<>()));
        return messages;
    }
}
