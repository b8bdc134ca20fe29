package com.vmware.vim.binding.server.lookup;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.internal;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;
import com.vmware.vim.vmomi.core.util.StringUtil;

import java.net.URI;

@internal
@versionClass(com.vmware.vim.binding.server.lookup.version.version1.class)
@wsdlName("LookupServiceEndpoint")
@data
@propertyOrder({"sslTrustAnchor", "url", "protocol"})
public class ServiceEndpoint extends DynamicDataImpl {

   // Kept fixed so Java serialization still accepts streams written by builds with the same value;
   // changing it makes those older streams fail to deserialize.
   private static final long serialVersionUID = 1L;

   /** No-args constructor. */
   public ServiceEndpoint() {
   }

   /* Initialization constructor. */
   public ServiceEndpoint(
      String sslTrustAnchor,
      URI url,
      String protocol)
   {
      // protocol is a plain String, not an EndpointProtocol, so any text is stored unchanged.
      // Callers that need the enum must convert it themselves.
      this.sslTrustAnchor = sslTrustAnchor;
      this.url = url;
      this.protocol = protocol;
   }

   /**
    * Enum for endpoint protocol.
    */
   @versionClass(com.vmware.vim.binding.server.lookup.version.version1.class)
   @wsdlName("LookupServiceEndpointEndpointProtocol")
   public enum EndpointProtocol {
      /**
       * Represents endpoints using protocol "vmomi" .
       */
vmomi, 
      /**
       * Represents endpoints using protocol "wsTrust" .
       */
wsTrust, 
      /**
       * Represents endpoints using protocol "rest" .
       */
rest, 
      /**
       * Represents endpoints using protocol "http" .
       */
http, 
/**
 * Add new constants after this one. Inserting a constant earlier shifts the ordinal of every later
 * constant, which breaks any code relying on ordinal() or positions in values().
 */
unknown }

   /*
    * Property getter for sslTrustAnchor.
    */
   @optional
   @versionClass(com.vmware.vim.binding.server.lookup.version.version1.class)
   public String getSslTrustAnchor() { return this.sslTrustAnchor; }

   /*
    * Property setter and initialization method for sslTrustAnchor.
    */
   @optional
   @versionClass(com.vmware.vim.binding.server.lookup.version.version1.class)
   public void setSslTrustAnchor(String sslTrustAnchor) { this.sslTrustAnchor = sslTrustAnchor; }

   /** Instance field backing the sslTrustAnchor property. */
   public String sslTrustAnchor;


   /*
    * Property getter for url.
    */
   @versionClass(com.vmware.vim.binding.server.lookup.version.version1.class)
   public URI getUrl() { return this.url; }

   /*
    * Property setter and initialization method for url.
    */
   @versionClass(com.vmware.vim.binding.server.lookup.version.version1.class)
   public void setUrl(URI url) { this.url = url; }

   /** Instance field backing the url property. */
   public URI url;


   /*
    * Property getter for protocol.
    */
   @versionClass(com.vmware.vim.binding.server.lookup.version.version1.class)
   public String getProtocol() { return this.protocol; }

   /*
    * Property setter and initialization method for protocol.
    */
   @versionClass(com.vmware.vim.binding.server.lookup.version.version1.class)
   public void setProtocol(String protocol) { this.protocol = protocol; }

   /** Instance field backing the protocol property. */
   public String protocol;


   /**
    * Returns a string containing a formatted listing of this object's
    * properties.
    * @return String listing all properties of this object
    */
   @Override
   public String toString () {
      // The capacity of 200 is only a sizing hint; longer output grows the builder.
      StringBuilder objString = new StringBuilder(200);
      objString.append("(lookup.ServiceEndpoint) {\n");
      objString.append("   "); // Indenting for the next property line
      objString.append("dynamicType = ");
      objString.append(this.getDynamicType());
      objString.append(",\n");
      objString.append("   "); // Indenting for the next property line
      objString.append("dynamicProperty = ");
      // A null dynamicProperty prints "null"; otherwise each element gets its own indented line,
      // with commas between elements.
      if (this.getDynamicProperty() == null) {
          objString.append("null");
      }
      else {
          objString.append("(vmodl.DynamicProperty) [\n");
          for (int i = 0; i < this.getDynamicProperty().length; i++) {
              objString.append("      "); // Indenting for the next array element
              objString.append(StringUtil.indent(this.getDynamicProperty()[i] + "", true));
              if (i < this.getDynamicProperty().length - 1)
                  objString.append(",");
              objString.append("\n");
          }
          objString.append("   ");
          objString.append("]");
      }
      objString.append(",\n");
      objString.append("   "); // Indenting for the next property line
      objString.append("sslTrustAnchor = ");
      // A null sslTrustAnchor, url or protocol prints as "null" through StringBuilder.append.
      objString.append(this.getSslTrustAnchor());
      objString.append(",\n");
      objString.append("   "); // Indenting for the next property line
      objString.append("url = ");
      objString.append(this.getUrl());
      objString.append(",\n");
      objString.append("   "); // Indenting for the next property line
      objString.append("protocol = ");
      objString.append(this.getProtocol());
      // Last property, so it closes the brace without a comma.
      objString.append("\n}");
      return objString.toString();
   }

}
