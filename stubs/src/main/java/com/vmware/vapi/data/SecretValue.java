/*
 * Stand-in for the API runtime (com.vmware.vapi): a secret (password, session id); never printed.
 */
package com.vmware.vapi.data;

import java.util.Arrays;

public final class SecretValue implements DataValue {
    private final char[] value;

    public SecretValue(char[] value) {
        this.value = value;
    }

    public char[] getValue() {
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof SecretValue && Arrays.equals(value, ((SecretValue) obj).value);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(value);
    }

    @Override
    public String toString() {
        return "<secret>";
    }
}
