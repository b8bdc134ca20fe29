/* Stand-in for the sync framework library (com.vmware.vsync): a plain working version written from its callers. */
package com.vmware.vsync.data;

import java.nio.ByteBuffer;
import java.util.Objects;
import java.util.UUID;

/** Fixed 16-byte id holding a UUID. */
public class UUIDSyncId extends SyncId {
   private static final long serialVersionUID = 1L;
   protected final UUID id;

   public UUIDSyncId() {
      this(UUID.randomUUID());
   }

   public UUIDSyncId(UUID id) {
      this.id = Objects.requireNonNull(id);
   }

   public UUIDSyncId(byte[] bytes) {
      ByteBuffer b = ByteBuffer.wrap(bytes);
      this.id = new UUID(b.getLong(), b.getLong());
   }

   public UUID getId() {
      return id;
   }

   public byte[] getBytes() {
      return ByteBuffer.allocate(16).putLong(id.getMostSignificantBits()).putLong(id.getLeastSignificantBits()).array();
   }

   @Override
   public boolean isVariable() {
      return false;
   }

   @Override
   public int size() {
      return 16;
   }

   @Override
   public boolean equals(Object o) {
      return o != null && o.getClass() == getClass() && id.equals(((UUIDSyncId) o).id);
   }

   @Override
   public int hashCode() {
      return id.hashCode();
   }

   @Override
   public String toString() {
      return id.toString();
   }
}
