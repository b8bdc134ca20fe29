/*
 * Data object carrying the database connection settings for an HA backup node: type, JDBC URL,
 * user and password. The fields are public and are also exposed through version1 getters and
 * setters. The password accessors are marked @secret, and toString masks the password while
 * printing the rest.
 */
package com.vmware.vim.binding.server.lookup;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.server.lookup.version.version1;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.secret;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;
import com.vmware.vim.vmomi.core.util.StringUtil;

/**
 * The propertyOrder list fixes the order of the four properties, matching the field and
 * constructor parameter order.
 */
@data
@propertyOrder({"dbType", "dbJdbcUrl", "dbUser", "dbPass"})
@versionClass(version1.class)
@wsdlName("LookupHaBackupNodeConfiguration")
public class HaBackupNodeConfiguration extends DynamicDataImpl {

   /**
    *  Default serialization ID.
    */
   private static final long serialVersionUID = 1L;

   public String dbType;

   public String dbJdbcUrl;

   public String dbUser;

   public String dbPass;

   // Leaves all four fields null; callers fill them through the setters or by assigning the public
   // fields directly.
   public HaBackupNodeConfiguration() {
   }
   public HaBackupNodeConfiguration(
      String dbType,
      String dbJdbcUrl,
      String dbUser,
      String dbPass
   ) {
      super();
      this.dbType = dbType;
      this.dbJdbcUrl = dbJdbcUrl;
      this.dbUser = dbUser;
      this.dbPass = dbPass;
   }

   @versionClass(version1.class)
   public String getDbType() {
      return this.dbType;
   }

   @versionClass(version1.class)
   public void setDbType(String dbType) {
      this.dbType = dbType;
   }

   @versionClass(version1.class)
   public String getDbJdbcUrl() {
      return this.dbJdbcUrl;
   }

   @versionClass(version1.class)
   public void setDbJdbcUrl(String dbJdbcUrl) {
      this.dbJdbcUrl = dbJdbcUrl;
   }

   @versionClass(version1.class)
   public String getDbUser() {
      return this.dbUser;
   }

   @versionClass(version1.class)
   public void setDbUser(String dbUser) {
      this.dbUser = dbUser;
   }

   @secret
   @versionClass(version1.class)
   public String getDbPass() {
      return this.dbPass;
   }

   @secret
   @versionClass(version1.class)
   public void setDbPass(String dbPass) {
      this.dbPass = dbPass;
   }

   @Override
   public String toString() {
      // 240 is only the initial capacity; the StringBuilder grows past it when the values are
      // long.
      StringBuilder objString = new StringBuilder(240);

      objString.append("(lookup.HaBackupNodeConfiguration) {\n");

      objString.append("   ").append("dynamicType = ").append(this.getDynamicType()).append(",\n");
      objString.append("   ").append("dynamicProperty = ");
      // A null dynamicProperty array prints as null. Otherwise each element goes on its own
      // indented line, with a comma after every element but the last, so two elements print as the
      // first with a comma, then the second without one.
      if (this.getDynamicProperty() == null) {
         objString.append("null");
      }
      else {
         objString.append("(vmodl.DynamicProperty) [\n");
         for (int i = 0; i < this.getDynamicProperty().length; i++) {
            // Concatenating with an empty string turns a null element into the text null instead
            // of throwing.
            objString.append("      ").append(StringUtil.indent("" + this.getDynamicProperty()[i], true));
            if (i < this.getDynamicProperty().length - 1) {
               objString.append(",");
            }
            objString.append("\n");
         }
         objString.append("   ").append("]");
      }
      objString.append(",\n");
      objString.append("   ").append("dbType = ").append(this.getDbType()).append(",\n");
      objString.append("   ").append("dbJdbcUrl = ").append(this.getDbJdbcUrl()).append(",\n");
      objString.append("   ").append("dbUser = ").append(this.getDbUser()).append(",\n");
      objString.append("   ").append("dbPass = ");
      // The password value is never printed. Any non-null value, including an empty string,
      // appears as (not shown), and only null prints as null, so the output reveals whether a
      // password is set but not its content.
      if (this.getDbPass() == null) {
         objString.append("null");
      }
      else {
         objString.append("(not shown)");
      }
      objString.append("\n");

      objString.append("}");

      return objString.toString();
   }
}
