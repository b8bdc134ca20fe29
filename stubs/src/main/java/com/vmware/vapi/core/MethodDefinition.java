/*
 * Stand-in for the API runtime (com.vmware.vapi): operation metadata: task support.
 */
package com.vmware.vapi.core;

public final class MethodDefinition {
    private MethodDefinition() {
    }

    public enum TaskSupport {
        NONE
    }
}
