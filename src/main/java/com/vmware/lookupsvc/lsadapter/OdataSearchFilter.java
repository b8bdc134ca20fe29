package com.vmware.lookupsvc.lsadapter;

/**
 * Carries the LDAP and Postgres forms of a query alongside the inherited map filters. Both forms
 * stay null until they are set.
 */
public class OdataSearchFilter extends SearchFilter {
    
    private String ldapServiceQuery = null;
    private String postgresServiceQuery = null;
    
    //Method for sql query
    public String getPostgresServiceQuery() {
        return postgresServiceQuery;
    }
    /**
     * oData equivalent postgres query
     * @param postgresServiceQuery
     */
    public void setPostgresServiceQuery(String postgresServiceQuery) {
        this.postgresServiceQuery = postgresServiceQuery;
    }
    
    /**
     * Method for LDAP query
     * @return
     */
    public String getLdapServiceQuery() {
        return ldapServiceQuery;
    }
    /**
     * oData equivalent LDAP query
     * @param ldapServiceQuery
     */
    public void setLdapServiceQuery(String ldapServiceQuery) {
        this.ldapServiceQuery = ldapServiceQuery;
    }
    
}
