/* Stand-in for the sync framework library (com.vmware.vsync): a plain working version written from its callers. */
package com.vmware.vsync.sync;

import com.vmware.vsync.sync.event.FullEnumerationNeededEvent;

/** Receives events raised while changes are applied; remembers a full-enumeration request. */
public class SyncEventHandler {
   private volatile FullEnumerationNeededEvent fullEnumerationNeeded;

   public void onFullEnumerationNeeded(FullEnumerationNeededEvent event) {
      this.fullEnumerationNeeded = event;
   }

   public FullEnumerationNeededEvent getFullEnumerationNeeded() {
      return fullEnumerationNeeded;
   }
}
