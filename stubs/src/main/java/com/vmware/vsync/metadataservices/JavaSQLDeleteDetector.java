/* Stand-in for the sync framework library (com.vmware.vsync): a plain working version written from its callers. */
package com.vmware.vsync.metadataservices;

import com.vmware.vsync.data.SyncId;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Delete detector over the live items of a JavaSQLReplicaMetadata, kept in memory. */
public class JavaSQLDeleteDetector implements DeleteDetector {
   private final JavaSQLReplicaMetadata replicaMetadata;
   private final Map<SyncId, ItemMetadata> unreported = new LinkedHashMap<>();

   public JavaSQLDeleteDetector(JavaSQLReplicaMetadata replicaMetadata) {
      this.replicaMetadata = replicaMetadata;
   }

   @Override
   public synchronized void markAllItemsUnreported() throws Exception {
      unreported.clear();
      for (ItemMetadata item : replicaMetadata.getAllItems(true)) {
         unreported.put(item.getGlobalId(), item);
      }
   }

   @Override
   public synchronized void reportLiveItemById(SyncId itemId) {
      unreported.remove(itemId);
   }

   @Override
   public synchronized List<ItemMetadata> findUnreportedItems() {
      return new ArrayList<>(unreported.values());
   }
}
