/* Stand-in for the sync framework library (com.vmware.vsync): a plain working version written from its callers. */
package com.vmware.vsync.interfaces;

import com.vmware.vsync.data.SerializationTypeEnum;
import com.vmware.vsync.data.SyncId;
import com.vmware.vsync.data.SyncIdFormatGroup;

import java.util.Map;

/** A retriever whose data travels with the batch, keyed by item id. */
public interface CachedChangeDataRetriever extends ChangeDataRetriever {
   Map<SyncId, Object> getCachedData();

   void setCachedData(Map<SyncId, Object> map);

   void setSyncIdFormatGroup(SyncIdFormatGroup formatGroup);

   SerializationTypeEnum getSerializationType();

   void setSerializationType(SerializationTypeEnum serializationType);
}
