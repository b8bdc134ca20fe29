/*
 * Runs sync nodes A and B in one JVM against a local Postgres database, with a lookup service
 * host, a sign-in host and a notification receiver on ephemeral ports. B is also reachable through
 * a TLS sidecar that routes by ExampleSyncImpl.routingId. Setup sets the stubs.* system
 * properties, starts the hosts and then the nodes; teardown shuts channels and hosts, clears the
 * properties, drops the tables and restores the static table names. The tests share both nodes and
 * their tables, so each test uses its own item keys. sync drives A's initiateSync and collects the
 * streamed stages, while nodeB calls B directly with token credentials.
 */
package com.vmware.sync.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.protobuf.Empty;
import com.vmware.af.VmAfClient;
import com.vmware.hvc.notification.grpc.NotificationEvent;
import com.vmware.hvc.providers.ProviderConstants;
import com.vmware.stubs.lookup.RemoteLookupServiceHost;
import com.vmware.stubs.notification.NotificationReceiver;
import com.vmware.stubs.sidecar.TlsSidecar;
import com.vmware.stubs.signin.Pki;
import com.vmware.stubs.signin.SignInHost;
import com.vmware.sync.Constants;
import com.vmware.sync.CreateSpec;
import com.vmware.sync.DataChunk;
import com.vmware.sync.DeleteInfo;
import com.vmware.sync.GrpcUtils;
import com.vmware.sync.Info;
import com.vmware.sync.SessionInfo;
import com.vmware.sync.SubscribeGrpc;
import com.vmware.sync.SubscriptionInfo;
import com.vmware.sync.SubscriberDetails;
import com.vmware.sync.SyncStatus;
import com.vmware.sync.SyncableGrpc;
import com.vmware.sync.UpdateInfo;
import com.vmware.sync.interceptors.TokenCallCredentials;
import com.vmware.vsync.exceptions.SyncException;
import io.grpc.ManagedChannel;
import io.grpc.Status;
import io.grpc.StatusRuntimeException;
import io.grpc.netty.NettyChannelBuilder;
import io.grpc.stub.StreamObserver;
import java.net.ServerSocket;
import java.net.URI;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Two sync nodes (ExampleSyncNode) in this JVM, B behind the TLS sidecar, on the sign-in stand-ins. */
class SyncNodeTest {
    /**
     * Read once from the local machine; it is both the lookup site id and the replica id every
     * sync targets.
     */
    static final String DOMAIN = new VmAfClient("localhost").getDomainID();
    /**
     * Suffixes of the stubs.* properties set in nodes(); stop() clears each one by prepending
     * "stubs.".
     */
    static final List<String> KEYS = List.of("vecs.dir", "vmafd.lsLocation", "lsstub.siteId",
            "authz.grant.SolutionUsers@vsphere.local");
    /**
     * Channels opened by sync and nodeB, collected so stop() can shut them down.
     */
    static final List<ManagedChannel> channels = new ArrayList<>();
    static RemoteLookupServiceHost ls;
    static SignInHost signIn;
    static TlsSidecar sidecarB;
    static NotificationReceiver receiver;
    static ExampleSyncImpl a, b;
    static int portA, portB;

    @BeforeAll
    static void nodes() throws Exception {
        // A fresh temporary directory on each run, so certificate stores from an earlier run are
        // not picked up.
        System.setProperty("stubs.vecs.dir", Files.createTempDirectory("vecs").toString());
        // the sign-in service is registered under this node's domain, which is the replica id A syncs to
        System.setProperty("stubs.lsstub.siteId", DOMAIN);
        // The granted privilege is the one in ExampleSyncNode.PRIVILEGES, which start hands to the
        // gRPC server's authorization check.
        System.setProperty("stubs.authz.grant.SolutionUsers@vsphere.local", "HLM.Manage");
        // Port 0 binds an ephemeral port, so lsLocation can only be set after the host is up, from
        // ls.getPort().
        ls = RemoteLookupServiceHost.start(0);
        System.setProperty("stubs.vmafd.lsLocation", "http://localhost:" + ls.getPort() + "/lookupservice/sdk");
        signIn = SignInHost.start(0, 0);
        // The store name "machine" is the one nodeB's TokenCallCredentials signs in with.
        Pki.issueStore("machine", "machine", "CN=machine-" + new VmAfClient("localhost").getMachineID());
        // the nodes' tables are the tests' own, so the programs' items, metadata and subscriptions stay
        ExampleSyncImpl.itemTableName = "test_sync_item";
        ExampleSyncImpl.subscribableTableName = "test_sync_subscribable";
        // Drops before the nodes start, so tables from an earlier run bring no items, metadata or
        // subscriptions into this one.
        dropTables();
        portA = freePort();
        portB = freePort();
        // start also sets the static replicaTableName from the server name
        // (example_service_sync_replica_testa and _testb), which is why dropTables names those
        // tables.
        a = ExampleSyncNode.start(portA, "testa", false);
        b = ExampleSyncNode.start(portB, "testb", false);
        // Maps the routing id to B's plaintext port; sync() hands A the sidecar's port as an https
        // URL.
        sidecarB = TlsSidecar.start(0, Map.of(ExampleSyncImpl.routingId, "localhost:" + portB));
        receiver = NotificationReceiver.start(0);
    }

