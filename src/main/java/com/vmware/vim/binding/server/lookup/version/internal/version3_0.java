/*
 * Declares a member-less marker annotation for the internal Lookup Service API 3.0. It shares the
 * WSDL name internallookup with the other internal versions.
 */
package com.vmware.vim.binding.server.lookup.version.internal;

import com.vmware.vim.binding.vmodl.compatible;
import com.vmware.vim.binding.vmodl.displayName;
import com.vmware.vim.binding.vmodl.internal;
import com.vmware.vim.binding.vmodl.service;
import com.vmware.vim.binding.vmodl.versionId;
import com.vmware.vim.binding.vmodl.wsdlName;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Lookup service version 3.0.
 */
@versionId("3.0")
@displayName("Lookup Service API 3.0")
@wsdlName("internallookup")
@internal
@compatible({
   // Lists the preceding public version2 with the matching public version3_0, both given by full
   // name since this package declares annotations with the same simple names.
   com.vmware.vim.binding.server.lookup.version.version2.class,
   com.vmware.vim.binding.server.lookup.version.version3_0.class,
})
@service(name="", namespace="")
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface version3_0 {
}
