/*
 * Keeps per-item sync metadata in a PostgreSQL-backed metadata store, while the subclass hooks
 * addData, updateData and deleteData read and write the actual data. Incoming batches go through
 * processChanges. It asks a ChangeApplicationServices instance for an action on each source
 * change, applies the data through the hooks, and stores the returned local data id and hash in
 * two custom metadata columns before saving the merged knowledge. Full enumeration also uses a
 * delete detector, so local items the source never reported are removed afterwards. processChanges
 * passes the session context set by beginSession to the change applier, and endSession clears that
 * context and closes the store. Metadata maintenance and the tick-count rewrite methods work on
 * the same replicaMetadata and store fields.
 */
package com.vmware.hvc.providers;

import com.vmware.af.VmAfClient;
import com.vmware.sync.SyncMetadataUtils;
import com.vmware.vsync.changeapplicationservices.ChangeApplicationAction;
import com.vmware.vsync.changeapplicationservices.ChangeApplicationContext;
import com.vmware.vsync.changeapplicationservices.ChangeApplicationServices;
import com.vmware.vsync.changeapplicationservices.RecoverableErrorData;
import com.vmware.vsync.data.ChangeBatch;
import com.vmware.vsync.data.ChangeData;
import com.vmware.vsync.data.FullEnumerationChangeBatch;
import com.vmware.vsync.data.GlobalSyncId;
import com.vmware.vsync.data.ItemChange;
import com.vmware.vsync.data.LoadChangeContext;
import com.vmware.vsync.data.SaveChangeAction;
import com.vmware.vsync.data.SyncBatchParameters;
import com.vmware.vsync.data.SyncConfigInfo;
import com.vmware.vsync.data.SyncId;
import com.vmware.vsync.data.SyncIdFormat;
import com.vmware.vsync.data.SyncProviderConfiguration;
import com.vmware.vsync.data.UUIDSyncId;
import com.vmware.vsync.data.knowledge.SyncKnowledge;
import com.vmware.vsync.exceptions.ArgumentNullException;
import com.vmware.vsync.exceptions.ArgumentOutOfRangeException;
import com.vmware.vsync.exceptions.InvalidOperationException;
import com.vmware.vsync.exceptions.SyncException;
import com.vmware.vsync.interfaces.ApiSyncProvider;
import com.vmware.vsync.interfaces.ChangeDataRetriever;
import com.vmware.vsync.interfaces.SyncProvider;
import com.vmware.vsync.metadataservices.DeleteDetector;
import com.vmware.vsync.metadataservices.FieldSchema;
import com.vmware.vsync.metadataservices.IndexSchema;
import com.vmware.vsync.metadataservices.ItemMetadata;
import com.vmware.vsync.metadataservices.JavaSQLDeleteDetector;
import com.vmware.vsync.metadataservices.JavaSQLReplicaMetadata;
import com.vmware.vsync.metadataservices.ReplicaMetadata;
import com.vmware.vsync.postgresdbmetadatastore.PostgresDbMetadataStore;
import com.vmware.vsync.sync.ConflictResolutionPolicy;
import com.vmware.vsync.sync.FullEnumerationAction;
import com.vmware.vsync.sync.SyncEventHandler;
import com.vmware.vsync.sync.SyncSessionContext;
import com.vmware.vsync.sync.TombstoneCleanerStrategyBase;
import com.vmware.vsync.sync.TombstoneCleanerUsingCountStrategy;
import com.vmware.vsync.sync.event.FullEnumerationNeededEvent;
import com.vmware.vsync.telemetry.PmmStatsDataItem;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.UUID;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Shared base for providers whose data lives elsewhere and whose sync state lives in metadata rows
 * keyed by a global sync id. The LOCAL_ID column links each row to the subclass's own data id.
 */
