/*
 * Stand-in for the single-sign-on client library: creates token service clients.
 */
package com.vmware.vim.sso.client;

public final class DefaultSecurityTokenServiceFactory {
    private DefaultSecurityTokenServiceFactory() {
    }

    public static SecurityTokenService getSecurityTokenService(SecurityTokenServiceConfig config) {
        return new StsClient(config);
    }

    public static SecurityTokenServiceEx getSecurityTokenServiceEx(SecurityTokenServiceConfig config) {
        return new StsClientEx(config);
    }
}
