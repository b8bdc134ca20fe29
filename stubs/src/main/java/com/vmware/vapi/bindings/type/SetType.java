/*
 * Stand-in for the API runtime (com.vmware.vapi): the set bindings type over an element type.
 */
package com.vmware.vapi.bindings.type;

public class SetType implements Type {
    private final Type elementType;

    public SetType(Type elementType) {
        this.elementType = elementType;
    }

    public Type getElementType() {
        return elementType;
    }
}
