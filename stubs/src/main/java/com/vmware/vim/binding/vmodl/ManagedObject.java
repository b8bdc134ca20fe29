/*
 * Stand-in for the VMODL binding runtime: the base interface of managed-object bindings.
 */
package com.vmware.vim.binding.vmodl;

public interface ManagedObject {
}
