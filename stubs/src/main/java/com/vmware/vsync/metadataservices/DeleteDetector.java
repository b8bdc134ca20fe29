/* Stand-in for the sync framework library (com.vmware.vsync): a plain working version written from its callers. */
package com.vmware.vsync.metadataservices;

import com.vmware.vsync.data.SyncId;

import java.util.List;

/** Finds live items that nobody reported since markAllItemsUnreported. */
public interface DeleteDetector {
   void markAllItemsUnreported() throws Exception;

   void reportLiveItemById(SyncId itemId);

   List<ItemMetadata> findUnreportedItems() throws Exception;
}
