/*
 * Stand-in for the VMODL binding runtime: a localizable fault message (key and default text).
 */
package com.vmware.vim.binding.vmodl;

import java.io.Serializable;

public class LocalizableMessage implements Serializable {
    private static final long serialVersionUID = 1L;

    public String key;
    public String message;

    @Override
    public String toString() {
        return key + ": " + message;
    }
}
