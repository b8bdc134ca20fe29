/*
 * Stand-in for the API runtime (com.vmware.vapi): an optional value, set or unset.
 */
package com.vmware.vapi.data;

import java.util.Objects;

public final class OptionalValue implements DataValue {
    private final DataValue value;

    public OptionalValue() {
        this(null);
    }

    public OptionalValue(DataValue value) {
        this.value = value;
    }

    public boolean isSet() {
        return value != null;
    }

    public DataValue getValue() {
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof OptionalValue && Objects.equals(value, ((OptionalValue) obj).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return isSet() ? value.toString() : "<unset>";
    }
}
