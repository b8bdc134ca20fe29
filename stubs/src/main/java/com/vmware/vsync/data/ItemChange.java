/* Stand-in for the sync framework library (com.vmware.vsync): a plain working version written from its callers. */
package com.vmware.vsync.data;

import com.vmware.vsync.data.knowledge.SyncKnowledge;

/** One item's change as enumerated by a source, or an item's current state at a destination. */
public class ItemChange {
   private SyncId replicaId;
   private SyncId itemId;
   private SyncId winnerId;
   private ItemSyncVersion creationVersion;
   private ItemSyncVersion changeVersion;
   private ChangeKind changekind = ChangeKind.UNKNOWN;
   private int workEstimate = 1;
   private SyncKnowledge learnedKnowledge;
   private SyncKnowledge madeWithKnowledge;
   private ChangeBatch changeBatch;

   public ItemChange() {
   }

   public ItemChange(SyncId replicaId, SyncId itemId, ChangeKind changekind, ItemSyncVersion creationVersion,
         ItemSyncVersion changeVersion) {
      this.replicaId = replicaId;
      this.itemId = itemId;
      this.changekind = changekind;
      this.creationVersion = creationVersion;
      this.changeVersion = changeVersion;
   }

   public SyncId getReplicaId() {
      return replicaId;
   }

   public void setReplicaId(SyncId replicaId) {
      this.replicaId = replicaId;
   }

   public SyncId getItemId() {
      return itemId;
   }

   public void setItemId(SyncId itemId) {
      this.itemId = itemId;
   }

   public SyncId getWinnerId() {
      return winnerId;
   }

   public void setWinnerId(SyncId winnerId) {
      this.winnerId = winnerId;
   }

   public ItemSyncVersion getCreationVersion() {
      return creationVersion;
   }

   public void setCreationVersion(ItemSyncVersion creationVersion) {
      this.creationVersion = creationVersion;
   }

   public ItemSyncVersion getChangeVersion() {
      return changeVersion;
   }

   public void setChangeVersion(ItemSyncVersion changeVersion) {
      this.changeVersion = changeVersion;
   }

   public ChangeKind getChangekind() {
      return changekind;
   }

   public void setChangekind(ChangeKind changekind) {
      this.changekind = changekind;
   }

   public int getWorkEstimate() {
      return workEstimate;
   }

   public void setWorkEstimate(int workEstimate) {
      this.workEstimate = workEstimate;
   }

   public SyncKnowledge getLearnedKnowledge() {
      return learnedKnowledge;
   }

   public void setLearnedKnowledge(SyncKnowledge learnedKnowledge) {
      this.learnedKnowledge = learnedKnowledge;
   }

   public SyncKnowledge getMadeWithKnowledge() {
      return madeWithKnowledge;
   }

   public void setMadeWithKnowledge(SyncKnowledge madeWithKnowledge) {
      this.madeWithKnowledge = madeWithKnowledge;
   }

   public ChangeBatch getChangeBatch() {
      return changeBatch;
   }

   public void setChangeBatch(ChangeBatch changeBatch) {
      this.changeBatch = changeBatch;
   }

   @Override
   public String toString() {
      return itemId + " " + changekind + " " + changeVersion;
   }
}
