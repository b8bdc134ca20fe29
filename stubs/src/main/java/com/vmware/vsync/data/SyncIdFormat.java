/* Stand-in for the sync framework library (com.vmware.vsync): a plain working version written from its callers. */
package com.vmware.vsync.data;

import java.io.Serializable;

public class SyncIdFormat implements Serializable {
   private static final long serialVersionUID = 1L;
   private final boolean variableLength;
   private final int lengthInBytes;

   public SyncIdFormat(boolean variableLength, int lengthInBytes) {
      this.variableLength = variableLength;
      this.lengthInBytes = lengthInBytes;
   }

   public boolean isVariableLength() {
      return variableLength;
   }

   public int getLengthInBytes() {
      return lengthInBytes;
   }
}
