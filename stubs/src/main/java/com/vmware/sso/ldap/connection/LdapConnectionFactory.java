/*
 * Stand-in for the directory client library's connection factory: connects with the UnboundID LDAP
 * SDK to the domain controller that VmAfClient names (settings vmafd.domainName /
 * vmafd.domainController, loopback by default), port ldap.port, simple bind as ldap.bindDn with
 * ldap.password (anonymous when ldap.bindDn is empty).
 */
package com.vmware.sso.ldap.connection;

import com.unboundid.ldap.sdk.LDAPConnection;
import com.unboundid.ldap.sdk.LDAPException;
import com.unboundid.ldap.sdk.LDAPInterface;
import com.vmware.af.VmAfClient;
import com.vmware.sso.interop.ldap.ILdapConnection;
import com.vmware.stubs.Settings;

public class LdapConnectionFactory {

    public static ILdapConnection buildLdapConnectionUsingVmAfClient() throws LDAPException {
        VmAfClient afClient = new VmAfClient("localhost");
        String host = afClient.getDomainControllerEx(afClient.getDomainName());
        int port = Settings.getInt("ldap.port", 389);
        String bindDn = Settings.get("ldap.bindDn", "");
        LDAPConnection conn = bindDn.isEmpty() ? new LDAPConnection(host, port)
                : new LDAPConnection(host, port, bindDn, Settings.get("ldap.password", ""));
        return new ILdapConnection() {
            @Override
            public LDAPInterface getLdapInterface() {
                return conn;
            }

            @Override
            public void close() {
                conn.close();
            }
        };
    }
}
