/*
 * Stand-in for the lookup service client helpers: a registration filter by service type.
 */
package com.vmware.vim.lookup.client;

import com.vmware.vim.binding.server.lookup.ServiceRegistration;
import com.vmware.vim.lookup.client.constants.ServiceTypes;

public final class LookupUtil {
    private LookupUtil() {
    }

    public static ServiceRegistration.Filter typeFilter(ServiceTypes type) {
        ServiceRegistration.Filter filter = new ServiceRegistration.Filter();
        filter.setServiceType(new ServiceRegistration.ServiceType(type.getProduct(), type.getType()));
        return filter;
    }
}
