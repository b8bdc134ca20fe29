/* Stand-in for the sync framework library (com.vmware.vsync): a plain working version written from its callers. */
package com.vmware.vsync.sync.event;

import com.vmware.vsync.sync.FullEnumerationAction;

import java.util.EventObject;

/** Raised by a destination that is too far behind for an incremental batch. */
public class FullEnumerationNeededEvent extends EventObject {
   private static final long serialVersionUID = 1L;
   private FullEnumerationAction action = FullEnumerationAction.Full;

   public FullEnumerationNeededEvent(Object source) {
      super(source);
   }

   public FullEnumerationAction getAction() {
      return action;
   }

   public void setAction(FullEnumerationAction action) {
      this.action = action;
   }
}
