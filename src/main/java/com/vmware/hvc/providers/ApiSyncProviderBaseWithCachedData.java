package com.vmware.hvc.providers;

import com.vmware.vsync.data.ChangeKind;
import com.vmware.vsync.data.ItemChange;
import com.vmware.vsync.data.LoadChangeContext;
import com.vmware.vsync.data.SerializationTypeEnum;
import com.vmware.vsync.data.SyncId;
import com.vmware.vsync.data.SyncIdFormatGroup;
import com.vmware.vsync.data.knowledge.SyncKnowledge;
import com.vmware.vsync.interfaces.CachedChangeDataRetriever;
import com.vmware.vsync.interfaces.SyncProvider;
import com.vmware.vsync.sync.ConflictResolutionPolicy;
import com.vmware.vsync.sync.TombstoneCleanerStrategyBase;

import java.util.HashMap;
import java.util.Map;

/**
 * Api provider whose change batches carry their items' data. Each batch it enumerates fills the
 * cache with the data of the batch's live items, keyed by item id, so a remote destination needs
 * no call back to load it.
 */
public abstract class ApiSyncProviderBaseWithCachedData extends ApiSyncProviderBase
		implements CachedChangeDataRetriever {

	protected Map<SyncId, Object> cachedData = new HashMap<SyncId, Object>();

	protected SerializationTypeEnum serializationType = SerializationTypeEnum.BYTE;

	public ApiSyncProviderBaseWithCachedData(Map<String, Object> options) throws Exception {
		super(options, null, null);
	}

	public ApiSyncProviderBaseWithCachedData(Map<String, Object> options, ConflictResolutionPolicy policy,
			TombstoneCleanerStrategyBase cleanupStrategy) throws Exception {
		super(options, policy, cleanupStrategy);
	}

	@Override
	public SyncProvider.ChangeBatchParameters getChangeBatch(int batchSize, SyncKnowledge destinationKnowledge)
			throws Exception {
		return cache(super.getChangeBatch(batchSize, destinationKnowledge));
	}

	@Override
	public SyncProvider.ChangeBatchParameters getFullEnumerationChangeBatch(int batchSize, SyncId lowerEnumerationBound,
			SyncKnowledge destinationKnowledge) throws Exception {
		return cache(super.getFullEnumerationChangeBatch(batchSize, lowerEnumerationBound, destinationKnowledge));
	}

	private SyncProvider.ChangeBatchParameters cache(SyncProvider.ChangeBatchParameters params) throws Exception {
		Map<SyncId, Object> data = new HashMap<SyncId, Object>();
		for (ItemChange change : params.changeBatch.getChanges()) {
			if (change.getChangekind() != ChangeKind.DELETED) {
				data.put(change.getItemId(), super.loadChangeData(new LoadChangeContext(change)));
			}
		}
		this.cachedData = data;
		return params;
	}

	/**
	 * Served from the cache when the item is there, otherwise loaded from the local data.
	 */
	@Override
	public Object loadChangeData(LoadChangeContext itemContext) throws Exception {
		Object data = this.cachedData.get(itemContext.getItemChange().getItemId());
		return data != null ? data : super.loadChangeData(itemContext);
	}

	@Override
	public Map<SyncId, Object> getCachedData() {
		return this.cachedData;
	}

	@Override
	public void setCachedData(Map<SyncId, Object> map) {
		this.cachedData = map;
	}

	@Override
	public void setSyncIdFormatGroup(SyncIdFormatGroup formatGroup) {
		// the provider's own id formats stay in force
	}

	@Override
	public SerializationTypeEnum getSerializationType() {
		return this.serializationType;
	}

	@Override
	public void setSerializationType(SerializationTypeEnum serializationType) {
		this.serializationType = serializationType;
	}
}
