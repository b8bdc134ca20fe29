/*
 * Declares a member-less marker annotation for the internal Lookup Service API 4.0, the version
 * that the versions class names as newest, LTS and dotted.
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
 * Lookup service version 4.0.
 */
@versionId("4.0")
@displayName("Lookup Service API 4.0")
@wsdlName("internallookup")
@internal
@compatible({
   // Follows the same pattern as the earlier internal versions, listing the previous public
   // version3_0 together with the matching public version4_0.
   com.vmware.vim.binding.server.lookup.version.version3_0.class,
   com.vmware.vim.binding.server.lookup.version.version4_0.class,
})
@service(name="", namespace="")
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface version4_0 {
}
