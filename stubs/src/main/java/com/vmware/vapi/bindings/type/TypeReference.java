/*
 * Stand-in for the API runtime (com.vmware.vapi): a type resolved only when used (forward references between definitions).
 */
package com.vmware.vapi.bindings.type;

public abstract class TypeReference<T extends Type> implements Type {
    public abstract T resolve();

    /** The type itself, or what a chain of references resolves to. */
    public static Type resolveType(Type type) {
        while (type instanceof TypeReference) {
            type = ((TypeReference<?>) type).resolve();
        }
        return type;
    }
}
