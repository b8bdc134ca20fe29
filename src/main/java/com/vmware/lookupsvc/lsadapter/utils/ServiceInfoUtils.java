package com.vmware.lookupsvc.lsadapter.utils;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;

import com.vmware.lookupsvc.lsadapter.EndpointInfo;
import com.vmware.lookupsvc.lsadapter.ServiceInfo;

/**
 * Builds and reads ServiceInfo objects.
 */
public class ServiceInfoUtils {

   /**
    * A service with the given attributes, its id under "Id", and one endpoint per attribute map.
    */
   public static ServiceInfo createServiceInfo(String serviceId, Map<String, String> properties,
         Collection<Map<String, String>> endpoints) {
      ServiceInfo info = new ServiceInfo();
      info.getServiceInfo().putAll(properties);
      info.addService(ServiceInfo.SERVICE_PROPERTY_SERVICEID, serviceId);
      for (Map<String, String> endpointAttrs : endpoints) {
         EndpointInfo endpoint = new EndpointInfo();
         endpoint.getEndpointAttr().putAll(endpointAttrs);
         info.addEndpoint(endpoint);
      }
      return info;
   }

   public static String getServiceId(ServiceInfo service) {
      return service.getServiceInfo().get(ServiceInfo.SERVICE_PROPERTY_SERVICEID);
   }

   /**
    * Matches services by Id. Matched services are equal when their properties and their sets of
    * endpoints are equal.
    */
   public static ComparisonUtils.ComparisonResult<ServiceInfo> compare(Collection<ServiceInfo> left,
         Collection<ServiceInfo> right) {
      return ComparisonUtils.compare(left, right, ServiceInfoUtils::getServiceId,
            (l, r) -> l.getServiceInfo().equals(r.getServiceInfo())
                  && l.getEndPointList().size() == r.getEndPointList().size()
                  && new HashSet<>(l.getEndPointList()).equals(new HashSet<>(r.getEndPointList())));
   }
}
