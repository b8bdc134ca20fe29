/* Stand-in for the sync framework library (com.vmware.vsync): a plain working version written from its callers. */
package com.vmware.vsync.data;

import java.util.Map;

/** What a source sends to a remote destination: the batch, its own endpoint and the items' data. */
public class ProcessChangeInfo {
   private ChangeBatch changeBatch;
   private FullEnumerationChangeBatch fullEnumerationChangeBatch;
   private String endpoint;
   private Map<SyncId, Object> cachedData;
   private SerializationTypeEnum serializationType = SerializationTypeEnum.BYTE;

   public ProcessChangeInfo() {
   }

   public ProcessChangeInfo(ChangeBatch changeBatch, String endpoint) {
      this.changeBatch = changeBatch;
      this.endpoint = endpoint;
   }

   public ProcessChangeInfo(FullEnumerationChangeBatch changeBatch, String endpoint) {
      this.fullEnumerationChangeBatch = changeBatch;
      this.endpoint = endpoint;
   }

   public ChangeBatch getChangeBatch() {
      return changeBatch;
   }

   public void setChangeBatch(ChangeBatch changeBatch) {
      this.changeBatch = changeBatch;
   }

   public FullEnumerationChangeBatch getFullEnumerationChangeBatch() {
      return fullEnumerationChangeBatch;
   }

   public void setFullEnumerationChangeBatch(FullEnumerationChangeBatch fullEnumerationChangeBatch) {
      this.fullEnumerationChangeBatch = fullEnumerationChangeBatch;
   }

   public String getEndpoint() {
      return endpoint;
   }

   public void setEndpoint(String endpoint) {
      this.endpoint = endpoint;
   }

   public Map<SyncId, Object> getCachedData() {
      return cachedData;
   }

   public void setCachedData(Map<SyncId, Object> cachedData) {
      this.cachedData = cachedData;
   }

   public SerializationTypeEnum getSerializationType() {
      return serializationType;
   }

   public void setSerializationType(SerializationTypeEnum serializationType) {
      this.serializationType = serializationType;
   }
}
