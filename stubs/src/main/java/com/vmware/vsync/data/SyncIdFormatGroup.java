/* Stand-in for the sync framework library (com.vmware.vsync): a plain working version written from its callers. */
package com.vmware.vsync.data;

import java.io.Serializable;

public class SyncIdFormatGroup implements Serializable {
   private static final long serialVersionUID = 1L;
   private SyncIdFormat replicaIdFormat;
   private SyncIdFormat itemIdFormat;

   public SyncIdFormat getReplicaIdFormat() {
      return replicaIdFormat;
   }

   public void setReplicaIdFormat(SyncIdFormat replicaIdFormat) {
      this.replicaIdFormat = replicaIdFormat;
   }

   public SyncIdFormat getItemIdFormat() {
      return itemIdFormat;
   }

   public void setItemIdFormat(SyncIdFormat itemIdFormat) {
      this.itemIdFormat = itemIdFormat;
   }
}
