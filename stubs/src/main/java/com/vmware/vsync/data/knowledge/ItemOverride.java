/* Stand-in for the sync framework library (com.vmware.vsync): a plain working version written from its callers. */
package com.vmware.vsync.data.knowledge;

import com.vmware.vsync.data.SyncId;

import java.io.Serializable;

/** Knowledge exception for a single item. */
public class ItemOverride implements Serializable {
   private static final long serialVersionUID = 1L;
   private final SyncId itemId;
   private final ClockVector clockVector;

   public ItemOverride(SyncId itemId, ClockVector clockVector) {
      this.itemId = itemId;
      this.clockVector = clockVector;
   }

   public SyncId getItemId() {
      return itemId;
   }

   public ClockVector getClockVector() {
      return clockVector;
   }
}
