/*
 * Declares the remote interface for service registrations as annotated methods, together with the
 * data objects those methods carry. The annotations give each method its wire name, its required
 * privilege and the faults it may raise: create and setTrustAnchor need
 * LookupService.Administrator, delete and set need LookupService.Owner, and get and list take
 * System.Anonymous. The data classes form a chain. MutableServiceInfo holds the changeable fields,
 * CommonServiceInfo adds owner, service type and node, and CreateSpec and Info extend it, while
 * SetSpec extends only MutableServiceInfo, so an update cannot reach the fixed fields. Each class
 * exposes its values both as public fields and as plain getter and setter pairs.
 */
package com.vmware.vim.binding.server.lookup;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.server.lookup.version.version2;
import com.vmware.vim.binding.vmodl.ManagedObject;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.faults;
import com.vmware.vim.binding.vmodl.fullyQualifiedVmodlName;
import com.vmware.vim.binding.vmodl.list;
import com.vmware.vim.binding.vmodl.managed;
import com.vmware.vim.binding.vmodl.name;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.privilege;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

import java.net.URI;

/**
 * Managed object holding the service registrations: create, update, delete and search them, and
 * replace the trust anchors of matching endpoints. Reads are anonymous; writes need a signed call.
 */
@fullyQualifiedVmodlName("lookup.ServiceRegistration")
@managed
@versionClass(version2.class)
@wsdlName("LookupServiceRegistration")
public interface ServiceRegistration extends ManagedObject {

   /**
    * The id is passed apart from the spec because no class in CreateSpec's chain has a serviceId
    * field. An id already in use is reported as LookupFaultEntryExistsFault.
    */
   @versionClass(version2.class)
   @wsdlName("Create")
   @privilege("LookupService.Administrator")
   @faults({ "LookupFaultEntryExistsFault", "InvalidArgument", "SecurityError" })
   void create(
      @name("serviceId") String serviceId,
      @name("createSpec") CreateSpec createSpec);

   /**
    * An unknown id raises LookupFaultEntryNotFoundFault, and unlike create and set, no
    * InvalidArgument fault is declared here.
    */
   @versionClass(version2.class)
   @wsdlName("Delete")
   @privilege("LookupService.Owner")
   @faults({ "LookupFaultEntryNotFoundFault", "SecurityError" })
   void delete(
      @name("serviceId") String serviceId);

   /**
    * Takes a SetSpec, which inherits only MutableServiceInfo, so ownerId, serviceType and nodeId
    * keep the values that create gave them.
    */
   @versionClass(version2.class)
   @wsdlName("Set")
   @privilege("LookupService.Owner")
   @faults({ "LookupFaultEntryNotFoundFault", "InvalidArgument", "SecurityError" })
   void set(
      @name("serviceId") String serviceId,
      @name("serviceSpec") SetSpec serviceSpec);

   /**
    * Returns an Info, the only class carrying serviceId and siteId. An unknown id raises
    * LookupFaultEntryNotFoundFault.
    */
   @versionClass(version2.class)
   @wsdlName("Get")
   @privilege("System.Anonymous")
   @faults({ "LookupFaultEntryNotFoundFault" })
   Info get(
      @name("serviceId") String serviceId);

   @versionClass(version2.class)
   @wsdlName("List")
   @privilege("System.Anonymous")
   @list
   Info[] list(
      @name("filterCriteria") @optional Filter filterCriteria);

   /** Returns the number of endpoints whose trust anchors were replaced. */
   @versionClass(version2.class)
   @wsdlName("SetTrustAnchor")
   @privilege("LookupService.Administrator")
   @faults({ "InvalidArgument", "SecurityError" })
   int setTrustAnchor(
      @name("filter") Filter filter,
      @name("trustAnchors") String[] trustAnchors);

   @versionClass(version2.class)
   @wsdlName("LookupServiceRegistrationServiceType")
   @data
   @propertyOrder({ "product", "type" })
   public static class ServiceType extends DynamicDataImpl {
      private static final long serialVersionUID = 1L;

      // Leaves product and type null until the setters or the public fields are assigned.
      public ServiceType() {
      }

      public ServiceType(String product, String type) {
         this.product = product;
         this.type = type;
      }

      public String getProduct() { return this.product; }
      public void setProduct(String product) { this.product = product; }
      public String product;

      public String getType() { return this.type; }
      public void setType(String type) { this.type = type; }
      public String type;
   }

   @versionClass(version2.class)
   @wsdlName("LookupServiceRegistrationEndpointType")
   @data
   @propertyOrder({ "protocol", "type" })
   public static class EndpointType extends DynamicDataImpl {
      private static final long serialVersionUID = 1L;

