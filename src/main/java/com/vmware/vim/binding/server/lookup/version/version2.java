/*
 * Runtime marker annotation for API "2.0", used by EntryExistsFault; its @compatible names
 * version1_5, one step down a chain that runs from version4_0 back to version1.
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

@versionId(value = "2.0")
@displayName(value = "Lookup Service API 2.0")
@wsdlName(value = "lookup")
@compatible(value = version1_5.class)
@service(name = "", namespace = "")
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface version2 {
    // Marker annotation class.
}
