/* Stand-in for the sync framework library (com.vmware.vsync): a plain working version written from its callers. */
package com.vmware.vsync.data.knowledge;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Clock vector: one element per replica key, kept in key order (element 0 is the local replica). */
public class ClockVector implements Serializable {
   private static final long serialVersionUID = 1L;
   private final List<ClockVectorElement> elements = new ArrayList<>();

   public ClockVector() {
   }

   public ClockVector(List<ClockVectorElement> clockVectorElements) {
      for (ClockVectorElement e : clockVectorElements) {
         setTickCount(e.getReplicaKey(), e.getTickCount());
      }
   }

   public List<ClockVectorElement> getClockVectorElements() {
      return elements;
   }

   public ClockVectorElement get(int index) {
      return elements.get(index);
   }

   /** Tick count known for the replica key, 0 when it has no element. */
   public long getTickCount(int replicaKey) {
      for (ClockVectorElement e : elements) {
         if (e.getReplicaKey() == replicaKey) {
            return e.getTickCount();
         }
      }
      return 0;
   }

   public void setTickCount(int replicaKey, long tickCount) {
      for (ClockVectorElement e : elements) {
         if (e.getReplicaKey() == replicaKey) {
            e.setTickCount(tickCount);
            return;
         }
      }
      elements.add(new ClockVectorElement(replicaKey, tickCount));
      elements.sort(Comparator.comparingInt(ClockVectorElement::getReplicaKey));
   }
}
