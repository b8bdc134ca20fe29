/*
 * Stand-in for the VMOMI client runtime: a client bound to one server URL whose stubs turn
 * managed-object method calls into calls over the stand-in wire (core.impl.WireFormat).
 * The stand-in transport is plain HTTP on the URL's host and port (an https URL is dialled
 * without TLS; the configured trust store is kept but not used).
 */
package com.vmware.vim.vmomi.client;

import com.vmware.vim.binding.vmodl.ManagedObjectReference;
import com.vmware.vim.binding.vmodl.MethodFault;
import com.vmware.vim.vmomi.client.common.UnexpectedStatusCodeException;
import com.vmware.vim.vmomi.client.http.HttpClientConfiguration;
import com.vmware.vim.vmomi.core.Stub;
import com.vmware.vim.vmomi.core.impl.RequestContextImpl;
import com.vmware.vim.vmomi.core.impl.WireFormat;
import com.vmware.vim.vmomi.core.security.impl.SignInfoImpl;
import com.vmware.vim.vmomi.core.types.VmodlContext;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.Signature;
import java.util.Base64;

public class Client {
    private final URL endpoint;
    private final VmodlContext context;
    private volatile boolean shutdown;

    private Client(URI uri, VmodlContext context) {
        try {
            this.endpoint = new URL("http", uri.getHost(), uri.getPort(), uri.getPath());
        } catch (IOException e) {
            throw new IllegalArgumentException("Bad server URL " + uri, e);
        }
        this.context = context;
    }

    public static class Factory {
        public static Client createClient(URI uri, Class<?> version, VmodlContext context,
                HttpClientConfiguration config) {
            // The version class and the HTTP client configuration are ignored here, so no
            // timeouts, trust or TLS settings from them reach the connection, whereas the real
            // factory applies both to the client it builds.
            return new Client(uri, context);
        }
    }

    public <T> T createStub(Class<T> klass, String moid) {
        return createStub(klass, new ManagedObjectReference(
                context.getVmodlTypeMap().getVmodlType(klass).getWsdlName(), moid));
    }

    public <T> T createStub(Class<T> klass, ManagedObjectReference ref) {
        RequestContextImpl[] requestContext = { null };
        Object stub = Proxy.newProxyInstance(klass.getClassLoader(), new Class<?>[] { klass, Stub.class },
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Stub.class) {
                        requestContext[0] = (RequestContextImpl) args[0];
                        return null;
                    }
                    if (method.getDeclaringClass() == Object.class) {
                        switch (method.getName()) {
                        case "equals": return proxy == args[0];
                        case "hashCode": return System.identityHashCode(proxy);
                        default: return "stub " + ref + " at " + endpoint;
                        }
                    }
                    return invoke(ref, method, args, requestContext[0]);
                });
        return klass.cast(stub);
    }

    public void shutdown() {
        shutdown = true;
    }

    private Object invoke(ManagedObjectReference ref, Method method, Object[] args, RequestContextImpl ctx) {
        if (shutdown) {
            throw new IllegalStateException("Client has been shut down");
        }
        try {
            byte[] body = WireFormat.write(new Object[] { ref.getType(), ref.getValue(), method.getName(),
                    args == null ? new Object[0] : args });
            HttpURLConnection conn = (HttpURLConnection) endpoint.openConnection();
            try {
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                if (ctx != null && ctx.getSignInfo() != null) {
                    sign(conn, body, ctx.getSignInfo());
                }
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body);
                }
                int status = conn.getResponseCode();
                if (status == HttpURLConnection.HTTP_OK) {
                    return WireFormat.read(readAll(conn.getInputStream()));
                }
                if (status == HttpURLConnection.HTTP_INTERNAL_ERROR && conn.getHeaderField(WireFormat.FAULT_HEADER) != null) {
                    throw (MethodFault) WireFormat.read(readAll(conn.getErrorStream()));
                }
                throw new UnexpectedStatusCodeException(status, "Server answered " + status + " " + conn.getResponseMessage());
            } finally {
                conn.disconnect();
            }
        } catch (IOException e) {
            throw new UncheckedIOException("Call " + method.getName() + " to " + endpoint + " failed", e);
        }
    }

    private static void sign(HttpURLConnection conn, byte[] body, SignInfoImpl info) {
        try {
            Signature signer = Signature.getInstance(WireFormat.SIGNATURE_ALGORITHM);
            signer.initSign(info.getPrivateKey());
            signer.update(body);
            conn.setRequestProperty(WireFormat.TOKEN_HEADER, Base64.getEncoder().encodeToString(
                    info.getToken().toXml().getBytes(StandardCharsets.UTF_8)));
            conn.setRequestProperty(WireFormat.SIGNATURE_HEADER, Base64.getEncoder().encodeToString(signer.sign()));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("Cannot sign request", e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (in) {
            return in.readAllBytes();
        }
    }
}
