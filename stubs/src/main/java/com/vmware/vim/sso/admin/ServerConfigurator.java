/*
 * Stand-in for the SSO administration client's server configuration interface: reads the token
 * signing (issuer) certificates from the administration endpoint of the sign-in stand-in host.
 */
package com.vmware.vim.sso.admin;

import java.io.ByteArrayInputStream;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.HashSet;
import java.util.Set;

public class ServerConfigurator {
    private final URI adminUrl;
    private final HttpClient http;

    public ServerConfigurator(URI adminUrl, HttpClient http) {
        this.adminUrl = adminUrl;
        this.http = http;
    }

    public Set<X509Certificate> getIssuersCertificates() throws Exception {
        // Certificates come from a plain GET with an op query on the admin URL, not from the VMOMI
        // SOAP call the real configurator makes.
        HttpResponse<byte[]> r = http.send(HttpRequest.newBuilder(
                adminUrl.resolve(adminUrl.getRawPath() + "?op=getIssuersCertificates")).GET().build(),
                HttpResponse.BodyHandlers.ofByteArray());
        if (r.statusCode() != 200) {
            throw new IllegalStateException("SSO admin answered " + r.statusCode() + ": " + new String(r.body()));
        }
        Set<X509Certificate> certs = new HashSet<>();
        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        cf.generateCertificates(new ByteArrayInputStream(r.body())).forEach(c -> certs.add((X509Certificate) c));
        return certs;
    }
}
