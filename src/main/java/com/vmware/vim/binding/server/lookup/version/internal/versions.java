package com.vmware.vim.binding.server.lookup.version.internal;

import java.util.ArrayList;

/**
 * Lookup versions known to this binding.
 */
public class versions {

   /**
    * Build flag telling whether this binding was built on the main branch.
    */
   public static final boolean BUILT_ON_MAIN = true;

   /**
    * The newest Lookup version supported by this binding.
    */
   public static final Class<?> LOOKUP_VERSION_NEWEST = version4_0.class;

   /**
    * The LTS and dotted Lookup versions for this build.
    */
   public static final Class<?> LOOKUP_VERSION_LTS = version4_0.class;
   /**
    * All three constants currently equal the newest entry of LOOKUP_VERSIONS_LIST; when a newer
    * version is added, each must be re-pointed separately.
    */
   public static final Class<?> LOOKUP_VERSION_DOTTED = version4_0.class;

   /**
    * The oldest Lookup version supported by this binding.
    */
   public static final Class<?>
         LOOKUP_VERSION_OLDEST = version1.class;

   /**
    * Lookup versions supported by this binding, newest first.
    */
   public static final ArrayList<Class<?>> LOOKUP_VERSIONS_LIST = new ArrayList<Class<?>>();
   static {
      // Insertion order is the contract: index 0 must stay LOOKUP_VERSION_NEWEST and the last
      // entry LOOKUP_VERSION_OLDEST, so new versions go first.
      LOOKUP_VERSIONS_LIST.add(
         version4_0.class
      );
      LOOKUP_VERSIONS_LIST.add(
         version3_0.class
      );
      LOOKUP_VERSIONS_LIST.add(
         version2.class
      );
      LOOKUP_VERSIONS_LIST.add(
         version1_5.class
      );
      LOOKUP_VERSIONS_LIST.add(
         version1.class
      );
   }
}
