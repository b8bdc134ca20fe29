/*
 * Stand-in for the VMODL binding runtime: the core vmodl API version the lookup versions build on.
 */
package com.vmware.vim.binding.vmodl.version;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface version2 {
}
