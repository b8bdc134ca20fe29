/*
 * Stand-in for the API runtime (com.vmware.vapi): the double bindings type.
 */
package com.vmware.vapi.bindings.type;

public class DoubleType implements Type {
}
