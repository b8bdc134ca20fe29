/*
 * Answers lookup-service queries by reading service registrations from the local directory;
 * register, update and delete do nothing, and initialize always reports success. find derives the
 * base DN from the domain name of the local VmAf client, opens one LDAP connection and loads all
 * domains under that base. It then hands everything to searchLdap, which runs the service search
 * and tags each result with the domain whose DN ends the service's DN. Each find call opens and
 * closes its own connection, and any failure reaches the caller as an LsException.
 */
package com.vmware.lookupsvc.ldap.adapter;

import com.vmware.af.VmAfClient;
import com.vmware.lookupsvc.lsadapter.ILsAdapter;
import com.vmware.lookupsvc.lsadapter.LsException;
import com.vmware.lookupsvc.lsadapter.SearchFilter;
import com.vmware.lookupsvc.lsadapter.SearchResult;
import com.vmware.lookupsvc.lsadapter.ServiceInfo;
import com.vmware.sso.interop.ldap.ILdapConnection;
import com.vmware.sso.ldap.connection.LdapConnectionFactory;
import com.vmware.vim.lookup.DomainData;
import com.vmware.sso.ldap.domain.DomainUtil;
import com.vmware.sso.ldap.ls.ServiceData;
import com.vmware.sso.ldap.ls.ServiceSearch;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class LdapAdapter implements ILsAdapter {

    private static final Log log = LogFactory.getLog(LdapAdapter.class);

    public LdapAdapter() {
    }

    @Override
    public Boolean initialize(Map<String, String> initializeParams) throws LsException {
        return true;
    }

    @Override
    public void register(String id, ServiceInfo service) throws LsException {
    }

    @Override
    public void update(String id, ServiceInfo service) throws LsException {
    }

    @Override
    public void delete(String id) throws LsException {
    }

    @Override
    public SearchResult find(SearchFilter searchParams) throws LsException {
        SearchResult result = new SearchResult();
        ILdapConnection conn = null;

        try {
            // The base DN is resolved before the connection opens, so a failure here leaves
            // nothing to close.
            String baseDn = getDomainBaseDn();
            conn = LdapConnectionFactory.buildLdapConnectionUsingVmAfClient();
            if (conn == null) {
                throw new LsException("Failed to establish LDAP connection");
            }

            List<DomainData> domains = getDomains(baseDn, conn);
            Map<String, Object> serviceOrProductFilter = new HashMap<>();
            Map<String, Object> endpointFilter = new HashMap<>();

            result = searchLdap(conn, baseDn, searchParams, domains);
        } catch (Exception ex) {
            log.error(String.format("Failed to search service registrations: %s", ex.toString()));
            // This also rewraps the LsException thrown for a null connection, so the caller gets
            // an LsException whose cause is another LsException.
            throw new LsException(ex.getMessage(), ex);
        } finally {
            // Closing in finally releases the connection whether the search succeeded or threw.
            if (conn != null) {
                conn.close();
            }
        }
        return result;
    }

    public int setTrustAnchor(SearchFilter searchParams, List<String> trustAnchors) throws LsException {
        return 0;
    }

    /**
     * Returns the first domain, in list order, whose DN is a case-sensitive textual suffix of the
     * service DN, or null when none matches; the built service then carries no domain fields.
     */
    protected DomainData findMatchingDomain(String svcDn, List<DomainData> domains) {
        for (DomainData domain : domains) {
            if (svcDn.endsWith(domain.getDn())) {
                return domain;
            }
        }
        return null;
    }

    protected String composeDnFromDomain(String ssoDomain) {
        String delimiter = String.format("%s=", "dc");
        // For vsphere.local, each dot becomes ",dc=", giving vsphere,dc=local, and the leading dc=
        // completes dc=vsphere,dc=local.
        return String.format("%s%s", delimiter, ssoDomain.replace(".", String.format(",%s", delimiter)));
    }

    protected SearchResult searchLdap(ILdapConnection conn, String baseDn,
            SearchFilter searchFilter,
            List<DomainData> domains) throws Exception {

        SearchResult result = new SearchResult();
        List<ServiceData> svcDataList = null;

        // The caller's service and endpoint filters reach the LDAP search unchanged; each returned
        // service is then converted together with its matched domain, which may be null.
        svcDataList = ServiceSearch.search(conn, baseDn,
                searchFilter.getServiceFilter(),
                searchFilter.getEndpointFilter());

        for (ServiceData svcData : svcDataList) {
            String svcDn = svcData.getDn();
            DomainData domain = findMatchingDomain(svcDn, domains);
            result.addServiceInfo(ServiceFactory.buildSvc(svcData, domain));
        }
        return result;
    }

    protected String getDomainBaseDn() throws Exception {
        VmAfClient afClient = new VmAfClient("localhost");
        return composeDnFromDomain(afClient.getDomainName());
    }

    protected List<DomainData> getDomains(String baseDn, ILdapConnection conn) throws Exception {
        DomainUtil domainUtil = new DomainUtil(baseDn, conn);
        return domainUtil.getAllDomains();
    }
}
