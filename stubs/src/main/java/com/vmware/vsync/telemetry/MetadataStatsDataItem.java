/* Stand-in for the sync framework library (com.vmware.vsync): a plain working version written from its callers. */
package com.vmware.vsync.telemetry;

/** Telemetry of a failed metadata operation. */
public class MetadataStatsDataItem extends TelemetryDataItem {
   public MetadataStatsDataItem(String domainId) {
      super("sync_metadata", domainId);
   }

   public void addToPayload(String providerName, String operation, String error) {
      payload.put("provider_name", providerName);
      payload.put("operation", operation);
      payload.put("error_msg", error);
   }
}
