package com.vmware.sync.example;

import com.vmware.hvc.providers.ApiSyncProviderBase;
import com.vmware.hvc.providers.ApiSyncProviderBaseWithCachedData;
import com.vmware.vsync.data.SyncId;
import com.vmware.vsync.exceptions.SyncException;
import com.vmware.vsync.exceptions.SyncInvalidOperationException;
import com.vmware.vsync.sync.TombstoneCleanerStrategyBase;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Sync provider whose items live in an ExampleServiceImpl. serviceImpl must be set before any add,
 * update, delete, lookup or enumeration, because every one of them dereferences it.
 */
public class ExampleApiSyncProvider extends ApiSyncProviderBaseWithCachedData {
	
	private static final Log _logger = LogFactory.getLog(ExampleApiSyncProvider.class);
	
	private String serverName;

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public ExampleServiceImpl getServiceImpl() {
		return serviceImpl;
	}

	public void setServiceImpl(ExampleServiceImpl serviceImpl) {
		this.serviceImpl = serviceImpl;
	}
	public ExampleServiceImpl serviceImpl;
	
	public ExampleApiSyncProvider(Map<String, Object> properties, String serverName) throws Exception {
		super(properties);
		this.serverName = serverName;
	}
	  
	public ExampleApiSyncProvider(Map<String, Object> properties) throws Exception {
		super(properties);
	}
	  
	public ExampleApiSyncProvider(Map<String, Object> properties, TombstoneCleanerStrategyBase tombstoneCleanupPolicy,String serverName, boolean createExistingItems) throws Exception {
		super(properties,null,tombstoneCleanupPolicy);
		this.serverName = serverName;
	  }
	
	/**
	   * addData adds the data to the backing example service.
	   * 
	   * @param actualData the actual data in the object contained in this provider effected by
	   *            this operation.
	   * @return the item status, flagged as conflict if the data already exists
	   *         on the local (destination).
	   * @throws SyncException re-throws exceptions from data source service.
	   */
	@Override
	protected ApiSyncProviderBase.Status addData(Object actualData) throws SyncException { 
		String err = null;
		_logger.info("creating data at destination");
		// The cast sits outside the try, so a value that is not ExampleProviderData surfaces as
		// ClassCastException, not SyncException.
		ExampleProviderData data = (ExampleProviderData) actualData;
		try {
			// Cleared before storing because createExample overwrites an entry that is marked
			// deleted. Re-adding a deleted id therefore makes it live again.
			data.isDeleted = false;
			// The true flag makes the service return before any SyncMetadataUtils call, so
			// applying a synced item writes no metadata from the service.
			serviceImpl.createExample(data.getId(), data, true);
		} catch (IllegalArgumentException e) {
			// A live item with this id already exists. This is reported as a Status with the
			// conflict flag set, not as an exception.
			err = "data already exists - sending constraint conflict error";
			_logger.error(err);
		  	return new ApiSyncProviderBase.Status(true, data.getId(),
		  			data.hashCode());
		} catch(Exception e){
			_logger.error("exception while adding data",e);
			throw new SyncException(e);
		}
		
		_logger.info("data added at destination " + data.getId());
		return new ApiSyncProviderBase.Status(false, data.getId(), data.hashCode());
	}
	
	  /**
	   * updateData updates the data in the backing example service.
	   * 
	   * @param actualData the actual data in the object contained in this provider
	   *            effected by this operation.
	   * @return the item status.
	   * @throws SyncException re-throws exceptions from data source service.
	   */
	@Override
	protected ApiSyncProviderBase.Status updateData(Object actualData) throws SyncException {
		_logger.info("updating data at destination");
		ExampleProviderData sourceData = (ExampleProviderData) actualData;
		ExampleProviderData destinationData;
		// This is the stored object itself, and it is changed in place. An id absent from the
		// store gives null here, which is reported as an invalid operation.
		destinationData =  serviceImpl.getValue(sourceData.getId());
		if(destinationData == null)
			throw new SyncInvalidOperationException(new IllegalArgumentException("no data with id " + sourceData.getId()));
		
		// Only non-null source fields are copied, so a null in the source leaves the destination
		// value as it was.
		if(sourceData.anotherValue != null)
			destinationData.setAnotherValue(sourceData.getAnotherValue());
		
		if(sourceData.dummyValue != null)
			destinationData.setDummyValue(sourceData.getDummyValue());
		
		try{	
			// The Status hash is taken from the merged destination object, not from the incoming
			// source.
			serviceImpl.updateExample(sourceData.getId(),destinationData, true);
		}catch (IllegalArgumentException e) {
			// A missing id maps to SyncInvalidOperationException. Any other failure becomes a
			// plain SyncException.
			throw new SyncInvalidOperationException(e);
		}catch(Exception e){ 
			throw new SyncException(); 
		}
		_logger.info("data updated at destination " + sourceData.getId());
		return new ApiSyncProviderBase.Status(false, sourceData.getId(), destinationData.hashCode());
	}
	
