/*
 * Stand-in for the API runtime (com.vmware.vapi): a structure type — canonical name, ordered fields,
 * binding class and the Java accessor names of each field; validates struct values against it.
 */
package com.vmware.vapi.bindings.type;

import com.vmware.vapi.client.exception.BindingsException;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.ListValue;
import com.vmware.vapi.data.OptionalValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.data.ConstraintValidator;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class StructType implements Type {
    private final String name;
    private final Map<String, Type> fields;
    private final Class<?> bindingClass;
    private final List<ConstraintValidator> validators;
    private final Map<String, FieldNameDetails> fieldNameDetails;

    /** The arguments after validators that the bindings pass as false/null are not used here. */
    public StructType(String name, Map<String, Type> fields, Class<?> bindingClass,
            List<ConstraintValidator> validators, boolean isModel, Set<String> modelKeyFields,
            Map<String, FieldNameDetails> fieldNameDetails, Object unionInfo, Object hasFieldsOf) {
        this.name = name;
        this.fields = new LinkedHashMap<>(fields);
        this.bindingClass = bindingClass;
        this.validators = validators;
        this.fieldNameDetails = fieldNameDetails == null ? Collections.emptyMap() : fieldNameDetails;
    }

    public String getName() {
        return name;
    }

    public Type getField(String fieldName) {
        return fields.get(fieldName);
    }

    public Set<String> getFieldNames() {
        return Collections.unmodifiableSet(fields.keySet());
    }

    public Class<?> getBindingClass() {
        return bindingClass;
    }

    /** Accessor names of a field; derived from its snake_case name when none were given. */
    public FieldNameDetails getFieldNameDetails(String fieldName) {
        FieldNameDetails details = fieldNameDetails.get(fieldName);
        if (details != null) {
            return details;
        }
        StringBuilder camel = new StringBuilder();
        for (String part : fieldName.split("_")) {
            if (!part.isEmpty()) {
                camel.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
        }
        return new FieldNameDetails(fieldName, fieldName, "get" + camel, "set" + camel);
    }

    /** Throws BindingsException when a required field (at any depth) is missing. */
    public void validate(StructValue value) {
        validateValue(value, this, name);
    }

    public static void validateValue(DataValue value, Type type, String path) {
        type = TypeReference.resolveType(type);
        if (type instanceof OptionalType) {
            if (value instanceof OptionalValue) {
                value = ((OptionalValue) value).getValue();
            }
            if (value != null) {
                validateValue(value, ((OptionalType) type).getElementType(), path);
            }
            return;
        }
        if (type instanceof VoidType) {
            return;
        }
        if (value == null || value instanceof OptionalValue && !((OptionalValue) value).isSet()) {
            throw new BindingsException("Missing required value " + path);
        }
        if (type instanceof ListType || type instanceof SetType || type instanceof MapType) {
            Type element = type instanceof ListType ? ((ListType) type).getElementType()
                    : type instanceof SetType ? ((SetType) type).getElementType() : ((MapType) type).getValueType();
            int i = 0;
            for (DataValue item : ((ListValue) value).getList()) {
                DataValue checked = type instanceof MapType ? ((StructValue) item).getField("value") : item;
                validateValue(checked, element, path + "[" + i++ + "]");
            }
        } else if (type instanceof StructType) {
            StructType struct = (StructType) type;
            StructValue structValue = (StructValue) value;
            for (String field : struct.getFieldNames()) {
                validateValue(structValue.hasField(field) ? structValue.getField(field) : null,
                        struct.getField(field), path + "." + field);
            }
            if (struct.validators != null) {
                for (ConstraintValidator validator : struct.validators) {
                    validator.validate(structValue);
                }
            }
        }
    }

    public static class FieldNameDetails {
        private final String canonicalName;
        private final String getterName;
        private final String setterName;

        public FieldNameDetails(String canonicalName, String mixedCaseName, String getterName, String setterName) {
            this.canonicalName = canonicalName;
            this.getterName = getterName;
            this.setterName = setterName;
        }

        public String getCanonicalName() {
            return canonicalName;
        }

        public String getGetterName() {
            return getterName;
        }

        public String getSetterName() {
            return setterName;
        }
    }
}
