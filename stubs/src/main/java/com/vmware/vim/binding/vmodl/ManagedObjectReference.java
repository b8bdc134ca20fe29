/*
 * Stand-in for the VMODL binding runtime: a reference to a managed object on a server (WSDL type
 * name and object id).
 */
package com.vmware.vim.binding.vmodl;

import java.io.Serializable;
import java.util.Objects;

public class ManagedObjectReference implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String type;
    private final String value;

    public ManagedObjectReference(String type, String value) {
        this.type = type;
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ManagedObjectReference && Objects.equals(type, ((ManagedObjectReference) o).type)
                && Objects.equals(value, ((ManagedObjectReference) o).value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, value);
    }

    @Override
    public String toString() {
        return type + ":" + value;
    }
}
