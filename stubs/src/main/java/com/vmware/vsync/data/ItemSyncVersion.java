/* Stand-in for the sync framework library (com.vmware.vsync): a plain working version written from its callers. */
package com.vmware.vsync.data;

import java.io.Serializable;
import java.util.Objects;

/** A version of an item: the replica that made the change and that replica's tick count then. */
public class ItemSyncVersion implements Serializable {
   private static final long serialVersionUID = 1L;
   private SyncId replicaId;
   private long tickCount;

   public ItemSyncVersion() {
   }

   public ItemSyncVersion(SyncId replicaId, long tickCount) {
      this.replicaId = replicaId;
      this.tickCount = tickCount;
   }

   public SyncId getReplicaId() {
      return replicaId;
   }

   public void setReplicaId(SyncId replicaId) {
      this.replicaId = replicaId;
   }

   public long getTickCount() {
      return tickCount;
   }

   public void setTickCount(long tickCount) {
      this.tickCount = tickCount;
   }

   @Override
   public boolean equals(Object o) {
      return o instanceof ItemSyncVersion && tickCount == ((ItemSyncVersion) o).tickCount
            && Objects.equals(replicaId, ((ItemSyncVersion) o).replicaId);
   }

   @Override
   public int hashCode() {
      return Objects.hash(replicaId, tickCount);
   }

   @Override
   public String toString() {
      return replicaId + "@" + tickCount;
   }
}
