/*
 * Stand-in for the directory client library's service entry: its DN, its attributes (multiple
 * values joined by commas) and its endpoint entries.
 */
package com.vmware.sso.ldap.ls;

import java.util.List;
import java.util.Map;

public class ServiceData {
    private final String dn;
    private final Map<String, String> attributes;
    private final List<EndpointData> endpoints;

    public ServiceData(String dn, Map<String, String> attributes, List<EndpointData> endpoints) {
        this.dn = dn;
        this.attributes = attributes;
        this.endpoints = endpoints;
    }

    public String getDn() {
        return dn;
    }

    public Map<String, String> getAttributes() {
        return attributes;
    }

    public List<EndpointData> getEndpoints() {
        return endpoints;
    }
}
