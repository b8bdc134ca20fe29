/*
 * Runtime marker annotation for API "3.0"; its @compatible names version2, and version4_0 names
 * this type in turn, keeping the chain at one link per version.
 */
package com.vmware.vim.binding.server.lookup.version;

import com.vmware.vim.binding.vmodl.compatible;
import com.vmware.vim.binding.vmodl.displayName;
import com.vmware.vim.binding.vmodl.service;
import com.vmware.vim.binding.vmodl.versionId;
import com.vmware.vim.binding.vmodl.wsdlName;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@versionId(value = "3.0")
@displayName(value = "Lookup Service API 3.0")
@wsdlName(value = "lookup")
@compatible(value = version2.class)
@service(name = "", namespace = "")
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface version3_0 {
    // Marker annotation class.
}
