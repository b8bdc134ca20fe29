/*
 * Immutable holder for a domain's id, display name, DN and type, all set once in the constructor
 * and read through getters.
 */
package com.vmware.vim.lookup;

public class DomainData {
   private final String id;
   private final String displayName;
   private final String dn;
   private final String type;

   public DomainData(String id, String displayName, String dn, String type)
   {
      // Only the id is required; displayName and dn may stay null.
      if (id == null) {
         throw new IllegalArgumentException("Domain ID should not be null.");
      }
      this.id = id;
      this.displayName = displayName;
      this.dn = dn;
      
      // A null type is stored as an empty string, so getType never returns null.
      if (type == null) {
         this.type = "";
      } else {
         this.type = type; 
      }
   }

   public String getId() {
      return this.id;
   }

   public String getDisplayName() {
      return displayName;
   }

   public String getDn() {
      return dn;
   }

   public String getType() {
      return type;
   }
}
