/*
 * Stand-in for the API runtime (com.vmware.vapi): an identifier (a string) of a resource of the given type.
 */
package com.vmware.vapi.bindings.type;

public class IdType implements Type {
    public IdType(String resourceType) {
    }
}
