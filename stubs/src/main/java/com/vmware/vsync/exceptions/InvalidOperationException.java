/* Stand-in for the sync framework library (com.vmware.vsync): a plain working version written from its callers. */
package com.vmware.vsync.exceptions;

public class InvalidOperationException extends SyncException {
   public InvalidOperationException(String message) {
      super(message);
   }
}
