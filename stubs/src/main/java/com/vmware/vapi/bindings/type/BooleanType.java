/*
 * Stand-in for the API runtime (com.vmware.vapi): the boolean bindings type.
 */
package com.vmware.vapi.bindings.type;

public class BooleanType implements Type {
}
