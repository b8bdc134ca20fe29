/*
 * Stand-in for the lookup service client's well-known service types.
 */
package com.vmware.vim.lookup.client.constants;

public enum ServiceTypes {
    /** The inventory service, which also serves authorization. */
    IS("com.vmware.cis", "cs.inventory");

    private final String product;
    private final String type;

    ServiceTypes(String product, String type) {
        this.product = product;
        this.type = type;
    }

    public String getProduct() {
        return product;
    }

    public String getType() {
        return type;
    }
}
