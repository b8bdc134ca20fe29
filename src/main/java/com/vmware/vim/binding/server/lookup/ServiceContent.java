package com.vmware.vim.binding.server.lookup;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.managedObjectType;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;
import com.vmware.vim.vmomi.core.util.StringUtil;

@versionClass(com.vmware.vim.binding.server.lookup.version.version1.class)
@wsdlName("LookupServiceContent")
@data
@propertyOrder({"lookupService", "serviceRegistration",
                "deploymentInformationService", "l10n" })
public class ServiceContent extends DynamicDataImpl {

   // Kept fixed so Java serialization still accepts streams written by builds with the same value;
   // changing it makes those older streams fail to deserialize.
   private static final long serialVersionUID = 1L;

   /** No-args constructor. */
   public ServiceContent() {
   }

   /* Initialization constructor. */
   public ServiceContent(
      ManagedObjectReference lookupService,
      ManagedObjectReference serviceRegistration,
      ManagedObjectReference deploymentInformationService,
      ManagedObjectReference l10n)
   {
      // References are stored as given, with no null check. Nulls are handled only when rendering
      // in toString.
      this.lookupService = lookupService;
      this.serviceRegistration = serviceRegistration;
      this.deploymentInformationService = deploymentInformationService;
      this.l10n = l10n;
   }

   /*
    * Property getter for lookupService.
    */
   @managedObjectType("com.vmware.vim.binding.server.lookup.LookupService")
   @versionClass(com.vmware.vim.binding.server.lookup.version.version1.class)
   public ManagedObjectReference getLookupService() { return this.lookupService; }

   /*
    * Property setter and initialization method for lookupService.
    */
   @managedObjectType("com.vmware.vim.binding.server.lookup.LookupService")
   @versionClass(com.vmware.vim.binding.server.lookup.version.version1.class)
   public void setLookupService(ManagedObjectReference lookupService) { this.lookupService = lookupService; }

   /** Instance field backing the lookupService property. */
   public ManagedObjectReference lookupService;


   /*
    * Property getter for serviceRegistration.
    */
   @managedObjectType("com.vmware.vim.binding.server.lookup.ServiceRegistration")
   @optional
   @versionClass(com.vmware.vim.binding.server.lookup.version.version2.class)
   public ManagedObjectReference getServiceRegistration() { return this.serviceRegistration; }

   /*
    * Property setter and initialization method for serviceRegistration.
    */
   @managedObjectType("com.vmware.vim.binding.server.lookup.ServiceRegistration")
   @optional
   @versionClass(com.vmware.vim.binding.server.lookup.version.version2.class)
   public void setServiceRegistration(ManagedObjectReference serviceRegistration) { this.serviceRegistration = serviceRegistration; }

   /** Instance field backing the serviceRegistration property. */
   public ManagedObjectReference serviceRegistration;


   /*
    * Property getter for deploymentInformationService.
    */
   @managedObjectType("com.vmware.vim.binding.server.lookup.DeploymentInformationService")
   @versionClass(com.vmware.vim.binding.server.lookup.version.version1.class)
   public ManagedObjectReference getDeploymentInformationService() { return this.deploymentInformationService; }

   /*
    * Property setter and initialization method for deploymentInformationService.
    */
   @managedObjectType("com.vmware.vim.binding.server.lookup.DeploymentInformationService")
   @versionClass(com.vmware.vim.binding.server.lookup.version.version1.class)
   public void setDeploymentInformationService(ManagedObjectReference deploymentInformationService) { this.deploymentInformationService = deploymentInformationService; }

   /** Instance field backing the deploymentInformationService property. */
   public ManagedObjectReference deploymentInformationService;


   /*
    * Property getter for l10n.
    */
   @managedObjectType("com.vmware.vim.binding.server.lookup.L10n")
   @versionClass(com.vmware.vim.binding.server.lookup.version.version1.class)
   public ManagedObjectReference getL10n() { return this.l10n; }

   /*
    * Property setter and initialization method for l10n.
    */
   @managedObjectType("com.vmware.vim.binding.server.lookup.L10n")
   @versionClass(com.vmware.vim.binding.server.lookup.version.version1.class)
   public void setL10n(ManagedObjectReference l10n) { this.l10n = l10n; }

   /** Instance field backing the l10n property. */
   public ManagedObjectReference l10n;


   /**
    * Returns a string containing a formatted listing of this object's
    * properties.
    * @return String listing all properties of this object
    */
   @Override
   public String toString () {
      // The capacity of 240 is a sizing hint only; the builder grows if the references print
      // longer.
      StringBuilder objString = new StringBuilder(240);
      objString.append("(lookup.ServiceContent) {\n");
      objString.append("   "); // Indenting for the next property line
      objString.append("dynamicType = ");
      objString.append(this.getDynamicType());
      objString.append(",\n");
      objString.append("   "); // Indenting for the next property line
      objString.append("dynamicProperty = ");
      if (this.getDynamicProperty() == null) {
          objString.append("null");
      }
      else {
          objString.append("(vmodl.DynamicProperty) [\n");
          for (int i = 0; i < this.getDynamicProperty().length; i++) {
              objString.append("      "); // Indenting for the next array element
              objString.append(StringUtil.indent(this.getDynamicProperty()[i] + "", true));
              if (i < this.getDynamicProperty().length - 1)
                  objString.append(",");
              objString.append("\n");
          }
          objString.append("   ");
          objString.append("]");
      }
      objString.append(",\n");
      objString.append("   "); // Indenting for the next property line
      objString.append("lookupService = ");
      // Single references are null-checked before indenting, so a missing reference prints "null"
      // and is never passed to StringUtil.indent. These calls pass false, while array elements
      // elsewhere pass true.
      if (this.getLookupService() == null) {
          objString.append("null");
      }
      else {
          objString.append(StringUtil.indent(this.getLookupService() + "", false));
      }
      objString.append(",\n");
      objString.append("   "); // Indenting for the next property line
      objString.append("serviceRegistration = ");
      // Marked @optional, so null is an expected value here and prints as "null".
      if (this.getServiceRegistration() == null) {
          objString.append("null");
      }
      else {
          objString.append(StringUtil.indent(this.getServiceRegistration() + "", false));
      }
      objString.append(",\n");
      objString.append("   "); // Indenting for the next property line
      objString.append("deploymentInformationService = ");
      if (this.getDeploymentInformationService() == null) {
          objString.append("null");
      }
      else {
          objString.append(StringUtil.indent(this.getDeploymentInformationService() + "", false));
      }
      objString.append(",\n");
      objString.append("   "); // Indenting for the next property line
      objString.append("l10n = ");
      if (this.getL10n() == null) {
          objString.append("null");
      }
      else {
          objString.append(StringUtil.indent(this.getL10n() + "", false));
      }
      // The final property closes the block without a trailing comma; keep this as the last append
      // when adding properties.
      objString.append("\n}");
      return objString.toString();
   }

}
