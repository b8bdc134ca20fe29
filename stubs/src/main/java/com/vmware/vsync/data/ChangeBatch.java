/* Stand-in for the sync framework library (com.vmware.vsync): a plain working version written from its callers. */
package com.vmware.vsync.data;

import com.vmware.vsync.data.knowledge.ForgottenKnowledge;
import com.vmware.vsync.data.knowledge.SyncKnowledge;

import java.util.ArrayList;
import java.util.List;

/** Changes a source sends, with the knowledge they were made with. */
public class ChangeBatch {
   private final List<ItemChange> changes = new ArrayList<>();
   private final List<ItemChange> loggedConflicts = new ArrayList<>();
   private boolean lastBatch;
   private boolean batchStarted;
   private int batchWorkEstimate;
   private int remainingSessionWorkEstimate;
   private SyncKnowledge madeWithKnowledge;
   private SyncKnowledge destinationKnowledge;
   private SyncKnowledge conflictKnowledge;
   private ForgottenKnowledge sourceForgottenKnowledge;

   public List<ItemChange> getChanges() {
      return changes;
   }

   public List<ItemChange> getLoggedConflicts() {
      return loggedConflicts;
   }

   public void addLoggedConflict(ItemChange conflict, SyncKnowledge conflictKnowledge) {
      loggedConflicts.add(conflict);
      this.conflictKnowledge = conflictKnowledge;
   }

   public SyncKnowledge getConflictKnowledge() {
      return conflictKnowledge;
   }

   public boolean isLastBatch() {
      return lastBatch;
   }

   public void setLastBatch(boolean lastBatch) {
      this.lastBatch = lastBatch;
   }

   public boolean isBatchStarted() {
      return batchStarted;
   }

   public void setBatchStarted(boolean batchStarted) {
      this.batchStarted = batchStarted;
   }

   public int getBatchWorkEstimate() {
      return batchWorkEstimate;
   }

   public void setBatchWorkEstimate(int batchWorkEstimate) {
      this.batchWorkEstimate = batchWorkEstimate;
   }

   public int getRemainingSessionWorkEstimate() {
      return remainingSessionWorkEstimate;
   }

   public void setRemainingSessionWorkEstimate(int remainingSessionWorkEstimate) {
      this.remainingSessionWorkEstimate = remainingSessionWorkEstimate;
   }

   public SyncKnowledge getMadeWithKnowledge() {
      return madeWithKnowledge;
   }

   public void setMadeWithKnowledge(SyncKnowledge madeWithKnowledge) {
      this.madeWithKnowledge = madeWithKnowledge;
   }

   public SyncKnowledge getDestinationKnowledge() {
      return destinationKnowledge;
   }

   public void setDestinationKnowledge(SyncKnowledge destinationKnowledge) {
      this.destinationKnowledge = destinationKnowledge;
   }

   public ForgottenKnowledge getSourceForgottenKnowledge() {
      return sourceForgottenKnowledge;
   }

   public void setSourceForgottenKnowledge(ForgottenKnowledge sourceForgottenKnowledge) {
      this.sourceForgottenKnowledge = sourceForgottenKnowledge;
   }
}