      public EndpointType() {
      }

      public EndpointType(String protocol, String type) {
         this.protocol = protocol;
         this.type = type;
      }

      @optional
      public String getProtocol() { return this.protocol; }
      public void setProtocol(String protocol) { this.protocol = protocol; }
      public String protocol;

      @optional
      public String getType() { return this.type; }
      public void setType(String type) { this.type = type; }
      public String type;
   }

   /**
    * Endpoint and MutableServiceInfo keep attributes as arrays of these pairs rather than as a
    * map, so their order is the order of the array.
    */
   @versionClass(version2.class)
   @wsdlName("LookupServiceRegistrationAttribute")
   @data
   @propertyOrder({ "key", "value" })
   public static class Attribute extends DynamicDataImpl {
      private static final long serialVersionUID = 1L;

      public Attribute() {
      }

      public Attribute(String key, String value) {
         this.key = key;
         this.value = value;
      }

      public String getKey() { return this.key; }
      public void setKey(String key) { this.key = key; }
      public String key;

      public String getValue() { return this.value; }
      public void setValue(String value) { this.value = value; }
      public String value;
   }

   @versionClass(version2.class)
   @wsdlName("LookupServiceRegistrationEndpoint")
   @data
   @propertyOrder({ "url", "endpointType", "sslTrust", "endpointAttributes" })
   public static class Endpoint extends DynamicDataImpl {
      private static final long serialVersionUID = 1L;

      public URI getUrl() { return this.url; }
      public void setUrl(URI url) { this.url = url; }
      public URI url;

      public EndpointType getEndpointType() { return this.endpointType; }
      public void setEndpointType(EndpointType endpointType) { this.endpointType = endpointType; }
      public EndpointType endpointType;

      // Returns the stored array itself rather than a copy, so a caller's changes to its elements
      // show in this endpoint.
      @optional
      public String[] getSslTrust() { return this.sslTrust; }
      public void setSslTrust(String[] sslTrust) { this.sslTrust = sslTrust; }
      public String[] sslTrust;

      @optional
      public Attribute[] getEndpointAttributes() { return this.endpointAttributes; }
      public void setEndpointAttributes(Attribute[] endpointAttributes) { this.endpointAttributes = endpointAttributes; }
      public Attribute[] endpointAttributes;
   }

   /** The fields a registration's owner may change. */
   @versionClass(version2.class)
   @wsdlName("LookupServiceRegistrationMutableServiceInfo")
   @data
   public static class MutableServiceInfo extends DynamicDataImpl {
      private static final long serialVersionUID = 1L;

      @optional
      public String getServiceVersion() { return this.serviceVersion; }
      public void setServiceVersion(String serviceVersion) { this.serviceVersion = serviceVersion; }
      public String serviceVersion;

      @optional
      public String getVendorNameResourceKey() { return this.vendorNameResourceKey; }
      public void setVendorNameResourceKey(String v) { this.vendorNameResourceKey = v; }
      public String vendorNameResourceKey;

      @optional
      public String getVendorNameDefault() { return this.vendorNameDefault; }
      public void setVendorNameDefault(String v) { this.vendorNameDefault = v; }
      public String vendorNameDefault;

      @optional
      public String getVendorProductInfoResourceKey() { return this.vendorProductInfoResourceKey; }
      public void setVendorProductInfoResourceKey(String v) { this.vendorProductInfoResourceKey = v; }
      public String vendorProductInfoResourceKey;

      @optional
      public String getVendorProductInfoDefault() { return this.vendorProductInfoDefault; }
      public void setVendorProductInfoDefault(String v) { this.vendorProductInfoDefault = v; }
      public String vendorProductInfoDefault;

      @optional
      public String getServiceNameResourceKey() { return this.serviceNameResourceKey; }
      public void setServiceNameResourceKey(String v) { this.serviceNameResourceKey = v; }
      public String serviceNameResourceKey;

      @optional
      public String getServiceNameDefault() { return this.serviceNameDefault; }
      public void setServiceNameDefault(String v) { this.serviceNameDefault = v; }
      public String serviceNameDefault;

      @optional
      public String getServiceDescriptionResourceKey() { return this.serviceDescriptionResourceKey; }
      public void setServiceDescriptionResourceKey(String v) { this.serviceDescriptionResourceKey = v; }
      public String serviceDescriptionResourceKey;

      @optional
      public String getServiceDescriptionDefault() { return this.serviceDescriptionDefault; }
      public void setServiceDescriptionDefault(String v) { this.serviceDescriptionDefault = v; }
      public String serviceDescriptionDefault;

