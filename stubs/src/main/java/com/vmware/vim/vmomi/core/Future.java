/*
 * Stand-in for the VMOMI runtime: the result holder of an asynchronous managed-object call (only
 * named in the asynchronous binding signatures).
 */
package com.vmware.vim.vmomi.core;

public interface Future<T> {
}
