/*
 * Stand-in for the API runtime (com.vmware.vapi): the optional bindings type over an element type.
 */
package com.vmware.vapi.bindings.type;

public class OptionalType implements Type {
    private final Type elementType;

    public OptionalType(Type elementType) {
        this.elementType = elementType;
    }

    public Type getElementType() {
        return elementType;
    }
}
