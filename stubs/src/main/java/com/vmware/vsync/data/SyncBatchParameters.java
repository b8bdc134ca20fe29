/* Stand-in for the sync framework library (com.vmware.vsync): a plain working version written from its callers. */
package com.vmware.vsync.data;

import com.vmware.vsync.data.knowledge.SyncKnowledge;

public class SyncBatchParameters {
   private int batchSize;
   private SyncKnowledge knowledge;

   public SyncBatchParameters() {
   }

   public SyncBatchParameters(int batchSize, SyncKnowledge knowledge) {
      this.batchSize = batchSize;
      this.knowledge = knowledge;
   }

   public int getBatchSize() {
      return batchSize;
   }

   public void setBatchSize(int batchSize) {
      this.batchSize = batchSize;
   }

   public SyncKnowledge getKnowledge() {
      return knowledge;
   }

   public void setKnowledge(SyncKnowledge knowledge) {
      this.knowledge = knowledge;
   }
}
