/*
 * Stand-in for the TLS sidecar proxy in front of a sync node: terminates TLS (ALPN h2) with a
 * certificate from the certificate store stand-in and forwards each gRPC call, unchanged, to the
 * plaintext gRPC port that its routing header (sidecar.routingHeader, default "servicetype") names.
 * Settings: sidecar.names (default "a,b"): one listener each, on sidecar.<name>.port on loopback,
 * routing sidecar.<name>.route.<routing id> = host:port (defaults: a on 8443 and b on 8444, routing
 * "example-sync" to localhost:50051 and localhost:50052); the certificate is entry sidecar.entry
 * (default "__MACHINE_CERT") of VKS store sidecar.store (default "MACHINE_SSL_CERT"), issued by the
 * sign-in stand-in's CA (com.vmware.stubs.signin.Pki) when the store is missing. The start also issues
 * the nodes' machine solution user store (sidecar.machineStore, default "machine": entry of the same
 * name, CN=machine-<machine id>), with which the nodes' sync clients sign in, when it is missing.
 * Start: java -cp <classpath> com.vmware.stubs.sidecar.TlsSidecar
 */
package com.vmware.stubs.sidecar;

import com.vmware.af.VmAfClient;
import com.vmware.provider.VecsLoadStoreParameter;
import com.vmware.provider.VecsProvider;
import com.vmware.stubs.Settings;
import com.vmware.stubs.signin.Pki;
import io.grpc.CallOptions;
import io.grpc.ClientCall;
import io.grpc.Context;
import io.grpc.HandlerRegistry;
import io.grpc.ManagedChannel;
import io.grpc.Metadata;
import io.grpc.MethodDescriptor;
import io.grpc.Server;
import io.grpc.ServerCall;
import io.grpc.ServerMethodDefinition;
import io.grpc.Status;
import io.grpc.netty.GrpcSslContexts;
import io.grpc.netty.NettyChannelBuilder;
import io.grpc.netty.NettyServerBuilder;
import io.netty.handler.ssl.SslContextBuilder;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

