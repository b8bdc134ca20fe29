/*
 * Stand-in for the VMOMI wire protocol (SOAP): a call travels as a Java-serialized
 * {managed object type, id, method name, arguments} in an HTTP POST; the answer is the serialized
 * result (200) or the serialized MethodFault (500 with header X-Vmomi-Fault). Signed calls carry
 * the SAML token and the signature of the body by the holder-of-key private key. Reading admits
 * only binding, JDK value and array classes.
 */
package com.vmware.vim.vmomi.core.impl;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public final class WireFormat {
    public static final String FAULT_HEADER = "X-Vmomi-Fault";
    public static final String TOKEN_HEADER = "X-Vmomi-Saml-Token";
    public static final String SIGNATURE_HEADER = "X-Vmomi-Signature";
    public static final String SIGNATURE_ALGORITHM = "SHA256withRSA";

    private static final ObjectInputFilter FILTER = ObjectInputFilter.Config.createFilter(
            "maxdepth=20;com.vmware.vim.**;java.lang.*;java.net.URI;java.util.*;!*");

    private WireFormat() {
    }

    public static byte[] write(Object value) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(buf)) {
            out.writeObject(value);
        }
        return buf.toByteArray();
    }

    public static Object read(byte[] data) throws IOException {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
            in.setObjectInputFilter(FILTER);
            return in.readObject();
        } catch (ClassNotFoundException e) {
            throw new IOException("Unknown type on the wire", e);
        }
    }
}
