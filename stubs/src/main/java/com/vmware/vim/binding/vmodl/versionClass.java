/*
 * Stand-in for the VMODL binding runtime: the @versionClass annotation of the generated bindings.
 */
package com.vmware.vim.binding.vmodl;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface versionClass {
    Class<?> value();
}
