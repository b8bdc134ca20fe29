/*
 * Stand-in for the certificate store (VECS) client: names the store that a "VKS" KeyStore loads.
 */
package com.vmware.provider;

import java.security.KeyStore;

public class VecsLoadStoreParameter implements KeyStore.LoadStoreParameter {
    private final String storeName;

    public VecsLoadStoreParameter(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreName() {
        return storeName;
    }

    @Override
    public KeyStore.ProtectionParameter getProtectionParameter() {
        return null;
    }
}
