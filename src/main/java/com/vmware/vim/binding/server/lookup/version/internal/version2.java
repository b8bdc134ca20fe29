/*
 * Declares a member-less marker annotation for the internal Lookup Service API 2.0, carrying its
 * id, display name and WSDL name as runtime-readable metadata.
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
 * Lookup service version 2.0.
 */
@versionId("2.0")
@displayName("Lookup Service API 2.0")
@wsdlName("internallookup")
@internal
@compatible({
   // Full names are needed because the public version1_5 and version2 share simple names with
   // annotations in this package, version2 being the one declared here.
   com.vmware.vim.binding.server.lookup.version.version1_5.class,
   com.vmware.vim.binding.server.lookup.version.version2.class,
})
@service(name="", namespace="")
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface version2 {
}