public abstract class ApiSyncProviderBase extends VCDBPostgresBaseSyncProvider
		implements ApiSyncProvider, ChangeDataRetriever {
	
	private static final Log _logger = LogFactory.getLog(ApiSyncProviderBase.class);
	
	/**
	 * Custom metadata column holding the id that addData returned for an item. Lookups from local
	 * data back to sync metadata go through this column.
	 */
	public static final String LOCAL_ID_COLUMN_NAME = "LOCAL_ID";

	/**
	 * Custom metadata column holding the Integer hash reported by the data hooks. Maintenance
	 * compares it with enumerateItems output to spot changed items.
	 */
	public static final String HASHCODE_COLUMN_NAME = "HASHCODE";

	/**
	 * Default change-batch size reported by getSyncBatchParameters and getSyncInfo. The
	 * constructor sets it to 200, and setBatchSize can replace it.
	 */
	protected int batchSize;

	/**
	 * Decides after each applied delete whether tombstones need cleaning, and performs the
	 * cleaning on a background thread.
	 */
	protected TombstoneCleanerStrategyBase tombstoneCleanupPolicy;
	/**
	 * Last cleaner thread started by deleteItemAndCleanup. A new one is started only when this one
	 * is null or no longer alive.
	 */
	private Thread tombstoneCleanerThread;
	
	/**
	 * Metadata table names, read from the options in processPreInit and passed to the metadata
	 * store in initMetadataStore.
	 */
	public String replicaTableName;

	public String itemTableName;
	
	private String subscribableTableName;
	
	private String keyStore;
	
	/**
	 * Policy chosen at construction, defaulting to SOURCE_WINS. recreateMetadata reuses it to
	 * rebuild the metadata.
	 */
	protected ConflictResolutionPolicy conflictPolicy;
	
	/**
	 * Stored and returned only. Nothing else in this class reads it.
	 */
	public void setKeyStore(String store)
	{
		keyStore = store;
	}
	
	public String getKeyStore()
	{
		return keyStore;
	}
	
	public String getSubscribableTableName() {
		return subscribableTableName;
	}

	/**
	 * Reads the replica name from the same options map under the replica table key, then delegates
	 * to the full constructor.
	 */
	public ApiSyncProviderBase(Map<String, Object>  options, ConflictResolutionPolicy policy, TombstoneCleanerStrategyBase cleanupStrategy) throws Exception
	{
		this((String) options.get(ProviderConstants.replicaTableNameKey), options, policy, cleanupStrategy);
	}

	public ApiSyncProviderBase(String replicaName, Map<String, Object> options, ConflictResolutionPolicy policy, TombstoneCleanerStrategyBase cleanupStrategy) throws Exception
	{
		// initMetadata below uses store, replicaId and idFormats, so these must already be set
		// when the superclass constructor returns.
		super(replicaName, options);
		// Fixed default. Callers wanting another size use setBatchSize after construction.
		this.batchSize = 200;
		_logger.info("Replica Name is : " + replicaName);
		
		// initialize replica metadata and conflict resolution policy
		this.initMetadata(policy); 


		// A null strategy falls back to count-based tombstone cleanup, so deleteItemAndCleanup can
		// call the policy without a null check.
		if (cleanupStrategy == null) {
			cleanupStrategy = new TombstoneCleanerUsingCountStrategy();
		}
		this.tombstoneCleanupPolicy = cleanupStrategy;
	}
	
	@Override
	protected void processPreInit(Map<String, Object> options)
	{
		// All three names come straight from the options map. A missing key leaves the field null
		// rather than failing here.
		this.replicaTableName = (String)options.get(ProviderConstants.replicaTableNameKey);
		this.itemTableName = (String)options.get(ProviderConstants.itemTableNameKey);
		this.subscribableTableName = (String)options.get(ProviderConstants.subscribableTableNameKey);
	}

	public UUIDSyncId getReplicaId() {
		return this.replicaId;
	}

	@Override
	protected void initMetadataStore() throws Exception {
		
		com.vmware.hvc.providers.VCDBPostgresBaseSyncProvider.DBProps props = checkDbExists();
		if (props.isExists())
		 this.store = new CustomDbMetadataStore(props.getProps(),
				 replicaTableName,
				 itemTableName);
		else
			this.store = new CustomDbMetadataStore("VCDB","localhost:5432","postgres",null,
					 replicaTableName,
					 itemTableName);
		 
		// initializing common id formats.
		initStoreFormats();
	}

	/**
	 * Sets up the provider configuration, the id formats and the replica metadata. The formats
	 * must be set before initializeReplicaMetadata, which receives idFormats. Calling it again, as
	 * recreateMetadata does, replaces providerConfig and replicaMetadata.
	 */
	protected void initMetadata(ConflictResolutionPolicy policy)
			throws Exception {
		_logger.info("initMetadata to init replica metadata ");

		// A fresh configuration is created on every call, so the conflict policy is set on it
		// again just below.
		this.providerConfig = new SyncProviderConfiguration();
		// setup default conflict resolution policy
		if (policy == null) {
			policy = ConflictResolutionPolicy.SOURCE_WINS;
		}
		this.conflictPolicy = policy;
		
		this.getSyncProviderConfiguration().setConflictResolutionPolicy(this.conflictPolicy);

		// create format for ids we generate for identifying replicas
		this.idFormats.setReplicaIdFormat(new SyncIdFormat(replicaId
				.isVariable(), replicaId.size()));

		// create format for ids we generate for uniquely identifying an item
		SyncId itemId = new GlobalSyncId();
		// A throwaway GlobalSyncId supplies the length and variability used for every item id in
		// this replica.
		this.idFormats.setItemIdFormat(new SyncIdFormat(itemId.isVariable(),
				itemId.size()));


		// perform custom field schema and index definition
		java.util.List<FieldSchema> customFieldSchemas = new java.util.ArrayList<FieldSchema>();
		// Integer.MAX_VALUE is passed as the size of the hash column. LOCAL_ID is capped at 256
		// characters, so data ids from addData must fit within that.
		customFieldSchemas.add(new FieldSchema(HASHCODE_COLUMN_NAME,
				Integer.class, Integer.MAX_VALUE));
		customFieldSchemas.add(new FieldSchema(LOCAL_ID_COLUMN_NAME,
				String.class, 256));
		java.util.List<IndexSchema> indexSchemas = new java.util.ArrayList<IndexSchema>();
		
		// Both custom columns are indexed. Items are found from their local data id through the
		// LOCAL_ID index, so each local id should belong to at most one metadata row. Different
		// data may share a hash, so HASHCODE is not unique.
		indexSchemas.add(new IndexSchema(LOCAL_ID_COLUMN_NAME, true));
		indexSchemas.add(new IndexSchema(HASHCODE_COLUMN_NAME, false));
		
		// initialize the replica metadata store
		this.replicaMetadata = this.store.initializeReplicaMetadata(
				idFormats, replicaId, customFieldSchemas, indexSchemas);

	}


	/**
	 * Packs the configured batch size with the replica's current knowledge, which the other side
	 * uses to decide what it is missing.
	 */
	public SyncBatchParameters getSyncBatchParameters() throws Exception {
		return new SyncBatchParameters(this.batchSize,
				this.replicaMetadata.getKnowledge());
	}

	/**
	 * The batchSize argument shadows the field, so the caller's value, not this.batchSize, limits
	 * the batch. The provider itself is returned as the data retriever, so the destination later
	 * calls loadChangeData here.
	 */
	public SyncProvider.ChangeBatchParameters getChangeBatch(int batchSize,
			SyncKnowledge destinationKnowledge) throws Exception
	{
		ChangeBatch cb = this.replicaMetadata.getChangeBatch(batchSize, destinationKnowledge);
		
		_logger.info("Size of changed items in batch from source is " + cb.getChanges().size());
		
		return new SyncProvider.ChangeBatchParameters(cb, this);
	}

	@Override
	public SyncProvider.ChangeBatchParameters getFullEnumerationChangeBatch(int batchSize,
			SyncId lowerEnumerationBound, SyncKnowledge destinationKnowledge) throws Exception
	{
		// Enumeration resumes from lowerEnumerationBound, which lets a full enumeration proceed
		// across several batches.
		FullEnumerationChangeBatch cb = this.replicaMetadata.getFullEnumerationChangeBatch(batchSize, lowerEnumerationBound, destinationKnowledge);
		
		_logger.info("Size of changed items in batch from source is " + cb.getChanges().size());
		
		return new SyncProvider.ChangeBatchParameters(cb, this);
	}

	/**
	 * Incremental path. Returns without applying anything when the source has forgotten changes
	 * this replica never learned about, and otherwise applies the batch against the local
	 * versions.
	 */
	@Override
	public SyncProvider.SyncStatus processChangeBatch(
			ConflictResolutionPolicy resolutionPolicy,
			ChangeBatch sourceChanges,
			ChangeDataRetriever changeDataRetriever,
			 SyncEventHandler conflictResolver,
			 SyncProvider.SyncOperationStats syncStats) throws Exception
	{

		if (sourceChanges.getSourceForgottenKnowledge() != null)
		{
			_logger.info("Processing source forgotten knowledge");
			// If the source's forgotten knowledge is not contained in local knowledge, tombstones
			// this replica never saw may already be gone at the source. Incremental sync could
			// then miss deletes, so the handler is told a Full enumeration is needed.
			if (!this.replicaMetadata.getKnowledge().contains(sourceChanges.getSourceForgottenKnowledge()))
			{
				_logger.info("Destination is out of date. Performing FullEnumeration");
				FullEnumerationNeededEvent fullEnumerationNeeded = new FullEnumerationNeededEvent(this);
				fullEnumerationNeeded.setAction(FullEnumerationAction.Full);
				conflictResolver.onFullEnumerationNeeded(fullEnumerationNeeded);
				// The FAILURE status carries the action name as its message, and the stats are
				// returned unchanged.
				return new SyncProvider.SyncStatus(SyncProvider.SyncStatus.SyncStatusEnum.FAILURE, FullEnumerationAction.Full.name(), syncStats);
			}
		}

		List<ItemChange> changes = sourceChanges.getChanges();

		_logger.info("Size of changes " + changes.size());

		// The list is consumed by index in processChanges, so entry i must describe the local
		// state of change i.
		List<ItemChange> localVersions = this.replicaMetadata.getLocalVersions(sourceChanges);
		return processChanges(resolutionPolicy, changes, changeDataRetriever, conflictResolver, localVersions, null, syncStats);
	}

	/**
	 * Full-enumeration path. Every local item is marked unreported first, and processChanges marks
	 * each item it handles as live. Whatever stays unreported afterwards exists only locally and
	 * is deleted here.
	 */
	@Override
	public SyncProvider.SyncStatus processFullEnumerationChangeBatch(
			ConflictResolutionPolicy resolutionPolicy,
			FullEnumerationChangeBatch sourceFullEnumChanges,
			ChangeDataRetriever changeDataRetriever,
			 SyncEventHandler conflictResolver) throws Exception
	{
		Instant syncStartTime = Instant.now();
		DeleteDetector deletedDetector = this.replicaMetadata.getDeleteDetector();
		// This must run before processChanges. Otherwise items reported live during processing
		// would be reset and deleted afterwards.
		deletedDetector.markAllItemsUnreported();

		List<ItemChange> changes = sourceFullEnumChanges.getChanges();

		_logger.info("Size of changes" + changes.size());

		List<ItemChange> localVersions = this.replicaMetadata.getFullEnumerationLocalVersions(sourceFullEnumChanges);
		
		// Unlike the incremental path, this path builds its own stats object. The caller reads the
		// counts through the returned status.
		SyncProvider.SyncOperationStats syncStats = new SyncProvider.SyncOperationStats();
		syncStats.setSyncStartTime(syncStartTime);
		
		SyncProvider.SyncStatus syncStatus = processChanges(resolutionPolicy, changes, changeDataRetriever, conflictResolver, localVersions, deletedDetector,syncStats);

		List<ItemMetadata> itemsToDelete = deletedDetector.findUnreportedItems();

		// finally, delete anything that wasn't seen in the full enumeration
		List<SyncId> destItemsToDelete = new ArrayList<SyncId>();
		// Deletes one item per iteration. Metadata goes first, then the local data found through
		// its LOCAL_ID. A failure on one item is logged, and the loop moves on to the next item.
		for (ItemMetadata destItem : itemsToDelete)
		{
			try {
				// The one-element list is reused, so it is cleared before each removal. Otherwise
				// earlier ids would be removed again.
				destItemsToDelete.clear();
				destItemsToDelete.add(destItem.getGlobalId());
				this.replicaMetadata.removeItemMetadata(destItemsToDelete);
				
				this.deleteData((String) destItem.getCustomField(LOCAL_ID_COLUMN_NAME));
				_logger.info("Deleted the item and its metadata - " + destItem.getCustomField(LOCAL_ID_COLUMN_NAME));
			}
			catch (Exception e) {
				_logger.error("Failed to delete item - " + destItem.getCustomField(LOCAL_ID_COLUMN_NAME),e);
			}
		}

		// After a full enumeration the replica has seen the source's full current state, so the
		// source's forgotten knowledge can be merged into local knowledge. Later incremental
		// batches then pass the check in processChangeBatch.
		if (sourceFullEnumChanges.getSourceForgottenKnowledge() != null) {
			this.replicaMetadata.getKnowledge().combine(sourceFullEnumChanges.getSourceForgottenKnowledge());
		}
		
		this.replicaMetadata.saveReplicaMetadata();
		return syncStatus;
	}
	
	/**
	 * Core apply loop shared by both paths. localVersions is matched to sourceChanges by position.
	 * deletedDetector is null on the incremental path, so every live report is guarded. Reaching
	 * the end returns SUCCESS whatever changesFailedCount holds, and the failures show only in the
	 * stats.
	 */
	private SyncProvider.SyncStatus processChanges(ConflictResolutionPolicy resolutionPolicy, List<ItemChange> sourceChanges, ChangeDataRetriever changeDataRetriever, 
			 SyncEventHandler conflictResolver, List<ItemChange> localVersions, DeleteDetector deletedDetector, SyncProvider.SyncOperationStats syncStats) throws Exception
	{
		ChangeApplicationServices changeApplier;

		
		try
		{
			// The applier uses the id formats, the configured conflict policy and the current
			// session context, and it lives only for this call.
			changeApplier = new ChangeApplicationServices(this.idFormats, this.providerConfig.getConflictResolutionPolicy(), this.syncSessionContext);
		}
		catch (ArgumentOutOfRangeException | ArgumentNullException ee)
		{
			throw ee;
		}

		try
		{
			// Starts from the replica's current knowledge. This provider is passed as the place
			// where change results are saved.
			changeApplier.beginChangeApplication(this.replicaMetadata.getKnowledge(), conflictResolver, changeDataRetriever, this);
		}
		catch (Exception ee)
		{
			throw ee;
		}
		// Per-item failures are caught inside the loop and only increment changesFailedCount.
		int localVersionIdx = 0;
		ChangeApplicationContext changeApplicationContext = null;
		int changesAppliedCount = 0;
		int changesFailedCount = 0;
		for (ItemChange sourceChange : sourceChanges)
		{
			_logger.info("item id being processed in PCB " + sourceChange.getItemId());
			// Picks the local version at the same position as the source change. localVersionIdx
			// moves forward once per source change, after the inner loop ends.
			ItemChange itemAtDestination = localVersions.get(localVersionIdx);
			boolean moveToNextChange = false;

			// The applier may hand out several actions for one change. The loop keeps asking until
			// it returns FINISHED. If obtaining the context throws, the loop breaks and the change
			// is abandoned after logging, without being counted.
			while (!moveToNextChange)
			{
				try
				{
					changeApplicationContext = changeApplier.getChangeApplicationContext(sourceChange, itemAtDestination);
				}
				catch (Exception ee)
				{
					_logger.error("getChangeApplicationContext failed for " + sourceChange.getItemId(), ee);
					break;
				}
				ChangeApplicationAction action = changeApplicationContext.getChangeApplicationAction();

				_logger.info("ChangeApplication Action is " + action.toString());
				// Under SOURCE_WINS a conflict is treated as a plain save of the source version.
				// The applier's SaveChangeAction then decides the concrete step.
				if (action == ChangeApplicationAction.SAVECONFLICT || action == ChangeApplicationAction.SET_CONFLICT_WINNER_INFORMATION)
				{
					if (this.getSyncProviderConfiguration().getConflictResolutionPolicy().equals(ConflictResolutionPolicy.SOURCE_WINS))
					{
						action = ChangeApplicationAction.SAVECHANGE;
					}
					else
					{
						throw new SyncException("Not implemented");
					}
				}

				if (action == ChangeApplicationAction.SAVECHANGE)
				{
					SaveChangeAction saveChangeAction = changeApplicationContext.getItemChangeSaveAction();
					_logger.info("Action for Save Change is " + saveChangeAction.toString());
					switch (saveChangeAction)
					{
						// Source item is new here. Metadata is created under the destination item
						// id with the source creation version, then the data is added. The
						// returned local id and hash are stored on the metadata before it is
						// saved.
						case CREATE:
							try
							{
									ChangeData changeData = changeApplicationContext.getChangeData();
									try {
										ItemMetadata metadataItem = this.replicaMetadata.createItemMetadata(itemAtDestination.getItemId(), sourceChange.getCreationVersion());
										metadataItem.setChangeVersion(sourceChange.getChangeVersion());
			
										Status addDataStatus = addData(changeData.getData());
										String dataId = addDataStatus.dataId;
			
										// store the id returned by data accessor
										metadataItem.setCustomField(LOCAL_ID_COLUMN_NAME, dataId);
										metadataItem.setCustomField(HASHCODE_COLUMN_NAME, addDataStatus.getHashcodeOfData());
										_logger.debug("update metadata hashcode returned " + addDataStatus.getHashcodeOfData());

										// The hook reports that the data collided with a unique
										// constraint. Under SOURCE_WINS the collision handler
										// turns the existing local item into a tombstone whose
										// merge winner is this source item, reusing the returned
										// dataId.
										if (addDataStatus.failureDueToConstraint)
										{
											if (this.getSyncProviderConfiguration().getConflictResolutionPolicy().equals(ConflictResolutionPolicy.SOURCE_WINS))
											{
												handleCollisionConstraintConflict(sourceChange, dataId);
											}
											else
											{
												throw new SyncException("Not implemented");
											}
										}

										// save item metadata
										_logger.debug("update metadata ");
										updateMetadata(itemAtDestination, sourceChange, metadataItem, changeApplier);
										
										_logger.info("data and metadata created");
										
										// Marks the item as seen, so the full-enumeration cleanup
										// after processChanges does not delete it.
										if (deletedDetector != null)
											deletedDetector.reportLiveItemById(metadataItem.getGlobalId());
										changesAppliedCount++;
									}
									catch (Exception ee) {
										_logger.error("data or metadata creation failed ", ee);
										changeApplier.reportRecoverableErrorOnItemChange(sourceChange, new RecoverableErrorData(ee));
										changesFailedCount++;
									}
				    		}
							catch (Exception ee) {
								_logger.error("Failed to create object ", ee);
								changeApplier.reportRecoverableErrorOnItemChange(sourceChange, new RecoverableErrorData(ee));
								changesFailedCount++;
							}
							break;
	
						// The item exists locally. If its metadata is a tombstone, the data is
						// re-added and the new local id replaces the old one. Otherwise updateData
						// rewrites the data, and the stored LOCAL_ID is kept. The hash is
						// refreshed in both branches.
						case UPDATE_VERSION_AND_DATA:
				    		ChangeData changeData = changeApplicationContext.getChangeData();
				    		try {

								ItemMetadata metadataItem = this.replicaMetadata.findItemMetadataById(itemAtDestination.getItemId());
		
								Status addDataStatus;
								if (metadataItem.getIsDeleted()) {
									_logger.info("Item is getting re-surrected");
									metadataItem.resurrectDeletedItem();
									addDataStatus = addData(changeData.getData());
									metadataItem.setCustomField(LOCAL_ID_COLUMN_NAME, addDataStatus.dataId);
								}
								else {
									// update data in data accessor
									addDataStatus = updateData(changeData.getData());
								}
								metadataItem.setCustomField(HASHCODE_COLUMN_NAME, addDataStatus.getHashcodeOfData());
								updateMetadata(itemAtDestination, sourceChange, metadataItem, changeApplier);
								_logger.info("data and  metadata updated ");

								if (deletedDetector != null)
									deletedDetector.reportLiveItemById(metadataItem.getGlobalId());
								changesAppliedCount++;
				    		}
				    		catch (Exception ee) {
				    			_logger.error("Failed to update object ", ee);
								changeApplier.reportRecoverableErrorOnItemChange(sourceChange, new RecoverableErrorData(ee));
								changesFailedCount++;
							}
				    		break;
				    			
	
						case UPDATE_VERSION_ONLY:
							throw new SyncException("Not implemented");

						// Deletes the local data first, then turns the metadata into a tombstone
						// at the source change version. The metadata is looked up by the source
						// item id, not the destination id.
						case DELETE_AND_STORE_TOMBSTONE:
							changeData = changeApplicationContext.getChangeData();

				    		try {
								ItemMetadata metadataItem = this.replicaMetadata.findItemMetadataById(sourceChange.getItemId());
			
								// No local metadata means nothing to delete. The catch below still
								// reports the change as applied, so the source's tick is learned
								// and the delete is not offered again.
								if (metadataItem == null) {
									throw new NoSuchElementException();
								}
								
								// delete data from data accessor
								deleteItemAndCleanup((String) metadataItem.getCustomField(LOCAL_ID_COLUMN_NAME));
		
								// save item metadata

								metadataItem.markAsDeleted(sourceChange.getChangeVersion());
								this.replicaMetadata.saveItemMetadata(metadataItem);
								changeApplier.reportItemChangeApplied(sourceChange);
								// A tombstone is reported live as well. Otherwise the
								// full-enumeration cleanup would remove its metadata right after
								// it was stored.
								if (deletedDetector != null)
									deletedDetector.reportLiveItemById(metadataItem.getGlobalId());
								changesAppliedCount++;
				    		}
				    		catch (NoSuchElementException e) {
								_logger.info("No such element to be deleted, updating tick count as seen from source " + sourceChange.getItemId());
								changeApplier.reportItemChangeApplied(sourceChange);
								changesAppliedCount++;
							}
				    		catch (Exception ee) {
				    			_logger.error("Failed to delete object ", ee);
								changeApplier.reportRecoverableErrorOnItemChange(sourceChange, new RecoverableErrorData(ee));
								changesFailedCount++;
							}
				    		break;
				    			
	
						case DELETE_AND_REMOVE_TOMBSTONE:
							throw new SyncException("Not implemented");

						case UPDATE_VERSION_AND_MERGE_DATA:
							throw new SyncException("Not implemented");

						case CHANGE_ID_UPDATE_VERSION_AND_DELETE_AND_STORE_TOMBSTONE:
							throw new SyncException("Not implemented");

						case CHANGE_ID_UPDATE_VERSION_AND_MERGE_DATA:
							throw new SyncException("Not implemented");

						case CHANGE_ID_UPDATE_VERSION_ONLY:
							throw new SyncException("Not implemented");

						case CHANGE_ID_UPDATE_VERSION_SAVE_DATA:
							throw new SyncException("Not implemented");

						// Under SOURCE_WINS the conflicting local item takes the source data, and
						// the item is reported live under the source item id.
						case DELETE_CONFLICTING_AND_SAVE_SOURCE_ITEM:
							try
							{
								_logger.info("Saving source data on conflicting item ");
								if (this.getSyncProviderConfiguration().getConflictResolutionPolicy().equals(ConflictResolutionPolicy.SOURCE_WINS))
								{
									conflictHandlerSourceWins(sourceChange, changeApplicationContext, itemAtDestination, changeApplier);
									if (deletedDetector != null)
										deletedDetector.reportLiveItemById(sourceChange.getItemId());
									changesAppliedCount++;
					    		}
								else
								{
									throw new SyncException("Not implemented");
								}
							}
							catch (Exception ee) {
								_logger.error("Action on conflict object failed ", ee);
								changeApplier.reportRecoverableErrorOnItemChange(sourceChange, new RecoverableErrorData(ee));
								changesFailedCount++;
							}
				    		break;
				    		
						case RENAME_DESTINATION_AND_UPDATE_VERSION_AND_DATA:
							throw new SyncException("Not implemented");

						case RENAME_SOURCE_AND_UPDATE_VERSION_AND_DATA:
							throw new SyncException("Not implemented");

						case STORE_MERGE_TOMBSTONE:
							throw new SyncException("Not implemented");
				}
				}

				// Ends the inner loop for this change. Any other action goes back to the applier
				// for the next step.
				if (action == ChangeApplicationAction.FINISHED)
				{
					moveToNextChange = true;
					break;
				}
			}
			localVersionIdx++;
		}

		// The applier folds the results it was told about into the starting knowledge. Saving it
		// here records which source versions this replica now holds.
		SyncKnowledge knowledge = changeApplier.endChangeApplication(this.getReplicaMetadata().getKnowledge());

		this.replicaMetadata.setKnowledge(knowledge);
		this.replicaMetadata.saveReplicaMetadata();

		if (syncStats != null)
			syncStats.incrementChangesCount(changesAppliedCount,changesFailedCount);
		
		return new SyncProvider.SyncStatus(SyncProvider.SyncStatus.SyncStatusEnum.SUCCESS,null,syncStats);
	}

	/**
	 * Convenience overload that applies no extra custom field values.
	 */
	protected void handleCollisionConstraintConflict(ItemChange sourceChange, String dataId) throws Exception
	{
		handleCollisionConstraintConflict(sourceChange, dataId, null);
	}
	/**
	 * Resolves a clash where source data maps to a local data id that already belongs to another
	 * metadata row. That row becomes a tombstone, and a new row under the source item id takes
	 * over the same local id, so the local data stays in place and changes owner.
	 */
	protected void handleCollisionConstraintConflict(ItemChange sourceChange, 
													String dataId,
													Map<String, String> customFieldValues)
														throws Exception
	{
		// save source item over destination item
		// delete item at destination

		// destination item's local_id
		String localId = dataId;

		// destination item's metadata
		ItemMetadata loserItem = this.replicaMetadata.findItemMetadataByUniqueIndexedField(LOCAL_ID_COLUMN_NAME, localId);
		if (loserItem == null) // safety check
		{
			_logger.warn(String.format("Metadata does not exist for %s , skipping merge winner action. Metadata will be added with item id of the source", localId));
			return;
		}

		Object hashcodeOfDestinationItem = loserItem.getCustomField(HASHCODE_COLUMN_NAME);

		//change metadata for loser item
		loserItem.setCustomField(LOCAL_ID_COLUMN_NAME, null);
		loserItem.setCustomField(HASHCODE_COLUMN_NAME, null);
		// The tombstone uses the source change version, so it matches the version of the winning
		// change.
		loserItem.markAsDeleted(sourceChange.getChangeVersion());

		// create new metadata for winning item
		ItemMetadata winnerItem = this.replicaMetadata.createItemMetadata(sourceChange.getItemId(), sourceChange.getCreationVersion());

		// update change version
		winnerItem.setChangeVersion(sourceChange.getChangeVersion());

		// migrate metadata to winner item
		winnerItem.setCustomField(LOCAL_ID_COLUMN_NAME, localId);
	
		//set the hashcode
		// A stored hash of 0 is not carried over; the winner gets null instead.
		if (hashcodeOfDestinationItem != null)
		{
			// Example: a stored hash of 12345 is copied to the winner, a stored 0 becomes null,
			// and a stored null stays null.
			if ((int)hashcodeOfDestinationItem != 0)
			{
				_logger.info("Setting hashcode on merge winner " + (int) hashcodeOfDestinationItem);
				winnerItem.setCustomField(HASHCODE_COLUMN_NAME, (int)hashcodeOfDestinationItem);
			}
			else
			{
				_logger.warn("Hash code was 0 , setting it to null for "+ localId);
				winnerItem.setCustomField(HASHCODE_COLUMN_NAME, null);
			}
		}
		else
		{
			_logger.info("Setting hashcode as null for merge winner item  for  " + localId);
			winnerItem.setCustomField(HASHCODE_COLUMN_NAME, hashcodeOfDestinationItem);
		}
		
		// Extra values are written after LOCAL_ID and HASHCODE, so a key naming either column
		// overrides the values set above.
		if (customFieldValues != null)
		{
			if (customFieldValues.size() > 0 ){
				
				for (String s : customFieldValues.keySet())
				{
					winnerItem.setCustomField(s, customFieldValues.get(s));
				}
				
			}
		}
		
		_logger.info("Setting source as the winner and merging item metadata from source for " + localId);

		// update losing version to point at winner
		loserItem.setMergeWinnerIdOnDeletedItem(winnerItem.getGlobalId());

		// Both rows are saved in one transaction. A failure rolls both back and is logged, not
		// thrown, so callers continue as if the merge had run.
		try {
			// save the new data in db
			this.store.beginTransaction();
			this.replicaMetadata.saveItemMetadata(loserItem);
			this.replicaMetadata.saveItemMetadata(winnerItem);
			this.store.commitTransaction();
		} catch (Exception ee) {
			_logger.info("Saving metadata transaction rolled back due to exception: ", ee);
			this.store.rollbackTransaction();
		}

		return;
	}

	public int getBatchSize() {
		return batchSize;
	}

	public void setBatchSize(int batchSize) {
		this.batchSize = batchSize;
	}

	public void setTombstoneCleanupPolicy(
			TombstoneCleanerStrategyBase tombstoneCleanupPolicy) {
		this.tombstoneCleanupPolicy = tombstoneCleanupPolicy;
	}

	/**
	 * Applies the source version over the conflicting local item found by the source item id. A
	 * tombstone is resurrected and its data re-added under a new local id. A live item has its
	 * data rewritten in place. updateMetadata then stamps the source change version and reports
	 * the result.
	 */
	protected void conflictHandlerSourceWins(ItemChange sourceChange,
			ChangeApplicationContext changeApplicationContext,
			ItemChange itemAtDestination,
			ChangeApplicationServices changeApplier) throws Exception {

		ItemMetadata item = this.replicaMetadata.findItemMetadataById(sourceChange.getItemId());

		_logger.info("Conflicting item: " + item.getGlobalId().toString());

		boolean destDeleted  = item.getIsDeleted(); 
		
		if (destDeleted)
		{
			item.resurrectDeletedItem();
			_logger.info("Re-surrecting deleted item ");
			Status addDataStatus = addData(changeApplicationContext.getChangeData().getData());
			String dataId = addDataStatus.dataId;

			// store the id returned by data accessor
			item.setCustomField(LOCAL_ID_COLUMN_NAME, dataId);
			item.setCustomField(HASHCODE_COLUMN_NAME, addDataStatus.getHashcodeOfData());
		}
		else
		{
			Status addDataStatus = updateData((changeApplicationContext.getChangeData()).getData());
			item.setCustomField(HASHCODE_COLUMN_NAME, addDataStatus.getHashcodeOfData());
		}

		updateMetadata(itemAtDestination, sourceChange, item,
				changeApplier);


	}
	
	/**
	 * Every path reports the change applied, including failures, which are logged, except a
	 * metadata save failing with an SQL error other than a duplicate key. Exceptions do
	 * not reach the caller. A null metadataItem creates new metadata under the destination item
	 * id.
	 */
	protected void updateMetadata(ItemChange itemAtDestination,
			ItemChange sourceChange, ItemMetadata metadataItem,
			ChangeApplicationServices changeApplier) throws SyncException {
		ItemMetadata item = null;
		try {
			if (metadataItem == null) {
				item = this.replicaMetadata.createItemMetadata(
						itemAtDestination.getItemId(),
						sourceChange.getCreationVersion());
			} else {
				item = metadataItem;
			}

			_logger.info("Source data change version is : "
					+ sourceChange.getChangeVersion().getTickCount());
			
			// update change version
			item.setChangeVersion(sourceChange.getChangeVersion());
			try {
				this.replicaMetadata.saveItemMetadata(item);
			} catch (SQLException e) {
				// The duplicate-key text is checked on the exception and on its cause, because the
				// driver may wrap the database error.
				if ((e.getMessage() != null && e.getMessage().contains(
						duplicateKeyError))
						|| (e.getCause() != null
								&& e.getCause().getMessage() != null && e
								.getCause().getMessage()
								.contains(duplicateKeyError))) {
					_logger.warn("Duplicate key violation error",e);
					String localId = (String) item.getCustomField(LOCAL_ID_COLUMN_NAME);
					// A duplicate key here means another row already claims this item's local id.
					// The collision handler makes that row a tombstone with this item as its merge
					// winner, and the change is then reported applied below.
					handleCollisionConstraintConflict(sourceChange, localId);
				} else {
					_logger.error("updateMetadata: saving item metadata failed ", e);
					changeApplier.reportRecoverableErrorOnItemChange(sourceChange, new RecoverableErrorData(e));
					return;
				}
			}

			changeApplier.reportItemChangeApplied(sourceChange);
			_logger.info("updateMetadata : data and metadata created");
		} catch (Exception e) {
			_logger.error("updateMetadata: data or metadata creation failed ", e);
			changeApplier.reportItemChangeApplied(sourceChange);
		}
	}

	/**
	 * Substring of PostgreSQL's unique-violation message, matched against exception text in
	 * updateMetadata. The field is public and not final, so a subclass or caller can change what
	 * counts as a duplicate.
	 */
	public String duplicateKeyError = "duplicate key value violates unique constraint";
	
	// Override this method to customize a delete implementation
	// Default implementation does nothing
	@Override
	public void delete(String objectId) throws SyncException
	{
		_logger.info("Delete invoked in base class - no-op");
		return;
	}

	/**
	 * Subclass contract: store the data and return a Status. Its dataId becomes the item's
	 * LOCAL_ID, its hash goes to HASHCODE, and failureDueToConstraint triggers collision handling
	 * in the CREATE path.
	 */
	protected abstract Status addData(Object data) throws SyncException;

	/**
	 * Same Status contract as addData. On this path only the hash is read, and the existing
	 * LOCAL_ID is kept.
	 */
	protected abstract Status updateData(Object data) throws SyncException;

	/**
	 * Result of a data hook. As an inner class it is created from a provider instance.
	 * processChanges reads the package-private fields directly, and other callers use the getters.
	 */
	public class Status {
		boolean failureDueToConstraint;
		String dataId;
		Integer hashcodeOfData;

		public Status(boolean failureDueToConstraint, String dataId,
				Integer hashcode) {
			super();
			this.failureDueToConstraint = failureDueToConstraint;
			this.dataId = dataId;
			this.hashcodeOfData = hashcode;
		}

		public boolean isFailureDueToConstraint() {
			return failureDueToConstraint;
		}

		public String getDataId() {
			return dataId;
		}

		public Integer getHashcodeOfData() {
			return hashcodeOfData;
		}
	}

	/**
	 * Deletes the local data, then asks the cleanup policy whether tombstones should be purged. If
	 * so, cleaning runs on a named background thread, and no second thread is started while the
	 * last one is alive.
	 */
	protected final void deleteItemAndCleanup(String objectId) throws Exception {
		deleteData(objectId);

		if (this.tombstoneCleanupPolicy.cleanupRequired(this.replicaMetadata, this.store)) {
				// if tombstone cleaner thread is already running, skip...
				if (tombstoneCleanerThread != null && tombstoneCleanerThread.isAlive()) {
					_logger.info("TombstoneCleaner thread is currently active. skipping..");
				} else {
					tombstoneCleanerThread =  new Thread(() -> {tombstoneCleanupPolicy.clean(this.replicaMetadata, this.store);}, "TombstoneCleanerThread");
					_logger.info("TombstoneCleaner thread starting..");
					tombstoneCleanerThread.start();
				}
		} else {
			_logger.debug("Tombstone cleanup is not required");
		}
	}

	/**
	 * Receives the LOCAL_ID value recorded for the item, which may be null if that column was
	 * never set.
	 */
	protected abstract void deleteData(String objectId) throws SyncException;

	@Override
	public Object loadChangeData(LoadChangeContext itemContext) throws Exception
	{
		// The item id is cast to GlobalSyncId, which matches the item id format set up in
		// initMetadata. The LOCAL_ID is turned into a String, or stays null when absent, and
		// getObjectFromId returns the data to send.
		GlobalSyncId itemId = (GlobalSyncId) itemContext.getItemChange().getItemId();
		ItemMetadata itemMetadata = this.replicaMetadata.findItemMetadataById(itemId);
		
		Object dataIdObject = itemMetadata.getCustomField(LOCAL_ID_COLUMN_NAME);
		String dataId = null;
		if (dataIdObject != null) {
		  dataId = dataIdObject.toString();
		}
		return this.getObjectFromId(itemId, dataId);
	}
	

	// produces sync batch info used when reconciling two replicas of this provider 
	@Override
	public 	SyncConfigInfo getSyncInfo() throws Exception
	{
		// Uses the field batch size and current knowledge, the same values getSyncBatchParameters
		// returns.
		SyncBatchParameters syncparam = new SyncBatchParameters(this.batchSize, this.replicaMetadata.getKnowledge());
		SyncConfigInfo syncInfo = new SyncConfigInfo(syncparam, this.getIdFormats(), this.getSyncProviderConfiguration());
		_logger.info("Replica Id is " + this.replicaMetadata.getReplicaId());
		_logger.info("In get syncInfo - local tick count is " + syncInfo.getSyncBatchParameters().getKnowledge().getLocalTickCount());
	    return syncInfo;
	}
 
	/**
	 * Closes the metadata store. endSession calls this, so the store is closed at the end of every
	 * normal session.
	 */
	public void close() throws Exception {
		this.store.close();
	}

	/**
	 * Allows one session at a time per provider. A second begin fails while one is active, and
	 * that check comes before the null check, so a null argument during an active session gets the
	 * in-progress error.
	 */
	@Override
	public synchronized void beginSession(SyncSessionContext syncSessionContext)
			throws SyncException {
		if (this.syncSessionContext != null) {
			throw new SyncException("Sync session in progress: "
					+ this.syncSessionContext.getSessionId());
		}

		if (syncSessionContext == null) {
			throw new InvalidOperationException("SyncSessionContext is null");
		}

		this.syncSessionContext = syncSessionContext;
		_logger.info("Started session " + this.getSession());
	}

	@Override
	public synchronized void endSession(SyncSessionContext syncSessionContext)
			throws SyncException {
		_logger.info("Ending session " + this.getSession());
		if (this.syncSessionContext == null) {
			throw new InvalidOperationException(
					"not in a sync session");
		}

		// Only the context that started the session can end it. A different one throws and leaves
		// the session open.
		if (this.syncSessionContext.equals(syncSessionContext) == false) {
			throw new IllegalArgumentException("Not a valid session");
		}

		// The session is cleared before closing, so a close failure, which is only logged, still
		// leaves the provider free for a new session.
		this.syncSessionContext = null;
		try {
			this.close();
		} catch (Exception e) {
			_logger.error("Failed to close the DB connection during endSession.");
		}
	}
	
	@Override
	public String getSession() {
		if (this.syncSessionContext != null && this.syncSessionContext.getSessionId() != null)
		{
			return this.syncSessionContext.getSessionId().toString();	
		}
		return null;
	}
	
	/**
	 * Clears the session only when the given id matches the current one, and unlike endSession it
	 * does not close the store. A null id never matches.
	 */
	public void forceEndSession(String sessionId) {
	
		if (this.syncSessionContext != null && this.getSession() != null && this.getSession().equals(sessionId)) {
			_logger.info("Force endSession on sessionid " + sessionId);
			this.syncSessionContext = null;
		}
		else {
			return;
		}
	}
	
	/**
	 * Base rule: any local id may have its metadata deleted. Subclasses can narrow this.
	 */
	public boolean canDeleteItemMetadata(String localID) throws Exception 
	{
		return true;	 
	}
	

	/**
	 * Reconciles metadata with the data reported by enumerateItems, a map from local id to hash.
	 * Missing metadata is created, hash mismatches are only counted, and metadata for ids no
	 * longer enumerated is only counted. Returns whether any creation or mismatch was found. Stats
	 * are uploaded whether the run succeeds or fails.
	 */
	public synchronized boolean performMetadataMaintenance() throws Exception {

		_logger.info("PMM: Performing metadata maintenance on " + this.replicaId.toString()+ " for provider: " + this.getClass().getSimpleName());
		
		int createMetadataCount = 0;
		int updateMetadataCount = 0;
		int deleteMetadataCount = 0;
		PmmStatsDataItem.Status pmmStatus = null;
		String additionalInfo = null;
		String pmmErrorMsg = "";
		long pmmStartTime = System.currentTimeMillis();
		boolean hasMetadataChanged = false;
		Timestamp currentPmmTimestamp = null;

		try {
			
			// The detector works on the SQL replica metadata, so the cast assumes replicaMetadata
			// is a JavaSQLReplicaMetadata. Otherwise the resulting exception makes the run a
			// FAILURE.
			JavaSQLDeleteDetector deletedDetector = new JavaSQLDeleteDetector((JavaSQLReplicaMetadata) this.replicaMetadata);
			deletedDetector.markAllItemsUnreported();
			
			Map<String,Integer> itemEnumMap = this.enumerateItems();
		
			for (String id : itemEnumMap.keySet())
			{
				Integer hashCode = itemEnumMap.get(id);

				_logger.debug("hashcode from enumerate items for id " + id + " hashcode "+ hashCode);

				// The unique LOCAL_ID index lets each enumerated id map to at most one metadata
				// row.
				ItemMetadata itemMetadata = this.replicaMetadata.findItemMetadataByUniqueIndexedField(LOCAL_ID_COLUMN_NAME, id);
				if (itemMetadata == null) 
				{
					// item metadata does not exist
					_logger.info("PMM: Metadata not present for: " + id);
					// getItemIdPrefix returns null in this class, and subclasses may return a
					// prefix for the new item id.
					Long prefix = this.getItemIdPrefix(id);
					
					 itemMetadata = SyncMetadataUtils.addMetaData(id, hashCode, this, false, prefix);
					 createMetadataCount++;
					 if(!hasMetadataChanged)
					 {
						 hasMetadataChanged = true;
					 }

				} 
				else 
				{
					// item metadata exists
					_logger.info("PMM: Metadata already present for: " +itemMetadata.getCustomField(LOCAL_ID_COLUMN_NAME));
					
					Integer existingItemMetadataHashcode = (Integer)itemMetadata.getCustomField(HASHCODE_COLUMN_NAME);
	 				_logger.info("PMM: Existing Metadata hashcode: " + existingItemMetadataHashcode 
	 						+ " and Current Item hashcode: " + hashCode);
	 				
	 				// Objects.equals treats two nulls as equal, so an item with no hash on either
	 				// side counts as unchanged. Example: a stored 10 against an enumerated 11
	 				// increments updateMetadataCount, but the row is not rewritten.
	 				if(!Objects.equals(existingItemMetadataHashcode, hashCode))
	 				{
	 					_logger.info("PMM: Hashcode did not match, updating the item: " + itemMetadata.getCustomField(LOCAL_ID_COLUMN_NAME));
	 					_logger.warn("********** Skiping PMM Update ********");
	 					updateMetadataCount++;
						if(!hasMetadataChanged)
						{
							hasMetadataChanged = true;
						}

	 				}
					
				} 
				
				// Every enumerated item with metadata is reported live. Only metadata without
				// enumerated data stays unreported and goes into deleteMetadataCount.
				if (itemMetadata != null)
				{
					deletedDetector.reportLiveItemById(itemMetadata.getGlobalId());
				}
				else {
					_logger.warn("PMM: Item metadata is null after add/update.");
				}
			}
			
			// deletion is skipped; only the unreported items are counted
			_logger.info("********** Skiping PMM Delete ********");
			List<ItemMetadata> itemsToDelete = deletedDetector.findUnreportedItems();
			deleteMetadataCount = itemsToDelete.size();

			_logger.info("Metadata maintenance completed. " + (hasMetadataChanged ? "Metadata changes found." : "Metadata changes not found."));

			additionalInfo="pmm_update=skipped;pmm_delete=skipped";
			// The timestamp is set only on success, so a failed run leaves the stored
			// last-maintenance time unchanged.
			currentPmmTimestamp = new Timestamp(System.currentTimeMillis());
			pmmStatus = PmmStatsDataItem.Status.SUCCESS;
		} catch (Throwable th) {
			pmmStatus = PmmStatsDataItem.Status.FAILURE;
			pmmErrorMsg = th.toString();
			_logger.error("Encountered exception in performMetadataMaintenance.", th);
		} finally {
			
			if (currentPmmTimestamp == null) {
				_logger.warn("Current Perform Metadata Maintenance timestamp is null. Not updating in database.");
			} 
			else {
				try {
					this.store.saveLastMetadataMaintenanceTime(this.replicaMetadata.getReplicaId(), currentPmmTimestamp);
				}
				catch (Exception e) {
					_logger.error("Exception while saving Last Metadata Maintenance Time.", e);
				}
			}

			long pmmEndTime = System.currentTimeMillis();
			long pmmTimeTakenMs = pmmEndTime - pmmStartTime;
			_logger.info("Time taken for metadata maintenance in milliseconds: " + pmmTimeTakenMs);
			_logger.info("Uploading data to vac.");
			// Runs inside finally, so counts, status and timing are uploaded for both outcomes.
			// Errors inside the upload are handled in that method.
			updatePmmStatsToVac(createMetadataCount,updateMetadataCount,deleteMetadataCount,
								pmmStatus,pmmErrorMsg,additionalInfo,pmmTimeTakenMs);
		}
		
		return hasMetadataChanged;	
	}
	
	/**
	 * Builds a stats item for the local domain id obtained from the local VmAfClient and schedules
	 * the push. Any exception, including one from a missing session context when reading the
	 * session id, is logged and not rethrown.
	 */
	public void updatePmmStatsToVac(int createMetadataCount,int updateMetadataCount,int deleteMetadataCount,
								PmmStatsDataItem.Status pmmStatus,String pmmErrorMsg,String additionalInfo,long pmmTimeTakenMs)
	{
		try {		
			
			VmAfClient vmAfClient = new VmAfClient("localhost");
			String localDomainId = vmAfClient.getDomainID();
			PmmStatsDataItem statsToVac = new PmmStatsDataItem(localDomainId);
			
			statsToVac.setInstanceId(localDomainId);
			statsToVac.addToPayload("provider_name", this.getClass().getSimpleName());
			statsToVac.addToPayload("session_id", this.syncSessionContext.getSessionId().toString());

			statsToVac.addToPayload(createMetadataCount, updateMetadataCount, deleteMetadataCount, pmmStatus, 
					pmmErrorMsg, additionalInfo, pmmTimeTakenMs);
			statsToVac.schedulePushToVac();
		} catch (Exception e) {
			_logger.error("Error while updating Pmm Stats to Vac: ",e);
		}

	}
	

	/**
	 * Default hook: no prefix, so metadata created during maintenance gets no item id prefix.
	 */
	public Long getItemIdPrefix(String id)
	{		
		return null;
	}

	/*
	Assigns fresh tick counts, starting above the current clock value, to all items
	 */
	@Override
	public void updateAllItems() {
		try {
			store.beginTransaction();
			List<ItemMetadata> itemMetadatas = this.replicaMetadata.getAllItems(false);
			SyncKnowledge syncKnowledge = this.replicaMetadata.getKnowledge();
			// Starts 9 above the first clock entry. Example: a clock at 100 gives a start of 109,
			// so three items get 110, 111 and 112, and the replica's tick becomes 112.
			long newTickCount = syncKnowledge.getClockVector().get(0).getTickCount() + 9;
			for (ItemMetadata item: itemMetadatas) {
				long tickCount = item.getChangeVersion().getTickCount();
				// The lookup uses this replica's own id, so the result is the same for every item.
				// Items are renumbered only when this replica maps to key 0, and otherwise the
				// loop changes nothing.
				long replicaKey = syncKnowledge.getReplicaKeyMap().lookupReplicaKey(new UUIDSyncId(UUID.fromString(this.replicaMetadata.getReplicaId().toString())));
				SyncId syncId = item.getGlobalId();
				if (replicaKey == 0) {
					item.getChangeVersion().setTickCount(++newTickCount);
					this.replicaMetadata.saveItemMetadata(item);
					_logger.debug(String.format("Update item %s tick count from %s to %s",syncId,tickCount,newTickCount));
				}
			}
			// Saves the last tick handed out as the replica's tick, so later local changes get
			// numbers above every rewritten item.
			saveReplicaMeta(store, this.replicaMetadata, syncKnowledge, newTickCount);
			store.commitTransaction();
		} catch (Exception e) {
			try {
				store.rollbackTransaction();
			} catch (Exception ee) {
				_logger.error("Cannot rollback data change");
				_logger.error(ee.getMessage());
			}
			_logger.error(e.getMessage());
		}
	}

	/*
	Sets an item's tick count to the given value, optionally toggling its deleted state
	 */
	@Override
	public void updateOneItem(String itemId, long tickCount, boolean toggleDeleteStatus) {
		try {
			store.beginTransaction();
			SyncKnowledge syncKnowledge = this.replicaMetadata.getKnowledge();
			// A local id with no metadata gives null here, which fails on the next line and rolls
			// the transaction back through the catch.
			ItemMetadata item = this.replicaMetadata.findItemMetadataByUniqueIndexedField(LOCAL_ID_COLUMN_NAME, itemId);
			long originTickCount = item.getChangeVersion().getTickCount();
			if (toggleDeleteStatus) {
				if (item.getIsDeleted()) {
					item.resurrectDeletedItem();
				} else {
					// A tombstone created here keeps the item's current change version, and the
					// tick count is then overwritten below.
					item.markAsDeleted(item.getChangeVersion());
				}
			}
			item.getChangeVersion().setTickCount(tickCount);
			this.replicaMetadata.saveItemMetadata(item);
			_logger.debug(String.format("Update item %s tick count from %s to %s",itemId,originTickCount,tickCount));
			// The replica tick is set to the given value even when it is lower than the previous
			// one.
			saveReplicaMeta(store, this.replicaMetadata, syncKnowledge, tickCount);
			store.commitTransaction();
		} catch (Exception e) {
			try {
				store.rollbackTransaction();
			} catch (Exception ee) {
				_logger.error("Cannot rollback data change");
				_logger.error(ee.getMessage());
			}
			_logger.error(e.getMessage());
		}
	}

	/**
	 * Moves every copy of the replica tick to tickCount: the knowledge's local tick, the first
	 * clock entry, the store's replica row and the replica metadata. It then saves the metadata.
	 * Callers run it inside their open transaction.
	 */
	private void saveReplicaMeta(PostgresDbMetadataStore store, ReplicaMetadata replicaMetadata, SyncKnowledge syncKnowledge, long tickCount) throws Exception {
		syncKnowledge.setLocalTickCount(tickCount);
		syncKnowledge.getClockVector().get(0).setTickCount(tickCount);
		store.saveReplicaTickCount(replicaMetadata.getReplicaId(),tickCount);
		replicaMetadata.setTickCount(tickCount);
		replicaMetadata.setKnowledge(syncKnowledge);
		replicaMetadata.saveReplicaMetadata();
	}

	@Override
	public void recreateMetadata() throws Exception
	{
		// Drops the replica's stored metadata, then rebuilds the formats and replica metadata with
		// the policy chosen at construction. Existing item metadata is not carried over.
		this.getStore().removeReplicaMetadata(getIdFormats(),getReplicaId());
		initStoreFormats();
		initMetadata(this.conflictPolicy);
	}
	
}
