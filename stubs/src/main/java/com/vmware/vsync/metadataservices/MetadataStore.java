/* Stand-in for the sync framework library (com.vmware.vsync): a plain working version written from its callers. */
package com.vmware.vsync.metadataservices;

import com.vmware.vsync.data.SyncId;
import com.vmware.vsync.data.SyncIdFormatGroup;

/** Where replica and item metadata are kept; transactions belong to the calling thread. */
public interface MetadataStore {
   void beginTransaction() throws Exception;

   void commitTransaction() throws Exception;

   void rollbackTransaction() throws Exception;

   void removeReplicaMetadata(SyncIdFormatGroup idFormats, SyncId replicaId) throws Exception;

   void close() throws Exception;
}
