package com.vmware.sync.example;

import com.vmware.provider.VecsProvider;
import com.vmware.sync.DataChunk;
import com.vmware.sync.GrpcUtils;
import com.vmware.sync.Info;
import com.vmware.sync.SessionInfo;
import com.vmware.sync.subscribe.SubscribableImpl;

import io.grpc.BindableService;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URI;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Start of a sync node: ExampleSyncImpl (local ExampleApiSyncProvider over ExampleServiceImpl) and
 * SubscribableImpl on one plaintext gRPC server. Arguments: port, server name (servera / serverb),
 * create-existing-items (true / false). Then reads commands from standard input, one a line:
 * create KEY VALUE, update KEY VALUE, delete KEY (on the node's ExampleServiceImpl), list, and
 * sync URL REPLICA_ID [full] (initiateSync through the node's own gRPC port, printing the stages).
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
			break;
		case "update":
			service.updateExample(c[1], new ExampleProviderData(c[1], c[2]));
			break;
		case "delete":
			service.deleteExample(c[1]);
			break;
		case "list":
			for (Map.Entry<String, ExampleProviderData> e : service.dataStore.entrySet()) {
				if (!e.getValue().isDeleted()) {
					System.out.println(e.getKey() + " = " + e.getValue().getDummyValue());
				}
			}
			break;
		case "sync":
			GrpcUtils.GrpcClientInfo client = GrpcUtils.createGrpcClientDefaults(new URI("http://localhost"), port,
					ExampleSyncImpl.routingId, serverName, sync.getKeyStore(), true);
			try {
				Iterator<DataChunk> stages = client.getBlockingStub().initiateSync(Info.newBuilder().setUrl(c[1])
						.setReplicaId(c[2]).setIsFullEnumeration(c.length > 3 && c[3].equals("full")).build());
				while (stages.hasNext()) {
					SessionInfo stage = SessionInfo.parseFrom(stages.next().getData());
					System.out.println(stage.getStage() + " " + stage.getSyncStatus().getStatus());
				}
			} finally {
				client.getManagedChannel().shutdownNow();
			}
			break;
		default:
			System.out.println("commands: create KEY VALUE | update KEY VALUE | delete KEY | list | sync URL REPLICA_ID [full]");
		}
	}
}
