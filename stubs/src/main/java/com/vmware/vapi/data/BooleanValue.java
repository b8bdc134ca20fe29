/*
 * Stand-in for the API runtime (com.vmware.vapi): a boolean.
 */
package com.vmware.vapi.data;

import java.util.Objects;

public final class BooleanValue implements DataValue {
    private final boolean value;

    public BooleanValue(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof BooleanValue && Objects.equals(value, ((BooleanValue) obj).value);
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
