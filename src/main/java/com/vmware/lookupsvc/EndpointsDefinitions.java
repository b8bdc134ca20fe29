/*
 * Builds the vAPI type descriptors for the endpoints summary and filter structures once, when the
 * class loads. Each init method fills two maps. The first is an insertion-ordered map from wire
 * field name to field type. The second maps a canonical name to the Java property, getter and
 * setter for that field. Both maps are then wrapped in a StructType bound to the matching
 * EndpointsTypes class. Both descriptors are static finals, so they are built in declaration order
 * and every user shares the same instance.
 */
package com.vmware.lookupsvc;

import com.vmware.vapi.bindings.type.IdType;
import com.vmware.vapi.bindings.type.OptionalType;
import com.vmware.vapi.bindings.type.SetType;
import com.vmware.vapi.bindings.type.StringType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.UriType;
import com.vmware.vapi.internal.data.ConstraintValidator;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Definitions of the structures of the com.vmware.lookupsvc.endpoints module.
 */
public class EndpointsDefinitions {

    /**
     * Definition of the {@link com.vmware.lookupsvc.EndpointsTypes.Summary} structure.
     */
    public static final StructType summary = summaryInit();

    /**
     * Definition of the {@link com.vmware.lookupsvc.EndpointsTypes.FilterSpec} structure.
     */
    public static final StructType filterSpec = filterSpecInit();

    /**
     * None of the summary fields is wrapped in OptionalType, unlike every filter field below. Each
     * one is a plain string, an identifier or a URI.
     */
    private static StructType summaryInit() {
        StructType.FieldNameDetails details = null;

        List<ConstraintValidator> validators = null;
        // LinkedHashMap keeps entries in put order, so the descriptor's field order follows the
        // order of these put calls.
        Map<String, Type> fields = new LinkedHashMap<>();
        Map<String, StructType.FieldNameDetails> fieldNameDetails = new HashMap<>();
        fields.put("service_type", new StringType());
        // Each FieldNameDetails ties a wire name such as "service_type" to the Java property
        // "serviceType" and its getter and setter. It is stored under its own canonical name.
        details = new StructType.FieldNameDetails("service_type", "serviceType", "getServiceType", "setServiceType");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // IdType marks the value as an identifier of the named resource type, not free text. The
        // "node" field below is declared the same way for nodes.
        fields.put("service", new IdType("com.vmware.lookupsvc.Service"));
        details = new StructType.FieldNameDetails("service", "service", "getService", "setService");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("node", new IdType("com.vmware.lookupsvc.Node"));
        details = new StructType.FieldNameDetails("node", "node", "getNode", "setNode");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("type", new StringType());
        details = new StructType.FieldNameDetails("type", "type", "getType", "setType");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("protocol", new StringType());
        details = new StructType.FieldNameDetails("protocol", "protocol", "getProtocol", "setProtocol");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // The url is the only field typed as a URI, which matches the URI property of the bound
        // summary class.
        fields.put("url", new UriType());
        details = new StructType.FieldNameDetails("url", "url", "getUrl", "setUrl");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Validators are null and the false and null arguments leave those StructType features
        // unused. The class argument binds the descriptor to EndpointsTypes.Summary.
        return new StructType("com.vmware.lookupsvc.endpoints.summary", fields, EndpointsTypes.Summary.class,
                validators, false, null, fieldNameDetails, null, null);
    }

    private static StructType filterSpecInit() {
        StructType.FieldNameDetails details = null;

        List<ConstraintValidator> validators = null;
        Map<String, Type> fields = new LinkedHashMap<>();
        Map<String, StructType.FieldNameDetails> fieldNameDetails = new HashMap<>();
        // Every filter field is an optional set, so a filter may leave any of them out. Service
        // and node filters hold identifiers; the other three hold strings.
        fields.put("service_types", new OptionalType(new SetType(new StringType())));
        details = new StructType.FieldNameDetails("service_types", "serviceTypes", "getServiceTypes",
                "setServiceTypes");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // The element types match those of the summary's "service" and "node" fields, so a filter
        // set holds values of the same kind a summary reports.
        fields.put("services", new OptionalType(new SetType(new IdType("com.vmware.lookupsvc.Service"))));
        details = new StructType.FieldNameDetails("services", "services", "getServices", "setServices");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("nodes", new OptionalType(new SetType(new IdType("com.vmware.lookupsvc.Node"))));
        details = new StructType.FieldNameDetails("nodes", "nodes", "getNodes", "setNodes");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("types", new OptionalType(new SetType(new StringType())));
        details = new StructType.FieldNameDetails("types", "types", "getTypes", "setTypes");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("protocols", new OptionalType(new SetType(new StringType())));
        details = new StructType.FieldNameDetails("protocols", "protocols", "getProtocols", "setProtocols");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Built the same way as the summary descriptor, with its own struct name and bound to
        // EndpointsTypes.FilterSpec.
        return new StructType("com.vmware.lookupsvc.endpoints.filter_spec", fields, EndpointsTypes.FilterSpec.class,
                validators, false, null, fieldNameDetails, null, null);
    }
}
