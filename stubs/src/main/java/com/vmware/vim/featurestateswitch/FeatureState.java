/*
 * Stand-in for the feature state switch library: each switch is read from the stand-in settings
 * file (com.vmware.stubs.Settings), key "fss.<name>", off by default.
 */
package com.vmware.vim.featurestateswitch;

import com.vmware.stubs.Settings;

public final class FeatureState {
    private FeatureState() {
    }

    public static boolean getHybridVC_SyncaaS() {
        return Boolean.parseBoolean(Settings.get("fss.HybridVC_SyncaaS", "false"));
    }
}
