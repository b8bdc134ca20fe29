/* Stand-in for the sync framework library (com.vmware.vsync): a plain working version written from its callers. */
package com.vmware.vsync.data;

import java.io.Serializable;

/** Identifier of a replica or an item; ids are values (equal when their content is equal). */
public abstract class SyncId implements Serializable {
   private static final long serialVersionUID = 1L;

   public abstract boolean isVariable();

   public abstract int size();
}
