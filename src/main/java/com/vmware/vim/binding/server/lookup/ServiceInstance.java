/*
 * Declares a managed object with one remote operation, retrieving ServiceContent, offered in an
 * asynchronous form that completes a Future and a blocking form that returns the value. Both forms
 * carry the same wire name and the System.Anonymous privilege annotation.
 */
package com.vmware.vim.binding.server.lookup;

import com.vmware.vim.binding.vmodl.ManagedObject;
import com.vmware.vim.binding.vmodl.fullyQualifiedVmodlName;
import com.vmware.vim.binding.vmodl.managed;
import com.vmware.vim.binding.vmodl.privilege;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;
import com.vmware.vim.vmomi.core.Future;

@fullyQualifiedVmodlName("lookup.ServiceInstance")
@managed
@versionClass(com.vmware.vim.binding.server.lookup.version.version1.class)
@wsdlName("LookupServiceInstance")
public interface ServiceInstance extends ManagedObject {

   /**
    * The result arrives through _returnValue rather than a return value.
    */
   @versionClass(com.vmware.vim.binding.server.lookup.version.version1.class)
   @wsdlName("RetrieveServiceContent")
   @privilege("System.Anonymous")
   void retrieveServiceContent(
      final Future<ServiceContent> _returnValue);

   /**
    * Blocking counterpart of the Future form, mapped to the same RetrieveServiceContent operation.
    */
   @versionClass(com.vmware.vim.binding.server.lookup.version.version1.class)
   @wsdlName("RetrieveServiceContent")
   @privilege("System.Anonymous")
   ServiceContent retrieveServiceContent();

}
