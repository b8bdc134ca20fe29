/* Stand-in for the sync framework library (com.vmware.vsync): a plain working version written from its callers. */
package com.vmware.vsync.telemetry;

/** Telemetry of a metadata maintenance run. */
public class PmmStatsDataItem extends TelemetryDataItem {
   public enum Status {
      SUCCESS, FAILURE
   }

   public PmmStatsDataItem(String domainId) {
      super("sync_pmm", domainId);
   }

   public void addToPayload(int created, int updated, int deleted, Status status, String errorMessage,
         String additionalInfo, long timeTakenMs) {
      payload.put("created_count", created);
      payload.put("updated_count", updated);
      payload.put("deleted_count", deleted);
      payload.put("status", String.valueOf(status));
      payload.put("error_msg", errorMessage);
      payload.put("additional_info", additionalInfo);
      payload.put("time_taken_ms", timeTakenMs);
   }
}
