/*
 * Indexes the right collection by key, then walks the left collection once, taking each left
 * object's match out of the index so that whatever remains afterward is right-only. Whether two
 * matched objects count as equal is decided by the caller's predicate, while matching itself uses
 * the key type's equals and hashCode.
 */
package com.vmware.lookupsvc.lsadapter.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiPredicate;
import java.util.function.Function;

/**
 * Compares two collections of objects matched by key: objects on one side only, matched objects
 * that are equal, and matched objects that differ.
 */
public class ComparisonUtils {

   public static class ComparisonResult<T> {
      public final List<T> equalObjects = new ArrayList<>();
      public final List<T> leftOnlyObjects = new ArrayList<>();
      public final List<T> rightOnlyObjects = new ArrayList<>();
      public final List<Change<T>> changedObjects = new ArrayList<>();

      public static class Change<T> {
         public final T left;
         public final T right;

         public Change(T left, T right) {
            this.left = left;
            this.right = right;
         }
      }
   }

   public static <T, K> ComparisonResult<T> compare(Collection<T> left, Collection<T> right,
         Function<T, K> key, BiPredicate<T, T> equal) {
      ComparisonResult<T> result = new ComparisonResult<>();
      // Keeps the right collection's iteration order for rightOnlyObjects; a later right object
      // whose key was already seen replaces the earlier one.
      Map<K, T> rightByKey = new LinkedHashMap<>();
      for (T r : right) {
         rightByKey.put(key.apply(r), r);
      }
      for (T l : left) {
         // Removing rather than reading means a second left object with the same key finds no
         // match and is counted as left-only. Example: left {1:a, 2:b}, right {1:a2, 3:c} with a
         // unequal to a2 gives changed (a, a2), left-only b, right-only c.
         T r = rightByKey.remove(key.apply(l));
         if (r == null) {
            result.leftOnlyObjects.add(l);
         } else if (equal.test(l, r)) {
            result.equalObjects.add(l);
         } else {
            result.changedObjects.add(new ComparisonResult.Change<>(l, r));
         }
      }
      result.rightOnlyObjects.addAll(rightByKey.values());
      return result;
   }
}
