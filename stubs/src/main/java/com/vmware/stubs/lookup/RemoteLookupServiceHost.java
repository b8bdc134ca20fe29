/*
 * Stand-in for the remote lookup service host (the domain controller's lookup service SDK
 * endpoint): serves ServiceInstance and ServiceRegistration over the stand-in VMOMI wire
 * (com.vmware.vim.vmomi.core.impl.WireFormat) on loopback HTTP at /lookupservice/sdk, holding the
 * registrations in memory (ServiceRegistrationStore).
 * Methods whose binding @privilege is not System.Anonymous need a signed call when
 * lsstub.requireSigning is true: a SAML token signed by the STS (certificate "signing" of the VKS
 * store sso.store) and not expired, and a body signature that the token's confirmation
 * certificate verifies; otherwise the call fails with SecurityError.
 * Settings: lsstub.port (7443), lsstub.siteId (default-site), lsstub.requireSigning (false).
 * Start: java -cp <classpath> com.vmware.stubs.lookup.RemoteLookupServiceHost [port]
 */
package com.vmware.stubs.lookup;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.vmware.provider.VecsLoadStoreParameter;
import com.vmware.provider.VecsProvider;
import com.vmware.stubs.Settings;
import com.vmware.vim.binding.server.lookup.ServiceContent;
import com.vmware.vim.binding.server.lookup.ServiceRegistration;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;
import com.vmware.vim.binding.vmodl.MethodFault;
import com.vmware.vim.binding.vmodl.fault.SecurityError;
import com.vmware.vim.binding.vmodl.privilege;
import com.vmware.vim.sso.client.SamlToken;
import com.vmware.vim.vmomi.core.impl.WireFormat;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.Signature;
import java.security.cert.X509Certificate;
import java.util.Base64;
import java.util.Date;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class RemoteLookupServiceHost {
    public static final String SDK_PATH = "/lookupservice/sdk";
    static final String SERVICE_INSTANCE = "LookupServiceInstance";
    static final String SERVICE_REGISTRATION = "LookupServiceRegistration";

    private final HttpServer server;
    private final ServiceRegistrationStore store;
    private final AtomicInteger unavailableCalls = new AtomicInteger();

    private RemoteLookupServiceHost(int port) throws IOException {
        store = new ServiceRegistrationStore(Settings.get("lsstub.siteId", "default-site"));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(SDK_PATH, this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
    }

    public static RemoteLookupServiceHost start(int port) throws IOException {
        VecsProvider.install();
        RemoteLookupServiceHost host = new RemoteLookupServiceHost(port);
        host.server.start();
        return host;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Settings.getInt("lsstub.port", 7443);
        RemoteLookupServiceHost host = start(port);
        System.out.println("Remote lookup service stand-in on http://localhost:" + host.getPort() + SDK_PATH);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The next calls answer 503, as a host that is restarting. */
    public void setUnavailableCalls(int calls) {
        unavailableCalls.set(calls);
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            if (unavailableCalls.getAndUpdate(n -> Math.max(0, n - 1)) > 0) {
                ex.sendResponseHeaders(503, -1);
                return;
            }
            byte[] body = ex.getRequestBody().readAllBytes();
            Object[] call = (Object[]) WireFormat.read(body);
            String type = (String) call[0];
            String method = (String) call[2];
            Object[] args = (Object[]) call[3];
            Object result;
            try {
                if (SERVICE_INSTANCE.equals(type) && "retrieveServiceContent".equals(method)) {
                    result = new ServiceContent(null,
                            new ManagedObjectReference(SERVICE_REGISTRATION, "ServiceRegistration"), null, null);
                } else if (SERVICE_REGISTRATION.equals(type)) {
                    result = invoke(method, args, body, ex);
                } else {
                    byte[] msg = ("No managed object " + type + ":" + call[1]).getBytes(StandardCharsets.UTF_8);
                    ex.sendResponseHeaders(404, msg.length);
                    ex.getResponseBody().write(msg);
                    return;
                }
            } catch (MethodFault fault) {
                byte[] out = WireFormat.write(fault);
                ex.getResponseHeaders().set(WireFormat.FAULT_HEADER, fault.getClass().getSimpleName());
                ex.sendResponseHeaders(500, out.length);
                ex.getResponseBody().write(out);
                return;
            }
            byte[] out = WireFormat.write(result);
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        } catch (Exception e) {
            byte[] msg = e.toString().getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(400, msg.length);
            ex.getResponseBody().write(msg);
        }
    }

    private Object invoke(String name, Object[] args, byte[] body, HttpExchange ex) throws Exception {
        Method target = null;
        for (Method m : ServiceRegistration.class.getMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                target = m;
            }
        }
        if (target == null) {
            throw new IllegalArgumentException("No method " + name);
        }
        privilege p = target.getAnnotation(privilege.class);
        if (p != null && !"System.Anonymous".equals(p.value())
                && Boolean.parseBoolean(Settings.get("lsstub.requireSigning", "false"))) {
            checkSigned(body, ex);
        }
        try {
            return target.invoke(store, args);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof Exception) {
                throw (Exception) e.getCause();
            }
            throw e;
        }
    }

    private static void checkSigned(byte[] body, HttpExchange ex) {
        String token = ex.getRequestHeaders().getFirst(WireFormat.TOKEN_HEADER);
        String signature = ex.getRequestHeaders().getFirst(WireFormat.SIGNATURE_HEADER);
        if (token == null || signature == null) {
            throw new SecurityError("The call is not signed");
        }
        try {
            SamlToken saml = SamlToken.parse(new String(Base64.getDecoder().decode(token), StandardCharsets.UTF_8));
            Signature issuer = Signature.getInstance(WireFormat.SIGNATURE_ALGORITHM);
            issuer.initVerify(stsSigningCertificate());
            issuer.update(saml.signedContent());
            Signature holder = Signature.getInstance(WireFormat.SIGNATURE_ALGORITHM);
            holder.initVerify(saml.getConfirmationCertificate());
            holder.update(body);
            if (issuer.verify(saml.getSignature()) && saml.getExpirationTime().after(new Date())
                    && holder.verify(Base64.getDecoder().decode(signature))) {
                return;
            }
        } catch (Exception e) {
            throw new SecurityError("Invalid signature: " + e.getMessage());
        }
        throw new SecurityError("The token or the call signature does not verify");
    }

    private static X509Certificate stsSigningCertificate() throws Exception {
        KeyStore ks = KeyStore.getInstance("VKS");
        ks.load(new VecsLoadStoreParameter(Settings.get("sso.store", "STS_INTERNAL_SSL_CERT")));
        return (X509Certificate) ks.getCertificate("signing");
    }
}
