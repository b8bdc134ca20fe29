/* Stand-in for the sync framework library (com.vmware.vsync): a plain working version written from its callers. */
package com.vmware.vsync.data;

import java.util.UUID;

/** Item id: a numeric prefix followed by a UUID (8 + 16 bytes). Text form "prefix:uuid". */
public class GlobalSyncId extends UUIDSyncId {
   private static final long serialVersionUID = 1L;
   private final long prefix;

   public GlobalSyncId() {
      this(0L);
   }

   public GlobalSyncId(long prefix) {
      this(prefix, UUID.randomUUID());
   }

   public GlobalSyncId(long prefix, UUID id) {
      super(id);
      this.prefix = prefix;
   }

   public static GlobalSyncId parse(String text) {
      int i = text.indexOf(':');
      return new GlobalSyncId(Long.parseLong(text.substring(0, i)), UUID.fromString(text.substring(i + 1)));
   }

   public long getPrefix() {
      return prefix;
   }

   @Override
   public int size() {
      return 24;
   }

   @Override
   public boolean equals(Object o) {
      return super.equals(o) && prefix == ((GlobalSyncId) o).prefix;
   }

   @Override
   public int hashCode() {
      return 31 * super.hashCode() + Long.hashCode(prefix);
   }

   @Override
   public String toString() {
      return prefix + ":" + id;
   }
}
