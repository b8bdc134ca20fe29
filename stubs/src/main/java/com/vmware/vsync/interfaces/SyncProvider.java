/* Stand-in for the sync framework library (com.vmware.vsync): a plain working version written from its callers. */
package com.vmware.vsync.interfaces;

import com.vmware.vsync.data.ChangeBatch;
import com.vmware.vsync.data.FullEnumerationChangeBatch;
import com.vmware.vsync.data.SyncBatchParameters;
import com.vmware.vsync.data.SyncId;
import com.vmware.vsync.data.SyncIdFormatGroup;
import com.vmware.vsync.data.SyncProviderConfiguration;
import com.vmware.vsync.data.knowledge.SyncKnowledge;
import com.vmware.vsync.exceptions.SyncException;
import com.vmware.vsync.sync.ConflictResolutionPolicy;
import com.vmware.vsync.sync.SyncEventHandler;
import com.vmware.vsync.sync.SyncSessionContext;

import java.time.Instant;

/** One side of a sync session: enumerates its changes as a source, applies changes as a destination. */
public interface SyncProvider {
   SyncIdFormatGroup getIdFormats();

   SyncProviderConfiguration getSyncProviderConfiguration();

   void beginSession(SyncSessionContext syncSessionContext) throws SyncException;

   void endSession(SyncSessionContext syncSessionContext) throws SyncException;

   SyncBatchParameters getSyncBatchParameters() throws Exception;

   ChangeBatchParameters getChangeBatch(int batchSize, SyncKnowledge destinationKnowledge) throws Exception;

   ChangeBatchParameters getFullEnumerationChangeBatch(int batchSize, SyncId lowerEnumerationBound,
         SyncKnowledge destinationKnowledge) throws Exception;

   SyncStatus processChangeBatch(ConflictResolutionPolicy resolutionPolicy, ChangeBatch sourceChanges,
         ChangeDataRetriever changeDataRetriever, SyncEventHandler eventHandler, SyncOperationStats syncStats)
         throws Exception;

   SyncStatus processFullEnumerationChangeBatch(ConflictResolutionPolicy resolutionPolicy,
         FullEnumerationChangeBatch sourceChanges, ChangeDataRetriever changeDataRetriever,
         SyncEventHandler eventHandler) throws Exception;

   /** A source's batch and the retriever its data is loaded through. */
   class ChangeBatchParameters {
      public ChangeBatch changeBatch;
      public ChangeDataRetriever changeDataRetriever;

      public ChangeBatchParameters(ChangeBatch changeBatch, ChangeDataRetriever changeDataRetriever) {
         this.changeBatch = changeBatch;
         this.changeDataRetriever = changeDataRetriever;
      }
   }

   /** Outcome of applying a batch. */
   class SyncStatus {
      public enum SyncStatusEnum {
         SUCCESS, FAILURE
      }

      private SyncStatusEnum status;
      private String reason;
      private SyncOperationStats stats;

      public SyncStatus() {
      }

      public SyncStatus(SyncStatusEnum status, String reason, SyncOperationStats stats) {
         setStatus(status, reason, stats);
      }

      public void setStatus(SyncStatusEnum status, String reason, SyncOperationStats stats) {
         this.status = status;
         this.reason = reason;
         this.stats = stats;
      }

      public SyncStatusEnum getStatus() {
         return status;
      }

      public String getReason() {
         return reason;
      }

      public SyncOperationStats getStats() {
         return stats;
      }

      @Override
      public String toString() {
         return status + (reason == null ? "" : " (" + reason + ")");
      }
   }

   /** Counts of applied and failed changes of a session, by direction. */
   class SyncOperationStats {
      private boolean isUpload = true;
      private int downloadChangesApplied;
      private int downloadChangesFailed;
      private int downloadChangesTotal;
      private int uploadChangesApplied;
      private int uploadChangesFailed;
      private int uploadChangesTotal;
      private Instant syncStartTime = Instant.now();
      private Instant syncEndTime = syncStartTime;

      public void incrementChangesCount(int applied, int failed) {
         if (isUpload) {
            uploadChangesApplied += applied;
            uploadChangesFailed += failed;
            uploadChangesTotal += applied + failed;
         } else {
            downloadChangesApplied += applied;
            downloadChangesFailed += failed;
            downloadChangesTotal += applied + failed;
         }
      }

      public boolean getIsUpload() {
         return isUpload;
      }

      public void setIsUpload(boolean isUpload) {
         this.isUpload = isUpload;
      }

      public int getDownloadChangesApplied() {
         return downloadChangesApplied;
      }

      public void setDownloadChangesApplied(int value) {
         this.downloadChangesApplied = value;
      }

      public int getDownloadChangesFailed() {
         return downloadChangesFailed;
      }

      public void setDownloadChangesFailed(int value) {
         this.downloadChangesFailed = value;
      }

      public int getDownloadChangesTotal() {
         return downloadChangesTotal;
      }

      public void setDownloadChangesTotal(int value) {
         this.downloadChangesTotal = value;
      }

      public int getUploadChangesApplied() {
         return uploadChangesApplied;
      }

      public void setUploadChangesApplied(int value) {
         this.uploadChangesApplied = value;
      }

      public int getUploadChangesFailed() {
         return uploadChangesFailed;
      }

      public void setUploadChangesFailed(int value) {
         this.uploadChangesFailed = value;
      }

      public int getUploadChangesTotal() {
         return uploadChangesTotal;
      }

      public void setUploadChangesTotal(int value) {
         this.uploadChangesTotal = value;
      }

      public Instant getSyncStartTime() {
         return syncStartTime;
      }

      public void setSyncStartTime(Instant syncStartTime) {
         this.syncStartTime = syncStartTime;
      }

      public Instant getSyncEndTime() {
         return syncEndTime;
      }

      public void setSyncEndTime(Instant syncEndTime) {
         this.syncEndTime = syncEndTime;
      }
   }
}
