/*
 * Stand-in for the VMOMI client runtime: transport settings of a client (server trust).
 */
package com.vmware.vim.vmomi.client.http;

import java.security.KeyStore;

public class HttpConfiguration {
    private ThumbprintVerifier thumbprintVerifier;
    private KeyStore trustStore;

    public ThumbprintVerifier getThumbprintVerifier() {
        return thumbprintVerifier;
    }

    public void setThumbprintVerifier(ThumbprintVerifier thumbprintVerifier) {
        this.thumbprintVerifier = thumbprintVerifier;
    }

    public KeyStore getTrustStore() {
        return trustStore;
    }

    public void setTrustStore(KeyStore trustStore) {
        this.trustStore = trustStore;
    }
}
