/* Stand-in for the sync framework library (com.vmware.vsync): a plain working version written from its callers. */
package com.vmware.vsync.data.knowledge;

/** Read-only view of a knowledge (same content as SyncKnowledge). */
public class KnowledgeInspector extends SyncKnowledge {
   private static final long serialVersionUID = 1L;

   public KnowledgeInspector() {
   }

   public KnowledgeInspector(SyncKnowledge knowledge) {
      super(knowledge);
   }
}
