/* Stand-in for the sync framework library (com.vmware.vsync): a plain working version written from its callers. */
package com.vmware.vsync.metadataservices;

/** A provider-defined column of the item metadata table (Integer or String up to maxLength). */
public class FieldSchema {
   private final String name;
   private final Class<?> type;
   private final int maxLength;

   public FieldSchema(String name, Class<?> type, int maxLength) {
      this.name = name;
      this.type = type;
      this.maxLength = maxLength;
   }

   public String getName() {
      return name;
   }

   public Class<?> getType() {
      return type;
   }

   public int getMaxLength() {
      return maxLength;
   }
}
