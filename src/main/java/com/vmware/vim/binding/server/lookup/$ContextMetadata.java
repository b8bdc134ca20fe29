/*
 * Describes the lookup binding package to the VMODL type runtime by filling the metadata arrays
 * inherited from VmodlContextMetadata. The constructor sets a version number and a list of version
 * class names. Four private loaders then each assign one array: WSDL names, the Java types that
 * declare them, and two identical lists of data-object classes. Nothing here performs a lookup;
 * every field is assigned once, inside the constructor, and is read through the base class.
 */
package com.vmware.vim.binding.server.lookup;

import com.vmware.vim.vmomi.core.types.impl.VmodlContextMetadata;

/**
 * All state is set in the constructor and there are no other mutators, so an instance is fully
 * populated as soon as construction returns.
 */
public class $ContextMetadata extends VmodlContextMetadata
{

   public $ContextMetadata() {
      this.version = 1;
      // Ten fully qualified version class names: the internal ones first, then the public ones,
      // for the same five levels (1, 1.5, 2, 3.0, 4.0). The annotations in this package reference
      // version1 from the public list.
      this.versions = new String[] {
         "com.vmware.vim.binding.server.lookup.version.internal.version1",
         "com.vmware.vim.binding.server.lookup.version.internal.version1_5",
         "com.vmware.vim.binding.server.lookup.version.internal.version2",
         "com.vmware.vim.binding.server.lookup.version.internal.version3_0",
         "com.vmware.vim.binding.server.lookup.version.internal.version4_0",
         "com.vmware.vim.binding.server.lookup.version.version1",
         "com.vmware.vim.binding.server.lookup.version.version1_5",
         "com.vmware.vim.binding.server.lookup.version.version2",
         "com.vmware.vim.binding.server.lookup.version.version3_0",
         "com.vmware.vim.binding.server.lookup.version.version4_0"
      };
      // Each loader only assigns its own field and reads nothing the others set, so their relative
      // order does not matter here; all four run after the version fields are set.
      loadWsdlNames();
      loadTypes();
      loadDataObjectNames();
      loadDataObjectTypes();
   }

   private void loadWsdlNames() {
      // Holds 26 WSDL type names, each prefixed with Lookup, and with LookupFault for faults.
      // Position i lines up with position i in types; for example index 8,
      // LookupServiceEndpointEndpointProtocol, pairs with ServiceEndpoint. An entry added here
      // belongs at the same index there to keep that pairing.
      this.wsdlNames = new String[] {
         "LookupDeploymentInformationService",
         "LookupHaBackupNodeConfiguration",
         "LookupL10n",
         "LookupLookupService",
         "LookupSearchCriteria",
         "LookupService",
         "LookupServiceContent",
         "LookupServiceEndpoint",
         "LookupServiceEndpointEndpointProtocol",
         "LookupServiceInstance",
         "LookupServiceRegistration",
         "LookupServiceRegistrationMutableServiceInfo",
         "LookupServiceRegistrationCommonServiceInfo",
         "LookupServiceRegistrationCreateSpec",
         "LookupServiceRegistrationSetSpec",
         "LookupServiceRegistrationInfo",
         "LookupServiceRegistrationServiceType",
         "LookupServiceRegistrationEndpoint",
         "LookupServiceRegistrationEndpointType",
         "LookupServiceRegistrationAttribute",
         "LookupServiceRegistrationFilter",
         "LookupServiceRegistrationForm",
         "LookupFaultServiceFault",
         "LookupFaultUnsupportedSiteFault",
         "LookupFaultEntryExistsFault",
         "LookupFaultEntryNotFoundFault"
      };
   }

