/*
 * Stand-in for the API runtime (com.vmware.vapi): a bindings type (what a value is converted and validated against).
 */
package com.vmware.vapi.bindings.type;

public interface Type {
}
