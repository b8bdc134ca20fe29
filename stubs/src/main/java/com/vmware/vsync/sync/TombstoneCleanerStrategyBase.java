/* Stand-in for the sync framework library (com.vmware.vsync): a plain working version written from its callers. */
package com.vmware.vsync.sync;

import com.vmware.vsync.metadataservices.MetadataStore;
import com.vmware.vsync.metadataservices.ReplicaMetadata;

/** Decides when tombstones are removed and removes them. */
public abstract class TombstoneCleanerStrategyBase {
   public abstract boolean cleanupRequired(ReplicaMetadata replicaMetadata, MetadataStore store) throws Exception;

   /** Runs on its own thread; failures are logged. */
   public abstract void clean(ReplicaMetadata replicaMetadata, MetadataStore store);
}
