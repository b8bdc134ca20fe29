/* Stand-in for the sync framework library (com.vmware.vsync): a plain working version written from its callers. */
package com.vmware.vsync.exceptions;

public class SyncException extends Exception {
   public SyncException() {
   }

   public SyncException(String message) {
      super(message);
   }

   public SyncException(Throwable cause) {
      super(cause);
   }
}
