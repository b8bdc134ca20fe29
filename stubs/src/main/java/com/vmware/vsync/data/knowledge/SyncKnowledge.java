/* Stand-in for the sync framework library (com.vmware.vsync): a plain working version written from its callers. */
package com.vmware.vsync.data.knowledge;

import com.vmware.vsync.data.ItemSyncVersion;
import com.vmware.vsync.data.SyncId;
import com.vmware.vsync.data.SyncIdFormatGroup;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

/**
 * What a replica knows: for every replica (by key in the replica key map) the highest tick count
 * whose changes it has seen. Key 0 is the owning replica, its entry is the local tick count.
 */
public class SyncKnowledge implements Serializable {
   private static final long serialVersionUID = 1L;
   private ReplicaKeyMap replicaKeyMap = new ReplicaKeyMap();
   private ClockVector clockVector = new ClockVector();
   private List<ItemRangeOverride> rangeExceptions = new ArrayList<>();
   private List<ItemOverride> singleItemExceptions = new ArrayList<>();

   public SyncKnowledge() {
   }

   /** Knowledge of a replica that has seen its own changes up to tickCount and nothing else. */
   public SyncKnowledge(SyncIdFormatGroup formats, SyncId replicaId, long tickCount) {
      replicaKeyMap.setSyncIdFormats(formats);
      replicaKeyMap.addReplicaKey(replicaId);
      clockVector.setTickCount(0, tickCount);
   }

   /** Deep copy of other. */
   public SyncKnowledge(SyncKnowledge other) {
      SyncKnowledge c = other.copy();
      this.replicaKeyMap = c.replicaKeyMap;
      this.clockVector = c.clockVector;
      this.rangeExceptions = c.rangeExceptions;
      this.singleItemExceptions = c.singleItemExceptions;
   }

   public SyncKnowledge copy() {
      try {
         ByteArrayOutputStream bytes = new ByteArrayOutputStream();
         try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(this);
         }
         try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            return (SyncKnowledge) in.readObject();
         }
      } catch (IOException e) {
         throw new UncheckedIOException(e);
      } catch (ClassNotFoundException e) {
         throw new IllegalStateException(e);
      }
   }

   public ReplicaKeyMap getReplicaKeyMap() {
      return replicaKeyMap;
   }

   public void setReplicaKeyMap(ReplicaKeyMap replicaKeyMap) {
      this.replicaKeyMap = replicaKeyMap;
   }

   public ClockVector getClockVector() {
      return clockVector;
   }

   public void setClockVector(ClockVector clockVector) {
      this.clockVector = clockVector;
   }

   public List<ItemRangeOverride> getRangeExceptions() {
      return rangeExceptions;
   }

   public void setRangeExceptions(List<ItemRangeOverride> rangeExceptions) {
      this.rangeExceptions = rangeExceptions;
   }

   public List<ItemOverride> getSingleItemExceptions() {
      return singleItemExceptions;
   }

   public void setSingleItemExceptions(List<ItemOverride> singleItemExceptions) {
      this.singleItemExceptions = singleItemExceptions;
   }

   public long getLocalTickCount() {
      return clockVector.getTickCount(0);
   }

   public void setLocalTickCount(long tickCount) {
      clockVector.setTickCount(0, tickCount);
   }

   /** True when this knowledge has seen the given version. */
   public boolean contains(ItemSyncVersion version) {
      int key = replicaKeyMap.lookupReplicaKey(version.getReplicaId());
      return key >= 0 && version.getTickCount() <= clockVector.getTickCount(key);
   }

   /** True when this knowledge has seen everything the other knowledge has seen. */
   public boolean contains(SyncKnowledge other) {
      for (ClockVectorElement e : other.clockVector.getClockVectorElements()) {
         if (e.getTickCount() > 0 && !contains(
               new ItemSyncVersion(other.replicaKeyMap.lookupReplicaId(e.getReplicaKey()), e.getTickCount()))) {
            return false;
         }
      }
      return true;
   }

   /** Adds what the other knowledge has seen to this one (per replica the higher tick count). */
   public void combine(SyncKnowledge other) {
      for (ClockVectorElement e : other.clockVector.getClockVectorElements()) {
         SyncId replicaId = other.replicaKeyMap.lookupReplicaId(e.getReplicaKey());
         if (replicaId == null) {
            continue;
         }
         int key = replicaKeyMap.addReplicaKey(replicaId);
         if (clockVector.getTickCount(key) < e.getTickCount()) {
            clockVector.setTickCount(key, e.getTickCount());
         }
      }
   }

   @Override
   public String toString() {
      StringBuilder s = new StringBuilder("[");
      for (ClockVectorElement e : clockVector.getClockVectorElements()) {
         s.append(replicaKeyMap.lookupReplicaId(e.getReplicaKey())).append('=').append(e.getTickCount()).append(' ');
      }
      return s.append(']').toString();
   }
}
