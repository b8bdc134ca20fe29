/*
 * Stand-in for the API runtime (com.vmware.vapi): base of the server skeletons — one API interface
 * with its registered methods, invoked by the server by method name.
 */
package com.vmware.vapi.internal.bindings;

import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.client.exception.BindingsException;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.StructValue;

import java.util.HashMap;
import java.util.Map;

public abstract class ApiInterfaceSkeleton {
    private final InterfaceIdentifier identifier;
    private final TypeConverter typeConverter;
    private final Map<String, ApiMethodSkeleton> methods = new HashMap<>();

    protected ApiInterfaceSkeleton(String interfaceName, TypeConverter typeConverter) {
        this.identifier = new InterfaceIdentifier(interfaceName);
        this.typeConverter = typeConverter;
    }

    public InterfaceIdentifier getIdentifier() {
        return identifier;
    }

    public TypeConverter getTypeConverter() {
        return typeConverter;
    }

    protected void registerMethod(ApiMethodSkeleton method) {
        methods.put(method.getMethodIdentifier().getName(), method);
    }

    /** Runs the named method; an unknown name is answered with the generic error. */
    public void invoke(String methodName, StructValue input, ExecutionContext ctx,
            AsyncHandle<MethodResult> asyncHandle) {
        ApiMethodSkeleton method = methods.get(methodName);
        if (method == null) {
            asyncHandle.setResult(MethodResult.newErrorResult(ApiMethodSkeleton.genericError(
                    "Interface " + identifier + " has no operation " + methodName, typeConverter)));
            return;
        }
        method.invoke(new InvocationContext(ctx), input, asyncHandle);
    }

    /** The given class, else the named default class, instantiated with its no-argument constructor. */
    protected static <T> T createImplInstance(Class<? extends T> implClass, String defaultImplClassName,
            Class<T> providerInterface) {
        try {
            Class<?> clazz = implClass != null ? implClass : Class.forName(defaultImplClassName);
            return providerInterface.cast(clazz.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new BindingsException("Cannot create the provider " + (implClass != null ? implClass.getName()
                    : defaultImplClassName) + ": " + e, e);
        }
    }
}
