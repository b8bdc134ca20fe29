/*
 * Converts an LDAP service entry into a ServiceInfo. Its attributes are copied with known LDAP
 * names renamed to service property names, an Id is cut from the entry's DN, and each endpoint is
 * converted through EndpointFactory. The id and display name of the matching domain are added when
 * a domain is given. The static block builds the forward rename map first and derives the reverse
 * map from it.
 */
package com.vmware.lookupsvc.ldap.adapter;

import com.vmware.lookupsvc.lsadapter.ServiceInfo;
import com.vmware.vim.lookup.DomainData;
import com.vmware.sso.ldap.ls.EndpointData;
import com.vmware.sso.ldap.ls.ServiceData;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/*
 * Factory that builds Service object from LDAP entry
 * Main purpose of Factory
 *      transform between LDAP schema and ServiceInfo attribute
 *
 */
public class ServiceFactory {

    public static final Map<String, String> LDAP_ATTR_TO_SVC_PROP_MAP =
            new HashMap<String, String>();

    public static final Map<String, String> SVC_PROP_MAP_TO_LDAP_ATTR =
            new HashMap<String, String>();

    static {
        LDAP_ATTR_TO_SVC_PROP_MAP.put("vmwLKUPDeploymentNodeId", "NodeId");
        LDAP_ATTR_TO_SVC_PROP_MAP.put("vmwLKUPOwnerId", "OwnerId");
        LDAP_ATTR_TO_SVC_PROP_MAP.put("vmwLKUPProduct", "Product");
        LDAP_ATTR_TO_SVC_PROP_MAP.put("vmwLKUPFriendlyNameResourceKey", "ResourceKey");
        LDAP_ATTR_TO_SVC_PROP_MAP.put("vmwLKUPType", "Type");
        LDAP_ATTR_TO_SVC_PROP_MAP.put("vmwLKUPVersion", "Version");

        LDAP_ATTR_TO_SVC_PROP_MAP.put("vmwLKUPProductId", "Product");
        // Putting vmwLKUPType again with the same value leaves the map unchanged, but
        // vmwLKUPProduct and vmwLKUPProductId both map to Product, so the reverse map keeps
        // whichever of the two HashMap iteration visits last.
        LDAP_ATTR_TO_SVC_PROP_MAP.put("vmwLKUPType", "Type");

        for (Map.Entry<String, String> entry : LDAP_ATTR_TO_SVC_PROP_MAP.entrySet()) {
            SVC_PROP_MAP_TO_LDAP_ATTR.put(entry.getValue(), entry.getKey());
        }
    }

    private static final Log log = LogFactory.getLog(ServiceFactory.class);

    public static ServiceInfo buildSvc(ServiceData svcData, DomainData domainData) {
        ServiceInfo svc = new ServiceInfo();

        if (svcData == null) {
            log.error("Invalid argument. ServiceData object is null.");
            return svc;
        }

        for (Map.Entry<String, String> entry : svcData.getAttributes().entrySet()) {
            String oldKey = entry.getKey();
            String key = LDAP_ATTR_TO_SVC_PROP_MAP.containsKey(oldKey) ?
                    LDAP_ATTR_TO_SVC_PROP_MAP.get(oldKey) : oldKey;
            svc.addService(key, entry.getValue());
        }

        // set ID derived from DN
        String svcId = extractSvcIdFromDn(svcData.getDn());
        // Id is added after the copied attributes; a blank DN, or one without a lowercase cn=,
        // gives an empty Id.
        svc.addService("Id", svcId);

        // Endpoints are converted before the domain check, so a service with no matching domain
        // still keeps its attributes, Id and endpoints and lacks only domainId and domainName.
        for (EndpointData epData : svcData.getEndpoints()) {
            svc.addEndpoint(EndpointFactory.buildEndpoint(epData));
        }

        if (domainData == null) {
            log.error("Invalid argument. DomainData object is null.");
            return svc;
        }
        svc.addService("domainId", domainData.getId());
        svc.addService("domainName", domainData.getDisplayName());

        return svc;
    }


    // Parse out ID portion from DN
    // Ex: Extracts 8b30e845-b1ce-498c-b3a7-49d87409ffd3 from
    //     cn=8b30e845-b1ce-498c-b3a7-49d87409ffd3,cn=Services,dc=vsphere,dc=local
    static String extractSvcIdFromDn(String dn) {
        String defaultRes = "";

        if (StringUtils.isBlank(dn)) {
            return defaultRes;
        }

        try {
            // Splitting the example DN on an optional comma followed by cn= gives an empty string,
            // the ID, and Services,dc=vsphere,dc=local, so index 1 is the ID. A DN with no
            // lowercase cn= splits into a single element, and reading index 1 throws into the
            // catch.
            return dn.split(",?cn=")[1];
        } catch (Exception ex) {
            log.error(String.format("Failed to extract Service ID from DN :%s", dn));
            return defaultRes;
        }
    }

}
