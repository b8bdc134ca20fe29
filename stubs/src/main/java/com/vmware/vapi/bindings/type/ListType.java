/*
 * Stand-in for the API runtime (com.vmware.vapi): the list bindings type over an element type.
 */
package com.vmware.vapi.bindings.type;

public class ListType implements Type {
    private final Type elementType;

    public ListType(Type elementType) {
        this.elementType = elementType;
    }

    public Type getElementType() {
        return elementType;
    }
}
