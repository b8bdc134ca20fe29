/* Stand-in for the sync framework library (com.vmware.vsync): a plain working version written from its callers. */
package com.vmware.vsync.data;

public enum ChangeKind {
   UPDATE, DELETED, UNKNOWN
}
