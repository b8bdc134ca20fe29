/*
 * Stand-in for the API runtime (com.vmware.vapi): the void bindings type.
 */
package com.vmware.vapi.bindings.type;

public class VoidType implements Type {
}
