/* Stand-in for the sync framework library (com.vmware.vsync): a plain working version written from its callers. */
package com.vmware.vsync.sync;

import com.vmware.vsync.data.ChangeBatch;
import com.vmware.vsync.data.FullEnumerationChangeBatch;
import com.vmware.vsync.data.SyncBatchParameters;
import com.vmware.vsync.exceptions.SyncException;
import com.vmware.vsync.exceptions.SyncInProgressException;
import com.vmware.vsync.exceptions.SyncInvalidOperationException;
import com.vmware.vsync.interfaces.SyncProvider;
import com.vmware.vsync.interfaces.VcSyncProvider;
import com.vmware.vsync.sync.event.SyncStageProgress;

import java.time.Instant;
import java.util.Observable;
import java.util.UUID;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Runs one sync session between the local and the remote provider. UPLOAD sends the local
 * replica's changes to the remote one: both begin the session, the local provider optionally runs
 * metadata maintenance, then batches the remote knowledge lacks are enumerated locally and applied
 * remotely until the last one or one with failed changes (or one full enumeration when asked for,
 * or when the remote needs it), and both end the session. Observers of getSessionProgress receive
 * a SyncStageProgress per stage; the COMPLETED one (sent when no error escaped) carries the result.
 */
public class SyncOrchestrator {
   private static final Log _log = LogFactory.getLog(SyncOrchestrator.class);

   private SyncProvider localProvider;
   private SyncProvider remoteProvider;
   private SyncDirectionOrder syncDirection = SyncDirectionOrder.UPLOAD;
   private String domainId;
   private String remoteDomainId;
   private volatile UUID sessionId;
   private final SessionProgress sessionProgress = new SessionProgress();
   private final SyncEventHandler destinationSyncEventHandler = new SyncEventHandler();

   /** Observable whose observers are told about each stage of a session. */
   public static class SessionProgress extends Observable {
      void publish(SyncStageProgress progress) {
         setChanged();
         notifyObservers(progress);
      }
   }

   private static class Session implements SyncSessionContext {
      private final UUID id;

      Session(UUID id) {
         this.id = id;
      }

      @Override
      public UUID getSessionId() {
         return id;
      }

      @Override
      public boolean equals(Object o) {
         return o instanceof SyncSessionContext && id.equals(((SyncSessionContext) o).getSessionId());
      }

      @Override
      public int hashCode() {
         return id.hashCode();
      }
   }

   public void setLocalProvider(SyncProvider localProvider) {
      this.localProvider = localProvider;
   }

   public void setRemoteProvider(SyncProvider remoteProvider) {
      this.remoteProvider = remoteProvider;
   }

   public void setSyncDirection(SyncDirectionOrder syncDirection) {
      this.syncDirection = syncDirection;
   }

   public void setDomainId(String domainId) {
      this.domainId = domainId;
   }

   public void setRemoteDomainId(String remoteDomainId) {
      this.remoteDomainId = remoteDomainId;
   }

   public SessionProgress getSessionProgress() {
      return sessionProgress;
   }

   public SyncEventHandler getDestinationSyncEventHandler() {
      return destinationSyncEventHandler;
   }

   public UUID getSessionId() {
      return sessionId;
   }

   private void stage(SessionProgressStage stage, SyncProvider.SyncStatus status) {
      sessionProgress.publish(new SyncStageProgress(stage, String.valueOf(sessionId), status));
   }

   public SyncProvider.SyncStatus synchronize(boolean runMetadataMaintenance, boolean fullEnumeration) throws Exception {
      boolean upload = syncDirection == SyncDirectionOrder.UPLOAD;
      SyncProvider source = upload ? localProvider : remoteProvider;
      SyncProvider destination = upload ? remoteProvider : localProvider;
      sessionId = UUID.randomUUID();
      Session session = new Session(sessionId);
      _log.info("Sync session " + sessionId + " from " + domainId + " to " + remoteDomainId + " (" + syncDirection + ")");
      begin(source, session, "source");
      try {
         begin(destination, session, "destination");
      } catch (Exception e) {
         source.endSession(session);
         throw e;
      }
      SyncProvider.SyncOperationStats stats = new SyncProvider.SyncOperationStats();
      stats.setIsUpload(upload);
      SyncProvider.SyncStatus status = new SyncProvider.SyncStatus(SyncProvider.SyncStatus.SyncStatusEnum.FAILURE,
            "not completed", stats);
      try {
         stage(SessionProgressStage.CHANGE_DETECTION, null);
         if (runMetadataMaintenance && localProvider instanceof VcSyncProvider) {
            ((VcSyncProvider) localProvider).performMetadataMaintenance();
         }
         destination.getIdFormats();
         SyncBatchParameters destinationParameters = destination.getSyncBatchParameters();
         ConflictResolutionPolicy policy = destination.getSyncProviderConfiguration().getConflictResolutionPolicy();
         if (!fullEnumeration) {
            ChangeBatch batch;
            do {
               stage(SessionProgressStage.CHANGE_ENUMERATION, null);
               SyncProvider.ChangeBatchParameters changes = source.getChangeBatch(
                     Math.max(1, destinationParameters.getBatchSize()), destinationParameters.getKnowledge());
               batch = changes.changeBatch;
               stage(SessionProgressStage.CHANGE_APPLICATION, null);
               status = destination.processChangeBatch(policy, batch, changes.changeDataRetriever,
                     destinationSyncEventHandler, stats);
               if (status.getStatus() != SyncProvider.SyncStatus.SyncStatusEnum.SUCCESS) {
                  fullEnumeration = FullEnumerationAction.Full.name().equals(status.getReason())
                        || destinationSyncEventHandler.getFullEnumerationNeeded() != null;
                  break;
               }
               SyncProvider.SyncOperationStats applied = status.getStats();
               if (applied != null && applied.getUploadChangesFailed() + applied.getDownloadChangesFailed() > 0) {
                  // a later last batch would make the destination learn knowledge covering them
                  status = new SyncProvider.SyncStatus(SyncProvider.SyncStatus.SyncStatusEnum.FAILURE,
                        "changes failed at the destination", applied);
                  break;
               }
            } while (!batch.isLastBatch());
         }
         if (fullEnumeration) {
            stage(SessionProgressStage.CHANGE_ENUMERATION, null);
            SyncProvider.ChangeBatchParameters changes = source.getFullEnumerationChangeBatch(Integer.MAX_VALUE, null,
                  destinationParameters.getKnowledge());
            stage(SessionProgressStage.CHANGE_APPLICATION, null);
            status = destination.processFullEnumerationChangeBatch(policy, (FullEnumerationChangeBatch) changes.changeBatch,
                  changes.changeDataRetriever, destinationSyncEventHandler);
         }
      } finally {
         stats.setSyncEndTime(Instant.now());
         try {
            destination.endSession(session);
         } catch (Exception e) {
            _log.error("Ending the session on the destination failed", e);
         }
         try {
            source.endSession(session);
         } catch (Exception e) {
            _log.error("Ending the session on the source failed", e);
         }
      }
      stage(SessionProgressStage.COMPLETED, status);
      _log.info("Sync session " + sessionId + " finished: " + status);
      return status;
   }

   private static void begin(SyncProvider provider, Session session, String side) throws Exception {
      try {
         provider.beginSession(session);
      } catch (SyncInvalidOperationException e) {
         throw new SyncInProgressException("Sync session in progress on " + side);
      } catch (SyncException e) {
         if (e.getMessage() != null && e.getMessage().contains("Sync session in progress")) {
            throw new SyncInProgressException("Sync session in progress on " + side);
         }
         throw e;
      }
   }
}
