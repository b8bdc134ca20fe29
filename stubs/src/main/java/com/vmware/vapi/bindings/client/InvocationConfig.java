/*
 * Stand-in for the API runtime (com.vmware.vapi): per-call options of a stub call (none are read).
 */
package com.vmware.vapi.bindings.client;

public class InvocationConfig {
}
