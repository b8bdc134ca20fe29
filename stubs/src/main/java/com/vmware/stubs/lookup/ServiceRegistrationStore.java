/*
 * Stand-in for the remote lookup service's registration storage: the in-memory ServiceRegistration
 * behind RemoteLookupServiceHost (one site). Faults as the service raises them: EntryExistsFault on
 * a second create of an id, EntryNotFoundFault on set/get/delete of an unknown id.
 */
package com.vmware.stubs.lookup;

import com.vmware.vim.binding.server.lookup.ServiceRegistration;
import com.vmware.vim.binding.server.lookup.fault.EntryExistsFault;
import com.vmware.vim.binding.server.lookup.fault.EntryNotFoundFault;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class ServiceRegistrationStore implements ServiceRegistration {
    private final String siteId;
    /**
     * Registrations live only in this map and are lost when the host stops, whereas the real
     * lookup service keeps them in its directory, so they survive a restart.
     */
    private final Map<String, Info> services = new LinkedHashMap<>();

    ServiceRegistrationStore(String siteId) {
        this.siteId = siteId;
    }

    @Override
    public synchronized void create(String serviceId, CreateSpec spec) {
        if (services.containsKey(serviceId)) {
            throw new EntryExistsFault("Service already registered", serviceId);
        }
        Info info = new Info();
        info.setServiceId(serviceId);
        info.setSiteId(siteId);
        info.setOwnerId(spec.getOwnerId());
        info.setNodeId(spec.getNodeId());
        info.setServiceType(spec.getServiceType());
        copyMutable(spec, info);
        services.put(serviceId, info);
    }

    @Override
    public synchronized void set(String serviceId, SetSpec spec) {
        copyMutable(spec, find(serviceId));
    }

    @Override
    public synchronized void delete(String serviceId) {
        find(serviceId);
        services.remove(serviceId);
    }

    @Override
    public synchronized Info get(String serviceId) {
        return find(serviceId);
    }

    @Override
    public synchronized Info[] list(Filter filter) {
        List<Info> result = new ArrayList<>();
        for (Info info : services.values()) {
            if (matches(info, filter)) {
                result.add(info);
            }
        }
        return result.toArray(new Info[0]);
    }

    @Override
    public synchronized int setTrustAnchor(Filter filter, String[] trustAnchors) {
        int updated = 0;
        for (Info info : list(filter)) {
            for (Endpoint ep : endpoints(info)) {
                if (endpointMatches(ep, filter)) {
                    ep.setSslTrust(trustAnchors.clone());
                    updated++;
                }
            }
        }
        return updated;
    }

    private Info find(String serviceId) {
        Info info = services.get(serviceId);
        if (info == null) {
            throw new EntryNotFoundFault("Service not registered", serviceId);
        }
        return info;
    }

    private static void copyMutable(MutableServiceInfo from, MutableServiceInfo to) {
        to.setServiceVersion(from.getServiceVersion());
        to.setVendorNameResourceKey(from.getVendorNameResourceKey());
        to.setVendorNameDefault(from.getVendorNameDefault());
        to.setVendorProductInfoResourceKey(from.getVendorProductInfoResourceKey());
        to.setVendorProductInfoDefault(from.getVendorProductInfoDefault());
        to.setServiceNameResourceKey(from.getServiceNameResourceKey());
        to.setServiceNameDefault(from.getServiceNameDefault());
        to.setServiceDescriptionResourceKey(from.getServiceDescriptionResourceKey());
        to.setServiceDescriptionDefault(from.getServiceDescriptionDefault());
        to.setServiceEndpoints(from.getServiceEndpoints());
        to.setServiceAttributes(from.getServiceAttributes());
    }

    private static List<Endpoint> endpoints(Info info) {
        return info.getServiceEndpoints() == null ? List.of() : Arrays.asList(info.getServiceEndpoints());
    }

    private boolean matches(Info info, Filter f) {
        if (f == null) {
            return true;
        }
        if (f.getSiteId() != null && !f.getSiteId().equalsIgnoreCase(siteId)
                || f.getNodeId() != null && !f.getNodeId().equals(info.getNodeId())) {
            return false;
        }
        ServiceType t = f.getServiceType();
        if (t != null && (t.getProduct() != null && !t.getProduct().equals(info.getServiceType().getProduct())
                || t.getType() != null && !t.getType().equals(info.getServiceType().getType()))) {
            return false;
        }
        if (f.getEndpointType() == null && f.getEndpointTrustAnchor() == null) {
            return true;
        }
        return endpoints(info).stream().anyMatch(ep -> endpointMatches(ep, f));
    }

    private static boolean endpointMatches(Endpoint ep, Filter f) {
        if (f == null) {
            return true;
        }
        EndpointType t = f.getEndpointType();
        if (t != null && (t.getProtocol() != null && !t.getProtocol().equals(ep.getEndpointType().getProtocol())
                || t.getType() != null && !t.getType().equals(ep.getEndpointType().getType()))) {
            return false;
        }
        return f.getEndpointTrustAnchor() == null
                || ep.getSslTrust() != null && Arrays.asList(ep.getSslTrust()).contains(f.getEndpointTrustAnchor());
    }
}
