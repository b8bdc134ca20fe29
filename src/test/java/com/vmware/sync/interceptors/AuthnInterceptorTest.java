/*
 * Tests how Syncable calls are admitted or refused by ServerAuthnInterceptor over in-process gRPC.
 * hosts starts a lookup host and a sign-in host once for the class and wires them together through
 * stubs.* system properties. Each test builds its own node, which wraps a minimal Syncable service
 * in the interceptor under test, and then calls it with or without TokenCallCredentials. The test
 * built with true names a privilege, while the tests built with false name groups. Every server
 * and channel is kept in the shared static lists so that stop can shut them down and clear the
 * properties after all tests.
 */
package com.vmware.sync.interceptors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.protobuf.Empty;
import com.vmware.stubs.lookup.RemoteLookupServiceHost;
import com.vmware.stubs.signin.Pki;
import com.vmware.stubs.signin.SignInHost;
import com.vmware.sync.Constants;
import com.vmware.sync.SyncableGrpc;
import com.vmware.sync.utils.retry.UnauthRetryImpl;
import com.vmware.vsync.telemetry.AuthDataItem;
import io.grpc.ManagedChannel;
import io.grpc.Server;
import io.grpc.ServerInterceptors;
import io.grpc.Status;
import io.grpc.StatusRuntimeException;
import io.grpc.inprocess.InProcessChannelBuilder;
import io.grpc.inprocess.InProcessServerBuilder;
import io.grpc.stub.StreamObserver;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;
import java.nio.file.Files;
import java.security.KeyPairGenerator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Sync calls through ServerAuthnInterceptor / TokenCallCredentials against the sign-in stand-ins. */
class AuthnInterceptorTest {
    /**
     * Suffixes of the stubs.* system properties that hosts sets; stop clears each one so that
     * later test classes in the same JVM do not inherit them.
     */
    static final List<String> KEYS = List.of("vecs.dir", "vmafd.lsLocation", "authz.grant.SolutionUsers@vsphere.local");
    static RemoteLookupServiceHost ls;
    static SignInHost signIn;
    /**
     * node adds every server and channel it creates to these lists, and no test closes its own, so
     * stop is the only place they are shut down.
     */
    static final List<Server> servers = new java.util.ArrayList<>();
    static final List<ManagedChannel> channels = new java.util.ArrayList<>();

    @BeforeAll
    static void hosts() throws Exception {
        // A new temporary directory on each run; stop clears the property but does not delete the
        // directory.
        System.setProperty("stubs.vecs.dir", Files.createTempDirectory("vecs").toString());
        ls = RemoteLookupServiceHost.start(0);
        // The URL is built from getPort() after start rather than from the 0 passed in, so the
        // lookup host must be started before this property can be set.
        System.setProperty("stubs.vmafd.lsLocation", "http://localhost:" + ls.getPort() + "/lookupservice/sdk");
        // the table: solution users may reset, nobody holds HLM.Manage (needed by the local delete)
        System.setProperty("stubs.authz.grant.SolutionUsers@vsphere.local", "Sync.Reset");
        // Started last, once every property above exists.
        signIn = SignInHost.start(0, 0);
    }

    @AfterAll
    static void stop() {
        // Channels are closed before their servers, then the hosts are stopped, which is the
        // reverse of the order in which they were created.
        channels.forEach(ManagedChannel::shutdownNow);
        servers.forEach(Server::shutdownNow);
        signIn.stop();
        ls.stop();
        KEYS.forEach(k -> System.clearProperty("stubs." + k));
    }

    /** A node serving Syncable.reset and delete behind the interceptor; returns a stub to it. */
    static SyncableGrpc.SyncableBlockingStub node(ServerAuthnInterceptor interceptor) throws Exception {
        // A fresh generated name per node keeps each test's server and channel apart from those of
        // the other tests in the same JVM.
        String name = InProcessServerBuilder.generateName();
        SyncableGrpc.SyncableImplBase service = new SyncableGrpc.SyncableImplBase() {
            @Override
            public void reset(Empty request, StreamObserver<Empty> out) {
                // A reset that succeeds therefore also shows that the interceptor left a token
                // under Constants.jwtTokenContextKey while the handler ran.
                assertTrue(Constants.jwtTokenContextKey.get() != null);
                out.onNext(Empty.getDefaultInstance());
                out.onCompleted();
            }

            @Override
            public void delete(com.vmware.sync.DeleteInfo request, StreamObserver<Empty> out) {
                out.onNext(Empty.getDefaultInstance());
                out.onCompleted();
            }
        };
        // Wrapping the service puts the interceptor in front of every Syncable method, both reset
        // and delete.
        servers.add(InProcessServerBuilder.forName(name).addService(ServerInterceptors.intercept(service, interceptor))
                .build().start());
        ManagedChannel channel = InProcessChannelBuilder.forName(name).build();
        channels.add(channel);
        return SyncableGrpc.newBlockingStub(channel);
    }

    /**
     * Fails the test if the call succeeds; otherwise it returns the exception so callers can read
     * its status and trailers.
     */
    static StatusRuntimeException rejected(Runnable call) {
        return assertThrows(StatusRuntimeException.class, call::run);
    }

