/*
 * Stand-in for the API runtime (com.vmware.vapi): the stub configuration holding the security context sent with every call.
 */
package com.vmware.vapi.bindings;

import com.vmware.vapi.core.ExecutionContext.SecurityContext;

public class StubConfiguration extends StubConfigurationBase {
    private SecurityContext securityContext;

    public StubConfiguration() {
    }

    public StubConfiguration(SecurityContext securityContext) {
        this.securityContext = securityContext;
    }

    @Override
    public SecurityContext getSecurityContext() {
        return securityContext;
    }

    public void setSecurityContext(SecurityContext securityContext) {
        this.securityContext = securityContext;
    }
}
