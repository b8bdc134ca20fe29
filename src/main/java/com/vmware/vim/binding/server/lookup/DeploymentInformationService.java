/*
 * Remote managed-object interface with a single operation that retrieves the HA backup node
 * configuration. The result arrives through the Future argument instead of a return value, and the
 * privilege annotation demands LookupService.Administrator.
 */
package com.vmware.vim.binding.server.lookup;

import com.vmware.vim.binding.server.lookup.version.version1;
import com.vmware.vim.binding.vmodl.ManagedObject;
import com.vmware.vim.binding.vmodl.fullyQualifiedVmodlName;
import com.vmware.vim.binding.vmodl.managed;
import com.vmware.vim.binding.vmodl.privilege;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;
import com.vmware.vim.vmomi.core.Future;

@managed
@fullyQualifiedVmodlName("lookup.DeploymentInformationService")
@wsdlName("LookupDeploymentInformationService")
@versionClass(version1.class)
public interface DeploymentInformationService extends ManagedObject {

   @versionClass(version1.class)
   @wsdlName("RetrieveHaBackupConfiguration")
   @privilege("LookupService.Administrator")
   public void retrieveHaBackupConfiguration(Future<HaBackupNodeConfiguration> task);

}
