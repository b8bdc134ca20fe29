/*
 * Declares a member-less marker annotation standing for the internal Lookup Service API 1.0, and
 * its runtime retention keeps the version metadata readable through reflection.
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
 * Lookup service version 1.0.
 * Implies vmodl.version2.
 */
@versionId("1.0")
@displayName("Lookup Service API 1.0")
@wsdlName("internallookup")
@internal
@compatible({
   // Names the public Lookup version1 alongside vmodl version2. The public class has the same
   // simple name as this annotation, so the fully qualified form is needed to tell them apart.
   com.vmware.vim.binding.server.lookup.version.version1.class,
   com.vmware.vim.binding.vmodl.version.version2.class,
})
@service(name="", namespace="")
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface version1 {
}
