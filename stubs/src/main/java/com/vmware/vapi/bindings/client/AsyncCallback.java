/*
 * Stand-in for the API runtime (com.vmware.vapi): receives the outcome of an asynchronous stub call.
 */
package com.vmware.vapi.bindings.client;

public abstract class AsyncCallback<T> {
    public abstract void onResult(T result);

    public abstract void onError(RuntimeException error);
}
