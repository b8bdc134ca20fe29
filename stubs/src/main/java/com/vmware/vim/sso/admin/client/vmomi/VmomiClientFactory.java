/*
 * Stand-in for the SSO administration client factory over VMOMI: builds HTTPS clients that trust
 * the configured trust store.
 */
package com.vmware.vim.sso.admin.client.vmomi;

import com.vmware.vim.sso.admin.client.AdminClient;
import com.vmware.vim.sso.admin.client.AdminClientFactory;
import java.net.http.HttpClient;
import java.security.KeyStore;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public final class VmomiClientFactory {
    private VmomiClientFactory() {
    }

    public static AdminClientFactory createAdminClientFactory(VmomiClientConfiguration config) {
        return () -> new AdminClient(config.getUrl(), httpClient(config.getSslConfiguration() == null ? null
                : config.getSslConfiguration().getTrustStore()));
    }

    static HttpClient httpClient(KeyStore trustStore) throws Exception {
        HttpClient.Builder b = HttpClient.newBuilder();
        if (trustStore != null) {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(trustStore);
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(null, tmf.getTrustManagers(), null);
            b.sslContext(ctx);
        }
        return b.build();
    }
}
