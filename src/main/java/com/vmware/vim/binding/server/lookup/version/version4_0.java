/*
 * Runtime marker annotation for API "4.0", the top of the chain: its @compatible names version3_0,
 * and the versions class uses it as the newest, LTS and dotted version.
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

@versionId(value = "4.0")
@displayName(value = "Lookup Service API 4.0")
@wsdlName(value = "lookup")
@compatible(value = version3_0.class)
@service(name = "", namespace = "")
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface version4_0 {
    // Marker annotation class.
}
