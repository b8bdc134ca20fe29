/*
 * Turns one LDAP endpoint entry into an EndpointInfo by copying its attributes, dropping a fixed
 * set of LDAP bookkeeping attributes, and renaming known LDAP attribute names to endpoint property
 * names; unknown names stay as they are. The static block fills the forward rename map and the
 * drop set, then derives the reverse map from the forward one, so every forward entry must be in
 * place before that loop runs.
 */
package com.vmware.lookupsvc.ldap.adapter;

import com.vmware.lookupsvc.lsadapter.EndpointInfo;
import com.vmware.sso.ldap.ls.EndpointData;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/*
 * Factory that builds Endpoint object from endpoint data
 * retrieved from LDAP
 *
 */
public class EndpointFactory {

    public static final Map<String, String> LDAP_ATTR_TO_EP_PROP_MAP =
            new HashMap<String, String>();

    public static final Set<String> LDAP_ATTRS_TO_REMOVE = new HashSet<String>();

    public static final Map<String, String> EP_PROP_MAP_TO_LDAP_ATTR =
            new HashMap<String, String>();

    static {
        LDAP_ATTR_TO_EP_PROP_MAP.put("vmwLKUPEndpointType", "type");
        LDAP_ATTR_TO_EP_PROP_MAP.put("vmwLKUPEndpointProtocol", "Protocol");
        LDAP_ATTR_TO_EP_PROP_MAP.put("vmwLKUPEndpointSslTrust", "sslTrust");
        LDAP_ATTR_TO_EP_PROP_MAP.put("vmwLKUPURI", "URL");
        LDAP_ATTR_TO_EP_PROP_MAP.put("vmwLKUPProtocol", "Protocol");
        LDAP_ATTR_TO_EP_PROP_MAP.put("vmwLKUPSslTrustAnchor", "sslTrust");

        LDAP_ATTRS_TO_REMOVE.add("objectClass");
        LDAP_ATTRS_TO_REMOVE.add("nTSecurityDescriptor");

        // Two LDAP names map to Protocol and two map to sslTrust, so the reverse map keeps only
        // one LDAP name for each: whichever one HashMap iteration visits last.
        for (Map.Entry<String, String> entry : LDAP_ATTR_TO_EP_PROP_MAP.entrySet()) {
            EP_PROP_MAP_TO_LDAP_ATTR.put(entry.getValue(), entry.getKey());
        }
    }

    private static final Log log = LogFactory.getLog(EndpointFactory.class);

    public static EndpointInfo buildEndpoint(EndpointData epData) {
        EndpointInfo ep = new EndpointInfo();

        if (epData == null) {
            log.error("Invalid argument. EndpointData object is null.");
            // A null input yields an empty EndpointInfo rather than null.
            return ep;
        }

        for (Map.Entry<String, String> entry : epData.getEndpointAttr().entrySet()) {
            if (LDAP_ATTRS_TO_REMOVE.contains(entry.getKey())) {
                continue;
            }
            String oldKey = entry.getKey();
            // For example, vmwLKUPURI becomes URL, while an attribute with no entry here keeps its
            // LDAP name.
            String key = LDAP_ATTR_TO_EP_PROP_MAP.containsKey(oldKey) ?
                    LDAP_ATTR_TO_EP_PROP_MAP.get(oldKey) : oldKey;
            ep.addEndpointAttr(key, entry.getValue());
        }
        return ep;
    }

}
