/*
 * Stand-in for the directory client library's domain reader: every entry of object class "domain"
 * at or below the base DN is a domain (id = its entryUUID, name = its dc parts joined by dots),
 * read with the UnboundID LDAP SDK.
 */
package com.vmware.sso.ldap.domain;

import com.unboundid.ldap.sdk.LDAPException;
import com.unboundid.ldap.sdk.RDN;
import com.unboundid.ldap.sdk.SearchResultEntry;
import com.unboundid.ldap.sdk.SearchScope;
import com.vmware.sso.interop.ldap.ILdapConnection;
import com.vmware.vim.lookup.DomainData;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class DomainUtil {
    private final String baseDn;
    private final ILdapConnection conn;

    public DomainUtil(String baseDn, ILdapConnection conn) {
        this.baseDn = baseDn;
        this.conn = conn;
    }

    /** Longest DN first, so that a DN suffix match finds the nearest domain of an entry. */
    public List<DomainData> getAllDomains() throws LDAPException {
        List<DomainData> domains = new ArrayList<>();
        for (SearchResultEntry entry : conn.getLdapInterface().search(baseDn, SearchScope.SUB,
                "(objectClass=domain)", "entryUUID").getSearchEntries()) {
            List<String> parts = new ArrayList<>();
            for (RDN rdn : entry.getParsedDN().getRDNs()) {
                parts.add(rdn.getAttributeValues()[0]);
            }
            domains.add(new DomainData(entry.getAttributeValue("entryUUID"), String.join(".", parts),
                    entry.getDN(), null));
        }
        domains.sort(Comparator.comparingInt((DomainData d) -> d.getDn().length()).reversed());
        return domains;
    }
}
