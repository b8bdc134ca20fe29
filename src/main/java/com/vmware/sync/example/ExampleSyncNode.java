package com.vmware.sync.example;

import com.google.protobuf.Empty;
import com.google.protobuf.InvalidProtocolBufferException;
import com.vmware.provider.VecsProvider;
import com.vmware.sync.Constants;
import com.vmware.sync.CreateSpec;
import com.vmware.sync.DataChunk;
import com.vmware.sync.DeleteInfo;
import com.vmware.sync.GrpcUtils;
import com.vmware.sync.Info;
import com.vmware.sync.SessionInfo;
import com.vmware.sync.SubscribeGrpc;
import com.vmware.sync.SubscriptionInfo;
import com.vmware.sync.SyncableGrpc;
import com.vmware.sync.UpdateInfo;
import com.vmware.sync.interceptors.AuthnUtils;
import com.vmware.sync.subscribe.SubscribableImpl;

import io.grpc.BindableService;
import io.grpc.Status;
import io.grpc.StatusRuntimeException;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URI;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

/**
 * Start of a sync node: ExampleSyncImpl (local ExampleApiSyncProvider over ExampleServiceImpl) and
 * SubscribableImpl on one plaintext gRPC server. Arguments: port, server name (servera / serverb),
 * create-existing-items (true / false). Then reads commands from standard input, one a line:
 * create KEY VALUE, update KEY VALUE, delete KEY, list (the node's ExampleServiceImpl); subscribe
 * ENDPOINT (Subscribe.create, then list/get); sync URL REPLICA_ID [full] (initiateSync, printing the
 * stages), ticks, tick ITEM_ID TICK, reset, deletedomain DOMAIN_ID (Syncable calls through the
 * node's own gRPC port).
 */
public class ExampleSyncNode {

	/**
	 * Local methods are checked against HLM.Manage by the authentication interceptor; the other
	 * methods are checked against this set.
	 */
	public static final Set<String> PRIVILEGES = Collections.singleton("HLM.Manage");

	public static void main(String[] args) throws Exception {
		int port = Integer.parseInt(args[0]);
		ExampleSyncImpl sync = start(port, args[1], Boolean.parseBoolean(args[2]));
		System.out.println("Sync node " + args[1] + " on port " + port);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			try {
				command(sync, port, args[1], line.trim().split("\\s+"));
			} catch (Exception e) {
				System.out.println("error: " + e);
			}
		}
		// the server's threads are daemons
		Thread.currentThread().join();
	}

	public static ExampleSyncImpl start(int port, String serverName, boolean createExistingItems) throws Exception {
		VecsProvider.install();
		// The replica table name is also the replica's name, so nodes sharing one database need
		// one replica table each.
		ExampleSyncImpl.replicaTableName = "example_service_sync_replica_" + serverName.toLowerCase();
		ExampleSyncImpl sync = new ExampleSyncImpl(createExistingItems, serverName);
		sync.initLocalProvider();
		sync.getLocalProvider().setKeyStore(sync.getKeyStore());
		SubscribableImpl subscribable = new SubscribableImpl(sync.getSubscribableTableName());
		List<BindableService> services = Arrays.asList(sync, subscribable);
		GrpcUtils.startGrpcServer(port, services, serverName, PRIVILEGES);
		return sync;
	}

	private static void command(ExampleSyncImpl sync, int port, String serverName, String[] c) throws Exception {
		ExampleServiceImpl service = sync.getLocalProvider().getServiceImpl();
		switch (c[0]) {
		case "create":
			service.createExample(c[1], new ExampleProviderData(c[1], c[2]));
			return;
		case "update":
			service.updateExample(c[1], new ExampleProviderData(c[1], c[2]));
			return;
		case "delete":
			service.deleteExample(c[1]);
			return;
		case "list":
			for (Map.Entry<String, ExampleProviderData> e : service.dataStore.entrySet()) {
				if (!e.getValue().isDeleted()) {
					System.out.println(e.getKey() + " = " + e.getValue().getDummyValue());
				}
			}
			return;
		case "subscribe":
			GrpcUtils.GrpcSubscribableClientInfo subscribeClient = GrpcUtils.createGrpcClientForSubscribable(port,
					sync.getKeyStore());
			try {
				SubscribeGrpc.SubscribeBlockingStub subscribe = subscribeClient.getBlockingStub();
				System.out.println("subscription " + subscribe.create(CreateSpec.newBuilder()
						.setContentType(Constants.grpcContentType).setNotificationEndpoint(c[1]).build()).getSubscriptionId());
				for (SubscriptionInfo id : subscribe.list(Empty.getDefaultInstance()).getSubscriptionsList()) {
					System.out.println(subscribe.get(id).toString().replace('\n', ' '));
				}
			} finally {
				subscribeClient.getManagedChannel().shutdownNow();
			}
			return;
		default:
		}
		// the Syncable calls, through the node's own port
		GrpcUtils.GrpcClientInfo client = GrpcUtils.createGrpcClientDefaults(new URI("http://localhost"), port,
				ExampleSyncImpl.routingId, serverName, sync.getKeyStore(), true);
		try {
			switch (c[0]) {
			case "sync":
				call(client, sync.getKeyStore(), stub -> {
					Iterator<DataChunk> stages = stub.initiateSync(Info.newBuilder().setUrl(c[1]).setReplicaId(c[2])
							.setIsFullEnumeration(c.length > 3 && c[3].equals("full")).build());
					while (stages.hasNext()) {
						SessionInfo stage = parse(stages.next());
						System.out.println(stage.getStage() + " " + stage.getSyncStatus().getStatus());
					}
					return null;
				});
				break;
			case "ticks":
				call(client, sync.getKeyStore(), stub -> stub.updateAllTickCount(Empty.getDefaultInstance()));
				break;
			case "tick":
				call(client, sync.getKeyStore(), stub -> stub.updateOneTickCount(UpdateInfo.newBuilder().setItemId(c[1])
						.setTickCount(Long.parseLong(c[2])).build()));
				break;
			case "reset":
				call(client, sync.getKeyStore(), stub -> stub.reset(Empty.getDefaultInstance()));
				break;
			case "deletedomain":
				call(client, sync.getKeyStore(), stub -> stub.delete(DeleteInfo.newBuilder().setDomainIdToBeDeleted(c[1]).build()));
				break;
			default:
				System.out.println("commands: create KEY VALUE | update KEY VALUE | delete KEY | list | subscribe ENDPOINT"
						+ " | sync URL REPLICA_ID [full] | ticks | tick ITEM_ID TICK | reset | deletedomain DOMAIN_ID");
				return;
			}
			System.out.println("done");
		} finally {
			client.getManagedChannel().shutdownNow();
		}
	}

	/** A Syncable call; on UNAUTHENTICATED, signs in where the node's trailers say and calls once more. */
	private static <T> T call(GrpcUtils.GrpcClientInfo client, String keyStore,
			Function<SyncableGrpc.SyncableBlockingStub, T> call) {
		try {
			return call.apply(client.getBlockingStub());
		} catch (StatusRuntimeException e) {
			if (e.getStatus().getCode() != Status.Code.UNAUTHENTICATED) {
				throw e;
			}
			return call.apply(client.getBlockingStub().withCallCredentials(AuthnUtils.getCredential(e, null, keyStore)));
		}
	}

	private static SessionInfo parse(DataChunk chunk) {
		try {
			return SessionInfo.parseFrom(chunk.getData());
		} catch (InvalidProtocolBufferException e) {
			throw new IllegalStateException(e);
		}
	}
}
