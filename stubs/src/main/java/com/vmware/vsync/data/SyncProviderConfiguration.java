/* Stand-in for the sync framework library (com.vmware.vsync): a plain working version written from its callers. */
package com.vmware.vsync.data;

import com.vmware.vsync.sync.ConflictResolutionPolicy;

/** How a destination resolves concurrent updates (conflicts) and clashing new items (collisions). */
public class SyncProviderConfiguration {
   private ConflictResolutionPolicy conflictResolutionPolicy = ConflictResolutionPolicy.APPLICATION_DEFINED;
   private CollisionConflictResolutionPolicy collisionConflictResolutionPolicy =
         CollisionConflictResolutionPolicy.APPLICATION_DEFINED;

   public ConflictResolutionPolicy getConflictResolutionPolicy() {
      return conflictResolutionPolicy;
   }

   public void setConflictResolutionPolicy(ConflictResolutionPolicy conflictResolutionPolicy) {
      this.conflictResolutionPolicy = conflictResolutionPolicy;
   }

   public CollisionConflictResolutionPolicy getCollisionConflictResolutionPolicy() {
      return collisionConflictResolutionPolicy;
   }

   public void setCollisionConflictResolutionPolicy(CollisionConflictResolutionPolicy policy) {
      this.collisionConflictResolutionPolicy = policy;
   }
}
