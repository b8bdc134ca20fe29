/*
 * Stand-in for the directory client library's endpoint entry: the attributes of one child entry of
 * a service entry (multiple values joined by commas).
 */
package com.vmware.sso.ldap.ls;

import java.util.Map;

public class EndpointData {
    private final Map<String, String> endpointAttr;

    public EndpointData(Map<String, String> endpointAttr) {
        this.endpointAttr = endpointAttr;
    }

    public Map<String, String> getEndpointAttr() {
        return endpointAttr;
    }
}