   private void loadTypes() {
      // Names the top-level Java type for each WSDL name, which is why entries repeat. The eleven
      // names from LookupServiceRegistration through LookupServiceRegistrationFilter all map to
      // ServiceRegistration; ten of them appear as ServiceRegistration$… nested classes in the
      // data-object lists. Both endpoint names map to ServiceEndpoint. The trailing comma is legal
      // in a Java array initializer and adds no element.
      this.types = new String[] {
         "com.vmware.vim.binding.server.lookup.DeploymentInformationService",   
         "com.vmware.vim.binding.server.lookup.HaBackupNodeConfiguration",   
         "com.vmware.vim.binding.server.lookup.L10n",   
         "com.vmware.vim.binding.server.lookup.LookupService",   
         "com.vmware.vim.binding.server.lookup.SearchCriteria",   
         "com.vmware.vim.binding.server.lookup.Service",   
         "com.vmware.vim.binding.server.lookup.ServiceContent",   
         "com.vmware.vim.binding.server.lookup.ServiceEndpoint",   
         "com.vmware.vim.binding.server.lookup.ServiceEndpoint",   
         "com.vmware.vim.binding.server.lookup.ServiceInstance",   
         "com.vmware.vim.binding.server.lookup.ServiceRegistration",   
         "com.vmware.vim.binding.server.lookup.ServiceRegistration",   
         "com.vmware.vim.binding.server.lookup.ServiceRegistration",   
         "com.vmware.vim.binding.server.lookup.ServiceRegistration",   
         "com.vmware.vim.binding.server.lookup.ServiceRegistration",   
         "com.vmware.vim.binding.server.lookup.ServiceRegistration",   
         "com.vmware.vim.binding.server.lookup.ServiceRegistration",   
         "com.vmware.vim.binding.server.lookup.ServiceRegistration",   
         "com.vmware.vim.binding.server.lookup.ServiceRegistration",   
         "com.vmware.vim.binding.server.lookup.ServiceRegistration",   
         "com.vmware.vim.binding.server.lookup.ServiceRegistration",   
         "com.vmware.vim.binding.server.lookup.ServiceRegistrationForm",   
         "com.vmware.vim.binding.server.lookup.fault.ServiceFault",   
         "com.vmware.vim.binding.server.lookup.fault.UnsupportedSiteFault",   
         "com.vmware.vim.binding.server.lookup.fault.EntryExistsFault",   
         "com.vmware.vim.binding.server.lookup.fault.EntryNotFoundFault",   
      };
   }

   private void loadDataObjectNames() {
      // Lists the binary names of the 16 data-object classes, using $ for nested classes, the form
      // Class.forName accepts (ServiceRegistration$Info, not ServiceRegistration.Info). Managed
      // interfaces such as LookupService and L10n, ServiceInstance and the four fault types are
      // absent, so this is a subset of types.
      this.dataObjectNames = new String[] {
         "com.vmware.vim.binding.server.lookup.Service",        
         "com.vmware.vim.binding.server.lookup.ServiceRegistration$Attribute",   
         "com.vmware.vim.binding.server.lookup.ServiceRegistration$ServiceType",   
         "com.vmware.vim.binding.server.lookup.HaBackupNodeConfiguration",   
         "com.vmware.vim.binding.server.lookup.ServiceRegistration$EndpointType",   
         "com.vmware.vim.binding.server.lookup.ServiceContent",   
         "com.vmware.vim.binding.server.lookup.ServiceRegistration$Info",   
         "com.vmware.vim.binding.server.lookup.ServiceRegistration$CommonServiceInfo",   
               "com.vmware.vim.binding.server.lookup.ServiceEndpoint",   
         "com.vmware.vim.binding.server.lookup.ServiceRegistration$CreateSpec",   
         "com.vmware.vim.binding.server.lookup.ServiceRegistrationForm",   
         "com.vmware.vim.binding.server.lookup.ServiceRegistration$Endpoint",   
         "com.vmware.vim.binding.server.lookup.ServiceRegistration$MutableServiceInfo",   
         "com.vmware.vim.binding.server.lookup.ServiceRegistration$SetSpec",   
         "com.vmware.vim.binding.server.lookup.ServiceRegistration$Filter",   
         "com.vmware.vim.binding.server.lookup.SearchCriteria",   
      };
   }

   private void loadDataObjectTypes() {
      // Same 16 entries in the same order as dataObjectNames; the two arrays are identical, so an
      // addition to one is mirrored in the other.
      this.dataObjectTypes = new String[] {
         "com.vmware.vim.binding.server.lookup.Service",        
         "com.vmware.vim.binding.server.lookup.ServiceRegistration$Attribute",   
         "com.vmware.vim.binding.server.lookup.ServiceRegistration$ServiceType",   
         "com.vmware.vim.binding.server.lookup.HaBackupNodeConfiguration",   
         "com.vmware.vim.binding.server.lookup.ServiceRegistration$EndpointType",   
         "com.vmware.vim.binding.server.lookup.ServiceContent",   
         "com.vmware.vim.binding.server.lookup.ServiceRegistration$Info",   
         "com.vmware.vim.binding.server.lookup.ServiceRegistration$CommonServiceInfo",   
               "com.vmware.vim.binding.server.lookup.ServiceEndpoint",   
         "com.vmware.vim.binding.server.lookup.ServiceRegistration$CreateSpec",   
         "com.vmware.vim.binding.server.lookup.ServiceRegistrationForm",   
         "com.vmware.vim.binding.server.lookup.ServiceRegistration$Endpoint",   
         "com.vmware.vim.binding.server.lookup.ServiceRegistration$MutableServiceInfo",   
         "com.vmware.vim.binding.server.lookup.ServiceRegistration$SetSpec",   
         "com.vmware.vim.binding.server.lookup.ServiceRegistration$Filter",   
         "com.vmware.vim.binding.server.lookup.SearchCriteria",   
      };
   }

}
