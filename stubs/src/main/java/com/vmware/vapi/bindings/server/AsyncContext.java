/*
 * Stand-in for the API runtime (com.vmware.vapi): the context an asynchronous provider answers through.
 */
package com.vmware.vapi.bindings.server;

public abstract class AsyncContext<T> {
    public abstract void setResult(T result);

    public abstract void setError(RuntimeException error);
}
