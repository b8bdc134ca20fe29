/*
 * Stand-in for the API runtime (com.vmware.vapi): a structure value — a canonical name and named
 * fields in the order they were set.
 */
package com.vmware.vapi.data;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class StructValue implements DataValue {
    private final String name;
    private final Map<String, DataValue> fields = new LinkedHashMap<>();

    public StructValue(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setField(String field, DataValue value) {
        fields.put(field, value);
    }

    /** Null when the field is absent. */
    public DataValue getField(String field) {
        return fields.get(field);
    }

    public boolean hasField(String field) {
        return fields.containsKey(field);
    }

    public Set<String> getFieldNames() {
        return Collections.unmodifiableSet(fields.keySet());
    }

    /** A copy whose field set can change without changing this value. */
    public StructValue copy() {
        StructValue copy = newEmpty();
        copy.fields.putAll(fields);
        return copy;
    }

    protected StructValue newEmpty() {
        return new StructValue(name);
    }

    @Override
    public boolean equals(Object obj) {
        return obj != null && obj.getClass() == getClass() && name.equals(((StructValue) obj).name)
                && fields.equals(((StructValue) obj).fields);
    }

    @Override
    public int hashCode() {
        return name.hashCode() * 31 + fields.hashCode();
    }

    @Override
    public String toString() {
        return name + fields;
    }
}
