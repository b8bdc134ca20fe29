/*
 * Each builder copies the ServiceInfo property map and removes every key it maps to a spec field,
 * so what is left in the copy becomes the service attributes; endpoint maps are handled the same
 * way. buildCreateSpec and buildSetSpec share fillMutable for the fields both specs carry, and the
 * caller's own maps are left unchanged. buildFilterSpec only reads the search filter maps.
 */
package com.vmware.lookupsvc.lsadapter.utils;

import com.vmware.lookupsvc.lsadapter.EndpointInfo;
import com.vmware.lookupsvc.lsadapter.SearchFilter;
import com.vmware.lookupsvc.lsadapter.ServiceInfo;
import com.vmware.vim.binding.server.lookup.ServiceRegistration;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the remote lookup service's registration specs and filters from the adapter's value
 * types. Named service properties go to their spec fields; every other property (except Id and
 * SiteId, which the remote service assigns) becomes a service attribute. Endpoint URL, Protocol,
 * type and sslTrust (a JSON array) go to their fields, other endpoint properties to attributes.
 */
public class ServiceRegistrationTypesFactory {

   public static ServiceRegistration.CreateSpec buildCreateSpec(ServiceInfo service) {
      // Working on a copy lets remove both read a field and keep it out of the attributes built
      // later.
      Map<String, String> props = new HashMap<>(service.getServiceInfo());
      ServiceRegistration.CreateSpec spec = new ServiceRegistration.CreateSpec();
      // The service type is set even when Product and Type are both absent, as a type with two
      // null parts.
      spec.setServiceType(new ServiceRegistration.ServiceType(
            props.remove(ServiceInfo.SERVICE_PROPERTY_PRODUCT), props.remove(ServiceInfo.SERVICE_PROPERTY_TYPE)));
      spec.setOwnerId(props.remove(ServiceInfo.SERVICE_PROPERTY_OWNERID));
      spec.setNodeId(props.remove(ServiceInfo.SERVICE_PROPERTY_NODEID));
      // Must run after the creation-only keys are removed, or Product, Type, OwnerId and NodeId
      // would also be sent as attributes.
      fillMutable(spec, props, service.getEndPointList());
      return spec;
   }

   /** Product, Type, OwnerId and NodeId are fixed at creation and are not sent. */
   public static ServiceRegistration.SetSpec buildSetSpec(ServiceInfo service) {
      Map<String, String> props = new HashMap<>(service.getServiceInfo());
      props.remove(ServiceInfo.SERVICE_PROPERTY_PRODUCT);
      props.remove(ServiceInfo.SERVICE_PROPERTY_TYPE);
      props.remove(ServiceInfo.SERVICE_PROPERTY_OWNERID);
      props.remove(ServiceInfo.SERVICE_PROPERTY_NODEID);
      ServiceRegistration.SetSpec spec = new ServiceRegistration.SetSpec();
      fillMutable(spec, props, service.getEndPointList());
      return spec;
   }

   /**
    * Service filter keys Product, Type, NodeId, SiteId and searchAllSsoDomains, endpoint filter
    * keys Protocol, type and sslTrust are used; the remote filter has no field for other keys.
    */
   public static ServiceRegistration.Filter buildFilterSpec(SearchFilter searchParams) {
      ServiceRegistration.Filter filter = new ServiceRegistration.Filter();
      // A null filter gives a filter with no field set.
      if (searchParams == null) {
         return filter;
      }
      Map<String, String> svc = searchParams.getServiceFilter();
      String product = svc.get(ServiceInfo.SERVICE_PROPERTY_PRODUCT);
      String type = svc.get(ServiceInfo.SERVICE_PROPERTY_TYPE);
      // The service type criterion is added when either part is given, so a filter on Product
      // alone sets it with a null Type.
      if (product != null || type != null) {
         filter.setServiceType(new ServiceRegistration.ServiceType(product, type));
      }
      filter.setNodeId(svc.get(ServiceInfo.SERVICE_PROPERTY_NODEID));
      filter.setSiteId(svc.get(ServiceInfo.SERVICE_PROPERTY_SITEID));
      // Boolean.valueOf gives true only for "true" in any letter case; other text such as "yes"
      // sets false, while an absent key leaves the field unset.
      String allDomains = svc.get(SearchFilter.SEARCH_FILTER_SEARCHALLSSODOMAINS);
      if (allDomains != null) {
         filter.setSearchAllSsoDomains(Boolean.valueOf(allDomains));
      }
      Map<String, String> ep = searchParams.getEndpointFilter();
      String protocol = ep.get(EndpointInfo.ENDPOINT_PROPERTY_PROTOCOL);
      String epType = ep.get(EndpointInfo.ENDPOINT_PROPERTY_TYPE);
      if (protocol != null || epType != null) {
         filter.setEndpointType(new ServiceRegistration.EndpointType(protocol, epType));
      }
      // The sslTrust filter value is passed as raw text, not parsed as a JSON array as in
      // fillMutable.
      filter.setEndpointTrustAnchor(ep.get(EndpointInfo.ENDPOINT_PROPERTY_SSLTRUST));
      return filter;
   }

