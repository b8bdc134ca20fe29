/* Stand-in for the sync framework library (com.vmware.vsync): a plain working version written from its callers. */
package com.vmware.vsync.sync;

import com.vmware.stubs.Settings;
import com.vmware.vsync.data.SyncId;
import com.vmware.vsync.data.knowledge.ForgottenKnowledge;
import com.vmware.vsync.data.knowledge.SyncKnowledge;
import com.vmware.vsync.metadataservices.ItemMetadata;
import com.vmware.vsync.metadataservices.MetadataStore;
import com.vmware.vsync.metadataservices.ReplicaMetadata;
import com.vmware.vsync.postgresdbmetadatastore.ConnectionDispenser;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Removes all tombstones once there are more than maxTombstones (setting vsync.tombstone.maxCount,
 * default 10000). Their versions go into the replica's forgotten knowledge, so a destination that
 * has not seen them is sent a full enumeration instead. Runs on its own thread and closes that
 * thread's connection when done.
 */
public class TombstoneCleanerUsingCountStrategy extends TombstoneCleanerStrategyBase {
   private static final Log _log = LogFactory.getLog(TombstoneCleanerUsingCountStrategy.class);
   private final int maxTombstones;

   public TombstoneCleanerUsingCountStrategy() {
      this(Settings.getInt("vsync.tombstone.maxCount", 10000));
   }

   public TombstoneCleanerUsingCountStrategy(int maxTombstones) {
      this.maxTombstones = maxTombstones;
   }

   private static List<ItemMetadata> tombstones(ReplicaMetadata replicaMetadata) throws Exception {
      List<ItemMetadata> result = new ArrayList<>();
      for (ItemMetadata item : replicaMetadata.getAllItems(false)) {
         if (item.getIsDeleted()) {
            result.add(item);
         }
      }
      return result;
   }

   @Override
   public boolean cleanupRequired(ReplicaMetadata replicaMetadata, MetadataStore store) throws Exception {
      return tombstones(replicaMetadata).size() > maxTombstones;
   }

   @Override
   public synchronized void clean(ReplicaMetadata replicaMetadata, MetadataStore store) {
      try {
         List<ItemMetadata> removed = tombstones(replicaMetadata);
         SyncKnowledge knowledge = replicaMetadata.getKnowledge();
         ForgottenKnowledge forgotten = replicaMetadata.getForgottenKnowledge() != null
               ? replicaMetadata.getForgottenKnowledge() : new ForgottenKnowledge();
         forgotten.getReplicaKeyMap().setSyncIdFormats(knowledge.getReplicaKeyMap().getSyncIdFormats());
         List<SyncId> ids = new ArrayList<>();
         for (ItemMetadata item : removed) {
            ids.add(item.getGlobalId());
            int key = forgotten.getReplicaKeyMap().addReplicaKey(item.getChangeVersion().getReplicaId());
            if (forgotten.getClockVector().getTickCount(key) < item.getChangeVersion().getTickCount()) {
               forgotten.getClockVector().setTickCount(key, item.getChangeVersion().getTickCount());
            }
         }
         store.beginTransaction();
         replicaMetadata.removeItemMetadata(ids);
         replicaMetadata.setForgottenKnowledge(forgotten);
         replicaMetadata.saveReplicaMetadata();
         store.commitTransaction();
         _log.info("Removed " + ids.size() + " tombstones of replica " + replicaMetadata.getReplicaId());
      } catch (Exception e) {
         _log.error("Tombstone cleanup failed", e);
         try {
            store.rollbackTransaction();
         } catch (Exception ee) {
            _log.error("Rollback failed", ee);
         }
      } finally {
         ConnectionDispenser.removeConnection();
      }
   }
}
