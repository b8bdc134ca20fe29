/*
 * Serves the create, get, update, delete and list operations of the services binding by
 * translating between binding specs and the adapter's ServiceInfo and endpoint attribute maps.
 * Writes build or patch a ServiceInfo and pass it to register or update. Reads go through find
 * with a SearchFilter and copy attributes back into binding types, filling absent required fields
 * with empty strings. Each async operation runs its sync counterpart and reports the outcome to
 * its AsyncContext through answer. The static error and failure helpers turn adapter exceptions
 * into standard errors carrying one localizable message, and OdataServiceImpl uses them too.
 */
package com.vmware.lookupsvc.impl;

import com.vmware.lookupsvc.ServicesProvider;
import com.vmware.lookupsvc.ServicesSyncProvider;
import com.vmware.lookupsvc.lsadapter.ILsAdapter;
import com.vmware.lookupsvc.lsadapter.LsException;
import com.vmware.lookupsvc.lsadapter.LsServiceAlreadyExistsException;
import com.vmware.lookupsvc.lsadapter.LsServiceNotFoundException;
import com.vmware.lookupsvc.lsadapter.SearchFilter;
import com.vmware.lookupsvc.lsadapter.ServiceInfo;
import com.vmware.lookupsvc.lsadapter.utils.JsonUtils;
import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.std.LocalizableMessage;
import com.vmware.vapi.std.errors.AlreadyExists;
import com.vmware.vapi.std.errors.InvalidArgument;
import com.vmware.vapi.std.errors.NotFound;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The services interface over a lookup adapter. Binding fields map to the adapters' service
 * attributes (Id, Product, Type, Version, OwnerId, NodeId, domainId, domainName) and endpoint
 * attributes (type, Protocol, URL, sslTrust as a JSON array); the other attributes travel in the
 * "attributes" maps. Adapter failures become the standard errors the operations declare.
 */
public class ServicesImpl implements ServicesSyncProvider, ServicesProvider {

    private static final Logger logger = LoggerFactory.getLogger(ServicesImpl.class);

    /**
     * These are the attributes that have their own binding fields. get strips them from the
     * returned attributes map, and update keeps only these when new attributes are given. SiteId
     * is not in the list.
     */
    private static final List<String> SERVICE_FIELDS = Arrays.asList(ServiceInfo.SERVICE_PROPERTY_SERVICEID,
            ServiceInfo.SERVICE_PROPERTY_PRODUCT, ServiceInfo.SERVICE_PROPERTY_TYPE,
            ServiceInfo.SERVICE_PROPERTY_VERSION, ServiceInfo.SERVICE_PROPERTY_OWNERID,
            ServiceInfo.SERVICE_PROPERTY_NODEID, ServiceInfo.SERVICE_PROPERTY_DOMAINID,
            ServiceInfo.SERVICE_PROPERTY_DOMAINNAME);

    /**
     * The lsadapter EndpointInfo is written with its full name because the simple name
     * EndpointInfo in this class means the binding's endpoint type.
     */
    private static final String EP_TYPE = com.vmware.lookupsvc.lsadapter.EndpointInfo.ENDPOINT_PROPERTY_TYPE;
    private static final String EP_PROTOCOL = com.vmware.lookupsvc.lsadapter.EndpointInfo.ENDPOINT_PROPERTY_PROTOCOL;
    private static final String EP_URL = com.vmware.lookupsvc.lsadapter.EndpointInfo.ENDPOINT_PROPERTY_URL;
    private static final String EP_SSLTRUST = com.vmware.lookupsvc.lsadapter.EndpointInfo.ENDPOINT_PROPERTY_SSLTRUST;

    /**
     * These are the endpoint attributes that have their own binding fields. toEndpoints removes
     * them so that only the other endpoint attributes reach the attributes map.
     */
    private static final List<String> ENDPOINT_FIELDS = Arrays.asList(EP_TYPE, EP_PROTOCOL, EP_URL, EP_SSLTRUST);

    private final ILsAdapter adapter;

