package com.vmware.lookupsvc.lsadapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Defines the objects return to the caller who initiates a search operation to
 * S.S.O. The service information, including the service and endpoints, is
 * saved in a list which is encapsulated in a {@link com.vmware.lookupsvc.lsadapter.ServiceInfo
 * class}.
 */
public class SearchResult {

  // List of S.S.O service definitions. Each service is saved in the form of
  // ServiceInfo type object.

  private List<ServiceInfo> serviceList = new ArrayList<ServiceInfo>();

  /**
   * Returns the list of S.S.O service definition. The S.S.O service
   * definitions are saved in a list, each service is presented by
   * {@link com.vmware.lookupsvc.lsadapter.ServiceInfo class}, which holds its
   * end points as {@link com.vmware.lookupsvc.lsadapter.EndpointInfo class}
   * objects.
   * 
   */
  public List<ServiceInfo> getServiceList() {
    // The live list is returned and is never null. An empty list means no matching services.
    return serviceList;
  }

  /**
   * Add an S.S.O service definition. The created S.S.O service definition
   * object will be added to the S.S.O service definition list.
   * 
   * @param info
   *          An {@link com.vmware.lookupsvc.lsadapter.ServiceInfo class} type of
   *          object that has all the S.S.O service attributes and end points.
   * 
   */

  public void addServiceInfo(ServiceInfo info) {

    // Insertion order is kept, and duplicates or null are not rejected.
    serviceList.add(info);
  }

}
