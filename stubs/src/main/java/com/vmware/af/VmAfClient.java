/*
 * Stand-in for the local authentication-framework daemon client (vmafd). Values come from the
 * stand-in settings file (com.vmware.stubs.Settings), keys "vmafd.*"; every default is loopback.
 */
package com.vmware.af;

import com.vmware.stubs.Settings;

public class VmAfClient {
    private final String host;

    public VmAfClient(String host) {
        this.host = host;
    }

    public String getDomainID() {
        return Settings.get("vmafd.domainId", "00000000-0000-0000-0000-000000000001");
    }

    public String getMachineID() {
        return Settings.get("vmafd.machineId", "00000000-0000-0000-0000-0000000000aa");
    }

    public String getDomainName() {
        return Settings.get("vmafd.domainName", "vsphere.local");
    }

    public String getDomainControllerEx(String domainName) {
        return Settings.get("vmafd.domainController", "localhost");
    }

    public String getLSLocation() {
        return Settings.get("vmafd.lsLocation", "https://localhost:7443/lookupservice/sdk");
    }

    public String getLDU() {
        return Settings.get("vmafd.ldu", "default-ldu");
    }

    public String getPNID() {
        return Settings.get("vmafd.pnid", host);
    }
}
