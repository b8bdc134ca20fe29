/*
 * Stand-in for the API runtime's session security context: a call authenticated by an API session id.
 */
package com.vmware.vapi.security;

import com.vmware.vapi.core.ExecutionContext;

import java.util.Map;

public class SessionSecurityContext implements ExecutionContext.SecurityContext {
    public static final String SCHEME_ID = "com.vmware.vapi.std.security.session_id";

    private final Map<String, Object> properties;

    public SessionSecurityContext(char[] sessionId) {
        properties = Map.of("schemeId", SCHEME_ID, "sessionId", new String(sessionId));
    }

    @Override
    public Object getProperty(String key) {
        return properties.get(key);
    }

    @Override
    public Map<String, Object> getAllProperties() {
        return properties;
    }
}
