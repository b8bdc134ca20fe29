/*
 * Stand-in for the API runtime (com.vmware.vapi): a floating point number.
 */
package com.vmware.vapi.data;

import java.util.Objects;

public final class DoubleValue implements DataValue {
    private final double value;

    public DoubleValue(double value) {
        this.value = value;
    }

    public double getValue() {
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof DoubleValue && Objects.equals(value, ((DoubleValue) obj).value);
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
