/* Stand-in for the sync framework library (com.vmware.vsync): a plain working version written from its callers. */
package com.vmware.vsync.data;

/** The data of a change, as loaded from the source. */
public class ChangeData {
   private final Object data;

   public ChangeData(Object data) {
      this.data = data;
   }

   public Object getData() {
      return data;
   }
}
