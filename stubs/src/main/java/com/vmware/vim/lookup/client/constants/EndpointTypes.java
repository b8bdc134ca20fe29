/*
 * Stand-in for the lookup service client's well-known endpoint types.
 */
package com.vmware.vim.lookup.client.constants;

public enum EndpointTypes {
    SSO_ADMIN("vmomi", "com.vmware.cis.cs.identity.admin"),
    SSO_STS("wsTrust", "com.vmware.cis.cs.identity.sso");

    private final String protocol;
    private final String type;

    EndpointTypes(String protocol, String type) {
        this.protocol = protocol;
        this.type = type;
    }

    public String getProtocol() {
        return protocol;
    }

    public String getType() {
        return type;
    }
}
