/* Stand-in for the sync framework library (com.vmware.vsync): a plain working version written from its callers. */
package com.vmware.vsync.metadataservices;

import com.vmware.vsync.data.ChangeBatch;
import com.vmware.vsync.data.FullEnumerationChangeBatch;
import com.vmware.vsync.data.ItemChange;
import com.vmware.vsync.data.ItemSyncVersion;
import com.vmware.vsync.data.SyncId;
import com.vmware.vsync.data.knowledge.ForgottenKnowledge;
import com.vmware.vsync.data.knowledge.SyncKnowledge;

import java.util.List;

/** Metadata of one replica: its knowledge, tick count and item metadata. */
public interface ReplicaMetadata {
   SyncId getReplicaId();

   SyncKnowledge getKnowledge();

   void setKnowledge(SyncKnowledge knowledge);

   ForgottenKnowledge getForgottenKnowledge();

   void setForgottenKnowledge(ForgottenKnowledge forgottenKnowledge);

   void setTickCount(long tickCount);

   /** Takes the next local tick count. */
   long getNextTickCount();

   void saveReplicaMetadata() throws Exception;

   ItemMetadata createItemMetadata(SyncId itemId, ItemSyncVersion creationVersion);

   ItemMetadata findItemMetadataById(SyncId itemId) throws Exception;

   ItemMetadata findItemMetadataByUniqueIndexedField(String fieldName, Object value) throws Exception;

   void saveItemMetadata(ItemMetadata item) throws Exception;

   void removeItemMetadata(List<SyncId> itemIds) throws Exception;

   /** All items, or only the live ones. */
   List<ItemMetadata> getAllItems(boolean liveOnly) throws Exception;

   /** The changes (up to batchSize) whose versions the destination knowledge lacks. */
   ChangeBatch getChangeBatch(int batchSize, SyncKnowledge destinationKnowledge) throws Exception;

   /** The live items from lowerEnumerationBound on (up to batchSize). */
   FullEnumerationChangeBatch getFullEnumerationChangeBatch(int batchSize, SyncId lowerEnumerationBound,
         SyncKnowledge destinationKnowledge) throws Exception;

   /** For each change of the batch, in order, this replica's state of the item. */
   List<ItemChange> getLocalVersions(ChangeBatch sourceChanges) throws Exception;

   /** As getLocalVersions; every item listed is also reported live to the current delete detector. */
   List<ItemChange> getFullEnumerationLocalVersions(FullEnumerationChangeBatch sourceChanges) throws Exception;

   DeleteDetector getDeleteDetector();
}
