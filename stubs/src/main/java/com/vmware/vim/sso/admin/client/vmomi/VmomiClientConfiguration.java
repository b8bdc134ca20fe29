/*
 * Stand-in for the SSO administration client's connection configuration: endpoint URL, API version
 * and TLS trust.
 */
package com.vmware.vim.sso.admin.client.vmomi;

import java.net.URI;
import java.security.KeyStore;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.KeyManager;

public class VmomiClientConfiguration {
    public enum Version { Version2 }

    private final URI url;
    private final SslConfiguration ssl;

    private VmomiClientConfiguration(URI url, SslConfiguration ssl) {
        this.url = url;
        this.ssl = ssl;
    }

    public URI getUrl() {
        return url;
    }

    public SslConfiguration getSslConfiguration() {
        return ssl;
    }

    public static class SslConfiguration {
        private final KeyStore trustStore;

        public SslConfiguration(KeyManager[] keyManagers, KeyStore trustStore, HostnameVerifier hostnameVerifier) {
            // The key managers and hostname verifier are dropped, so no client certificate is
            // offered and default hostname checking applies, unlike the real configuration, which
            // passes them to the connection.
            this.trustStore = trustStore;
        }

        public KeyStore getTrustStore() {
            return trustStore;
        }
    }

    public static class Builder {
        private final URI url;
        private SslConfiguration ssl;

        public Builder(URI url, Version version) {
            // The version argument is ignored; every configuration behaves the same whatever
            // version is asked for.
            this.url = url;
        }

        public Builder setSslConfiguration(SslConfiguration ssl) {
            this.ssl = ssl;
            return this;
        }

        public VmomiClientConfiguration createConfig() {
            return new VmomiClientConfiguration(url, ssl);
        }
    }
}
