/*
 * Stand-in for the API runtime (com.vmware.vapi): an operation of an API interface.
 */
package com.vmware.vapi.core;

public final class MethodIdentifier {
    private final InterfaceIdentifier interfaceIdentifier;
    private final String name;

    public MethodIdentifier(InterfaceIdentifier interfaceIdentifier, String name) {
        this.interfaceIdentifier = interfaceIdentifier;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return interfaceIdentifier + "." + name;
    }
}
