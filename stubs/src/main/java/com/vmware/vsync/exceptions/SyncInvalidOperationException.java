/* Stand-in for the sync framework library (com.vmware.vsync): a plain working version written from its callers. */
package com.vmware.vsync.exceptions;

public class SyncInvalidOperationException extends SyncException {
   public SyncInvalidOperationException(String message) {
      super(message);
   }

   public SyncInvalidOperationException(Throwable cause) {
      super(cause);
   }
}
