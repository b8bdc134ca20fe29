/*
 * Stand-in for the API runtime (com.vmware.vapi): the configuration a client stub calls with (its security context).
 */
package com.vmware.vapi.bindings;

import com.vmware.vapi.core.ExecutionContext.SecurityContext;

public abstract class StubConfigurationBase {
    public abstract SecurityContext getSecurityContext();
}
