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
@wsdlName("LookupService")
@data
@propertyOrder({"serviceId", "version", "type", "ownerId", "serviceName",
                "description", "endpoints", "viSite", "productId"})
public class Service extends DynamicDataImpl {

   // Kept fixed so Java serialization still accepts streams written by builds with the same value;
   // changing it makes those older streams fail to deserialize.
   private static final long serialVersionUID = 1L;

   /** No-args constructor. */
   public Service() {
   }

   /* Initialization constructor. */
   public Service(
      String serviceId,
      String version,
      URI type,
      String ownerId,
      String serviceName,
      String description,
      ServiceEndpoint[] endpoints,
      String viSite,
      String productId)
   {
      // Every argument is stored as given. The endpoints array is kept by reference, so later
      // writes by the caller into that array show through this object.
      this.serviceId = serviceId;
      this.version = version;
      this.type = type;
      this.ownerId = ownerId;
      this.serviceName = serviceName;
      this.description = description;
      this.endpoints = endpoints;
      this.viSite = viSite;
      this.productId = productId;
   }

   /*
    * Property getter for serviceId.
    */
   @versionClass(com.vmware.vim.binding.server.lookup.version.version1.class)
   public String getServiceId() { return this.serviceId; }

   /*
    * Property setter and initialization method for serviceId.
    */
   @versionClass(com.vmware.vim.binding.server.lookup.version.version1.class)
   public void setServiceId(String serviceId) { this.serviceId = serviceId; }

   /** Instance field backing the serviceId property. */
   public String serviceId;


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
    * Property getter for viSite.
    */
   @versionClass(com.vmware.vim.binding.server.lookup.version.version1.class)
   public String getViSite() { return this.viSite; }

   /*
    * Property setter and initialization method for viSite.
    */
   @versionClass(com.vmware.vim.binding.server.lookup.version.version1.class)
   public void setViSite(String viSite) { this.viSite = viSite; }

   /** Instance field backing the viSite property. */
   public String viSite;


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


   /**
    * Returns a string containing a formatted listing of this object's
    * properties.
    * @return String listing all properties of this object
    */
   @Override
   public String toString () {
      // The capacity of 440 is only a sizing hint; the builder grows on its own when the output is
      // longer.
      StringBuilder objString = new StringBuilder(440);
      objString.append("(lookup.Service) {\n");
      objString.append("   "); // Indenting for the next property line
      objString.append("dynamicType = ");
      objString.append(this.getDynamicType());
      objString.append(",\n");
      objString.append("   "); // Indenting for the next property line
      objString.append("dynamicProperty = ");
      // A null array prints as "null". An empty array still prints the type label and brackets
      // with no elements between them.
      if (this.getDynamicProperty() == null) {
          objString.append("null");
      }
      else {
          objString.append("(vmodl.DynamicProperty) [\n");
          for (int i = 0; i < this.getDynamicProperty().length; i++) {
              objString.append("      "); // Indenting for the next array element
              // Concatenating with "" prints a null element as "null" instead of throwing. The
              // element's own multi-line text is re-indented so it sits under the element indent.
              objString.append(StringUtil.indent(this.getDynamicProperty()[i] + "", true));
              // Every element except the last gets a trailing comma. For one element there is no
              // comma, and for three elements commas follow indices 0 and 1.
              if (i < this.getDynamicProperty().length - 1)
                  objString.append(",");
              objString.append("\n");
          }
          objString.append("   ");
          objString.append("]");
      }
      objString.append(",\n");
      objString.append("   "); // Indenting for the next property line
      objString.append("serviceId = ");
      // StringBuilder.append prints a null value as "null", so the plain properties need no null
      // check.
      objString.append(this.getServiceId());
      objString.append(",\n");
      objString.append("   "); // Indenting for the next property line
      objString.append("version = ");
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
      // The endpoints array uses the same layout as dynamicProperty: "null" when absent, otherwise
      // a labelled bracket list with one indented entry per line.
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
      objString.append("viSite = ");
      objString.append(this.getViSite());
      objString.append(",\n");
      objString.append("   "); // Indenting for the next property line
      objString.append("productId = ");
      objString.append(this.getProductId());
      // The last property ends with a newline and the closing brace instead of ",\n". When
      // appending a new property, move this close to the new last line.
      objString.append("\n}");
      return objString.toString();
   }

}
