/*
 * Stand-in for the VMOMI runtime: the API versions of the binding packages, found by namespace
 * (the version's @wsdlName, e.g. "lookup") and version id (its @versionId, e.g. "4.0").
 */
package com.vmware.vim.vmomi.core.types;

import com.vmware.vim.binding.vmodl.versionId;
import com.vmware.vim.binding.vmodl.wsdlName;
import com.vmware.vim.vmomi.core.types.impl.VmodlContextMetadata;
import java.util.ArrayList;
import java.util.List;

public class VmodlVersionMap {
    private final List<VmodlVersion> versions = new ArrayList<>();

    VmodlVersionMap(List<VmodlContextMetadata> metadata) {
        for (VmodlContextMetadata m : metadata) {
            for (String name : m.getVersions()) {
                try {
                    Class<?> versionClass = Class.forName(name);
                    versions.add(new VmodlVersion(versionClass,
                            versionClass.getAnnotation(wsdlName.class).value(),
                            versionClass.getAnnotation(versionId.class).value()));
                } catch (ClassNotFoundException e) {
                    throw new IllegalArgumentException("Missing version class " + name, e);
                }
            }
        }
    }

    public VmodlVersion findVersion(String namespace, String versionId) {
        for (VmodlVersion v : versions) {
            if (v.getNamespace().equals(namespace) && v.getVersionId().equals(versionId)) {
                return v;
            }
        }
        throw new IllegalArgumentException("Unknown VMODL version " + namespace + "/" + versionId);
    }
}
