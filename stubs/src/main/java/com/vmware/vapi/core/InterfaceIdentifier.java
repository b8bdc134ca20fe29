/*
 * Stand-in for the API runtime (com.vmware.vapi): the name of an API interface.
 */
package com.vmware.vapi.core;

public final class InterfaceIdentifier {
    private final String name;

    public InterfaceIdentifier(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
