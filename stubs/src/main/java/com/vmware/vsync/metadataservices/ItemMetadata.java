/* Stand-in for the sync framework library (com.vmware.vsync): a plain working version written from its callers. */
package com.vmware.vsync.metadataservices;

import com.vmware.vsync.data.ItemSyncVersion;
import com.vmware.vsync.data.SyncId;

import java.util.LinkedHashMap;
import java.util.Map;

/** Sync metadata of one item: its id, versions, tombstone state and custom fields. */
public class ItemMetadata {
   private final SyncId globalId;
   private final ItemSyncVersion creationVersion;
   private ItemSyncVersion changeVersion;
   private boolean deleted;
   private SyncId mergeWinnerId;
   private final Map<String, Object> customFields = new LinkedHashMap<>();

   public ItemMetadata(SyncId globalId, ItemSyncVersion creationVersion) {
      this.globalId = globalId;
      this.creationVersion = creationVersion;
      this.changeVersion = creationVersion;
   }

   public SyncId getGlobalId() {
      return globalId;
   }

   public ItemSyncVersion getCreationVersion() {
      return creationVersion;
   }

   public ItemSyncVersion getChangeVersion() {
      return changeVersion;
   }

   public void setChangeVersion(ItemSyncVersion changeVersion) {
      this.changeVersion = changeVersion;
   }

   public boolean getIsDeleted() {
      return deleted;
   }

   /** Turns the item into a tombstone carrying the delete version. */
   public void markAsDeleted(ItemSyncVersion deleteVersion) {
      this.deleted = true;
      this.changeVersion = deleteVersion;
   }

   public void resurrectDeletedItem() {
      this.deleted = false;
      this.mergeWinnerId = null;
   }

   public SyncId getMergeWinnerId() {
      return mergeWinnerId;
   }

   public void setMergeWinnerIdOnDeletedItem(SyncId winnerId) {
      this.mergeWinnerId = winnerId;
   }

   public Object getCustomField(String name) {
      return customFields.get(name);
   }

   public void setCustomField(String name, Object value) {
      customFields.put(name, value);
   }
}
