/* Stand-in for the sync framework library (com.vmware.vsync): a plain working version written from its callers. */
package com.vmware.vsync.data.knowledge;

import com.vmware.vsync.data.SyncId;

import java.io.Serializable;

/** Knowledge exception for a range of item ids. */
public class ItemRangeOverride implements Serializable {
   private static final long serialVersionUID = 1L;
   private final SyncId lowerBound;
   private final SyncId upperBound;
   private final ClockVector clockVector;

   public ItemRangeOverride(SyncId lowerBound, SyncId upperBound, ClockVector clockVector) {
      this.lowerBound = lowerBound;
      this.upperBound = upperBound;
      this.clockVector = clockVector;
   }

   public SyncId getLowerBound() {
      return lowerBound;
   }

   public SyncId getUpperBound() {
      return upperBound;
   }

   public ClockVector getClockVector() {
      return clockVector;
   }
}
