/*
 * Stand-in for the VMOMI runtime: per-stub request context, here the signing info of the calls.
 */
package com.vmware.vim.vmomi.core.impl;

import com.vmware.vim.vmomi.core.security.impl.SignInfoImpl;

public class RequestContextImpl {
    private SignInfoImpl signInfo;

    public SignInfoImpl getSignInfo() {
        return signInfo;
    }

    public void setSignInfo(SignInfoImpl signInfo) {
        this.signInfo = signInfo;
    }
}
