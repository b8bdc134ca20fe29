/*
 * Answers OData list queries by parsing the query into an OdataSearchFilter, asking the adapter
 * for matching services and rendering them as one JSON string. The sync list does the work, and
 * the async list runs it and reports the result or error to the AsyncContext. Parsing happens
 * before the adapter is called: text that is not a chain of Attribute eq 'value' comparisons
 * joined by and raises InvalidArgument, while adapter failures become the generic error built by
 * ServicesImpl.
 */
package com.vmware.lookupsvc.impl;

import com.vmware.lookupsvc.OdataServiceProvider;
import com.vmware.lookupsvc.OdataServiceSyncProvider;
import com.vmware.lookupsvc.lsadapter.EndpointInfo;
import com.vmware.lookupsvc.lsadapter.ILsAdapter;
import com.vmware.lookupsvc.lsadapter.LsException;
import com.vmware.lookupsvc.lsadapter.OdataSearchFilter;
import com.vmware.lookupsvc.lsadapter.ServiceInfo;
import com.vmware.lookupsvc.lsadapter.utils.JsonUtils;
import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.std.errors.InvalidArgument;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The OData interface over a lookup adapter. The query ("$filter=" optional) is a conjunction of
 * comparisons on service attributes, e.g. {@code Type eq 'sso' and Product eq 'cis'} (a quote in a
 * value is doubled); each comparison becomes a service filter of an OdataSearchFilter. The response
 * is {"value":[service, ...]} with each service's attributes and its "endpoints" (sslTrust as an
 * array). A null or blank query matches every service.
 */
public class OdataServiceImpl implements OdataServiceSyncProvider, OdataServiceProvider {

    /**
     * Each match is one comparison anchored by \G at the end of the previous match, so comparisons
     * must follow each other with no gap. The and keyword is case-insensitive but eq is not, and
     * and must be followed by more text, so a query ending in and does not match.
     */
    private static final Pattern COMPARISON =
            Pattern.compile("\\G\\s*([A-Za-z_][\\w.]*)\\s+eq\\s+'((?:[^']|'')*)'\\s*(?:(?i:and)\\s+(?=\\S)|$)");

    private final ILsAdapter adapter;

    public OdataServiceImpl(ILsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public Response list(FilterSpec filter, InvocationContext ctx) {
        OdataSearchFilter searchFilter = toSearchFilter(filter == null ? null : filter.getQuery());
        List<ServiceInfo> services;
        try {
            services = adapter.find(searchFilter).getServiceList();
        } catch (LsException e) {
            throw ServicesImpl.failure(e);
        }
        List<Map<String, Object>> value = new ArrayList<>();
        for (ServiceInfo service : services) {
            Map<String, Object> json = new LinkedHashMap<>(service.getServiceInfo());
            List<Map<String, Object>> endpoints = new ArrayList<>();
            for (EndpointInfo endpoint : service.getEndPointList()) {
                Map<String, Object> endpointJson = new LinkedHashMap<>(endpoint.getEndpointAttr());
                // sslTrust is stored as a JSON array string, so it is parsed into a list here and
                // the response nests a real array instead of a quoted string.
                endpointJson.computeIfPresent(EndpointInfo.ENDPOINT_PROPERTY_SSLTRUST,
                        (key, anchors) -> JsonUtils.jsonToFlatArray((String) anchors));
                endpoints.add(endpointJson);
            }
            json.put("endpoints", endpoints);
            value.add(json);
        }
        Response response = new Response();
        response.setOdataResponse(JsonUtils.mapToJson(Collections.singletonMap("value", value)));
        return response;
    }

    @Override
    public void list(FilterSpec filter, AsyncContext<Response> asyncContext) {
        Response response;
        try {
            // The cast picks the sync overload. A RuntimeException it throws goes to setError, and
            // no result is set.
            response = list(filter, (InvocationContext) null);
        } catch (RuntimeException e) {
            asyncContext.setError(e);
            return;
        }
        asyncContext.setResult(response);
    }

    private static OdataSearchFilter toSearchFilter(String query) {
        OdataSearchFilter filter = new OdataSearchFilter();
        String text = query == null ? "" : query.trim();
        if (text.startsWith("$filter=")) {
            text = text.substring("$filter=".length());
        }
        Matcher matcher = COMPARISON.matcher(text);
        int end = 0;
        // The loop stops when no comparison starts exactly where the last one ended. For Type eq
        // 'sso' and Product eq 'cis', the first match ends after "and ", the second ends at the
        // end of the text, and two service filters are added.
        while (end < text.length() && matcher.find() && matcher.start() == end) {
            filter.addServiceFilter(matcher.group(1), matcher.group(2).replace("''", "'"));
            end = matcher.end();
        }
        // Leftover text means some part did not parse. For example, Type eq sso without quotes
        // leaves end at 0. Empty text passes with no filters.
        if (end < text.trim().length()) {
            throw ServicesImpl.error(new InvalidArgument(), "lookupsvc.odata.query",
                    "Unsupported query: " + query + " (expected: Attribute eq 'value' [and ...])");
        }
        return filter;
    }
}
