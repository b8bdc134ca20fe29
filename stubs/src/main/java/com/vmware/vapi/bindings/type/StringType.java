/*
 * Stand-in for the API runtime (com.vmware.vapi): the string bindings type.
 */
package com.vmware.vapi.bindings.type;

public class StringType implements Type {
}
