package com.vmware.lookupsvc.lsadapter;

import java.util.HashMap;
import java.util.Map;

/**
 * Defines the search filter based on service attributes. This can include {@value SEARCH_FILTER_DOMAIN},
 * {@value SEARCH_FILTER_SERVICE}, {@value SEARCH_FILTER_SEARCHALLSSODOMAINS} and any other service 
 * attributes within an service object. The {@value SEARCH_FILTER_SEARCHALLSSODOMAINS} is used to control 
 * whether search endpoints is limited to one S.S.O domain, or to all S.S.O domains. 
 */

public class SearchFilter {

  // search filter for Domain name.
  public static final String SEARCH_FILTER_DOMAIN = "domain";
  // search filter for service type.
  public static final String SEARCH_FILTER_SERVICE = "service";
  // searchAllSsoDomains flag attribute.
  public static final String SEARCH_FILTER_SEARCHALLSSODOMAINS = "searchAllSsoDomains";

  // hash map for service filter.
  private Map<String, String> serviceFilter = new HashMap<String, String>();
  // hash map for endpoint filter.
  private Map<String, String> endpointFilter = new HashMap<String, String>();

  /**
   * Returns the list of all service attribute filters. This list will contain
   * all service and domain attribute filters. The
   * {@value SEARCH_FILTER_SEARCHALLSSODOMAINS} is used to control whether
   * search endpoints is limited to one S.S.O domain, or to all S.S.O domains.
   */

  public Map<String, String> getServiceFilter() {
    // The live map is returned, so callers' changes alter this filter directly.
    return serviceFilter;
  }

  /**
   * Add a service filter criteria, including domain name.
   * 
   * @param name
   *          A string value that represents the service attribute name.
   * @param value
   *          A string value that is the service attribute value.
   * 
   */
  public void addServiceFilter(String name, String value) {
    // A repeated name replaces its earlier value, so each attribute holds one criterion.
    serviceFilter.put(name, value);
  }

  /**
   * Add a S.S.O service end point attribute filter criteria.
   * 
   * @param name
   *          A string value that represents the end point attribute name.
   * @param value
   *          A string value that is the endport attribute value.
   * 
   */

  public void addEndpointFilter(String name, String value) {
    // A repeated name replaces its earlier value. Endpoint criteria are kept apart from service
    // criteria.
    endpointFilter.put(name, value);
  }

  /**
   * Returns the filter criteria for S.S.O service end points.
   */
  public Map<String, String> getEndpointFilter() {
    // The live map is returned, so callers' changes alter this filter directly.
    return endpointFilter;
  }

}
