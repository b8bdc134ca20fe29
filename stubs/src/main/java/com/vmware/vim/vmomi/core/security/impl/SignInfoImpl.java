/*
 * Stand-in for the VMOMI runtime: what a signed request carries, the holder-of-key private key
 * that signs the request body and the SAML token whose confirmation certificate verifies it.
 */
package com.vmware.vim.vmomi.core.security.impl;

import com.vmware.vim.sso.client.SamlToken;
import java.security.PrivateKey;

public class SignInfoImpl {
    private final PrivateKey privateKey;
    private final SamlToken token;

    public SignInfoImpl(PrivateKey privateKey, SamlToken token) {
        this.privateKey = privateKey;
        this.token = token;
    }

    public PrivateKey getPrivateKey() {
        return privateKey;
    }

    public SamlToken getToken() {
        return token;
    }
}
