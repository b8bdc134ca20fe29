/*
 * Stand-in for the API runtime (com.vmware.vapi): argument checks.
 */
package com.vmware.vapi.internal.util;

public final class Validate {
    private Validate() {
    }

    public static void notNull(Object value) {
        if (value == null) {
            throw new IllegalArgumentException("The validated object is null");
        }
    }
}
