/*
 * Stand-in for the single-sign-on client library: the token service client of StsClient plus the
 * token-for-token request (the StsClient form with actAs = base64 of the presented token's XML;
 * the holder's signature covers requestContent + "\n" + actAs). TLS trusts the configured roots.
 */
package com.vmware.vim.sso.client;

import com.vmware.vim.sso.client.exception.AuthenticationFailedException;
import com.vmware.vim.sso.client.impl.exception.SoapFaultException;
import java.io.ByteArrayOutputStream;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.Signature;
import java.security.cert.X509Certificate;
import java.util.Base64;
import java.util.Properties;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class StsClientEx extends StsClient implements SecurityTokenServiceEx {
    private final SecurityTokenServiceConfig config;

    StsClientEx(SecurityTokenServiceConfig config) {
        super(config);
        this.config = config;
    }

    @Override
    public SamlToken acquireTokenByExternalToken(SamlToken externalToken, TokenSpec tokenSpec) throws Exception {
        SecurityTokenServiceConfig.HolderOfKeyConfig hok = config.getHolderOfKeyConfig();
        Properties form = new Properties();
        form.setProperty("certificate", Base64.getEncoder().encodeToString(hok.getCertificate().getEncoded()));
        form.setProperty("timestamp", Long.toString(System.currentTimeMillis()));
        form.setProperty("lifetime", Long.toString(tokenSpec.getTokenLifetime()));
        form.setProperty("delegable", Boolean.toString(
                tokenSpec.getDelegationSpec() != null && tokenSpec.getDelegationSpec().isDelegable()));
        String actAs = Base64.getEncoder().encodeToString(externalToken.toXml().getBytes(StandardCharsets.UTF_8));
        form.setProperty("actAs", actAs);
        Signature signer = Signature.getInstance(SIGNATURE_ALGORITHM);
        signer.initSign(hok.getPrivateKey());
        signer.update(requestContent(form));
        signer.update(("\n" + actAs).getBytes(StandardCharsets.UTF_8));
        form.setProperty("signature", Base64.getEncoder().encodeToString(signer.sign()));

        ByteArrayOutputStream body = new ByteArrayOutputStream();
        form.store(body, null);
        HttpResponse<String> r = httpClient(config.getConnectionConfig().getTrustedRootCertificates()).send(
                HttpRequest.newBuilder(config.getConnectionConfig().getUrl().toURI())
                        .POST(HttpRequest.BodyPublishers.ofByteArray(body.toByteArray())).build(),
                HttpResponse.BodyHandlers.ofString());
        if (r.statusCode() == 200) {
            return SamlToken.parse(r.body());
        }
        if (r.statusCode() == 401) {
            throw new AuthenticationFailedException(r.body());
        }
        throw new SoapFaultException("STS answered " + r.statusCode() + ": " + r.body());
    }

    static HttpClient httpClient(X509Certificate[] trustedRoots) throws Exception {
        HttpClient.Builder b = HttpClient.newBuilder();
        if (trustedRoots != null) {
            b.sslContext(sslContext(trustedRoots));
        }
        return b.build();
    }

    static SSLContext sslContext(X509Certificate[] trustedRoots) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        ks.load(null, null);
        for (int i = 0; i < trustedRoots.length; i++) {
            ks.setCertificateEntry("root" + i, trustedRoots[i]);
        }
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(ks);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(null, tmf.getTrustManagers(), null);
        return ctx;
    }
}
