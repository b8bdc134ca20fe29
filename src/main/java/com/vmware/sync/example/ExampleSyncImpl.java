/*
 * Sets up sync for the example service. The local side is an ExampleApiSyncProvider wired to a new
 * in-memory ExampleServiceImpl. The remote side is a ProxyProviderWithCachedData that reaches
 * another replica by URL under the routing id example-sync. The constructor only stores the server
 * name and the seeding flag, and initLocalProvider reads them later to decide which initial items
 * the local store holds.
 */
package com.vmware.sync.example;

import com.vmware.hvc.providers.ProviderConstants;
import com.vmware.sync.ProxyProviderWithCachedData;
import com.vmware.sync.SyncImplBase;
import com.vmware.vsync.data.SyncId;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

public class ExampleSyncImpl extends SyncImplBase {
	
	/**
	 * Both createRemoteProxyProvider overloads read back this key store name through getKeyStore.
	 */
	public ExampleSyncImpl(boolean createExistingItems, String serverName) throws Exception {
		this.createExistingItems = createExistingItems;
		this.setKeyStore(service_keystore);
		this.serverName = serverName;
	}
	
	
	ExampleApiSyncProvider ref;
	 
	/**
	 * Replica table name passed to the local provider
	 */
	public static String replicaTableName = "example_service_sync_replica";
	
	/**
	 * Item table name passed to the local provider
	 */
	public static String itemTableName = "example_service_sync_item";
	
	/**
	 * Subscribable table name passed to the local provider
	 */
	public static String subscribableTableName = "example_service_subscribable";
	
	/**
	 * Routing id passed to the remote proxy providers
	 */
	public static String routingId = "example-sync";
	
	private static String EXAMPLE_DOMAIN_ID = "c3fd3bcb-e6a4-453f-af20-f2312100ae42";
	
	private static String service_keystore = "machine";
	
	
	private String serverName = null;
	private boolean createExistingItems = false;
	@Override
	public void initLocalProvider() throws Exception {
		Map<String, Object> map = new HashMap<String, Object>();

	    //set the fields in the map
	    map.put(ProviderConstants.replicaTableNameKey, this.getReplicaTableName());
	    map.put(ProviderConstants.itemTableNameKey, this.getItemTableName());
	    map.put(ProviderConstants.subscribableTableNameKey, this.getSubscribableTableName());
		ExampleServiceImpl serviceImpl = new ExampleServiceImpl(serverName, createExistingItems);
		local = new ExampleApiSyncProvider(map,serverName);
		((ExampleApiSyncProvider)local).setServiceImpl(serviceImpl);
		serviceImpl.setSyncProvider(((ExampleApiSyncProvider)local));
	}

	public String getSubscribableTableName() {
		return subscribableTableName;
	}

	@Override
	public String getReplicaTableName() {
		return replicaTableName;
	}

	@Override
	public String getItemTableName() {
		return itemTableName;
	}

	/**
	 * Hands cachedData to the proxy. The two-argument overload passes null in its place.
	 */
	@Override
	protected void createRemoteProxyProvider(String replicaId, URI url,
			Map<SyncId, Object> cachedData) throws Exception {
		remote = new ProxyProviderWithCachedData(replicaId, url, routingId,cachedData,this.getKeyStore());
	}
	
	/**
	 * The cast holds for the provider that initLocalProvider stores in local.
	 */
	@Override
	public ExampleApiSyncProvider getLocalProvider() {
		return (ExampleApiSyncProvider) local;
	}
	
	@Override
	protected void createRemoteProxyProvider(String replicaId, URI url) throws Exception {
		remote = new ProxyProviderWithCachedData(replicaId, url, routingId,null,this.getKeyStore());		
	}

}
