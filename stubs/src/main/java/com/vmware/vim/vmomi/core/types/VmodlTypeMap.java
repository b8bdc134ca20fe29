/*
 * Stand-in for the VMOMI runtime: maps binding classes to their VMODL (WSDL) type names.
 */
package com.vmware.vim.vmomi.core.types;

import com.vmware.vim.binding.vmodl.wsdlName;
import com.vmware.vim.vmomi.core.types.impl.VmodlContextMetadata;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VmodlTypeMap {
    private final Map<String, String> wsdlNameByType = new HashMap<>();

    VmodlTypeMap(List<VmodlContextMetadata> metadata) {
        for (VmodlContextMetadata m : metadata) {
            for (int i = 0; i < m.getTypes().length; i++) {
                // several wire names share an outer Java type; the first listed is the type's own
                wsdlNameByType.putIfAbsent(m.getTypes()[i], m.getWsdlNames()[i]);
            }
        }
    }

    public VmodlType getVmodlType(Class<?> klass) {
        String name = wsdlNameByType.get(klass.getName());
        if (name == null) {
            wsdlName annotation = klass.getAnnotation(wsdlName.class);
            if (annotation == null) {
                throw new IllegalArgumentException("Not a VMODL type: " + klass.getName());
            }
            name = annotation.value();
        }
        return new VmodlType(klass, name);
    }
}
