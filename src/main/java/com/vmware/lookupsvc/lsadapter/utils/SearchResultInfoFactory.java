/*
 * Copies each registration into a ServiceInfo property map and its endpoints into EndpointInfo
 * attribute maps, writing the free-form attributes first and the named fields after them. A null
 * registration array yields an empty SearchResult, and null attribute or endpoint arrays are
 * treated as empty.
 */
package com.vmware.lookupsvc.lsadapter.utils;

import com.vmware.lookupsvc.lsadapter.EndpointInfo;
import com.vmware.lookupsvc.lsadapter.SearchResult;
import com.vmware.lookupsvc.lsadapter.ServiceInfo;
import com.vmware.vim.binding.server.lookup.ServiceRegistration;

import java.util.Arrays;
import java.util.Map;

/**
 * Turns the remote lookup service's registrations into the adapter's search result, the reverse
 * of ServiceRegistrationTypesFactory; Id and SiteId come from the registration, sslTrust becomes
 * a JSON array. Unset fields are left out.
 */
public class SearchResultInfoFactory {

   /**
    * Service entries are added in the order of the array.
    */
   public static SearchResult buildSearchResult(ServiceRegistration.Info[] infos) {
      SearchResult result = new SearchResult();
      if (infos != null) {
         for (ServiceRegistration.Info info : infos) {
            result.addServiceInfo(buildServiceInfo(info));
         }
      }
      return result;
   }

   private static ServiceInfo buildServiceInfo(ServiceRegistration.Info info) {
      ServiceInfo si = new ServiceInfo();
      Map<String, String> props = si.getServiceInfo();
      // Attributes go in before the named fields so that on a key clash the named field wins; e.g.
      // an attribute Id=x on a registration with service id s1 leaves Id=s1.
      put(props, attributes(info.getServiceAttributes()));
      put(props, ServiceInfo.SERVICE_PROPERTY_SERVICEID, info.getServiceId());
      put(props, ServiceInfo.SERVICE_PROPERTY_SITEID, info.getSiteId());
      put(props, ServiceInfo.SERVICE_PROPERTY_OWNERID, info.getOwnerId());
      put(props, ServiceInfo.SERVICE_PROPERTY_NODEID, info.getNodeId());
      // Product and Type are read only when a service type is present; without one neither key is
      // set.
      if (info.getServiceType() != null) {
         put(props, ServiceInfo.SERVICE_PROPERTY_PRODUCT, info.getServiceType().getProduct());
         put(props, ServiceInfo.SERVICE_PROPERTY_TYPE, info.getServiceType().getType());
      }
      put(props, ServiceInfo.SERVICE_PROPERTY_VERSION, info.getServiceVersion());
      put(props, ServiceInfo.SERVICE_PROPERTY_VENDORNAME_RESOURCEKEY, info.getVendorNameResourceKey());
      put(props, ServiceInfo.SERVICE_PROPERTY_VENDORNAME_DEFAULT, info.getVendorNameDefault());
      put(props, ServiceInfo.SERVICE_PROPERTY_VENDORPRODUCT_RESOURCEKEY, info.getVendorProductInfoResourceKey());
      put(props, ServiceInfo.SERVICE_PROPERTY_VENDORPRODUCT_DEFAULT, info.getVendorProductInfoDefault());
      put(props, ServiceInfo.SERVICE_PROPERTY_SERVICENAME_RESOURCEKEY, info.getServiceNameResourceKey());
      put(props, ServiceInfo.SERVICE_PROPERTY_SERVICENAME_DEFAULT, info.getServiceNameDefault());
      put(props, ServiceInfo.SERVICE_PROPERTY_DESCRIPTION_RESOURCEKEY, info.getServiceDescriptionResourceKey());
      put(props, ServiceInfo.SERVICE_PROPERTY_DESCRIPTION_DEFAULT, info.getServiceDescriptionDefault());
      if (info.getServiceEndpoints() != null) {
         for (ServiceRegistration.Endpoint ep : info.getServiceEndpoints()) {
            EndpointInfo ei = new EndpointInfo();
            Map<String, String> attrs = ei.getEndpointAttr();
            // Attribute values are put as they are, so an attribute with a null value still adds
            // its key, unlike the named fields, which pass through the null-skipping put.
            put(attrs, attributes(ep.getEndpointAttributes()));
            put(attrs, EndpointInfo.ENDPOINT_PROPERTY_URL, ep.getUrl() == null ? null : ep.getUrl().toString());
            if (ep.getEndpointType() != null) {
               put(attrs, EndpointInfo.ENDPOINT_PROPERTY_PROTOCOL, ep.getEndpointType().getProtocol());
               put(attrs, EndpointInfo.ENDPOINT_PROPERTY_TYPE, ep.getEndpointType().getType());
            }
            // The trust strings become one JSON array text, e.g. ["c1","c2"], which
            // jsonToFlatArray in ServiceRegistrationTypesFactory turns back into separate strings.
            if (ep.getSslTrust() != null) {
               attrs.put(EndpointInfo.ENDPOINT_PROPERTY_SSLTRUST, JsonUtils.arrayToJson(Arrays.asList(ep.getSslTrust())));
            }
            si.addEndpoint(ei);
         }
      }
      return si;
   }

   private static ServiceRegistration.Attribute[] attributes(ServiceRegistration.Attribute[] attrs) {
      // Lets callers loop without a null check; a null array acts as no attributes.
      return attrs == null ? new ServiceRegistration.Attribute[0] : attrs;
   }

   private static void put(Map<String, String> map, ServiceRegistration.Attribute[] attrs) {
      for (ServiceRegistration.Attribute a : attrs) {
         map.put(a.getKey(), a.getValue());
      }
   }

   /**
    * Skips nulls so that a field the registration leaves unset adds no key, rather than a key
    * mapped to null.
    */
   private static void put(Map<String, String> map, String key, String value) {
      if (value != null) {
         map.put(key, value);
      }
   }
}
