package com.vmware.vim.binding.server.lookup;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.internal;
import com.vmware.vim.binding.vmodl.list;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;
import com.vmware.vim.vmomi.core.util.StringUtil;

import java.net.URI;

@internal
@versionClass(com.vmware.vim.binding.server.lookup.version.version1.class)
@wsdlName("LookupServiceRegistrationForm")
@data
@propertyOrder({"version", "type", "ownerId", "serviceName",
                "description", "endpoints", "productId", "legacyId"})
public class ServiceRegistrationForm extends DynamicDataImpl {

   // Kept fixed so Java serialization still accepts streams written by builds with the same value;
   // changing it makes those older streams fail to deserialize.
   private static final long serialVersionUID = 1L;

   /** No-args constructor. */
   public ServiceRegistrationForm() {
   }

   /* Initialization constructor. */
   public ServiceRegistrationForm(
      String version,
      URI type,
      String ownerId,
      String serviceName,
      String description,
      ServiceEndpoint[] endpoints,
      String productId,
      String legacyId)
   {
      // Values are stored as given, with no validation, including nulls for properties not marked
      // @optional. The endpoints array is kept by reference, not copied.
      this.version = version;
      this.type = type;
      this.ownerId = ownerId;
      this.serviceName = serviceName;
      this.description = description;
      this.endpoints = endpoints;
      this.productId = productId;
      this.legacyId = legacyId;
   }

   /*
    * Property getter for version.
    */
   @versionClass(com.vmware.vim.binding.server.lookup.version.version1.class)
   public String getVersion() { return this.version; }

   /*
    * Property setter and initialization method for version.
    */
   @versionClass(com.vmware.vim.binding.server.lookup.version.version1.class)
   public void setVersion(String version) { this.version = version; }

   /** Instance field backing the version property. */
   public String version;


   /*
    * Property getter for type.
    */
   @versionClass(com.vmware.vim.binding.server.lookup.version.version1.class)
   public URI getType() { return this.type; }

   /*
    * Property setter and initialization method for type.
    */
   @versionClass(com.vmware.vim.binding.server.lookup.version.version1.class)
   public void setType(URI type) { this.type = type; }

   /** Instance field backing the type property. */
   public URI type;


   /*
    * Property getter for ownerId.
    */
   @optional
   @versionClass(com.vmware.vim.binding.server.lookup.version.version1.class)
   public String getOwnerId() { return this.ownerId; }

   /*
    * Property setter and initialization method for ownerId.
    */
   @optional
   @versionClass(com.vmware.vim.binding.server.lookup.version.version1.class)
   public void setOwnerId(String ownerId) { this.ownerId = ownerId; }

   /** Instance field backing the ownerId property. */
   public String ownerId;


   /*
    * Property getter for serviceName.
    */
   @optional
   @versionClass(com.vmware.vim.binding.server.lookup.version.version1.class)
   public String getServiceName() { return this.serviceName; }

   /*
    * Property setter and initialization method for serviceName.
    */
   @optional
   @versionClass(com.vmware.vim.binding.server.lookup.version.version1.class)
   public void setServiceName(String serviceName) { this.serviceName = serviceName; }

   /** Instance field backing the serviceName property. */
   public String serviceName;


   /*
    * Property getter for description.
    */
   @optional
   @versionClass(com.vmware.vim.binding.server.lookup.version.version1.class)
   public String getDescription() { return this.description; }

   /*
    * Property setter and initialization method for description.
    */
   @optional
   @versionClass(com.vmware.vim.binding.server.lookup.version.version1.class)
   public void setDescription(String description) { this.description = description; }

   /** Instance field backing the description property. */
   public String description;


   /*
    * Property getter for endpoints.
    */
   @list
   @versionClass(com.vmware.vim.binding.server.lookup.version.version1.class)
   public ServiceEndpoint[] getEndpoints() { return this.endpoints; }

   /*
    * Property setter and initialization method for endpoints.
    */
   @list
   @versionClass(com.vmware.vim.binding.server.lookup.version.version1.class)
   public void setEndpoints(ServiceEndpoint[] endpoints) { this.endpoints = endpoints; }

   /** Instance field backing the endpoints property. */
   public ServiceEndpoint[] endpoints;


