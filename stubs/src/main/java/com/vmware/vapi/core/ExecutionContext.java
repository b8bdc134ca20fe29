/*
 * Stand-in for the API runtime (com.vmware.vapi): the context of a call: the security context of the caller.
 */
package com.vmware.vapi.core;

import java.util.Map;

public class ExecutionContext {
    private final SecurityContext securityContext;

    public ExecutionContext(SecurityContext securityContext) {
        this.securityContext = securityContext;
    }

    public SecurityContext retrieveSecurityContext() {
        return securityContext;
    }

    /** Credentials of a call; the properties travel with the call to the server. */
    public interface SecurityContext {
        Object getProperty(String key);

        Map<String, Object> getAllProperties();
    }
}
