/*
 * Defines a zero-argument action that returns a value and may throw.
 */
package com.vmware.sync.utils.retry;

@FunctionalInterface
public interface RetryCallable <T> {
    T run() throws Exception;
}
