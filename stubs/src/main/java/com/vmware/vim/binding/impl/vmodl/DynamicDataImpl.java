/*
 * Stand-in for the VMODL binding runtime: the base class of data-object bindings (serializable,
 * with the dynamic type and dynamic properties every data object carries).
 */
package com.vmware.vim.binding.impl.vmodl;

import com.vmware.vim.binding.vmodl.DynamicProperty;
import java.io.Serializable;

public class DynamicDataImpl implements Serializable {
    private static final long serialVersionUID = 1L;

    private String dynamicType;
    private DynamicProperty[] dynamicProperty;

    public String getDynamicType() {
        return dynamicType;
    }

    public void setDynamicType(String dynamicType) {
        this.dynamicType = dynamicType;
    }

    public DynamicProperty[] getDynamicProperty() {
        return dynamicProperty;
    }

    public void setDynamicProperty(DynamicProperty[] dynamicProperty) {
        this.dynamicProperty = dynamicProperty;
    }
}