	/**
	   * deleteData marks the data as deleted in the backing example service.
	   * 
	   * @param dataId uniquely identifies the data contained in this provider
	   *            effected by this operation.
	   * @throws SyncException re-throws exceptions from data source service.
	   */
	@Override
	protected void deleteData(String dataId) throws SyncException {
		_logger.info("deleting data at destination");
		try {
			// The entry is only flagged deleted and stays in the store, so getValue still returns
			// it afterwards.
			serviceImpl.deleteExample(dataId,true);
		} catch (Exception e) {
			throw new SyncException();
		}
		_logger.info("data deleted at destination " + dataId);
	}
	
	@Override
	public Object getObjectFromId(SyncId syncId, String dataId) throws SyncException {
		  if (dataId == null){
		    throw new SyncException("Expected id of the data to be able to get value");
	      }
		  
		  return serviceImpl.getValue(dataId);
	}
	
	/**
	   * Enumerates the non-deleted items of the backing service.<br>
	   * (dataId, dataHash)
	   * 
	   * @return a Map that contains item data ids and their metadata (hash).
	   * @throws Exception for test items whose id requests it
	   */
	@Override
	public Map<String, Integer> enumerateItems() throws Exception {
		
		Map<String, Integer> itemEnum = new HashMap<String, Integer>();
		
		// Ids act as test hooks, matched case-insensitively as substrings. Ids containing
		// "throw-can-delete-exception" are left out of the enumeration but stay in the store.
		for (String key : serviceImpl.dataStore.keySet()) {
			if(key.toLowerCase().contains("throw-exception")){
				_logger.info("Throwing exception becuse item has throw-exception in id.");
				throw new Exception("Test Exception");
			}
			
			if(key.toLowerCase().contains("throw-runtimeexception")){
				_logger.info("Throwing runtimeexception becuse item has throw-runtimeexception in id.");
				throw new RuntimeException("Test Runtime Exception");
			}
			
			if(key.toLowerCase().contains("throw-error")){
				_logger.info("Throwing error becuse item has throw-error in id.");
				throw new Error("Test Error");
			}
			
			if(key.toLowerCase().contains("throw-can-delete-exception"))
				continue;
			
			// Deleted items are left out. The hash must come from generateHashCode so it matches
			// the hashes the service sends with metadata.
			if(serviceImpl.getValue(key).isDeleted == false)
				itemEnum.put(key, generateHashCode(serviceImpl.dataStore.get(key)));
		}
		
		return itemEnum;
	}
	
	/**
	 * Single hashing point, used both here and by ExampleServiceImpl for metadata, so the two
	 * always agree.
	 */
	public int generateHashCode(ExampleProviderData obj) {
		return obj.hashCode();
	}
	
	/**
	   * Given an item id, return whether it can be deleted
	   * 
	   * @param id the item id
	   * @return whether this item's metadata can be deleted or not. Returning false will prevent the metadata from being
	   * deleted from data base.
	   * 
	   */
	@Override
	public boolean canDeleteItemMetadata(String id) throws Exception {
		// Test hooks checked in this order: an id containing both "cant-delete" and an exception
		// marker returns false. A null id throws NullPointerException.
		if(id.toLowerCase().contains("cant-delete"))
			return false;
		else if(id.toLowerCase().contains("throw-can-delete-exception"))
			throw new Exception("Test Exception");
		else if(id.toLowerCase().contains("throw-can-delete-error"))
			throw new Error("Test Error");
		else
			return true;
	}
	
	/**
	   * Given an item data id, return the item id prefix.
	   * 
	   * @param dataId the data id for the item
	   * 
	   * For example an item with dataId equal to "prefix0/value-0" will have 0 as prefix
	   * and an item with id = "prefix1/value-1" will have 1 as prefix
	   */
	@Override
	public Long getItemIdPrefix(String dataId){
	      // Substring match anywhere in the id. "prefix0" is tested first, and ids matching
	      // neither return null.
	      Long prefix=null;
	      if (dataId.contains("prefix0")) {
	    	  prefix = 0L;
	      } else if (dataId.contains("prefix1")){
	    	  prefix = 1L;
	      }
	      return prefix;    
    }

}
