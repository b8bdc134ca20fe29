/*
 * Static helpers that read local identity data: the machine SSL certificate from a VECS keystore,
 * and the LDU and PNID values from a VmAfClient bound to localhost. No state is kept between
 * calls.
 */
package com.vmware.vim.lookup.util;

import com.vmware.af.VmAfClient;
import com.vmware.provider.VecsLoadStoreParameter;

import java.security.KeyStore;
import java.security.cert.X509Certificate;

public class VmAfd {
    private static final String VECS_STORE = "VKS";
    private static final String STORE_NAME = "MACHINE_SSL_CERT";
    private static final String CERT_ALIAS = "__MACHINE_CERT";
    /**
     * Get PSC Machine SSL cert from VECS store
     */
    public static X509Certificate getMachineSSLCert() {
        X509Certificate x509Certificate = null;
        try {
            // Any failure while loading the store or reading the entry is printed and rethrown as
            // an unchecked IllegalStateException.
            KeyStore keyStore = KeyStore.getInstance(VECS_STORE);
            VecsLoadStoreParameter params = new VecsLoadStoreParameter(STORE_NAME);
            keyStore.load(params);
            // KeyStore.getCertificate returns null for a missing alias, so the method can return
            // null.
            x509Certificate = (X509Certificate) (keyStore.getCertificate(CERT_ALIAS));
        } catch (Exception e) {
            System.out.println("Error loading the keystore from VECS");
            throw new IllegalStateException("Error loading the keystore from VECS", e);
        }
        return x509Certificate;
    }

    /**
     * Get LDU from AFD
     */
    public static String getLDU() {
        String ldu;
        // A new client is created on each call, and its exceptions are not caught here.
        VmAfClient afClient = new VmAfClient("localhost");
        ldu = afClient.getLDU();
        return ldu;
    }

    /**
     * Get PNID from AFD
     */
    public static String getPNID() {
        String pnid;
        VmAfClient afClient = new VmAfClient("localhost");
        pnid = afClient.getPNID();
        return pnid;
    }
}