public class TlsSidecar {
    private static final Logger LOG = Logger.getLogger(TlsSidecar.class.getName());
    private static final MethodDescriptor.Marshaller<byte[]> BYTES = new MethodDescriptor.Marshaller<byte[]>() {
        @Override
        public InputStream stream(byte[] value) {
            return new ByteArrayInputStream(value);
        }

        @Override
        public byte[] parse(InputStream stream) {
            try {
                return stream.readAllBytes();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    };

    private final Server server;
    private final Map<String, String> routes;
    private final Metadata.Key<String> routingHeader;
    private final Map<String, ManagedChannel> backends = new ConcurrentHashMap<>();

    private TlsSidecar(int port, Map<String, String> routes) throws Exception {
        this.routes = routes;
        this.routingHeader = Metadata.Key.of(Settings.get("sidecar.routingHeader", "servicetype"),
                Metadata.ASCII_STRING_MARSHALLER);
        KeyStore.PrivateKeyEntry key = certificate();
        X509Certificate[] chain = Arrays.stream(key.getCertificateChain()).map(c -> (X509Certificate) c)
                .toArray(X509Certificate[]::new);
        server = NettyServerBuilder.forAddress(new InetSocketAddress(InetAddress.getLoopbackAddress(), port))
                .sslContext(GrpcSslContexts.configure(SslContextBuilder.forServer(key.getPrivateKey(), chain)).build())
                .fallbackHandlerRegistry(new HandlerRegistry() {
                    @Override
                    public ServerMethodDefinition<?, ?> lookupMethod(String method, String authority) {
                        return ServerMethodDefinition.create(MethodDescriptor.newBuilder(BYTES, BYTES)
                                .setFullMethodName(method).setType(MethodDescriptor.MethodType.UNKNOWN).build(),
                                TlsSidecar.this::forward);
                    }
                })
                .build().start();
    }

    /** A listener on port (0: any free port) forwarding by routing id to host:port. */
    public static TlsSidecar start(int port, Map<String, String> routes) throws Exception {
        return new TlsSidecar(port, routes);
    }

    public static void main(String[] args) throws Exception {
        VecsProvider.install();
        Pki.provision();
        String machineStore = Settings.get("sidecar.machineStore", "machine");
        if (!VecsProvider.storeFile(machineStore).exists()) {
            Pki.issueStore(machineStore, machineStore, "CN=machine-" + new VmAfClient("localhost").getMachineID());
        }
        for (String name : Settings.get("sidecar.names", "a,b").split(",")) {
            name = name.trim();
            int port = Settings.getInt("sidecar." + name + ".port", "b".equals(name) ? 8444 : 8443);
            String routeId = Settings.get("sidecar.routeId", "example-sync");
            Map<String, String> routes = new ConcurrentHashMap<>();
            routes.put(routeId, Settings.get("sidecar." + name + ".route." + routeId,
                    "localhost:" + ("b".equals(name) ? 50052 : 50051)));
            TlsSidecar sidecar = start(port, routes);
            System.out.println("TLS sidecar " + name + " on localhost:" + sidecar.getPort() + " routing " + routes);
        }
        Thread.currentThread().join();
    }

    public int getPort() {
        return server.getPort();
    }

    public void stop() {
        server.shutdownNow();
        backends.values().forEach(ManagedChannel::shutdownNow);
    }

    private static KeyStore.PrivateKeyEntry certificate() throws Exception {
        VecsProvider.install();
        String store = Settings.get("sidecar.store", "MACHINE_SSL_CERT");
        String entry = Settings.get("sidecar.entry", "__MACHINE_CERT");
        if (!VecsProvider.storeFile(store).exists()) {
            Pki.provision();
            Pki.issueStore(store, entry, "CN=localhost");
        }
        KeyStore ks = KeyStore.getInstance("VKS");
        ks.load(new VecsLoadStoreParameter(store));
        return (KeyStore.PrivateKeyEntry) ks.getEntry(entry, new KeyStore.PasswordProtection(new char[0]));
    }

    private ServerCall.Listener<byte[]> forward(ServerCall<byte[], byte[]> in, Metadata headers) {
        String routeId = headers.get(routingHeader);
        String target = routeId == null ? null : routes.get(routeId);
        if (target == null) {
            LOG.warning("No route for " + routingHeader.name() + "=" + routeId + " (" + in.getMethodDescriptor()
                    .getFullMethodName() + ")");
            in.close(Status.UNAVAILABLE.withDescription("no route for " + routeId), new Metadata());
            return new ServerCall.Listener<byte[]>() {};
        }
        ManagedChannel channel = backends.computeIfAbsent(target,
                t -> NettyChannelBuilder.forTarget(t).usePlaintext().build());
        CallOptions options = CallOptions.DEFAULT.withDeadline(Context.current().getDeadline());
        ClientCall<byte[], byte[]> out = channel.newCall(in.getMethodDescriptor(), options);
        out.start(new ClientCall.Listener<byte[]>() {
            @Override
            public void onHeaders(Metadata responseHeaders) {
                in.sendHeaders(responseHeaders);
            }

            @Override
            public void onMessage(byte[] message) {
                in.sendMessage(message);
                out.request(1);
            }

            @Override
            public void onClose(Status status, Metadata trailers) {
                in.close(status, trailers);
            }
        }, headers);
        out.request(1);
        in.request(1);
        return new ServerCall.Listener<byte[]>() {
            @Override
            public void onMessage(byte[] message) {
                out.sendMessage(message);
                in.request(1);
            }

            @Override
            public void onHalfClose() {
                out.halfClose();
            }

            @Override
            public void onCancel() {
                out.cancel("cancelled by the caller", null);
            }
        };
    }
}
