/*
 * Stand-in for the single-sign-on client library: the token service client.
 */
package com.vmware.vim.sso.client;

public interface SecurityTokenService {
    /** A holder-of-key token for the configured certificate, proven by its private key. */
    SamlToken acquireTokenByCertificate(TokenSpec tokenSpec) throws Exception;
}
