/*
 * Stand-in for the VMOMI runtime: what every client stub of a managed object also implements.
 */
package com.vmware.vim.vmomi.core;

import com.vmware.vim.vmomi.core.impl.RequestContextImpl;

public interface Stub {
    /** Sets the context (e.g. request signing) applied to every later call of this stub. */
    void _setRequestContext(RequestContextImpl context);
}
