/*
 * Runtime-retained marker annotation for Lookup Service API version "1.0", used through
 * @versionClass on types such as ServiceFault; its @compatible names the vmodl version2 from
 * another package, and version1_5 names this type in turn.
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

@versionId(value = "1.0")
@displayName(value = "Lookup Service API 1.0")
@wsdlName(value = "lookup")
@compatible(value = com.vmware.vim.binding.vmodl.version.version2.class)
@service(name = "", namespace = "")
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface version1 {
    // Marker annotation class.
}
