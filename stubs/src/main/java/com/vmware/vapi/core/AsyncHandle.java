/*
 * Stand-in for the API runtime (com.vmware.vapi): receives the outcome of an invocation.
 */
package com.vmware.vapi.core;

public abstract class AsyncHandle<T> {
    public abstract void setResult(T result);

    public abstract void setError(RuntimeException error);
}
