/* Stand-in for the sync framework library (com.vmware.vsync): a plain working version written from its callers. */
package com.vmware.vsync.data.knowledge;

/** Knowledge being assembled (same content as SyncKnowledge). */
public class KnowledgeBuilder extends SyncKnowledge {
   private static final long serialVersionUID = 1L;

   public KnowledgeBuilder() {
   }

   public KnowledgeBuilder(SyncKnowledge knowledge) {
      super(knowledge);
   }
}
