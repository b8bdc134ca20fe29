/*
 * Stand-in for the directory client library's service search, over the UnboundID LDAP SDK.
 * Service entries (object class vmwLKUPService) are searched below the base DN, endpoints are the
 * service entry's children (object class vmwLKUPEndpoint). Filter names are service/endpoint
 * property names, turned into the LDAP attributes they are stored under (any of them where two
 * attributes hold one property); names with no mapping are taken as LDAP attribute names.
 * "domain" (a dotted domain name) moves the search base to that domain, "searchAllSsoDomains" is
 * ignored. With an endpoint filter, only matching endpoints are attached and services without one
 * are left out.
 */
package com.vmware.sso.ldap.ls;

import com.unboundid.ldap.sdk.Attribute;
import com.unboundid.ldap.sdk.Filter;
import com.unboundid.ldap.sdk.LDAPException;
import com.unboundid.ldap.sdk.LDAPInterface;
import com.unboundid.ldap.sdk.SearchResultEntry;
import com.unboundid.ldap.sdk.SearchScope;
import com.vmware.sso.interop.ldap.ILdapConnection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ServiceSearch {

    private static final Map<String, String[]> SVC_ATTRS = Map.of(
            "NodeId", new String[] {"vmwLKUPDeploymentNodeId"},
            "OwnerId", new String[] {"vmwLKUPOwnerId"},
            "Product", new String[] {"vmwLKUPProduct", "vmwLKUPProductId"},
            "ResourceKey", new String[] {"vmwLKUPFriendlyNameResourceKey"},
            "Type", new String[] {"vmwLKUPType"},
            "service", new String[] {"vmwLKUPType"},
            "Version", new String[] {"vmwLKUPVersion"});

    private static final Map<String, String[]> EP_ATTRS = Map.of(
            "type", new String[] {"vmwLKUPEndpointType"},
            "Protocol", new String[] {"vmwLKUPEndpointProtocol", "vmwLKUPProtocol"},
            "sslTrust", new String[] {"vmwLKUPEndpointSslTrust", "vmwLKUPSslTrustAnchor"},
            "URL", new String[] {"vmwLKUPURI"});

    public static List<ServiceData> search(ILdapConnection conn, String baseDn,
            Map<String, String> serviceFilter, Map<String, String> endpointFilter) throws LDAPException {
        LDAPInterface ldap = conn.getLdapInterface();
        Map<String, String> svcFilter = new HashMap<>(serviceFilter);
        svcFilter.remove("searchAllSsoDomains");
        String domain = svcFilter.remove("domain");
        String base = domain == null ? baseDn : "dc=" + domain.replace(".", ",dc=");

        Filter epLdapFilter = toLdapFilter("vmwLKUPEndpoint", endpointFilter, EP_ATTRS);
        List<ServiceData> services = new ArrayList<>();
        for (SearchResultEntry svc : ldap.search(base, SearchScope.SUB,
                toLdapFilter("vmwLKUPService", svcFilter, SVC_ATTRS)).getSearchEntries()) {
            List<EndpointData> endpoints = new ArrayList<>();
            for (SearchResultEntry ep : ldap.search(svc.getDN(), SearchScope.ONE, epLdapFilter)
                    .getSearchEntries()) {
                endpoints.add(new EndpointData(attributes(ep)));
            }
            if (endpoints.isEmpty() && !endpointFilter.isEmpty()) {
                continue;
            }
            services.add(new ServiceData(svc.getDN(), attributes(svc), endpoints));
        }
        return services;
    }

    private static Filter toLdapFilter(String objectClass, Map<String, String> filter,
            Map<String, String[]> names) {
        List<Filter> parts = new ArrayList<>();
        parts.add(Filter.createEqualityFilter("objectClass", objectClass));
        for (Map.Entry<String, String> entry : filter.entrySet()) {
            List<Filter> any = new ArrayList<>();
            for (String attr : names.getOrDefault(entry.getKey(), new String[] {entry.getKey()})) {
                any.add(Filter.createEqualityFilter(attr, entry.getValue()));
            }
            parts.add(Filter.createORFilter(any));
        }
        return Filter.createANDFilter(parts);
    }

    private static Map<String, String> attributes(SearchResultEntry entry) {
        Map<String, String> attrs = new LinkedHashMap<>();
        for (Attribute attr : entry.getAttributes()) {
            attrs.put(attr.getName(), String.join(",", attr.getValues()));
        }
        return attrs;
    }
}
