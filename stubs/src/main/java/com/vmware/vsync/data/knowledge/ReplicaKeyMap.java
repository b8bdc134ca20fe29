/* Stand-in for the sync framework library (com.vmware.vsync): a plain working version written from its callers. */
package com.vmware.vsync.data.knowledge;

import com.vmware.vsync.data.SyncId;
import com.vmware.vsync.data.SyncIdFormatGroup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** Maps replica ids to the small keys used in clock vectors: the key is the id's list position. */
public class ReplicaKeyMap implements Serializable {
   private static final long serialVersionUID = 1L;
   private List<SyncId> syncIdMap = new ArrayList<>();
   private SyncIdFormatGroup syncIdFormats;

   public List<SyncId> getSyncIdMap() {
      return syncIdMap;
   }

   public void setSyncIdMap(List<SyncId> syncIdMap) {
      this.syncIdMap = new ArrayList<>(syncIdMap);
   }

   public SyncIdFormatGroup getSyncIdFormats() {
      return syncIdFormats;
   }

   public void setSyncIdFormats(SyncIdFormatGroup syncIdFormats) {
      this.syncIdFormats = syncIdFormats;
   }

   /** Key of the replica id, -1 when unknown. */
   public int lookupReplicaKey(SyncId replicaId) {
      return syncIdMap.indexOf(replicaId);
   }

   public SyncId lookupReplicaId(int replicaKey) {
      return replicaKey >= 0 && replicaKey < syncIdMap.size() ? syncIdMap.get(replicaKey) : null;
   }

   /** Key of the replica id, added at the end when unknown. */
   public int addReplicaKey(SyncId replicaId) {
      int key = lookupReplicaKey(replicaId);
      if (key < 0) {
         syncIdMap.add(replicaId);
         key = syncIdMap.size() - 1;
      }
      return key;
   }
}