    @Test
    void privilegeModeAsksTheAuthorizationTable() throws Exception {
        SyncableGrpc.SyncableBlockingStub stub = node(new ServerAuthnInterceptor(Set.of("Sync.Reset"), true));
        // no token: UNAUTHENTICATED, with where to sign in
        StatusRuntimeException e = rejected(() -> stub.reset(Empty.getDefaultInstance()));
        // The trailers then tell the caller where to sign in: the admin URL, the STS URL and a
        // domain id.
        assertEquals(Status.Code.UNAUTHENTICATED, e.getStatus().getCode());
        assertEquals(signIn.adminUrl().toString(), e.getTrailers().get(Constants.SSO_METADATA_KEY));
        assertEquals(signIn.stsUrl().toString(), e.getTrailers().get(Constants.STS_METADATA_KEY));
        // The same value VmAfClient falls back to when vmafd.domainId is unset, and hosts never
        // sets that key.
        assertEquals("00000000-0000-0000-0000-000000000001", e.getTrailers().get(Constants.DOMAIN_ID_METADATA_KEY));

        // the proxy's way: credentials from the trailers, token by certificate exchanged for a JWT
        TokenCallCredentials creds = AuthnUtils.getCredential(e, null, Pki.solutionStore());
        // withCallCredentials returns a new stub, so the original stub stays anonymous for any
        // later call made on it.
        assertEquals(Empty.getDefaultInstance(), stub.withCallCredentials(creds).reset(Empty.getDefaultInstance()));

        // delete is a local method: it needs HLM.Manage, which the table does not grant
        StatusRuntimeException denied = rejected(() -> stub.withCallCredentials(creds)
                .delete(com.vmware.sync.DeleteInfo.getDefaultInstance()));
        // The same credentials pass reset but fail delete, so the refusal comes from the missing
        // privilege and not from the token.
        assertEquals(Status.Code.PERMISSION_DENIED, denied.getStatus().getCode());
    }

    @Test
    void groupModeMatchesTheTokensGroups() throws Exception {
        // Built straight from the two sign-in URLs instead of from the trailers of a rejected
        // call.
        TokenCallCredentials creds = new TokenCallCredentials(true, false,
                new String[] {signIn.adminUrl().toString(), signIn.stsUrl().toString()}, Pki.solutionStore());
        SyncableGrpc.SyncableBlockingStub member = node(new ServerAuthnInterceptor(
                Set.of("vsphere.local\\SolutionUsers"), false));
        // No assertion is needed here, because a refused call would throw.
        member.withCallCredentials(creds).reset(Empty.getDefaultInstance());

        SyncableGrpc.SyncableBlockingStub other = node(new ServerAuthnInterceptor(
                Set.of("vsphere.local\\Administrators"), false));
        // Same valid token with a group that is not accepted, so the expected code is
        // PERMISSION_DENIED rather than UNAUTHENTICATED.
        assertEquals(Status.Code.PERMISSION_DENIED,
                rejected(() -> other.withCallCredentials(creds).reset(Empty.getDefaultInstance())).getStatus().getCode());
    }

    @Test
    void tokenSignedByAnotherKeyIsRejected() throws Exception {
        // A fresh 2048-bit RSA key pair that the sign-in host never issued or saw.
        KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
        g.initialize(2048);
        // The subject and group match those the group test admits, so only the foreign signature
        // can cause the rejection.
        String forged = Jwts.builder().setSubject(Pki.solutionUser() + "@vsphere.local")
                .claim("group_names", List.of("vsphere.local\\SolutionUsers"))
                .signWith(g.generateKeyPair().getPrivate(), SignatureAlgorithm.RS256).compact();
        SyncableGrpc.SyncableBlockingStub stub = node(new ServerAuthnInterceptor(
                Set.of("vsphere.local\\SolutionUsers"), false));
        // A signature that fails to verify counts as no valid identity at all: UNAUTHENTICATED,
        // not PERMISSION_DENIED.
        assertEquals(Status.Code.UNAUTHENTICATED, rejected(() -> stub.withCallCredentials(
                new TokenCallCredentials(forged)).reset(Empty.getDefaultInstance())).getStatus().getCode());
    }

    @Test
    void unauthRetryRetriesAnUnauthenticatedCall() throws Exception {
        SyncableGrpc.SyncableBlockingStub stub = node(new ServerAuthnInterceptor(Set.of("Sync.Reset"), true));
        // A counter and a one-element array are used because the lambda may only capture
        // effectively final locals; a credential stored in creds[0] during one attempt is seen by
        // the next.
        AtomicInteger attempts = new AtomicInteger();
        TokenCallCredentials[] creds = new TokenCallCredentials[1];
        Empty result = new UnauthRetryImpl<Empty>().runWithRetry(() -> {
            attempts.incrementAndGet();
            try {
                // The first attempt is anonymous, and every later attempt uses the credential
                // obtained from the previous failure.
                return creds[0] == null ? stub.reset(Empty.getDefaultInstance())
                        : stub.withCallCredentials(creds[0]).reset(Empty.getDefaultInstance());
            } catch (StatusRuntimeException e) {
                // The credential is built from the rejection's trailers, and the exception is
                // rethrown so that UnauthRetryImpl still sees the attempt fail.
                creds[0] = AuthnUtils.getCredential(e, null, Pki.solutionStore());
                throw e;
            }
        }, 3, "local", "foreign", AuthDataItem.AuthComponent.ATBET);
        assertEquals(Empty.getDefaultInstance(), result);
        // The expected trace is: attempt one is anonymous and gets UNAUTHENTICATED, then attempt
        // two uses the new credential and succeeds, so exactly two attempts show that retrying
        // stopped at the first success.
        assertEquals(2, attempts.get());
    }
}
