package com.vmware.lookupsvc.lsadapter;

import java.util.HashMap;
import java.util.Map;

//@formatter:off
/**
 * Defines the S.S.O service end points, this object is created for every end point definition in 
 * {@link com.vmware.lookupsvc.lsadapter.ServiceInfo class}. 
 * Known endpoint attributes are:
 * 
 * {@value ENDPOINT_PROPERTY_PROTOCOL}
 * {@value ENDPOINT_PROPERTY_URL}
 * {@value ENDPOINT_PROPERTY_SSLTRUST}
 * {@value ENDPOINT_PROPERTY_TYPE}
 * 
 * Attributes can be added using method {@link addEndpointAttr}. This object can be constructed directly where needed. 
 * Endpoints retrieved from the service are stored in a list of this class objects. 
 * 
 */
//@formatter:on

public class EndpointInfo {

  /**
   * The endpoint protocol.
   */
  public static final String ENDPOINT_PROPERTY_PROTOCOL = "Protocol";

  /**
   * The endpoint URL.
   */
  public static final String ENDPOINT_PROPERTY_URL = "URL";

  /**
   * The endpoint SSL trust.
   */
  public static final String ENDPOINT_PROPERTY_SSLTRUST = "sslTrust";

  /**
   * The endpoint type.
   */
  public static final String ENDPOINT_PROPERTY_TYPE = "type";

  // map for endpoint attributes.
  private Map<String, String> endpointAttr = new HashMap<String, String>();

  /**
   * Add an S.S.O service endpoint attribute to the endpoint.
   * 
   * @param key
   *          A string value for endpoint attribute name.
   * @param value
   *          A string value for endpoint attribute value.
   * 
   */
  public void addEndpointAttr(String key, String value) {
    // A repeated key replaces its earlier value.
    this.endpointAttr.put(key, value);
  }

  /**
   * Returns the internal map that holds all endpoint attributes.
   */

  public Map<String, String> getEndpointAttr() {
    // The live map is returned. Changing protocol or type afterwards alters the hash code of an
    // endpoint already stored in a hash-based collection.
    return this.endpointAttr;
  }

  /**
   * Returns the String value that represent this object.
   */
  @Override
  public String toString() {
    return this.endpointAttr.toString();
  }

  /**
   * Returns the hash code, it is calculated from both {@value ENDPOINT_PROPERTY_PROTOCOL} and
   * {@value ENDPOINT_PROPERTY_TYPE}'s hash code value.
   */

  @Override
  public int hashCode() {

    // The local named url holds the type attribute, not the URL; the hash covers only protocol and
    // type.
    String protocol = this.endpointAttr.get(ENDPOINT_PROPERTY_PROTOCOL);
    String url = this.endpointAttr.get(ENDPOINT_PROPERTY_TYPE);

    // An absent attribute counts as 1, so an endpoint with neither attribute hashes to 1 + 1 + 1 =
    // 3.
    int protocolHash = 1;
    int urlHash = 1;

    if (protocol != null) {
      protocolHash = protocol.hashCode();

    }
    if (url != null) {
      urlHash = url.hashCode();

    }

    // Int addition wraps on overflow, which is harmless for a hash. The value agrees with equals,
    // because equal maps always share protocol and type.
    return 1 + protocolHash + urlHash;
  }

  /**
   * Returns true when two objects have exactly the same endpoint attributes.
   * False otherwise.
   */

  @Override
  public boolean equals(Object obj) {

    if (this == obj) {
      return true;
    }

    if (obj instanceof EndpointInfo == false) {
      return false;
    }

    return this.endpointAttr.equals(((EndpointInfo) obj).endpointAttr);
  }
}
