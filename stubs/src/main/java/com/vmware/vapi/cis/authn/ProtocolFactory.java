/*
 * Stand-in for the API client protocol factory: a connection of the stand-in HTTP transport
 * (com.vmware.vapi.protocol.http) to an API URL; https URLs trust the given trust store.
 */
package com.vmware.vapi.cis.authn;

import com.vmware.vapi.protocol.ProtocolConnection;
import com.vmware.vapi.protocol.http.HttpProtocolConnection;

import java.security.KeyStore;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class ProtocolFactory {
    public ProtocolConnection getConnection(String type, String url, KeyStore trustStore) throws Exception {
        if (!"http".equals(type)) {
            throw new IllegalArgumentException("Unsupported protocol " + type);
        }
        if (!url.startsWith("https:") || trustStore == null) {
            return new HttpProtocolConnection(url);
        }
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(trustStore);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(null, tmf.getTrustManagers(), null);
        return new HttpProtocolConnection(url, ctx);
    }
}
