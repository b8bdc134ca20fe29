/*
 * Stand-in for the API runtime (com.vmware.vapi): marker of a service interface (bindings and providers).
 */
package com.vmware.vapi.bindings;

public interface Service {
}
