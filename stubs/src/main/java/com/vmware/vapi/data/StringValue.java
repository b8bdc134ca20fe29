/*
 * Stand-in for the API runtime (com.vmware.vapi): a string (also identifiers and URIs).
 */
package com.vmware.vapi.data;

import java.util.Objects;

public final class StringValue implements DataValue {
    private final String value;

    public StringValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof StringValue && Objects.equals(value, ((StringValue) obj).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
