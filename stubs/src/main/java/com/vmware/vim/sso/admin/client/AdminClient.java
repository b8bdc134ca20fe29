/*
 * Stand-in for the SSO administration client: a connection to the administration endpoint of the
 * sign-in stand-in host (see com.vmware.stubs.signin.SsoServer).
 */
package com.vmware.vim.sso.admin.client;

import com.vmware.vim.sso.admin.ServerConfigurator;
import java.net.URI;
import java.net.http.HttpClient;

public class AdminClient {
    private final ServerConfigurator serverConfigurator;

    public AdminClient(URI adminUrl, HttpClient http) {
        this.serverConfigurator = new ServerConfigurator(adminUrl, http);
    }

    public ServerConfigurator getServerConfigurator() {
        return serverConfigurator;
    }

    public void dispose() {
        // the HTTP client holds no connection open between calls
    }
}
