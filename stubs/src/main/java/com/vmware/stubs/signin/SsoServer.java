/*
 * Stand-in for the single sign-on server's token service (STS) and administration endpoint, served
 * over HTTPS on loopback with the "ssl" key of the sign-in store (see Pki).
 *
 * STS (POST to the STS path), the wire of com.vmware.vim.sso.client.StsClient: a properties form
 * (certificate, timestamp, lifetime, delegable, signature = the holder key's signature of
 * StsClient.requestContent); a token-for-token request adds actAs (base64 of the presented token's
 * XML), and its signature then covers requestContent + "\n" + actAs.
 * By certificate, the holder certificate must chain to TRUSTED_ROOTS and its CN names the solution
 * user (subject CN@domain); with actAs, the presented token must be signed by this STS and be held by
 * the same key. The answer is a SamlToken signed with the "signing" key, or 401 with the reason.
 * Admin (GET <admin path>?op=getIssuersCertificates): PEM of the STS signing certificate.
 */
package com.vmware.stubs.signin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import com.vmware.af.VmAfClient;
import com.vmware.provider.VecsLoadStoreParameter;
import com.vmware.stubs.Settings;
import com.vmware.vim.sso.client.SamlToken;
import com.vmware.vim.sso.client.StsClient;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.naming.ldap.LdapName;
import javax.naming.ldap.Rdn;

public class SsoServer {
    private final HttpsServer server;
    private final KeyStore.PrivateKeyEntry signing;

    public SsoServer(int port) throws Exception {
        signing = Pki.entry(Pki.ssoStore(), "signing");
        server = HttpsServer.create(new InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        server.createContext(stsPath(), this::sts);
        server.createContext(adminPath(), this::admin);
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
    }

    public HttpsServer server() {
        return server;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public static String domain() {
        return Settings.get("sso.domain", new VmAfClient("localhost").getDomainName());
    }

    public static String stsPath() {
        return "/sts/STSService/" + domain();
    }

    public static String adminPath() {
        return "/sso-adminserver/sdk/" + domain();
    }

    static SSLContext sslContext() throws Exception {
        KeyStore.PrivateKeyEntry ssl = Pki.entry(Pki.ssoStore(), "ssl");
        KeyStore ks = KeyStore.getInstance("PKCS12");
        ks.load(null, null);
        ks.setKeyEntry("ssl", ssl.getPrivateKey(), Pki.ENTRY_PASSWORD, ssl.getCertificateChain());
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, Pki.ENTRY_PASSWORD);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    X509Certificate signingCert() {
        return (X509Certificate) signing.getCertificate();
    }

    java.security.PrivateKey signingKey() {
        return signing.getPrivateKey();
    }

    private void admin(HttpExchange ex) throws IOException {
        if (!"op=getIssuersCertificates".equals(ex.getRequestURI().getQuery())) {
            reply(ex, 404, "unknown operation");
            return;
        }
        try {
            reply(ex, 200, "-----BEGIN CERTIFICATE-----\n"
                    + Base64.getMimeEncoder().encodeToString(signingCert().getEncoded())
                    + "\n-----END CERTIFICATE-----\n");
        } catch (Exception e) {
            reply(ex, 500, e.toString());
        }
    }

    private void sts(HttpExchange ex) throws IOException {
        try {
            Properties form = new Properties();
            form.load(new ByteArrayInputStream(ex.getRequestBody().readAllBytes()));
            reply(ex, 200, issue(form).toXml());
        } catch (SecurityException e) {
            reply(ex, 401, e.getMessage());
        } catch (Exception e) {
            reply(ex, 500, e.toString());
        }
    }

    private SamlToken issue(Properties form) throws Exception {
        X509Certificate holder = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(
                new ByteArrayInputStream(Base64.getDecoder().decode(form.getProperty("certificate"))));
        if (Math.abs(System.currentTimeMillis() - Long.parseLong(form.getProperty("timestamp"))) > 300_000L) {
            throw new SecurityException("Request is not fresh");
        }
        String actAs = form.getProperty("actAs");
        Signature s = Signature.getInstance(StsClient.SIGNATURE_ALGORITHM);
        s.initVerify(holder.getPublicKey());
        s.update(StsClient.requestContent(form));
        if (actAs != null) {
            s.update(("\n" + actAs).getBytes(StandardCharsets.UTF_8));
        }
        if (!s.verify(Base64.getDecoder().decode(form.getProperty("signature")))) {
            throw new SecurityException("Request is not signed by the holder-of-key certificate");
        }
        String subject;
        if (actAs == null) {
            checkTrusted(holder);
            subject = cn(holder) + "@" + domain();
        } else {
            SamlToken presented = verify(new String(Base64.getDecoder().decode(actAs), StandardCharsets.UTF_8));
            if (!presented.getConfirmationCertificate().equals(holder)) {
                throw new SecurityException("Presented token is held by another key");
            }
            subject = presented.getSubject();
        }
        long lifetime = Math.min(Long.parseLong(form.getProperty("lifetime")), Settings.getInt("sso.maxLifetime", 86400));
        Date expires = new Date(System.currentTimeMillis() + lifetime * 1000L);
        boolean delegable = Boolean.parseBoolean(form.getProperty("delegable"));
        String issuer = signingCert().getSubjectX500Principal().getName();
        Signature signer = Signature.getInstance(StsClient.SIGNATURE_ALGORITHM);
        signer.initSign(signing.getPrivateKey());
        signer.update(SamlToken.signedContent(issuer, subject, expires, delegable, holder));
        return new SamlToken(issuer, subject, expires, delegable, holder, signer.sign());
    }

    /** Parses a token this STS issued, checking its signature and expiry. */
    SamlToken verify(String xml) throws Exception {
        SamlToken token = SamlToken.parse(xml);
        Signature s = Signature.getInstance(StsClient.SIGNATURE_ALGORITHM);
        s.initVerify(signingCert().getPublicKey());
        s.update(token.signedContent());
        if (!s.verify(token.getSignature())) {
            throw new SecurityException("Token is not signed by this STS");
        }
        if (!token.getExpirationTime().after(new Date())) {
            throw new SecurityException("Token expired");
        }
        return token;
    }

    /** Groups of a principal: sso.groups.<user@domain>, else sso.groups; names given without domain. */
    static List<String> groupsOf(String upn) {
        String names = Settings.get("sso.groups." + upn, Settings.get("sso.groups", "SolutionUsers"));
        List<String> groups = new ArrayList<>();
        for (String g : names.split(",")) {
            if (!g.isBlank()) {
                groups.add(domain() + "\\" + g.trim());
            }
        }
        return groups;
    }

    private static void checkTrusted(X509Certificate holder) throws Exception {
        holder.checkValidity();
        KeyStore roots = KeyStore.getInstance("VKS");
        roots.load(new VecsLoadStoreParameter("TRUSTED_ROOTS"));
        for (String alias : Collections.list(roots.aliases())) {
            Certificate root = roots.getCertificate(alias);
            try {
                holder.verify(root.getPublicKey());
                return;
            } catch (Exception notThisOne) {
                // try the next root
            }
        }
        throw new SecurityException("Certificate is not issued by a trusted root");
    }

    private static String cn(X509Certificate cert) throws Exception {
        for (Rdn rdn : new LdapName(cert.getSubjectX500Principal().getName()).getRdns()) {
            if ("CN".equalsIgnoreCase(rdn.getType())) {
                return rdn.getValue().toString();
            }
        }
        throw new SecurityException("Certificate has no CN");
    }

    static void reply(HttpExchange ex, int status, String body) throws IOException {
        byte[] b = body.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(b);
        }
    }
}