    public ServicesImpl(ILsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void create(String service, CreateSpec spec, InvocationContext invocationContext) {
        // A spec without a service id is accepted. One that names a different id than the path
        // argument is rejected before anything is registered.
        if (spec.getServiceId() != null && !spec.getServiceId().equals(service)) {
            throw error(new InvalidArgument(), "lookupsvc.services.id.mismatch",
                    String.format("Service id %s differs from the spec's service id %s", service, spec.getServiceId()));
        }
        ServiceInfo info = new ServiceInfo();
        if (spec.getAttributes() != null) {
            // Free-form attributes are copied first so that the named spec fields below overwrite
            // any same-named key. A named field that is null leaves the attributes value in place.
            info.getServiceInfo().putAll(spec.getAttributes());
        }
        put(info.getServiceInfo(), ServiceInfo.SERVICE_PROPERTY_DOMAINID, spec.getDomainId());
        put(info.getServiceInfo(), ServiceInfo.SERVICE_PROPERTY_PRODUCT, spec.getProduct());
        put(info.getServiceInfo(), ServiceInfo.SERVICE_PROPERTY_TYPE, spec.getType());
        put(info.getServiceInfo(), ServiceInfo.SERVICE_PROPERTY_VERSION, spec.getVersion());
        put(info.getServiceInfo(), ServiceInfo.SERVICE_PROPERTY_OWNERID, spec.getOwner());
        put(info.getServiceInfo(), ServiceInfo.SERVICE_PROPERTY_NODEID, spec.getNode());
        for (EndpointCreateSpec endpoint : spec.getEndpoints()) {
            info.addEndpoint(toEndpointInfo(endpoint.getType(), endpoint.getProtocol(), endpoint.getUrl(),
                    endpoint.getSslTrustAnchor(), endpoint.getAttributes()));
        }
        try {
            // The id is passed to register separately and is not put into the attribute map here.
            // A duplicate id maps to AlreadyExists, and any other adapter error maps to the
            // generic error.
            adapter.register(service, info);
        } catch (LsServiceAlreadyExistsException e) {
            throw error(new AlreadyExists(), "lookupsvc.services.exists", e.getMessage());
        } catch (LsException e) {
            throw failure(e);
        }
    }

    @Override
    public void delete(String service, InvocationContext invocationContext) {
        try {
            adapter.delete(service);
        } catch (LsServiceNotFoundException e) {
            // Only LsServiceNotFoundException becomes NotFound. It must be caught before
            // LsException, which every other adapter failure falls into.
            throw error(new NotFound(), "lookupsvc.services.not_found", e.getMessage());
        } catch (LsException e) {
            throw failure(e);
        }
    }

    @Override
    public Info get(String service, InvocationContext invocationContext) {
        // found is the first service whose Id matches. A missing id has already raised NotFound.
        ServiceInfo found = findById(service);
        Info info = new Info();
        // Copying keeps the removal below from touching the adapter's ServiceInfo map.
        Map<String, String> attributes = new HashMap<>(found.getServiceInfo());
        info.setServiceId(text(attributes, ServiceInfo.SERVICE_PROPERTY_SERVICEID));
        info.setDomainId(text(attributes, ServiceInfo.SERVICE_PROPERTY_DOMAINID));
        info.setProduct(text(attributes, ServiceInfo.SERVICE_PROPERTY_PRODUCT));
        info.setType(text(attributes, ServiceInfo.SERVICE_PROPERTY_TYPE));
        info.setVersion(text(attributes, ServiceInfo.SERVICE_PROPERTY_VERSION));
        info.setOwner(text(attributes, ServiceInfo.SERVICE_PROPERTY_OWNERID));
        info.setNode(text(attributes, ServiceInfo.SERVICE_PROPERTY_NODEID));
        info.setEndpoints(toEndpoints(found.getEndPointList()));
        // All fields in SERVICE_FIELDS are removed, domainName included, so the attributes map
        // holds only the remaining keys, such as SiteId.
        attributes.keySet().removeAll(SERVICE_FIELDS);
        info.setAttributes(attributes);
        return info;
    }

    /**
     * Fields left null keep their values; given attributes replace the service's other attributes,
     * given endpoints replace its endpoints.
     */
    @Override
    public void update(String service, UpdateSpec spec, InvocationContext invocationContext) {
        // The ServiceInfo returned by the adapter's find is patched in place and then sent back
        // whole through adapter.update.
        ServiceInfo info = findById(service);
        // the adapters assign SiteId to what they find; it is not written back
        info.getServiceInfo().remove(ServiceInfo.SERVICE_PROPERTY_SITEID);
        put(info.getServiceInfo(), ServiceInfo.SERVICE_PROPERTY_VERSION, spec.getVersion());
        if (spec.getAttributes() != null) {
            // The old free-form attributes are dropped before the new ones are added, and
            // putIfAbsent keeps field values such as Product from being overwritten. For example,
            // {Product: cis, color: red} with given {color: blue, Product: x} becomes {Product:
            // cis, color: blue}.
            info.getServiceInfo().keySet().retainAll(SERVICE_FIELDS);
            spec.getAttributes().forEach((key, value) -> info.getServiceInfo().putIfAbsent(key, value));
        }
        if (spec.getEndpoints() != null) {
            // A null endpoint list keeps the current endpoints. An empty list removes them all.
            info.getEndPointList().clear();
            for (com.vmware.lookupsvc.lsadapter.EndpointInfo endpoint : toEndpointInfos(spec.getEndpoints())) {
                info.addEndpoint(endpoint);
            }
        }
        try {
            adapter.update(service, info);
        } catch (LsServiceNotFoundException e) {
            throw error(new NotFound(), "lookupsvc.services.not_found", e.getMessage());
        } catch (LsException e) {
            throw failure(e);
        }
    }

    /**
     * A one-value set goes to the adapter's filter; every set is then applied to the result (an
     * empty or null set does not restrict). With endpoint types or protocols, only matching
     * endpoints are listed, and services without one are left out.
     */
    @Override
    public List<Summary> list(FilterSpec filter, InvocationContext invocationContext) {
        FilterSpec spec = filter != null ? filter : new FilterSpec();
        // Each entry maps a service attribute to its requested value set. An entry may hold null,
        // and the same map drives both the adapter filter and the in-memory check below.
        Map<String, Set<String>> serviceSets = new HashMap<>();
        serviceSets.put(ServiceInfo.SERVICE_PROPERTY_SERVICEID, spec.getServices());
        serviceSets.put(ServiceInfo.SERVICE_PROPERTY_DOMAINID, spec.getDomains());
        serviceSets.put(ServiceInfo.SERVICE_PROPERTY_PRODUCT, spec.getProducts());
        serviceSets.put(ServiceInfo.SERVICE_PROPERTY_TYPE, spec.getTypes());
        serviceSets.put(ServiceInfo.SERVICE_PROPERTY_NODEID, spec.getNodes());
        SearchFilter searchFilter = new SearchFilter();
        serviceSets.forEach((attribute, values) -> {
            // Only sets with exactly one value can become the adapter's single equality filter.
            // For example, products {a, b} add no adapter filter and are checked only in memory.
            if (values != null && values.size() == 1) {
                searchFilter.addServiceFilter(attribute, values.iterator().next());
            }
        });
        if (spec.getEndpointTypes() != null && spec.getEndpointTypes().size() == 1) {
            searchFilter.addEndpointFilter(EP_TYPE, spec.getEndpointTypes().iterator().next());
        }
        if (spec.getEndpointProtocols() != null && spec.getEndpointProtocols().size() == 1) {
            searchFilter.addEndpointFilter(EP_PROTOCOL,
                    spec.getEndpointProtocols().iterator().next());
        }
        // Endpoint filtering is on when either endpoint set has at least one value. Otherwise
        // every endpoint is listed, and services with no endpoints are kept.
        boolean filterEndpoints = !isEmpty(spec.getEndpointTypes()) || !isEmpty(spec.getEndpointProtocols());
        List<Summary> result = new ArrayList<>();
        for (ServiceInfo service : find(searchFilter)) {
            Map<String, String> attributes = service.getServiceInfo();
            // A service passes when every non-empty set contains its value for that attribute.
            // Because of this, a service missing from a multi-value set is dropped even though the
            // adapter returned it.
            boolean matches = serviceSets.entrySet().stream()
                    .allMatch(e -> isEmpty(e.getValue()) || e.getValue().contains(attributes.get(e.getKey())));
            List<com.vmware.lookupsvc.lsadapter.EndpointInfo> endpoints = new ArrayList<>();
            for (com.vmware.lookupsvc.lsadapter.EndpointInfo endpoint : service.getEndPointList()) {
                Map<String, String> endpointAttributes = endpoint.getEndpointAttr();
                // An endpoint is kept when its type is in the requested types and its protocol is
                // in the requested protocols, and an empty set accepts any value. With types
                // {https} and protocols {rest}, an endpoint needs both values.
                if ((isEmpty(spec.getEndpointTypes())
                        || spec.getEndpointTypes().contains(endpointAttributes.get(EP_TYPE)))
                        && (isEmpty(spec.getEndpointProtocols()) || spec.getEndpointProtocols()
                                .contains(endpointAttributes.get(EP_PROTOCOL)))) {
                    endpoints.add(endpoint);
                }
            }
            // The && binds tighter than ||, so a service is skipped when it fails the attribute
            // sets, or when endpoint filtering is on and none of its endpoints matched.
            if (!matches || filterEndpoints && endpoints.isEmpty()) {
                continue;
            }
            Summary summary = new Summary();
            summary.setDomain(text(attributes, ServiceInfo.SERVICE_PROPERTY_DOMAINID));
            summary.setDomainName(text(attributes, ServiceInfo.SERVICE_PROPERTY_DOMAINNAME));
            summary.setProduct(text(attributes, ServiceInfo.SERVICE_PROPERTY_PRODUCT));
            summary.setType(text(attributes, ServiceInfo.SERVICE_PROPERTY_TYPE));
            summary.setService(text(attributes, ServiceInfo.SERVICE_PROPERTY_SERVICEID));
            summary.setVersion(text(attributes, ServiceInfo.SERVICE_PROPERTY_VERSION));
            summary.setNode(text(attributes, ServiceInfo.SERVICE_PROPERTY_NODEID));
            // Only the matching endpoints are converted, so the summary can list fewer endpoints
            // than the service has.
            summary.setEndpoints(toEndpoints(endpoints));
            result.add(summary);
        }
        return result;
    }

    @Override
    public void create(String service, CreateSpec spec, AsyncContext<Void> ctx) {
        answer(ctx, () -> {
            // The cast is needed because a bare null would match both the InvocationContext and
            // the AsyncContext overload. The Void result is returned as null.
            create(service, spec, (InvocationContext) null);
            return null;
        });
    }

    @Override
    public void delete(String service, AsyncContext<Void> ctx) {
        answer(ctx, () -> {
            delete(service, (InvocationContext) null);
            return null;
        });
    }

    @Override
    public void get(String service, AsyncContext<Info> ctx) {
        answer(ctx, () -> get(service, (InvocationContext) null));
    }

    @Override
    public void update(String service, UpdateSpec spec, AsyncContext<Void> ctx) {
        answer(ctx, () -> {
            update(service, spec, (InvocationContext) null);
            return null;
        });
    }

    @Override
    public void list(FilterSpec filter, AsyncContext<List<Summary>> ctx) {
        answer(ctx, () -> list(filter, (InvocationContext) null));
    }

    /**
     * Exactly one of setError or setResult is called. The early return keeps a failed call from
     * also reporting a null result.
     */
    private static <T> void answer(AsyncContext<T> ctx, Supplier<T> call) {
        T result;
        try {
            result = call.get();
        } catch (RuntimeException e) {
            ctx.setError(e);
            return;
        }
        ctx.setResult(result);
    }

    /**
     * Adapter failures from find become the generic error. When several services share the id, the
     * first one in the adapter's order is used.
     */
    private ServiceInfo findById(String service) {
        SearchFilter filter = new SearchFilter();
        filter.addServiceFilter(ServiceInfo.SERVICE_PROPERTY_SERVICEID, service);
        List<ServiceInfo> found = find(filter);
        if (found.isEmpty()) {
            throw error(new NotFound(), "lookupsvc.services.not_found", "Service " + service + " not found");
        }
        return found.get(0);
    }

    private List<ServiceInfo> find(SearchFilter filter) {
        try {
            return adapter.find(filter).getServiceList();
        } catch (LsException e) {
            throw failure(e);
        }
    }

    /**
     * Converts each adapter endpoint into a binding EndpointInfo. An absent URL becomes
     * URI.create(""), and a malformed URL string makes URI.create throw IllegalArgumentException.
     */
    private static List<EndpointInfo> toEndpoints(List<com.vmware.lookupsvc.lsadapter.EndpointInfo> endpoints) {
        List<EndpointInfo> result = new ArrayList<>();
        for (com.vmware.lookupsvc.lsadapter.EndpointInfo endpoint : endpoints) {
            Map<String, String> attributes = new HashMap<>(endpoint.getEndpointAttr());
            EndpointInfo info = new EndpointInfo();
            info.setType(text(attributes, EP_TYPE));
            info.setProtocol(text(attributes, EP_PROTOCOL));
            info.setUrl(URI.create(text(attributes, EP_URL)));
            // the first anchor is the current one (setTrustAnchor puts new anchors first)
            List<String> anchors = JsonUtils.jsonToFlatArray(attributes.get(EP_SSLTRUST));
            // An endpoint with no anchors gets the empty string. Any anchors after the first are
            // not returned.
            info.setSslTrustAnchor(anchors.isEmpty() ? "" : anchors.get(0));
            attributes.keySet().removeAll(ENDPOINT_FIELDS);
            info.setAttributes(attributes);
            result.add(info);
        }
        return result;
    }

    private static List<com.vmware.lookupsvc.lsadapter.EndpointInfo> toEndpointInfos(List<EndpointInfo> endpoints) {
        List<com.vmware.lookupsvc.lsadapter.EndpointInfo> result = new ArrayList<>();
        for (EndpointInfo endpoint : endpoints) {
            result.add(toEndpointInfo(endpoint.getType(), endpoint.getProtocol(), endpoint.getUrl(),
                    endpoint.getSslTrustAnchor(), endpoint.getAttributes()));
        }
        return result;
    }

    /**
     * Free-form attributes go in first, and the non-null named values then overwrite them. The
     * anchor is stored as a one-element JSON array only when it is non-empty, so an empty anchor
     * leaves any sslTrust key taken from attributes unchanged.
     */
    private static com.vmware.lookupsvc.lsadapter.EndpointInfo toEndpointInfo(String type, String protocol, URI url,
            String sslTrustAnchor, Map<String, String> attributes) {
        com.vmware.lookupsvc.lsadapter.EndpointInfo endpoint = new com.vmware.lookupsvc.lsadapter.EndpointInfo();
        if (attributes != null) {
            endpoint.getEndpointAttr().putAll(attributes);
        }
        put(endpoint.getEndpointAttr(), EP_TYPE, type);
        put(endpoint.getEndpointAttr(), EP_PROTOCOL, protocol);
        put(endpoint.getEndpointAttr(), EP_URL, url == null ? null : url.toString());
        if (sslTrustAnchor != null && !sslTrustAnchor.isEmpty()) {
            endpoint.addEndpointAttr(EP_SSLTRUST,
                    JsonUtils.arrayToJson(Collections.singletonList(sslTrustAnchor)));
        }
        return endpoint;
    }

    /**
     * Skipping null means an optional spec field that is left out never erases a value already in
     * the map.
     */
    private static void put(Map<String, String> attributes, String key, String value) {
        if (value != null) {
            attributes.put(key, value);
        }
    }

    /** Required binding fields take an absent attribute as the empty string. */
    private static String text(Map<String, String> attributes, String key) {
        String value = attributes.get(key);
        return value == null ? "" : value;
    }

    /**
     * Null and empty are treated alike, and both mean the set places no restriction.
     */
    private static boolean isEmpty(Set<String> values) {
        return values == null || values.isEmpty();
    }

    /**
     * Logs the error's class and message at warn level, attaches one LocalizableMessage with the
     * given id and no arguments, and returns the error so that callers write throw error(...). It
     * is package-visible so OdataServiceImpl can use it.
     */
    static com.vmware.vapi.std.errors.Error error(com.vmware.vapi.std.errors.Error error, String id, String message) {
        logger.warn("{}: {}", error.getClass().getSimpleName(), message);
        List<LocalizableMessage> messages = new ArrayList<>();
        messages.add(new LocalizableMessage(id, message, new ArrayList<>()));
        error.setMessages(messages);
        return error;
    }

    /**
     * Any LsException without a more specific mapping becomes the base standard Error with id
     * lookupsvc.adapter.failure, carrying the adapter's message.
     */
    static com.vmware.vapi.std.errors.Error failure(LsException e) {
        return error(new com.vmware.vapi.std.errors.Error(), "lookupsvc.adapter.failure", e.getMessage());
    }
}
