/*
 * Stand-in for the API authentication helpers: security contexts for a holder-of-key SAML token
 * (the token's XML, a timestamp and, with a private key, the key's SHA256withRSA signature of
 * "<xml>\n<timestamp>" as proof of possession) and for an API session id.
 */
package com.vmware.vapi.cis.authn;

import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.security.SessionSecurityContext;
import com.vmware.vim.sso.client.SamlToken;

import java.nio.charset.StandardCharsets;
import java.security.PrivateKey;
import java.security.Signature;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

public final class SecurityContextFactory {
    public static final String SAML_HOK_SCHEME_ID = "com.vmware.vapi.std.security.saml_hok_token";

    private SecurityContextFactory() {
    }

    public static ExecutionContext.SecurityContext createSamlSecurityContext(SamlToken token, PrivateKey privateKey) {
        Map<String, Object> properties = new HashMap<>();
        String xml = token.toXml();
        String timestamp = Long.toString(System.currentTimeMillis());
        properties.put("schemeId", SAML_HOK_SCHEME_ID);
        properties.put("samlToken", xml);
        properties.put("timestamp", timestamp);
        if (privateKey != null) {
            try {
                Signature s = Signature.getInstance("SHA256withRSA");
                s.initSign(privateKey);
                s.update((xml + "\n" + timestamp).getBytes(StandardCharsets.UTF_8));
                properties.put("signature", Base64.getEncoder().encodeToString(s.sign()));
            } catch (Exception e) {
                throw new IllegalArgumentException("Cannot sign with the holder-of-key private key", e);
            }
        }
        return new ExecutionContext.SecurityContext() {
            @Override
            public Object getProperty(String key) {
                return properties.get(key);
            }

            @Override
            public Map<String, Object> getAllProperties() {
                return properties;
            }
        };
    }

    public static ExecutionContext.SecurityContext createSessionSecurityContext(char[] sessionId) {
        return new SessionSecurityContext(sessionId);
    }
}
