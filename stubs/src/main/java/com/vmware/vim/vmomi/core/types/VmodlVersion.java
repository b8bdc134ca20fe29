/*
 * Stand-in for the VMOMI runtime: one API version of a binding package.
 */
package com.vmware.vim.vmomi.core.types;

public class VmodlVersion {
    private final Class<?> versionClass;
    private final String namespace;
    private final String versionId;

    VmodlVersion(Class<?> versionClass, String namespace, String versionId) {
        this.versionClass = versionClass;
        this.namespace = namespace;
        this.versionId = versionId;
    }

    public Class<?> getVersionClass() {
        return versionClass;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getVersionId() {
        return versionId;
    }

    @Override
    public String toString() {
        return namespace + "/" + versionId;
    }
}
