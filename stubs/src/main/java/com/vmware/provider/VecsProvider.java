/*
 * Stand-in for the certificate store (VECS) security provider: KeyStore type "VKS", each store a
 * PKCS12 file <vecs.dir>/<store name>.p12 (password vecs.password) from the stand-in settings.
 * The host registers the provider; a start or test calls install().
 */
package com.vmware.provider;

import com.vmware.stubs.Settings;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.Security;
import java.security.cert.Certificate;
import java.util.Date;
import java.util.Enumeration;

public class VecsProvider extends Provider {
    public VecsProvider() {
        super("VECS", "1.0", "Certificate store stand-in");
        put("KeyStore.VKS", VecsKeyStore.class.getName());
    }

    public static synchronized void install() {
        if (Security.getProvider("VECS") == null) {
            Security.addProvider(new VecsProvider());
        }
    }

    public static File storeFile(String storeName) {
        return new File(Settings.get("vecs.dir", "vecs"), storeName + ".p12");
    }

    public static char[] storePassword() {
        return Settings.get("vecs.password", "changeit").toCharArray();
    }

    public static class VecsKeyStore extends KeyStoreSpi {
        private KeyStore store;

        @Override
        public void engineLoad(KeyStore.LoadStoreParameter param) throws VecsException {
            String name = ((VecsLoadStoreParameter) param).getStoreName();
            try (InputStream in = new FileInputStream(storeFile(name))) {
                KeyStore ks = KeyStore.getInstance("PKCS12");
                ks.load(in, storePassword());
                store = ks;
            } catch (Exception e) {
                throw new VecsException("Cannot read certificate store " + name, e);
            }
        }

        @Override
        public void engineLoad(InputStream stream, char[] password) throws VecsException {
            throw new VecsException("Load a VKS store with VecsLoadStoreParameter", null);
        }

        @Override
        public KeyStore.Entry engineGetEntry(String alias, KeyStore.ProtectionParameter protParam)
                throws java.security.KeyStoreException, java.security.NoSuchAlgorithmException,
                java.security.UnrecoverableEntryException {
            if (store.isCertificateEntry(alias)) {
                return store.getEntry(alias, null);
            }
            return store.getEntry(alias, protParam != null ? protParam
                    : new KeyStore.PasswordProtection(storePassword()));
        }

        @Override
        public Key engineGetKey(String alias, char[] password)
                throws java.security.NoSuchAlgorithmException, java.security.UnrecoverableKeyException {
            try {
                return store.getKey(alias, password != null ? password : storePassword());
            } catch (java.security.KeyStoreException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            return call(() -> store.getCertificateChain(alias));
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            return call(() -> store.getCertificate(alias));
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            return call(() -> store.getCreationDate(alias));
        }

        @Override
        public Enumeration<String> engineAliases() {
            return call(store::aliases);
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return call(() -> store.containsAlias(alias));
        }

        @Override
        public int engineSize() {
            return call(store::size);
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            return call(() -> store.isKeyEntry(alias));
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return call(() -> store.isCertificateEntry(alias));
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            return call(() -> store.getCertificateAlias(cert));
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            throw new UnsupportedOperationException("read-only store");
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException("read-only store");
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException("read-only store");
        }

        @Override
        public void engineDeleteEntry(String alias) {
            throw new UnsupportedOperationException("read-only store");
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
            throw new UnsupportedOperationException("read-only store");
        }

        private interface StoreCall<T> {
            T run() throws java.security.KeyStoreException;
        }

        private static <T> T call(StoreCall<T> c) {
            try {
                return c.run();
            } catch (java.security.KeyStoreException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
