package com.vmware.lookupsvc.lsadapter.utils;

import com.vmware.provider.VecsLoadStoreParameter;
import com.vmware.vim.sso.client.DefaultSecurityTokenServiceFactory;
import com.vmware.vim.sso.client.SamlToken;
import com.vmware.vim.sso.client.SecurityTokenServiceConfig;
import com.vmware.vim.sso.client.TokenSpec;

import java.net.URI;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Certificate store (VECS) access and SAML token acquisition for the remote lookup service client.
 */
public class AuthUtil {
   private static final String VECS_STORE_TYPE = "VKS";
   private static final String TRUSTED_ROOTS_STORE = "TRUSTED_ROOTS";
   private static final long TOKEN_LIFETIME_SECONDS = 600;

   public static KeyStore getTrustStore() throws Exception {
      return loadStore(TRUSTED_ROOTS_STORE);
   }

   /** The private key entry of a store is kept under the store's own name, with an empty entry password. */
   public static KeyStore.PrivateKeyEntry getPrivateKeyEntry(String storeName) throws Exception {
      KeyStore store = loadStore(storeName);
      return (KeyStore.PrivateKeyEntry) store.getEntry(storeName, new KeyStore.PasswordProtection(new char[0]));
   }

   /**
    * A holder-of-key token for the solution certificate from the STS, which is trusted through the
    * trusted roots store. The SSO admin URL is not needed to ask for the token.
    */
   public static SamlToken acquireSamlTokenBySolutionCertificate(URI ssoAdminUrl, URI stsUrl,
         PrivateKey privateKey, X509Certificate solutionCert) throws Exception {
      KeyStore roots = getTrustStore();
      List<X509Certificate> rootCerts = new ArrayList<>();
      for (String alias : Collections.list(roots.aliases())) {
         rootCerts.add((X509Certificate) roots.getCertificate(alias));
      }
      SecurityTokenServiceConfig config = new SecurityTokenServiceConfig(
            new SecurityTokenServiceConfig.ConnectionConfig(stsUrl.toURL(), rootCerts.toArray(new X509Certificate[0]), null),
            null, null, new SecurityTokenServiceConfig.HolderOfKeyConfig(privateKey, solutionCert, null));
      TokenSpec spec = new TokenSpec.Builder(TOKEN_LIFETIME_SECONDS).createTokenSpec();
      return DefaultSecurityTokenServiceFactory.getSecurityTokenService(config).acquireTokenByCertificate(spec);
   }

   private static KeyStore loadStore(String storeName) throws Exception {
      KeyStore store = KeyStore.getInstance(VECS_STORE_TYPE);
      store.load(new VecsLoadStoreParameter(storeName));
      return store;
   }
}
