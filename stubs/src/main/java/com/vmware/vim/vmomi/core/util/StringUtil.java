/*
 * Stand-in for the VMOMI runtime: text helpers of the generated toString methods.
 */
package com.vmware.vim.vmomi.core.util;

public final class StringUtil {
    private StringUtil() {
    }

    /**
     * Indents every line after the first of a nested object's text so that it lines up under
     * its property (3 spaces) or under its array element (6 spaces).
     */
    public static String indent(String text, boolean arrayElement) {
        return text.replace("\n", arrayElement ? "\n      " : "\n   ");
    }
}
