/*
 * Stand-in for the API runtime (com.vmware.vapi): the integer bindings type.
 */
package com.vmware.vapi.bindings.type;

public class IntegerType implements Type {
}
