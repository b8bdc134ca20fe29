/* Stand-in for the sync framework library (com.vmware.vsync): a plain working version written from its callers. */
package com.vmware.vsync.data;

/** A batch listing every live item of the source; items it does not list are gone from the source. */
public class FullEnumerationChangeBatch extends ChangeBatch {
}
