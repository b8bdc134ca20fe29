/* Stand-in for the sync framework library (com.vmware.vsync): a plain working version written from its callers. */
package com.vmware.vsync.telemetry;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.vmware.stubs.Settings;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * A telemetry record (collector id, instance id, payload). Pushing it writes one JSON line to the
 * log and, when the setting vsync.telemetry.file names a file, appends it there.
 */
public abstract class TelemetryDataItem {
   private static final Log _log = LogFactory.getLog(TelemetryDataItem.class);
   private static final ObjectMapper JSON = new ObjectMapper();

   private final String collectorId;
   private final String domainId;
   private String instanceId;
   protected final Map<String, Object> payload = new LinkedHashMap<>();

   protected TelemetryDataItem(String collectorId, String domainId) {
      this.collectorId = collectorId;
      this.domainId = domainId;
   }

   public void setInstanceId(String instanceId) {
      this.instanceId = instanceId;
   }

   public void addToPayload(String key, String value) {
      payload.put(key, value);
   }

   /** The message followed by the first lines of the stack trace (at most 2000 characters). */
   public static String filterStackTrace(String message, String stackTrace) {
      String s = message + " " + (stackTrace == null ? "" : stackTrace);
      return s.length() > 2000 ? s.substring(0, 2000) : s;
   }

   public void schedulePushToVac() {
      Map<String, Object> record = new LinkedHashMap<>();
      record.put("collector", collectorId);
      record.put("domain_id", domainId);
      record.put("instance_id", instanceId);
      record.put("payload", payload);
      try {
         String line = JSON.writeValueAsString(record);
         _log.info("telemetry " + line);
         String file = Settings.get("vsync.telemetry.file", "");
         if (!file.isEmpty()) {
            synchronized (TelemetryDataItem.class) {
               Files.write(Paths.get(file), (line + "\n").getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE,
                     StandardOpenOption.APPEND);
            }
         }
      } catch (IOException e) {
         _log.warn("Telemetry push failed", e);
      }
   }
}
