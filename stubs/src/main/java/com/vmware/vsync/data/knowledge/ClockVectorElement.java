/* Stand-in for the sync framework library (com.vmware.vsync): a plain working version written from its callers. */
package com.vmware.vsync.data.knowledge;

import java.io.Serializable;

/** Highest tick count known for the replica with this key. */
public class ClockVectorElement implements Serializable {
   private static final long serialVersionUID = 1L;
   private final int replicaKey;
   private long tickCount;

   public ClockVectorElement(int replicaKey, long tickCount) {
      this.replicaKey = replicaKey;
      this.tickCount = tickCount;
   }

   public int getReplicaKey() {
      return replicaKey;
   }

   public long getTickCount() {
      return tickCount;
   }

   public void setTickCount(long tickCount) {
      this.tickCount = tickCount;
   }
}
