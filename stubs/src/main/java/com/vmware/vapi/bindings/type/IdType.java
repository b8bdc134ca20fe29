/*
 * Stand-in for the API runtime (com.vmware.vapi): an identifier (string) of a resource type.
 */
package com.vmware.vapi.bindings.type;

public class IdType implements Type {
    private final String resourceType;

    public IdType(String resourceType) {
        this.resourceType = resourceType;
    }

    public String getResourceType() {
        return resourceType;
    }
}
