/*
 * Holds class constants for the lookup API versions and a list of all five version annotations,
 * filled newest first when the class initializes.
 */
package com.vmware.vim.binding.server.lookup.version;

import java.util.ArrayList;

/**
 * Version to Java Class Mapping
 */
public class versions {
    public static final boolean BUILT_ON_MAIN = true;

    /**
     * Three constants share version4_0, so a newer version means updating each of them as well as
     * the list.
     */
    public final static Class<?> LOOKUP_VERSION_NEWEST = version4_0.class;
    public final static Class<?> LOOKUP_VERSION_LTS = version4_0.class;
    public final static Class<?> LOOKUP_VERSION_DOTTED = version4_0.class;
    public final static Class<?> LOOKUP_VERSION_OLDEST = version1.class;

    public final static ArrayList<Class<?>> LOOKUP_VERSIONS_LIST = new ArrayList<Class<?>>();

    static {
        LOOKUP_VERSIONS_LIST.add(version4_0.class);
        LOOKUP_VERSIONS_LIST.add(version3_0.class);
        LOOKUP_VERSIONS_LIST.add(version2.class);
        LOOKUP_VERSIONS_LIST.add(version1_5.class);
        LOOKUP_VERSIONS_LIST.add(version1.class);
    }
}