      @optional
      public Endpoint[] getServiceEndpoints() { return this.serviceEndpoints; }
      /**
       * The setter stores the given array as is, so the endpoints are replaced as a whole rather
       * than merged.
       */
      public void setServiceEndpoints(Endpoint[] serviceEndpoints) { this.serviceEndpoints = serviceEndpoints; }
      public Endpoint[] serviceEndpoints;

      @optional
      public Attribute[] getServiceAttributes() { return this.serviceAttributes; }
      public void setServiceAttributes(Attribute[] serviceAttributes) { this.serviceAttributes = serviceAttributes; }
      public Attribute[] serviceAttributes;
   }

   /** The fields fixed at creation. */
   @versionClass(version2.class)
   @wsdlName("LookupServiceRegistrationCommonServiceInfo")
   @data
   public static class CommonServiceInfo extends MutableServiceInfo {
      private static final long serialVersionUID = 1L;

      @optional
      public String getOwnerId() { return this.ownerId; }
      public void setOwnerId(String ownerId) { this.ownerId = ownerId; }
      public String ownerId;

      public ServiceType getServiceType() { return this.serviceType; }
      public void setServiceType(ServiceType serviceType) { this.serviceType = serviceType; }
      public ServiceType serviceType;

      @optional
      public String getNodeId() { return this.nodeId; }
      public void setNodeId(String nodeId) { this.nodeId = nodeId; }
      public String nodeId;
   }

   /**
    * Adds nothing to CommonServiceInfo, but the separate class gives create its own wire name.
    */
   @versionClass(version2.class)
   @wsdlName("LookupServiceRegistrationCreateSpec")
   @data
   public static class CreateSpec extends CommonServiceInfo {
      private static final long serialVersionUID = 1L;
   }

   /**
    * Adds nothing to MutableServiceInfo, which keeps ownerId, serviceType and nodeId out of its
    * reach.
    */
   @versionClass(version2.class)
   @wsdlName("LookupServiceRegistrationSetSpec")
   @data
   public static class SetSpec extends MutableServiceInfo {
      private static final long serialVersionUID = 1L;
   }

   /**
    * Inherits every field of CommonServiceInfo and MutableServiceInfo, so one read returns both
    * the mutable and the fixed fields along with the two ids below.
    */
   @versionClass(version2.class)
   @wsdlName("LookupServiceRegistrationInfo")
   @data
   public static class Info extends CommonServiceInfo {
      private static final long serialVersionUID = 1L;

      public String getServiceId() { return this.serviceId; }
      public void setServiceId(String serviceId) { this.serviceId = serviceId; }
      public String serviceId;

      public String getSiteId() { return this.siteId; }
      public void setSiteId(String siteId) { this.siteId = siteId; }
      public String siteId;
   }

   /** Search criteria; an unset field matches every registration. */
   @versionClass(version2.class)
   @wsdlName("LookupServiceRegistrationFilter")
   @data
   public static class Filter extends DynamicDataImpl {
      private static final long serialVersionUID = 1L;

      /**
       * siteId and nodeId share their names with the fields of Info and CommonServiceInfo.
       */
      @optional
      public String getSiteId() { return this.siteId; }
      public void setSiteId(String siteId) { this.siteId = siteId; }
      public String siteId;

      @optional
      public String getNodeId() { return this.nodeId; }
      public void setNodeId(String nodeId) { this.nodeId = nodeId; }
      public String nodeId;

      @optional
      public ServiceType getServiceType() { return this.serviceType; }
      public void setServiceType(ServiceType serviceType) { this.serviceType = serviceType; }
      public ServiceType serviceType;

      @optional
      public EndpointType getEndpointType() { return this.endpointType; }
      public void setEndpointType(EndpointType endpointType) { this.endpointType = endpointType; }
      public EndpointType endpointType;

      /**
       * A single anchor string, whereas Endpoint.sslTrust holds an array of them.
       */
      @optional
      public String getEndpointTrustAnchor() { return this.endpointTrustAnchor; }
      public void setEndpointTrustAnchor(String endpointTrustAnchor) { this.endpointTrustAnchor = endpointTrustAnchor; }
      public String endpointTrustAnchor;

      /**
       * A boxed Boolean, so it can be left null as well as set to true or false.
       */
      @optional
      public Boolean getSearchAllSsoDomains() { return this.searchAllSsoDomains; }
      public void setSearchAllSsoDomains(Boolean searchAllSsoDomains) { this.searchAllSsoDomains = searchAllSsoDomains; }
      public Boolean searchAllSsoDomains;
   }
}
