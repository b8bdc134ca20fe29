/*
 * Stand-in for the API runtime (com.vmware.vapi): the context a provider is called in.
 */
package com.vmware.vapi.bindings.server;

import com.vmware.vapi.core.ExecutionContext;

public class InvocationContext {
    private final ExecutionContext executionContext;

    public InvocationContext(ExecutionContext executionContext) {
        this.executionContext = executionContext;
    }

    public ExecutionContext getExecutionContext() {
        return executionContext;
    }
}
