/*
 * Keeps example items in a HashMap keyed by id. Unless a call passes true as its first isSync
 * argument, each create, update or delete is also passed to SyncMetadataUtils through the attached
 * provider. setSyncProvider must be called before any non-sync write, since those writes read
 * syncProvider for the hash and as the target. The provider's own add, update and delete methods
 * pass true, so writes that arrive through sync skip SyncMetadataUtils. Deletes are soft: the
 * entry stays in the map with its deleted flag set.
 */
package com.vmware.sync.example;

import com.vmware.sync.SyncMetadataUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * This is the implementation of the simple in-memory service that backs
 * the ExampleApiSyncProvider which is an Api sync provider and calls into this service
 *
 */
public class ExampleServiceImpl {
	/**
	 * When createExistingItems is true, seeds the common item. For a server name equal to servera
	 * or serverb, ignoring case, it also seeds one server-specific item. serverName is read only
	 * in that branch.
	 */
	public ExampleServiceImpl(String serverName, boolean createExistingItems) throws Exception {
		if(createExistingItems) {
			dataStore.put(INITIAL_COMMON_ITEM, new ExampleProviderData(INITIAL_COMMON_ITEM,"initial-commonitem-value"));
	
		
			if(serverName.toLowerCase().equals("servera"))
				dataStore.put(INITIAL_SERVERA_ITEM, new ExampleProviderData(INITIAL_SERVERA_ITEM,"initial-serverAitem-value"));
			
			if(serverName.toLowerCase().equals("serverb"))
				dataStore.put(INITIAL_SERVERB_ITEM, new ExampleProviderData(INITIAL_SERVERB_ITEM,"initial-serverBitem-value"));
		}
	}

	public static String INITIAL_COMMON_ITEM = "initial-commonitem-key";
	public static String INITIAL_SERVERA_ITEM = "initial-serverAitem-key";
	public static String INITIAL_SERVERB_ITEM = "initial-serverBitem-key";
	
	/**
	 * Public so that the provider's enumerateItems can walk the keys directly.
	 */
	public Map<String, ExampleProviderData> dataStore = new HashMap<String, ExampleProviderData>();

	ExampleApiSyncProvider syncProvider;
	
	public ExampleApiSyncProvider getSyncProvider() {
		return syncProvider;
	}

	public void setSyncProvider(ExampleApiSyncProvider syncProvider) {
		this.syncProvider = syncProvider;
	}

	/**
	 * A key whose entry is missing or soft-deleted may be written. A live entry gives
	 * IllegalArgumentException, which the provider's addData reports as a conflict. An empty
	 * isSync array or a false first element counts as not sync.
	 */
	public void createExample(String key, ExampleProviderData value,boolean...isSync ) throws Exception {
		ExampleProviderData data = dataStore.get(key); 
		if (data != null && data.isDeleted == false) {
			throw new IllegalArgumentException("Adding data that already exists");
		}
		dataStore.put(key, value);
		
		if(isSync != null && isSync.length > 0 && isSync[0] == true)
			return;
		
		// Keys starting with prefix are passed with an extra Long value of 0.
		if(key.startsWith("prefix"))
			SyncMetadataUtils.add(key, syncProvider.generateHashCode(value), syncProvider,true,Long.valueOf(0L));
		else
			SyncMetadataUtils.add(key, syncProvider.generateHashCode(value), syncProvider,true);
	}
	
	private Runnable createRunnableForSyncMetadataUtils(final String key,final int hash, final ExampleApiSyncProvider provider, final boolean isNotify) throws Exception {

	    Runnable theRunnable = new Runnable() {
	        @Override
	        public void run() {
	            try {
	            	SyncMetadataUtils.addMetaData(key,hash, syncProvider,true);
	            } catch (Exception exception) {
	            }
	        }
	    };
	    return theRunnable;
	}
	
	/**
	 * Stores batchSize items keyed keyPrefix-0 up to keyPrefix-(batchSize-1), with values value-0
	 * and so on, checking each key as createExample does. Keys stored before a throwing key stay
	 * stored.
	 */
	public void createExamples(String keyPrefix,final int batchSize, boolean...isSync ) throws Exception {
		
		for (int i = 0; i < batchSize; i++) {
			final int iterationCount = i;
			String key = keyPrefix+"-"+i;
			ExampleProviderData data = dataStore.get(key);
			if (data != null && data.isDeleted == false) {
				throw new IllegalArgumentException("Adding data that already exists");
			}
			final String itemValue = "value-"+i;
			final ExampleProviderData value = new ExampleProviderData(key,itemValue);
			dataStore.put(key, value);
			
			if(isSync != null && isSync.length > 0 && isSync[0] == true)
				continue;
			
			System.out.println("Calling addMetadata on item: "+ key);
			// the first half of the batch is delayed so that metadata adds interleave
			 new Thread() {
			    	@Override
			    	public void run() {
			    		try {
			    			if(iterationCount < batchSize/2)
			    				Thread.sleep(1000);
			    			
		    				SyncMetadataUtils.addMetaData(key, syncProvider.generateHashCode(value), syncProvider, true);

			    			} catch (Exception e) {
			    				}
			    	}
			    }.start();
		}
	
	}
	

	/**
	 * Any key present in the map may be updated, even a soft-deleted one, and the whole stored
	 * object is replaced by value.
	 */
	public void updateExample(String key, ExampleProviderData value,boolean...isSync ) throws Exception {
		if (dataStore.get(key) == null) {
			throw new IllegalArgumentException("Updating data that does not exist");
		}
		dataStore.put(key, value);
		
		if(isSync != null && isSync.length > 0 && isSync[0] == true)
			return;
		
		if(key.startsWith("prefix"))
			SyncMetadataUtils.update(key, syncProvider.generateHashCode(value), syncProvider,true,Long.valueOf(0L));
		else
			SyncMetadataUtils.update(key, syncProvider.generateHashCode(value), syncProvider,true);
	}

	/**
	 * The entry stays in the map, so getValue still returns it and createExample may reuse the
	 * key.
	 */
	public void deleteExample(String key,boolean...isSync) throws Exception { 
		dataStore.get(key).setDeleted(true);
		
		if(isSync != null && isSync.length > 0 && isSync[0] == true)
			return;
		
		SyncMetadataUtils.delete(key, syncProvider);
	}
	
	/**
	 * Returns null for a key that was never stored.
	 */
	public ExampleProviderData getValue(String key) {
		return dataStore.get(key);
	}
}
