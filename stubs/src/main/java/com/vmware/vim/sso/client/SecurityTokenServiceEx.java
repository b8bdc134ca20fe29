/*
 * Stand-in for the single-sign-on client library: the token service client that also exchanges a
 * token for a new one (the presented token's subject, held by this client's key).
 */
package com.vmware.vim.sso.client;

public interface SecurityTokenServiceEx extends SecurityTokenService {
    SamlToken acquireTokenByExternalToken(SamlToken externalToken, TokenSpec tokenSpec) throws Exception;
}