   private static void fillMutable(ServiceRegistration.MutableServiceInfo spec, Map<String, String> props,
         List<EndpointInfo> endpoints) {
      props.remove(ServiceInfo.SERVICE_PROPERTY_SERVICEID);
      props.remove(ServiceInfo.SERVICE_PROPERTY_SITEID);
      // Each remove both reads a field and takes its key out, so props holds only unnamed
      // properties when attributes(props) runs.
      spec.setServiceVersion(props.remove(ServiceInfo.SERVICE_PROPERTY_VERSION));
      spec.setVendorNameResourceKey(props.remove(ServiceInfo.SERVICE_PROPERTY_VENDORNAME_RESOURCEKEY));
      spec.setVendorNameDefault(props.remove(ServiceInfo.SERVICE_PROPERTY_VENDORNAME_DEFAULT));
      spec.setVendorProductInfoResourceKey(props.remove(ServiceInfo.SERVICE_PROPERTY_VENDORPRODUCT_RESOURCEKEY));
      spec.setVendorProductInfoDefault(props.remove(ServiceInfo.SERVICE_PROPERTY_VENDORPRODUCT_DEFAULT));
      spec.setServiceNameResourceKey(props.remove(ServiceInfo.SERVICE_PROPERTY_SERVICENAME_RESOURCEKEY));
      spec.setServiceNameDefault(props.remove(ServiceInfo.SERVICE_PROPERTY_SERVICENAME_DEFAULT));
      spec.setServiceDescriptionResourceKey(props.remove(ServiceInfo.SERVICE_PROPERTY_DESCRIPTION_RESOURCEKEY));
      spec.setServiceDescriptionDefault(props.remove(ServiceInfo.SERVICE_PROPERTY_DESCRIPTION_DEFAULT));
      // Whatever is left, e.g. a property Color=red, becomes the attribute Color=red, in the
      // HashMap's unspecified order.
      spec.setServiceAttributes(attributes(props));

      List<ServiceRegistration.Endpoint> eps = new ArrayList<>();
      for (EndpointInfo endpointInfo : endpoints) {
         Map<String, String> attrs = new HashMap<>(endpointInfo.getEndpointAttr());
         ServiceRegistration.Endpoint ep = new ServiceRegistration.Endpoint();
         String url = attrs.remove(EndpointInfo.ENDPOINT_PROPERTY_URL);
         // URI.create throws IllegalArgumentException for text that is not a valid URI; a missing
         // URL leaves the endpoint URL null.
         ep.setUrl(url == null ? null : URI.create(url));
         // The endpoint type is always set, with null parts for a missing Protocol or type.
         ep.setEndpointType(new ServiceRegistration.EndpointType(
               attrs.remove(EndpointInfo.ENDPOINT_PROPERTY_PROTOCOL), attrs.remove(EndpointInfo.ENDPOINT_PROPERTY_TYPE)));
         String sslTrust = attrs.remove(EndpointInfo.ENDPOINT_PROPERTY_SSLTRUST);
         if (sslTrust != null) {
            // Nested arrays are flattened and non-JSON text becomes a single entry, e.g.
            // ["a",["b"]] gives a and b.
            ep.setSslTrust(JsonUtils.jsonToFlatArray(sslTrust).toArray(new String[0]));
         }
         ep.setEndpointAttributes(attributes(attrs));
         eps.add(ep);
      }
      spec.setServiceEndpoints(eps.toArray(new ServiceRegistration.Endpoint[0]));
   }

   /**
    * Turns each map entry into one attribute; an empty map gives an empty array, not null.
    */
   private static ServiceRegistration.Attribute[] attributes(Map<String, String> props) {
      List<ServiceRegistration.Attribute> attrs = new ArrayList<>();
      for (Map.Entry<String, String> e : props.entrySet()) {
         attrs.add(new ServiceRegistration.Attribute(e.getKey(), e.getValue()));
      }
      return attrs.toArray(new ServiceRegistration.Attribute[0]);
   }
}