   /*
    * Property getter for productId.
    */
   @optional
   @versionClass(com.vmware.vim.binding.server.lookup.version.version1.class)
   public String getProductId() { return this.productId; }

   /*
    * Property setter and initialization method for productId.
    */
   @optional
   @versionClass(com.vmware.vim.binding.server.lookup.version.version1.class)
   public void setProductId(String productId) { this.productId = productId; }

   /** Instance field backing the productId property. */
   public String productId;


   /*
    * Property getter for legacyId.
    */
   @optional
   @versionClass(com.vmware.vim.binding.server.lookup.version.version1_5.class)
   public String getLegacyId() { return this.legacyId; }

   /*
    * Property setter and initialization method for legacyId.
    */
   @optional
   @versionClass(com.vmware.vim.binding.server.lookup.version.version1_5.class)
   public void setLegacyId(String legacyId) { this.legacyId = legacyId; }

   /** Instance field backing the legacyId property. */
   public String legacyId;


   /**
    * Returns a string containing a formatted listing of this object's
    * properties.
    * @return String listing all properties of this object
    */
   @Override
   public String toString () {
      // The capacity of 400 is only a sizing hint; the builder grows when needed.
      StringBuilder objString = new StringBuilder(400);
      objString.append("(lookup.ServiceRegistrationForm) {\n");
      objString.append("   "); // Indenting for the next property line
      objString.append("dynamicType = ");
      objString.append(this.getDynamicType());
      objString.append(",\n");
      objString.append("   "); // Indenting for the next property line
      objString.append("dynamicProperty = ");
      // A null array prints "null". An empty array prints the label and an empty bracket pair.
      if (this.getDynamicProperty() == null) {
          objString.append("null");
      }
      else {
          objString.append("(vmodl.DynamicProperty) [\n");
          for (int i = 0; i < this.getDynamicProperty().length; i++) {
              objString.append("      "); // Indenting for the next array element
              // Concatenating with "" turns a null element into "null". The element text is
              // re-indented so nested lines align under the element.
              objString.append(StringUtil.indent(this.getDynamicProperty()[i] + "", true));
              // A comma follows every element except the last one.
              if (i < this.getDynamicProperty().length - 1)
                  objString.append(",");
              objString.append("\n");
          }
          objString.append("   ");
          objString.append("]");
      }
      objString.append(",\n");
      objString.append("   "); // Indenting for the next property line
      objString.append("version = ");
      // Plain properties rely on StringBuilder.append printing null as "null".
      objString.append(this.getVersion());
      objString.append(",\n");
      objString.append("   "); // Indenting for the next property line
      objString.append("type = ");
      objString.append(this.getType());
      objString.append(",\n");
      objString.append("   "); // Indenting for the next property line
      objString.append("ownerId = ");
      objString.append(this.getOwnerId());
      objString.append(",\n");
      objString.append("   "); // Indenting for the next property line
      objString.append("serviceName = ");
      objString.append(this.getServiceName());
      objString.append(",\n");
      objString.append("   "); // Indenting for the next property line
      objString.append("description = ");
      objString.append(this.getDescription());
      objString.append(",\n");
      objString.append("   "); // Indenting for the next property line
      objString.append("endpoints = ");
      // Endpoints use the same bracketed layout as dynamicProperty, with one indented
      // ServiceEndpoint listing per line.
      if (this.getEndpoints() == null) {
          objString.append("null");
      }
      else {
          objString.append("(lookup.ServiceEndpoint) [\n");
          for (int i = 0; i < this.getEndpoints().length; i++) {
              objString.append("      "); // Indenting for the next array element
              objString.append(StringUtil.indent(this.getEndpoints()[i] + "", true));
              if (i < this.getEndpoints().length - 1)
                  objString.append(",");
              objString.append("\n");
          }
          objString.append("   ");
          objString.append("]");
      }
      objString.append(",\n");
      objString.append("   "); // Indenting for the next property line
      objString.append("productId = ");
      objString.append(this.getProductId());
      objString.append(",\n");
      objString.append("   "); // Indenting for the next property line
      objString.append("legacyId = ");
      objString.append(this.getLegacyId());
      // legacyId is last, so it closes the block without a trailing comma. A property added after
      // it must take over this close.
      objString.append("\n}");
      return objString.toString();
   }

}
