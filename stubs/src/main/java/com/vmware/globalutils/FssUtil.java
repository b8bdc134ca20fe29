/*
 * Stand-in for the shared feature-switch helper: the Envoy sidecar switch is read from the
 * stand-in settings (key fss.EnvoySidecar, off by default).
 */
package com.vmware.globalutils;

import com.vmware.stubs.Settings;

public final class FssUtil {
    private FssUtil() {
    }

    public static boolean getEnvoySidecarFssState() {
        return Boolean.parseBoolean(Settings.get("fss.EnvoySidecar", "false"));
    }
}
