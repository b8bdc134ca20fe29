/*
 * Stand-in for the directory client library's connection interface (com.vmware.sso.interop.ldap):
 * an open connection to the directory, here held by the UnboundID LDAP SDK.
 */
package com.vmware.sso.interop.ldap;

import com.unboundid.ldap.sdk.LDAPInterface;

public interface ILdapConnection {

    /** The UnboundID connection that the stand-in's searches run over. */
    LDAPInterface getLdapInterface();

    void close();
}
