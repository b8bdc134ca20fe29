/*
 * Stand-in for the API runtime (com.vmware.vapi): a binding structure with a static type.
 */
package com.vmware.vapi.bindings;

public interface StaticStructure extends Structure {
}
