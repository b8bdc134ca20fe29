/* Stand-in for the sync framework library (com.vmware.vsync): a plain working version written from its callers. */
package com.vmware.vsync.sync;

import java.util.UUID;

/** Identifies one sync session; providers accept calls only for the session they began. */
public interface SyncSessionContext {
   UUID getSessionId();
}
