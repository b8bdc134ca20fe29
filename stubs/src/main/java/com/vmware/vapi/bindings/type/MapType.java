/*
 * Stand-in for the API runtime (com.vmware.vapi): the map bindings type (sent as a list of key/value entries).
 */
package com.vmware.vapi.bindings.type;

public class MapType implements Type {
    private final Type keyType;
    private final Type valueType;

    public MapType(Type keyType, Type valueType) {
        this.keyType = keyType;
        this.valueType = valueType;
    }

    public Type getKeyType() {
        return keyType;
    }

    public Type getValueType() {
        return valueType;
    }
}
