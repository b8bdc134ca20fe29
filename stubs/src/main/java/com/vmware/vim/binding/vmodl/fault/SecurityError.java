/*
 * Stand-in for the VMODL binding runtime: the fault a server raises when a call is not
 * authenticated or not allowed.
 */
package com.vmware.vim.binding.vmodl.fault;

import com.vmware.vim.binding.vmodl.MethodFault;

public class SecurityError extends MethodFault {
    private static final long serialVersionUID = 1L;

    public SecurityError(String message) {
        super(message);
    }
}