    @AfterAll
    static void stop() throws Exception {
        channels.forEach(ManagedChannel::shutdownNow);
        receiver.stop();
        sidecarB.stop();
        signIn.stop();
        ls.stop();
        KEYS.forEach(k -> System.clearProperty("stubs." + k));
        dropTables();
        // These names are static and were changed by nodes() and ExampleSyncNode.start, so they
        // are set back for any later code in this JVM.
        ExampleSyncImpl.replicaTableName = "example_service_sync_replica";
        ExampleSyncImpl.itemTableName = "example_service_sync_item";
        ExampleSyncImpl.subscribableTableName = "example_service_subscribable";
    }

    static void dropTables() throws Exception {
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://localhost:5432/VCDB", "postgres", null)) {
            // Also drops the testc replica table, which deleteReachesTheLocalProvider's extra node
            // uses and which no started node drops.
            c.createStatement().execute("DROP TABLE IF EXISTS example_service_sync_replica_testa, "
                    + "example_service_sync_replica_testb, example_service_sync_replica_testc, test_sync_item, "
                    + "test_sync_subscribable");
        }
    }

    static int freePort() throws Exception {
        // Port 0 lets the OS pick a free port; try-with-resources closes the socket, so nothing
        // listens on the returned port until a server binds it.
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }

    /** A's initiateSync towards B through the sidecar, as the node's own local client makes it; the stages received. */
    static List<SessionInfo> sync(boolean fullEnumeration, int port) throws Exception {
        // The client targets A's own port with the routing id, as ExampleSyncNode's sync command
        // does.
        GrpcUtils.GrpcClientInfo client = GrpcUtils.createGrpcClientDefaults(new URI("http://localhost"), portA,
                ExampleSyncImpl.routingId, "test", a.getKeyStore(), true);
        channels.add(client.getManagedChannel());
        List<SessionInfo> stages = new ArrayList<>();
        client.getBlockingStub().initiateSync(Info.newBuilder().setUrl("https://localhost:" + port)
                .setReplicaId(DOMAIN).setIsFullEnumeration(fullEnumeration).build()).forEachRemaining(chunk -> {
                    try {
                        stages.add(SessionInfo.parseFrom(chunk.getData()));
                    } catch (Exception e) {
                        // parseFrom throws a checked exception, which the lambda cannot throw, so
                        // it is wrapped.
                        throw new IllegalStateException(e);
                    }
                });
        return stages;
    }

    static void assertCompleted(List<SessionInfo> stages) {
        // Needs at least one stage; an empty list makes get(-1) throw IndexOutOfBoundsException.
        SessionInfo last = stages.get(stages.size() - 1);
        assertEquals(SessionInfo.StageEnum.COMPLETED, last.getStage());
        assertEquals(SyncStatus.SyncStatusEnum.SUCCESS, last.getSyncStatus().getStatus());
    }

    /** B's Syncable, signed in at the sign-in stand-in with the machine solution user. */
    static SyncableGrpc.SyncableBlockingStub nodeB() {
        // Goes straight to B's plaintext port, bypassing the sidecar.
        ManagedChannel channel = NettyChannelBuilder.forAddress("localhost", portB).usePlaintext().build();
        channels.add(channel);
        return SyncableGrpc.newBlockingStub(channel).withCallCredentials(new TokenCallCredentials(null, "machine",
                null, new String[] {signIn.adminUrl().toString(), signIn.stsUrl().toString()}));
    }

    static String valueAtB(String key) {
        ExampleProviderData data = b.getLocalProvider().getServiceImpl().getValue(key);
        // Missing and deleted items both give null, so assertNull holds whether a delete removed
        // the entry or marked it deleted.
        return data == null || data.isDeleted() ? null : data.getDummyValue();
    }

    @Test
    void createsUpdatesAndDeletesOnAReachB() throws Exception {
        ExampleServiceImpl service = a.getLocalProvider().getServiceImpl();
        service.createExample("sync-one", new ExampleProviderData("sync-one", "1"));
        service.createExample("sync-two", new ExampleProviderData("sync-two", "2"));
        List<SessionInfo> stages = sync(false, sidecarB.getPort());
        assertEquals(SessionInfo.StageEnum.CHANGE_DETECTION, stages.get(0).getStage());
        assertCompleted(stages);
        assertEquals("1", valueAtB("sync-one"));
        assertEquals("2", valueAtB("sync-two"));

        // This second sync is incremental, so only the update and the delete travel.
        service.updateExample("sync-one", new ExampleProviderData("sync-one", "1b"));
        service.deleteExample("sync-two");
        assertCompleted(sync(false, sidecarB.getPort()));
        assertEquals("1b", valueAtB("sync-one"));
        assertNull(valueAtB("sync-two"));
    }

    @Test
    void fullEnumerationDeletesWhatOnlyBHas() throws Exception {
        b.getLocalProvider().getServiceImpl().createExample("only-at-b", new ExampleProviderData("only-at-b", "x"));
        a.getLocalProvider().getServiceImpl().createExample("from-a", new ExampleProviderData("from-a", "y"));
        // With full enumeration, B drops the item A never had and gains A's item in the same run.
        assertCompleted(sync(true, sidecarB.getPort()));
        assertNull(valueAtB("only-at-b"));
        assertEquals("y", valueAtB("from-a"));
    }

    @Test
    void sessionAtBRefusesSyncAndTickCountsUntilItEnds() throws Exception {
        SyncableGrpc.SyncableBlockingStub stubB = nodeB();
        // Succeeds with no session open, which shows the refusals below come from the session.
        stubB.updateAllTickCount(Empty.getDefaultInstance());
        SessionInfo session = SessionInfo.newBuilder().setSessionId(UUID.randomUUID().toString()).build();
        // The random id makes the session unique; while it is open, B refuses tick-count updates
        // and syncs aimed at it.
        stubB.beginSession(session);
        try {
            StatusRuntimeException refused = assertThrows(StatusRuntimeException.class,
                    () -> stubB.updateOneTickCount(UpdateInfo.newBuilder().setItemId("any").setTickCount(1).build()));
            assertEquals(Status.Code.FAILED_PRECONDITION, refused.getStatus().getCode());
            StatusRuntimeException inProgress = assertThrows(StatusRuntimeException.class,
                    () -> sync(false, sidecarB.getPort()));
            assertEquals(Status.Code.FAILED_PRECONDITION, inProgress.getStatus().getCode());
            // The trailer tells the caller that the destination, not the source, was busy.
            assertEquals(Constants.SYNC_DEST, inProgress.getTrailers().get(Constants.SYNC_IN_PROGRESS_EX_KEY));
        } finally {
            // Ended in finally so a failed assertion cannot leave B refusing syncs in the other
            // tests; the same SessionInfo carries the id that began the session.
            stubB.endSession(session);
        }
        stubB.updateAllTickCount(Empty.getDefaultInstance());

        // nothing listens on a closed port
        StatusRuntimeException unreachable = assertThrows(StatusRuntimeException.class, () -> sync(false, freePort()));
        assertEquals(Status.Code.UNAVAILABLE, unreachable.getStatus().getCode());
    }

    @Test
    void resetRecreatesBsMetadataAndSyncConvergesAgain() throws Exception {
        a.getLocalProvider().getServiceImpl().createExample("reset-item", new ExampleProviderData("reset-item", "v"));
        assertCompleted(sync(false, sidecarB.getPort()));
        nodeB().reset(Empty.getDefaultInstance());
        // Reset removed B's metadata for the item that the first sync had created there.
        assertNull(b.getLocalProvider().getReplicaMetadata().findItemMetadataByUniqueIndexedField("LOCAL_ID", "reset-item"));
        // the next sync finds the item at B as a collision and gives it A's metadata; changes flow again
        assertCompleted(sync(false, sidecarB.getPort()));
        assertNotNull(b.getLocalProvider().getReplicaMetadata().findItemMetadataByUniqueIndexedField("LOCAL_ID", "reset-item"));
        a.getLocalProvider().getServiceImpl().updateExample("reset-item", new ExampleProviderData("reset-item", "v2"));
        assertCompleted(sync(false, sidecarB.getPort()));
        assertEquals("v2", valueAtB("reset-item"));
    }

    @Test
    void deleteReachesTheLocalProvider() throws Exception {
        // The domain is this node's own, and a successful delete answers with the empty message.
        assertEquals(Empty.getDefaultInstance(), nodeB().delete(DeleteInfo.newBuilder().setDomainIdToBeDeleted(DOMAIN).build()));

        // a provider whose delete fails answers INTERNAL
        ExampleSyncImpl failing = new ExampleSyncImpl(false, "testc") {
            @Override
            public void initLocalProvider() throws Exception {
                Map<String, Object> options = new HashMap<>();
                // Its own replica table (dropped in dropTables) keeps its replica apart from A and
                // B; the item and subscribable tables are shared.
                options.put(ProviderConstants.replicaTableNameKey, "example_service_sync_replica_testc");
                options.put(ProviderConstants.itemTableNameKey, getItemTableName());
                options.put(ProviderConstants.subscribableTableNameKey, getSubscribableTableName());
                local = new ExampleApiSyncProvider(options, "testc") {
                    @Override
                    public void delete(String domainId) throws SyncException {
                        throw new SyncException("cannot delete " + domainId);
                    }
                };
            }
        };
        // No server is started for this node; delete is called on the service object, and the
        // failure reaches the observer's onError.
        failing.initLocalProvider();
        AtomicReference<Throwable> error = new AtomicReference<>();
        failing.delete(DeleteInfo.newBuilder().setDomainIdToBeDeleted("d").build(), new StreamObserver<Empty>() {
            public void onNext(Empty value) {
            }

            public void onError(Throwable t) {
                error.set(t);
            }

            public void onCompleted() {
            }
        });
        assertEquals(Status.Code.INTERNAL, Status.fromThrowable(error.get()).getCode());
    }

    @Test
    void subscribersAreStoredAndNotifiedOfChanges() throws Exception {
        SubscribeGrpc.SubscribeBlockingStub subscribe = GrpcUtils.createGrpcClientForSubscribable(portA, a.getKeyStore())
                .getBlockingStub();
        String endpoint = "http://localhost:" + receiver.getPort();
        CreateSpec spec = CreateSpec.newBuilder().setContentType(Constants.grpcContentType)
                .setNotificationEndpoint(endpoint).build();
        // A second create with an identical spec is refused with ALREADY_EXISTS.
        String id = subscribe.create(spec).getSubscriptionId();
        assertEquals(Status.Code.ALREADY_EXISTS,
                assertThrows(StatusRuntimeException.class, () -> subscribe.create(spec)).getStatus().getCode());
        assertTrue(subscribe.list(Empty.getDefaultInstance()).getSubscriptionsList().stream()
                .anyMatch(s -> s.getSubscriptionId().equals(id)));
        SubscriberDetails details = subscribe.get(SubscriptionInfo.newBuilder().setSubscriptionId(id).build());
        assertEquals(endpoint, details.getNotificationEndpoint());
        assertEquals(Constants.grpcContentType, details.getContentType());

        // a change gets metadata and its subscribers a DATA_CHANGE event
        receiver.events().clear();
        a.getLocalProvider().getServiceImpl().createExample("notified-item", new ExampleProviderData("notified-item", "v"));
        assertNotNull(a.getLocalProvider().getReplicaMetadata().findItemMetadataByUniqueIndexedField("LOCAL_ID", "notified-item"));
        // Waits up to 15 seconds; poll returns null on timeout, which assertNotNull then reports.
        NotificationEvent event = receiver.events().poll(15, TimeUnit.SECONDS);
        assertNotNull(event);
        assertEquals(id, event.getSubscriptionId());
        assertEquals(NotificationEvent.EventType.DATA_CHANGE, event.getType());
        // Every queued event must belong to this subscription.
        assertFalse(receiver.events().stream().anyMatch(e -> !e.getSubscriptionId().equals(id)));
    }
}
