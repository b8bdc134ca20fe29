/*
 * Stand-in for the single-sign-on client library: the token service client over the stand-in STS
 * wire (HTTP POST of a properties form). A token by certificate is asked with the certificate,
 * a timestamp and a signature of both by the holder's private key (proof of possession).
 */
package com.vmware.vim.sso.client;

import com.vmware.vim.sso.client.exception.AuthenticationFailedException;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.security.Signature;
import java.util.Base64;
import java.util.Properties;
import javax.net.ssl.HttpsURLConnection;

public class StsClient implements SecurityTokenService {
    public static final String SIGNATURE_ALGORITHM = "SHA256withRSA";

    private final SecurityTokenServiceConfig config;

    StsClient(SecurityTokenServiceConfig config) {
        this.config = config;
    }

    /** The bytes a token request by certificate signs. */
    public static byte[] requestContent(Properties form) {
        return String.join("\n", form.getProperty("certificate"), form.getProperty("timestamp"),
                form.getProperty("lifetime"), form.getProperty("delegable")).getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public SamlToken acquireTokenByCertificate(TokenSpec tokenSpec) throws Exception {
        SecurityTokenServiceConfig.HolderOfKeyConfig hok = config.getHolderOfKeyConfig();
        Properties form = new Properties();
        form.setProperty("certificate", Base64.getEncoder().encodeToString(hok.getCertificate().getEncoded()));
        form.setProperty("timestamp", Long.toString(System.currentTimeMillis()));
        form.setProperty("lifetime", Long.toString(tokenSpec.getTokenLifetime()));
        form.setProperty("delegable", Boolean.toString(
                tokenSpec.getDelegationSpec() != null && tokenSpec.getDelegationSpec().isDelegable()));
        Signature signer = Signature.getInstance(SIGNATURE_ALGORITHM);
        signer.initSign(hok.getPrivateKey());
        signer.update(requestContent(form));
        form.setProperty("signature", Base64.getEncoder().encodeToString(signer.sign()));

        HttpURLConnection conn = (HttpURLConnection) config.getConnectionConfig().getUrl().openConnection();
        if (conn instanceof javax.net.ssl.HttpsURLConnection && config.getConnectionConfig().getTrustedRootCertificates() != null) {
            ((javax.net.ssl.HttpsURLConnection) conn).setSSLSocketFactory(
                    StsClientEx.sslContext(config.getConnectionConfig().getTrustedRootCertificates()).getSocketFactory());
        }
        try {
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            try (OutputStream out = conn.getOutputStream()) {
                form.store(out, null);
            }
            int status = conn.getResponseCode();
            if (status == HttpURLConnection.HTTP_OK) {
                return SamlToken.parse(read(conn.getInputStream()));
            }
            String reason = conn.getErrorStream() != null ? read(conn.getErrorStream()) : "";
            if (status == HttpURLConnection.HTTP_UNAUTHORIZED) {
                throw new AuthenticationFailedException(reason);
            }
            throw new IOException("STS answered " + status + ": " + reason);
        } finally {
            conn.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        try (in; ByteArrayOutputStream buf = new ByteArrayOutputStream()) {
            in.transferTo(buf);
            return buf.toString(StandardCharsets.UTF_8);
        }
    }
}
