/* Stand-in for the sync framework library (com.vmware.vsync): a plain working version written from its callers. */
package com.vmware.vsync.interfaces;

import com.vmware.vsync.data.SyncConfigInfo;
import com.vmware.vsync.data.SyncId;
import com.vmware.vsync.exceptions.SyncException;

import java.util.Map;

/** A provider over an API's data: items are enumerated and loaded by their local data id. */
public interface ApiSyncProvider extends VcSyncProvider {
   SyncConfigInfo getSyncInfo() throws Exception;

   String getSession();

   void delete(String domainId) throws SyncException;

   void updateAllItems();

   void updateOneItem(String itemId, long tickCount, boolean toggleDeleteStatus);

   void recreateMetadata() throws Exception;

   /** Local data id to hash of every live item. */
   Map<String, Integer> enumerateItems() throws Exception;

   Object getObjectFromId(SyncId id, String dataId) throws Exception;
}
