/* Stand-in for the sync framework library (com.vmware.vsync): a plain working version written from its callers. */
package com.vmware.vsync.telemetry;

/** Telemetry of an authentication attempt. */
public class AuthDataItem extends TelemetryDataItem {
   public enum Status {
      SUCCESS, FAILURE
   }

   public enum AuthComponent {
      ATBET, EXCHANGE_SAML_FOR_JWT
   }

   public AuthDataItem(String domainId) {
      super("sync_auth", domainId);
   }
}
