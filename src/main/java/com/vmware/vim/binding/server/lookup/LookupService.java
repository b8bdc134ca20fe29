/*
 * Remote managed-object interface for the service registry. It registers, updates and unregisters
 * service entries, searches them by criteria or by id, and reads the site name. Every method is
 * marked @internal and returns its result through a Future. Registration requires
 * LookupService.Administrator, changes to an existing entry require LookupService.Owner, and reads
 * need only System.Anonymous.
 */
package com.vmware.vim.binding.server.lookup;

import com.vmware.vim.binding.server.lookup.version.version1;
import com.vmware.vim.binding.vmodl.ManagedObject;
import com.vmware.vim.binding.vmodl.faults;
import com.vmware.vim.binding.vmodl.fullyQualifiedVmodlName;
import com.vmware.vim.binding.vmodl.internal;
import com.vmware.vim.binding.vmodl.list;
import com.vmware.vim.binding.vmodl.managed;
import com.vmware.vim.binding.vmodl.name;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.privilege;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;
import com.vmware.vim.vmomi.core.Future;

@managed
@fullyQualifiedVmodlName("lookup.LookupService")
@wsdlName("LookupLookupService")
@versionClass(version1.class)
public interface LookupService extends ManagedObject {

   @versionClass(version1.class)
   @wsdlName("RegisterService")
   @privilege("LookupService.Administrator")
   @faults({
      "LookupFaultServiceFault",
      "InvalidArgument",
      "SecurityError"
   })
   @internal
   public void registerService(
      @name("registrationForm")
      @versionClass(version1.class)
      ServiceRegistrationForm registrationForm,

      Future<Service> task
   );

   /**
    * Unlike registration, unregistering and updating name an existing entry, so these two methods
    * also declare the not-found and unsupported-site faults.
    */
   @versionClass(version1.class)
   @wsdlName("UnregisterService")
   @privilege("LookupService.Owner")
   @faults({
      "LookupFaultUnsupportedSiteFault",
      "LookupFaultEntryNotFoundFault",
      "LookupFaultServiceFault",
      "InvalidArgument",
      "SecurityError"
   })
   @internal
   public void unregisterService(
      @name("serviceId")
      @versionClass(version1.class)
      String serviceId,

      Future<Void> task
   );

   @versionClass(version1.class)
   @wsdlName("UpdateService")
   @privilege("LookupService.Owner")
   @faults({
      "LookupFaultUnsupportedSiteFault",
      "LookupFaultEntryNotFoundFault",
      "LookupFaultServiceFault",
      "InvalidArgument",
      "SecurityError"
   })
   @internal
   public void updateService(
      @name("service")
      @versionClass(version1.class)
      Service service,

      Future<Void> task
   );

   @versionClass(version1.class)
   @wsdlName("Find")
   @privilege("System.Anonymous")
   @faults({
      "LookupFaultServiceFault",
      "InvalidArgument",
      "SecurityError"
   })
   @internal
   @list
   public void find(
      @name("searchCriteria")
      @versionClass(version1.class)
      SearchCriteria searchCriteria,

      @optional
      @list
      Future<Service[]> task
   );

   @versionClass(version1.class)
   @wsdlName("FindService")
   @privilege("System.Anonymous")
   @faults({
      "LookupFaultServiceFault",
      "InvalidArgument",
      "SecurityError"
   })
   @internal
   public void findService(
      @name("serviceId")
      @versionClass(version1.class)
      String serviceId,

      @optional
      Future<Service> task
   );

   /**
    * Only the generic service fault is declared, since there is no argument to validate.
    */
   @versionClass(version1.class)
   @wsdlName("GetViSite")
   @privilege("System.Anonymous")
   @faults("LookupFaultServiceFault")
   @internal
   public void getViSite(Future<String> task);

}
