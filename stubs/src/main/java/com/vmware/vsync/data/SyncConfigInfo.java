/* Stand-in for the sync framework library (com.vmware.vsync): a plain working version written from its callers. */
package com.vmware.vsync.data;

/** A replica's batch parameters (with its knowledge), id formats and configuration. */
public class SyncConfigInfo {
   private SyncBatchParameters syncBatchParameters;
   private SyncIdFormatGroup syncIdFormatGroup;
   private SyncProviderConfiguration syncProviderConfiguration;

   public SyncConfigInfo() {
   }

   public SyncConfigInfo(SyncBatchParameters syncBatchParameters, SyncIdFormatGroup syncIdFormatGroup,
         SyncProviderConfiguration syncProviderConfiguration) {
      this.syncBatchParameters = syncBatchParameters;
      this.syncIdFormatGroup = syncIdFormatGroup;
      this.syncProviderConfiguration = syncProviderConfiguration;
   }

   public SyncBatchParameters getSyncBatchParameters() {
      return syncBatchParameters;
   }

   public void setSyncBatchParameters(SyncBatchParameters syncBatchParameters) {
      this.syncBatchParameters = syncBatchParameters;
   }

   public SyncIdFormatGroup getSyncIdFormatGroup() {
      return syncIdFormatGroup;
   }

   public void setSyncIdFormatGroup(SyncIdFormatGroup syncIdFormatGroup) {
      this.syncIdFormatGroup = syncIdFormatGroup;
   }

   public SyncProviderConfiguration getSyncProviderConfiguration() {
      return syncProviderConfiguration;
   }

   public void setSyncProviderConfiguration(SyncProviderConfiguration syncProviderConfiguration) {
      this.syncProviderConfiguration = syncProviderConfiguration;
   }
}
