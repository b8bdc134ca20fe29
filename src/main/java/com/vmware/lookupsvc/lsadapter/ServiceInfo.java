package com.vmware.lookupsvc.lsadapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Defines the S.S.O service attributes, such as
 * 
 * </p>{@value SERVICE_PROPERTY_PRODUCT}, {@value SERVICE_PROPERTY_TYPE},
 * {@value SERVICE_PROPERTY_VERSION} </p> and
 * 
 * {@value SERVICE_PROPERTY_VENDORNAME_RESOURCEKEY}
 * 
 * {@value SERVICE_PROPERTY_VENDORPRODUCT_RESOURCEKEY}
 * 
 * {@value SERVICE_PROPERTY_SERVICENAME_RESOURCEKEY}
 * 
 * {@value SERVICE_PROPERTY_DESCRIPTION_RESOURCEKEY} </p> A service holds a
 * list of <code class="java">EndpointInfo end point class</code> objects.
 * 
 * The main S.S.O service definition is a map storage that saves all the
 * predefined and optional service attributes as {key:value} pair or {attribute
 * name: attribute value} pair. A new service attribute can be added using
 * {@link addService}
 */
public class ServiceInfo {

  /**
   * The product id.
   */
  public static final String SERVICE_PROPERTY_PRODUCT = "Product";
  /**
   * The service type id.
   */
  public static final String SERVICE_PROPERTY_TYPE = "Type";
  /**
   * The service version.
   */
  public static final String SERVICE_PROPERTY_VERSION = "Version";
  /**
   * The service instance id.
   */
  public static final String SERVICE_PROPERTY_SERVICEID = "Id";

  /**
   * A resource key for the vendor name.
   */
  public static final String SERVICE_PROPERTY_VENDORNAME_RESOURCEKEY = "vendorNameResourceKey";
  /**
   * The default value for the vendor name.
   */
  public static final String SERVICE_PROPERTY_VENDORNAME_DEFAULT = "vendorNameDefault";
  /**
   * A resource key for the vendor product info.
   */
  public static final String SERVICE_PROPERTY_VENDORPRODUCT_RESOURCEKEY = "vendorProductInfoResourceKey";
  /**
   * The default value for the vendor product info.
   */
  public static final String SERVICE_PROPERTY_VENDORPRODUCT_DEFAULT = "vendorProductInfoDefault";
  /**
   * A resource key for the service name.
   */
  public static final String SERVICE_PROPERTY_SERVICENAME_RESOURCEKEY = "serviceNameResourceKey";
  /**
   * The default value for the service name.
   */
  public static final String SERVICE_PROPERTY_SERVICENAME_DEFAULT = "serviceNameDefault";
  /**
   * A resource key for the service description.
   */
  public static final String SERVICE_PROPERTY_DESCRIPTION_RESOURCEKEY = "serviceDescriptionResourceKey";
  /**
   * The default value for the service description.
   */
  public static final String SERVICE_PROPERTY_DESCRIPTION_DEFAULT = "serviceDescriptionDefault";

  /**
   * The owner id.
   */
  public static final String SERVICE_PROPERTY_OWNERID = "OwnerId";
  /**
   * The service node id.
   */
  public static final String SERVICE_PROPERTY_NODEID = "NodeId";
  /**
   * The site id of this service node.
   */
  public static final String SERVICE_PROPERTY_SITEID = "SiteId";

  // The id of the domain this service is registered to.
  public static final String SERVICE_PROPERTY_DOMAINID = "domainId";

  // The domain name this service is registered to.
  public static final String SERVICE_PROPERTY_DOMAINNAME = "domainName";

  // The type of the domain the service is registered to.
  public static final String SERVICE_PROPERTY_DOMAINTYPE = "domainType";

  // The a string that identify this service.
  public static final String SERVICE_PROPERTY_RESOURCEKEY = "ResourceKey";

  // The service attributes map s used to save service information. The service
  // end point is saved in end points list.
  private Map<String, String> service = new HashMap<String, String>();

  // The service end points list. The service end points will be saved in this
  // list as a EndpointInfo object.
  private ArrayList<EndpointInfo> endPointsList = new ArrayList<EndpointInfo>();

  /**
   * Add an S.S.O service definition attribute to the service.
   * 
   * @param key
   *          A string value for the name of an S.S.O defined service attribute.
   * @param value
   *          A string value for the value of the S.S.O defined service
   *          attribute.
   * 
   */

  public void addService(String key, String value) {

    // Stores any attribute, not only the predefined keys. A repeated key replaces its earlier
    // value, so each service holds one value per attribute name.
    this.service.put(key, value);

  }

  /**
   * Add an S.S.O service end point to the service.
   * 
   * @param endponit
   *          An EndpointInfo object describing the end point
   */

  public void addEndpoint(EndpointInfo endponit) {

    // Endpoints keep insertion order and are not deduplicated. Adding an EndpointInfo equal to one
    // already present makes a second entry, and null is accepted.
    this.endPointsList.add(endponit);
  }

  /**
   * Returns a map that contains all the attributes for an S.S.O service.
   */

  public Map<String, String> getServiceInfo() {

    // The live attribute map is returned. Callers' changes alter this service directly, and values
    // may be null where addService was given null.
    return this.service;
  }

  /**
   * Returns a list that containing all E.P. definitions for an S.S.O service.
   */

  public List<EndpointInfo> getEndPointList() {

    // The live list is returned and is never null. Callers can add or remove endpoints through it,
    // and those changes appear in this service.
    return this.endPointsList;
  }
}
