/* Stand-in for the sync framework library (com.vmware.vsync): a plain working version written from its callers. */
package com.vmware.vsync.changeapplicationservices;

/** Why one change could not be applied; the batch goes on without it. */
public class RecoverableErrorData {
   private final Exception exception;

   public RecoverableErrorData(Exception exception) {
      this.exception = exception;
   }

   public Exception getException() {
      return exception;
   }
}
