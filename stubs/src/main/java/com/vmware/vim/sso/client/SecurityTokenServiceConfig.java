/*
 * Stand-in for the single-sign-on client library: where the STS is and which holder-of-key
 * (private key and certificate) asks it for tokens.
 */
package com.vmware.vim.sso.client;

import java.net.URL;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.cert.X509Certificate;
import java.util.concurrent.ExecutorService;

public class SecurityTokenServiceConfig {
    private final ConnectionConfig connectionConfig;
    private final X509Certificate[] signingCertificates;
    private final ExecutorService executorService;
    private final HolderOfKeyConfig holderOfKeyConfig;

    public SecurityTokenServiceConfig(ConnectionConfig connectionConfig, X509Certificate[] signingCertificates,
            ExecutorService executorService, HolderOfKeyConfig holderOfKeyConfig) {
        this.connectionConfig = connectionConfig;
        this.signingCertificates = signingCertificates;
        this.executorService = executorService;
        this.holderOfKeyConfig = holderOfKeyConfig;
    }

    public ConnectionConfig getConnectionConfig() {
        return connectionConfig;
    }

    public X509Certificate[] getSigningCertificates() {
        return signingCertificates;
    }

    public ExecutorService getExecutorService() {
        return executorService;
    }

    public HolderOfKeyConfig getHolderOfKeyConfig() {
        return holderOfKeyConfig;
    }

    public static class ConnectionConfig {
        private final URL url;
        private final X509Certificate[] trustedRootCertificates;

        public ConnectionConfig(URL url, X509Certificate[] trustedRootCertificates, Object sslConfig) {
            this.url = url;
            // The sslConfig argument is ignored; only the URL and the trusted roots are kept.
            this.trustedRootCertificates = trustedRootCertificates;
        }

        public URL getUrl() {
            return url;
        }

        public X509Certificate[] getTrustedRootCertificates() {
            return trustedRootCertificates;
        }
    }

    public static class HolderOfKeyConfig {
        private final PrivateKey privateKey;
        private final X509Certificate certificate;

        public HolderOfKeyConfig(PrivateKey privateKey, X509Certificate certificate, Provider provider) {
            this.privateKey = privateKey;
            // The provider argument is ignored, so signing uses the default JCA provider for the
            // key instead of the one the real library would be given.
            this.certificate = certificate;
        }

        public PrivateKey getPrivateKey() {
            return privateKey;
        }

        public X509Certificate getCertificate() {
            return certificate;
        }
    }
}
