/*
 * Stand-in for the single-sign-on client library: a holder-of-key token issued by the token
 * service (STS). Its XML form carries issuer, subject, expiry, delegability, the holder's
 * confirmation certificate and the issuer's signature over all of them.
 */
package com.vmware.vim.sso.client;

import java.io.ByteArrayInputStream;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Base64;
import java.util.Date;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class SamlToken {
    private final String issuer;
    private final String subject;
    private final Date expirationTime;
    private final boolean delegable;
    private final X509Certificate confirmationCertificate;
    private final byte[] signature;

    public SamlToken(String issuer, String subject, Date expirationTime, boolean delegable,
            X509Certificate confirmationCertificate, byte[] signature) {
        this.issuer = issuer;
        this.subject = subject;
        this.expirationTime = expirationTime;
        this.delegable = delegable;
        this.confirmationCertificate = confirmationCertificate;
        this.signature = signature;
    }

    /** Reads a token from its XML form. */
    public static SamlToken parse(String xml) throws Exception {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        Element a = dbf.newDocumentBuilder()
                .parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
        X509Certificate cert = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(
                new ByteArrayInputStream(Base64.getDecoder().decode(text(a, "ConfirmationCertificate"))));
        return new SamlToken(a.getAttribute("Issuer"), text(a, "Subject"),
                new Date(Long.parseLong(a.getAttribute("NotOnOrAfter"))),
                Boolean.parseBoolean(a.getAttribute("Delegable")), cert,
                Base64.getDecoder().decode(text(a, "Signature")));
    }

    private static String text(Element e, String tag) {
        return e.getElementsByTagName(tag).item(0).getTextContent();
    }

    /** The bytes the issuer signs. */
    public static byte[] signedContent(String issuer, String subject, Date expirationTime, boolean delegable,
            X509Certificate cert) throws Exception {
        // The issuer signs these newline-joined fields rather than the canonical XML that a real
        // SAML assertion's XML signature covers, so a token verifies only against this same
        // joining.
        return String.join("\n", issuer, subject, Long.toString(expirationTime.getTime()),
                Boolean.toString(delegable), Base64.getEncoder().encodeToString(cert.getEncoded()))
                .getBytes(StandardCharsets.UTF_8);
    }

    public byte[] signedContent() throws Exception {
        return signedContent(issuer, subject, expirationTime, delegable, confirmationCertificate);
    }

    public String toXml() {
        try {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            Element a = doc.createElement("Assertion");
            doc.appendChild(a);
            a.setAttribute("Issuer", issuer);
            a.setAttribute("NotOnOrAfter", Long.toString(expirationTime.getTime()));
            a.setAttribute("Delegable", Boolean.toString(delegable));
            append(doc, a, "Subject", subject);
            append(doc, a, "ConfirmationCertificate",
                    Base64.getEncoder().encodeToString(confirmationCertificate.getEncoded()));
            append(doc, a, "Signature", Base64.getEncoder().encodeToString(signature));
            StringWriter out = new StringWriter();
            TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(out));
            return out.toString();
        } catch (Exception e) {
            throw new IllegalStateException("Cannot render token", e);
        }
    }

    private static void append(Document doc, Element parent, String tag, String text) {
        Element e = doc.createElement(tag);
        e.setTextContent(text);
        parent.appendChild(e);
    }

    public String getIssuer() {
        return issuer;
    }

    public String getSubject() {
        return subject;
    }

    public Date getExpirationTime() {
        return expirationTime;
    }

    public boolean isDelegable() {
        return delegable;
    }

    public X509Certificate getConfirmationCertificate() {
        return confirmationCertificate;
    }

    public byte[] getSignature() {
        return signature.clone();
    }
}
