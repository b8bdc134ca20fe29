/* Stand-in for the sync framework library (com.vmware.vsync): a plain working version written from its callers. */
package com.vmware.vsync.interfaces;

import com.vmware.vsync.metadataservices.MetadataStore;
import com.vmware.vsync.metadataservices.ReplicaMetadata;
import com.vmware.vsync.sync.SyncSessionContext;

/** A provider whose metadata lives in a metadata store. */
public interface VcSyncProvider extends SyncProvider {
   MetadataStore getStore();

   ReplicaMetadata getReplicaMetadata();

   SyncSessionContext getSyncSessionContext();

   boolean performMetadataMaintenance() throws Exception;

   void close() throws Exception;
}
