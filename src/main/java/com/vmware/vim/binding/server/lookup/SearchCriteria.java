/*
 * Data object holding the filter passed to LookupService.find: a service type URI, a site name and
 * an endpoint protocol, each declared optional. Besides version1 getters and setters, it offers a
 * three-argument constructor and a toString that prints every property, including the dynamic ones
 * inherited from DynamicDataImpl.
 */
package com.vmware.vim.binding.server.lookup;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.server.lookup.version.version1;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.internal;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;
import com.vmware.vim.vmomi.core.util.StringUtil;

import java.net.URI;

@internal
@data
@propertyOrder({"serviceType", "viSite", "endpointProtocol"})
@versionClass(version1.class)
@wsdlName("LookupSearchCriteria")
public class SearchCriteria extends DynamicDataImpl {

   /**
    *  Default serialization ID.
    */
   private static final long serialVersionUID = 1L;

   // A java.net.URI rather than a String, so callers must supply a syntactically valid URI;
   // URI.create, for example, throws IllegalArgumentException on bad input.
   public URI serviceType;

   public String viSite;

   public String endpointProtocol;

   // Leaves all three criteria null, which the @optional annotations allow.
   public SearchCriteria() {
   }
   public SearchCriteria(
      URI serviceType,
      String viSite,
      String endpointProtocol
   ) {
      super();
      this.serviceType = serviceType;
      this.viSite = viSite;
      this.endpointProtocol = endpointProtocol;
   }

   @optional
   @versionClass(version1.class)
   public URI getServiceType() {
      return this.serviceType;
   }

   @optional
   @versionClass(version1.class)
   public void setServiceType(URI serviceType) {
      this.serviceType = serviceType;
   }

   @optional
   @versionClass(version1.class)
   public String getViSite() {
      return this.viSite;
   }

   @optional
   @versionClass(version1.class)
   public void setViSite(String viSite) {
      this.viSite = viSite;
   }

   @optional
   @versionClass(version1.class)
   public String getEndpointProtocol() {
      return this.endpointProtocol;
   }

   @optional
   @versionClass(version1.class)
   public void setEndpointProtocol(String endpointProtocol) {
      this.endpointProtocol = endpointProtocol;
   }

   @Override
   public String toString() {
      // 200 is only a starting capacity; the builder grows as needed.
      StringBuilder objString = new StringBuilder(200);

      objString.append("(lookup.SearchCriteria) {\n");

      objString.append("   ").append("dynamicType = ").append(this.getDynamicType()).append(",\n");
      objString.append("   ").append("dynamicProperty = ");
      // A null dynamicProperty array prints as null. Otherwise each element goes on its own
      // indented line, with commas between elements.
      if (this.getDynamicProperty() == null) {
         objString.append("null");
      }
      else {
         objString.append("(vmodl.DynamicProperty) [\n");
         for (int i = 0; i < this.getDynamicProperty().length; i++) {
            objString.append("      ").append(StringUtil.indent("" + this.getDynamicProperty()[i], true));
            if (i < this.getDynamicProperty().length - 1) {
               objString.append(",");
            }
            objString.append("\n");
         }
         objString.append("   ").append("]");
      }
      objString.append(",\n");
      // Null properties print as null because StringBuilder.append(Object) uses String.valueOf,
      // and a URI prints through its toString. Unlike the password in HaBackupNodeConfiguration,
      // no value is masked here.
      objString.append("   ").append("serviceType = ").append(this.getServiceType()).append(",\n");
      objString.append("   ").append("viSite = ").append(this.getViSite()).append(",\n");
      // The last property ends with a bare newline instead of a comma, so the closing brace
      // follows directly.
      objString.append("   ").append("endpointProtocol = ").append(this.getEndpointProtocol()).append("\n");

      objString.append("}");

      return objString.toString();
   }
}
