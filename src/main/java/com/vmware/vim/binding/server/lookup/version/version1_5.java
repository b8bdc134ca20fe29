/*
 * Marker annotation for API 1.5, readable at runtime; its versionId reads "version1_5", and its
 * @compatible names version1, so it sits between version1 and version2 in the chain.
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

@versionId(value = "version1_5")
@displayName(value = "Lookup Service API 1.5")
@wsdlName(value = "lookup")
@compatible(value = version1.class)
@service(name = "", namespace = "")
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface version1_5 {
    // Marker annotation class.
}
