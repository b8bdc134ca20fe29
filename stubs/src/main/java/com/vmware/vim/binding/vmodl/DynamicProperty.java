/*
 * Stand-in for the VMODL binding runtime: a name/value property carried by a data object beyond
 * its declared ones.
 */
package com.vmware.vim.binding.vmodl;

import java.io.Serializable;

public class DynamicProperty implements Serializable {
    private static final long serialVersionUID = 1L;

    public String name;
    public Object val;

    @Override
    public String toString() {
        return name + " = " + val;
    }
}
