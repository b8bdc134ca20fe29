/* Stand-in for the sync framework library (com.vmware.vsync): a plain working version written from its callers. */
package com.vmware.vsync.sync;

public enum FullEnumerationAction {
   Full
}
