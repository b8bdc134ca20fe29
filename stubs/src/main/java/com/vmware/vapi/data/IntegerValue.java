/*
 * Stand-in for the API runtime (com.vmware.vapi): an integer.
 */
package com.vmware.vapi.data;

import java.util.Objects;

public final class IntegerValue implements DataValue {
    private final long value;

    public IntegerValue(long value) {
        this.value = value;
    }

    public long getValue() {
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof IntegerValue && Objects.equals(value, ((IntegerValue) obj).value);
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
