/*
 * Stand-in for the API runtime (com.vmware.vapi): the uri bindings type.
 */
package com.vmware.vapi.bindings.type;

public class UriType implements Type {
}
