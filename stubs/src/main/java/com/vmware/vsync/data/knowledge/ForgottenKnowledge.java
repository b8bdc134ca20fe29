/* Stand-in for the sync framework library (com.vmware.vsync): a plain working version written from its callers. */
package com.vmware.vsync.data.knowledge;

/** Versions whose tombstones a replica has removed. */
public class ForgottenKnowledge extends SyncKnowledge {
   private static final long serialVersionUID = 1L;

   public ForgottenKnowledge() {
   }

   public ForgottenKnowledge(SyncKnowledge knowledge) {
      super(knowledge);
   }
}
