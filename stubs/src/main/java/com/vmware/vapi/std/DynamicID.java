/*
 * Stand-in for the API runtime's standard structure naming a resource by type and id.
 */
package com.vmware.vapi.std;

public final class DynamicID {
    private String type;
    private String id;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
