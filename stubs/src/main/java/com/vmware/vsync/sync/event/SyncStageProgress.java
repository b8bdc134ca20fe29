/* Stand-in for the sync framework library (com.vmware.vsync): a plain working version written from its callers. */
package com.vmware.vsync.sync.event;

import com.vmware.vsync.interfaces.SyncProvider;
import com.vmware.vsync.sync.SessionProgressStage;

/** Published by the orchestrator at each stage of a session; the last one carries the status. */
public class SyncStageProgress {
   private final SessionProgressStage stage;
   private final String sessionId;
   private final SyncProvider.SyncStatus syncStatus;

   public SyncStageProgress(SessionProgressStage stage, String sessionId, SyncProvider.SyncStatus syncStatus) {
      this.stage = stage;
      this.sessionId = sessionId;
      this.syncStatus = syncStatus;
   }

   public SessionProgressStage getStage() {
      return stage;
   }

   public String getSessionId() {
      return sessionId;
   }

   public SyncProvider.SyncStatus getSyncStatus() {
      return syncStatus;
   }
}
