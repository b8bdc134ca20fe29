/* Stand-in for the sync framework library (com.vmware.vsync): a plain working version written from its callers. */
package com.vmware.vsync.metadataservices;

/** An index on a custom field; a unique index allows one row per replica and value. */
public class IndexSchema {
   private final String fieldName;
   private final boolean unique;

   public IndexSchema(String fieldName, boolean unique) {
      this.fieldName = fieldName;
      this.unique = unique;
   }

   public String getFieldName() {
      return fieldName;
   }

   public boolean isUnique() {
      return unique;
   }
}
