/*
 * Managed-object interface for locale handling: two read-only properties give the default and
 * supported locales, and two operations set and read a locale. Every member carries the
 * System.Anonymous privilege and delivers its value through a Future.
 */
package com.vmware.vim.binding.server.lookup;

import com.vmware.vim.binding.server.lookup.version.version1;
import com.vmware.vim.binding.vmodl.ManagedObject;
import com.vmware.vim.binding.vmodl.fullyQualifiedVmodlName;
import com.vmware.vim.binding.vmodl.managed;
import com.vmware.vim.binding.vmodl.map;
import com.vmware.vim.binding.vmodl.name;
import com.vmware.vim.binding.vmodl.privilege;
import com.vmware.vim.binding.vmodl.readonly;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;
import com.vmware.vim.vmomi.core.Future;

@managed
@fullyQualifiedVmodlName("lookup.L10n")
@wsdlName("LookupL10n")
@versionClass(version1.class)
public interface L10n extends ManagedObject {

   @readonly
   @name("defaultLocale")
   @privilege("System.Anonymous")
   @versionClass(version1.class)
   public void getDefaultLocale(Future<String> task);

   @readonly
   @name("supportedLocales")
   @privilege("System.Anonymous")
   @versionClass(version1.class)
   @map
   public void getSupportedLocales(Future<String[]> task);

   /**
    * Takes the requested locale as a string and also reports a String result through the Future,
    * so callers wait on the task to learn the outcome.
    */
   @versionClass(version1.class)
   @wsdlName("SetLocale")
   @privilege("System.Anonymous")
   public void setLocale(
      @name("locale")
      @versionClass(version1.class)
      String locale,

      Future<String> task
   );

   @versionClass(version1.class)
   @wsdlName("GetLocale")
   @privilege("System.Anonymous")
   public void getLocale(Future<String> task);

}
