/*
 * Stand-in for the API runtime (com.vmware.vapi): reads binding values out of an operation input
 * struct.
 */
package com.vmware.vapi.internal.bindings;

import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.client.exception.BindingsException;
import com.vmware.vapi.data.StructValue;

public class StructValueExtractor {
    private final StructValue structValue;
    private final StructType structType;
    private final TypeConverter converter;

    public StructValueExtractor(StructValue structValue, StructType structType, TypeConverter converter) {
        this.structValue = structValue;
        this.structType = structType;
        this.converter = converter;
    }

    public Object valueForField(String fieldName) {
        if (structType.getField(fieldName) == null) {
            throw new BindingsException("No field " + fieldName + " in " + structType.getName());
        }
        return converter.convertToJava(structValue.getField(fieldName), structType.getField(fieldName));
    }
}
