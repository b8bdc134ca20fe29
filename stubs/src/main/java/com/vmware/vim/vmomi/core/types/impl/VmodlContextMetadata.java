/*
 * Stand-in for the VMOMI runtime: base of a binding package's $ContextMetadata, which lists the
 * package's version classes and its WSDL-name to Java-type pairs.
 */
package com.vmware.vim.vmomi.core.types.impl;

public class VmodlContextMetadata {
    protected int version;
    protected String[] versions;
    protected String[] wsdlNames;
    protected String[] types;
    protected String[] dataObjectNames;
    protected String[] dataObjectTypes;

    public String[] getVersions() {
        return versions;
    }

    public String[] getWsdlNames() {
        return wsdlNames;
    }

    public String[] getTypes() {
        return types;
    }
}
