/* Stand-in for the sync framework library (com.vmware.vsync): a plain working version written from its callers. */
package com.vmware.vsync.interfaces;

import com.vmware.vsync.data.LoadChangeContext;
import com.vmware.vsync.data.SyncIdFormatGroup;

/** Gives a destination the data of a source's change. */
public interface ChangeDataRetriever {
   Object loadChangeData(LoadChangeContext itemContext) throws Exception;

   SyncIdFormatGroup getIdFormats();
}
