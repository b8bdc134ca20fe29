/*
 * Stand-in for the API runtime (com.vmware.vapi): builds an operation input struct from binding
 * values, field by field.
 */
package com.vmware.vapi.internal.bindings;

import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.client.exception.BindingsException;
import com.vmware.vapi.data.StructValue;

public class StructValueBuilder {
    private final StructType structType;
    private final TypeConverter converter;
    private final StructValue structValue;

    public StructValueBuilder(StructType structType, TypeConverter converter) {
        this.structType = structType;
        this.converter = converter;
        this.structValue = new StructValue(structType.getName());
    }

    public void addStructField(String fieldName, Object value) {
        Type fieldType = structType.getField(fieldName);
        if (fieldType == null) {
            throw new BindingsException("No field " + fieldName + " in " + structType.getName());
        }
        structValue.setField(fieldName, converter.convertToVapi(value, fieldType));
    }

    public StructValue getStructValue() {
        return structValue;
    }
}
