/* Stand-in for the sync framework library (com.vmware.vsync): a plain working version written from its callers. */
package com.vmware.vsync.data;

/** Handed to a ChangeDataRetriever to load the data of one change. */
public class LoadChangeContext {
   private final ItemChange itemChange;

   public LoadChangeContext(ItemChange itemChange) {
      this.itemChange = itemChange;
   }

   public ItemChange getItemChange() {
      return itemChange;
   }
}
