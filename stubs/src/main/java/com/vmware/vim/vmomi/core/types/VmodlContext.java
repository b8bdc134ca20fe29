/*
 * Stand-in for the VMOMI runtime: the type and version maps of the binding packages a client
 * speaks, read from each package's $ContextMetadata class.
 */
package com.vmware.vim.vmomi.core.types;

import com.vmware.vim.vmomi.core.types.impl.VmodlContextMetadata;
import java.util.ArrayList;
import java.util.List;

public class VmodlContext {
    private final VmodlTypeMap typeMap;
    private final VmodlVersionMap versionMap;

    private VmodlContext(List<VmodlContextMetadata> metadata) {
        this.typeMap = new VmodlTypeMap(metadata);
        this.versionMap = new VmodlVersionMap(metadata);
    }

    public static VmodlContext createContext(String[] packageNames) {
        List<VmodlContextMetadata> metadata = new ArrayList<>();
        for (String pkg : packageNames) {
            try {
                metadata.add((VmodlContextMetadata) Class.forName(pkg + ".$ContextMetadata")
                        .getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("No VMODL binding package " + pkg, e);
            }
        }
        return new VmodlContext(metadata);
    }

    public VmodlTypeMap getVmodlTypeMap() {
        return typeMap;
    }

    public VmodlVersionMap getVmodlVersionMap() {
        return versionMap;
    }
}
