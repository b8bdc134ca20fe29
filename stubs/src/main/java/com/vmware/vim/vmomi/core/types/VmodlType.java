/*
 * Stand-in for the VMOMI runtime: one VMODL type, its binding class and WSDL name.
 */
package com.vmware.vim.vmomi.core.types;

public class VmodlType {
    private final Class<?> typeClass;
    private final String wsdlName;

    VmodlType(Class<?> typeClass, String wsdlName) {
        this.typeClass = typeClass;
        this.wsdlName = wsdlName;
    }

    public Class<?> getTypeClass() {
        return typeClass;
    }

    public String getWsdlName() {
        return wsdlName;
    }
}
