/*
 * Declares a member-less marker annotation for the internal Lookup Service API 1.5, whose
 * runtime-retained metadata ties it to its public counterparts.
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
 * Lookup service version 1.5.
 */
@versionId("version1_5")
@displayName("Lookup Service API 1.5")
@wsdlName("internallookup")
@internal
@compatible({
   // Lists the public version1 and version1_5. Each later internal version likewise pairs its own
   // public version with the one just before it, forming a chain back to 1.0.
   com.vmware.vim.binding.server.lookup.version.version1.class,
   com.vmware.vim.binding.server.lookup.version.version1_5.class,
})
@service(name="", namespace="")
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface version1_5 {
}
