/*
 * Builds the runtime type descriptions for the lookup services module once, when the class loads:
 * seven structure definitions, plus the input, output and operation definitions for create,
 * delete, get, update and list. Each structure comes from a private init method that fills an
 * ordered field-to-type map and a map of naming details, then wraps both in a StructType bound to
 * a nested class of ServicesTypes. Operation inputs are generic StructValue structures whose
 * fields carry the parameters that ServicesProvider methods take, and each OperationDef ties an
 * operation name to an HTTP method and a path template. Static fields are assigned in declaration
 * order, so references between definitions go through TypeReference objects that read their target
 * field only when resolved. The operation list is built with Arrays.asList from values already
 * assigned, so it must stay after all five operation definitions or it would hold nulls.
 */
package com.vmware.lookupsvc;

import com.vmware.vapi.bindings.type.IdType;
import com.vmware.vapi.bindings.type.ListType;
import com.vmware.vapi.bindings.type.MapType;
import com.vmware.vapi.bindings.type.OptionalType;
import com.vmware.vapi.bindings.type.SetType;
import com.vmware.vapi.bindings.type.StringType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.bindings.type.UriType;
import com.vmware.vapi.bindings.type.VoidType;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.OperationDef;
import com.vmware.vapi.internal.data.ConstraintValidator;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Definitions of the com.vmware.lookupsvc.services module.
 *
 * This class contains the definition of structures and operations defined in
 * the com.vmware.lookupsvc.services module.
 */
public class ServicesDefinitions {

    /**
     * Definition of the {@link com.vmware.lookupsvc.ServicesTypes.EndpointInfo}
     * structure.
     */
    public static final StructType endpointInfo = endpointInfoInit();

    /**
     * Definition of the {@link com.vmware.lookupsvc.ServicesTypes.Info} structure.
     */
    public static final StructType info = infoInit();

    /**
     * Definition of the
     * {@link com.vmware.lookupsvc.ServicesTypes.EndpointCreateSpec} structure.
     */
    public static final StructType endpointCreateSpec = endpointCreateSpecInit();

    /**
     * Definition of the {@link com.vmware.lookupsvc.ServicesTypes.CreateSpec}
     * structure.
     */
    public static final StructType createSpec = createSpecInit();

    /**
     * Definition of the {@link com.vmware.lookupsvc.ServicesTypes.UpdateSpec}
     * structure.
     */
    public static final StructType updateSpec = updateSpecInit();

    /**
     * Definition of the {@link com.vmware.lookupsvc.ServicesTypes.FilterSpec}
     * structure.
     */
    public static final StructType filterSpec = filterSpecInit();

    /**
     * Definition of the {@link com.vmware.lookupsvc.ServicesTypes.Summary}
     * structure.
     */
    public static final StructType summary = summaryInit();

    /**
     * Definition of the "create" operation input.
     */
    public static final StructType __createInput = __createInputInit();

    /**
     * Definition of the "create" operation output.
     */
    public static final Type __createOutput = new VoidType();

    /**
     * Definition of the "create" operation.
     */
    public static final OperationDef __createDef = __createDefInit();

    /**
     * Definition of the "delete" operation input.
     */
    public static final StructType __deleteInput = __deleteInputInit();

    /**
     * Definition of the "delete" operation output.
     */
    public static final Type __deleteOutput = new VoidType();

    /**
     * Definition of the "delete" operation.
     */
    public static final OperationDef __deleteDef = __deleteDefInit();

    /**
     * Definition of the "get" operation input.
     */
    public static final StructType __getInput = __getInputInit();

    /**
     * Definition of the "get" operation output.
     */
    public static final Type __getOutput = new TypeReference<StructType>() {
        // The anonymous TypeReference defers the lookup: resolve() reads the static field when the
        // runtime asks for it, not when __getOutput is assigned, so this output definition does
        // not depend on the order of the field declarations.
        @Override
        public StructType resolve() {
            // Returns the shared info definition itself, so a get call yields one Info structure
            // described by the same StructType that infoInit built.
            return ServicesDefinitions.info;
        }
    };

    /**
     * Definition of the "get" operation.
     */
    public static final OperationDef __getDef = __getDefInit();

    /**
     * Definition of the "update" operation input.
     */
    public static final StructType __updateInput = __updateInputInit();

    /**
     * Definition of the "update" operation output.
     */
    public static final Type __updateOutput = new VoidType();

    /**
     * Definition of the "update" operation.
     */
    public static final OperationDef __updateDef = __updateDefInit();

    /**
     * Definition of the "list" operation input.
     */
    public static final StructType __listInput = __listInputInit();

    /**
     * Definition of the "list" operation output.
     */
    public static final Type __listOutput = new ListType(new TypeReference<StructType>() {
        // ListType wraps the deferred reference, so list returns a sequence of Summary structures;
        // the list itself is not wrapped in OptionalType, so it is a required output value.
        @Override
        public StructType resolve() {
            // Resolved lazily like the get output, so summary only has to be assigned by the time
            // this reference is first resolved.
            return ServicesDefinitions.summary;
        }
    });

    /**
     * Definition of the "list" operation.
     */
    public static final OperationDef __listDef = __listDefInit();

    /**
     * List containing the operation definitions for the service operations.
     */
    public static final List<OperationDef> __operationDefs = Arrays.asList(__createDef, __deleteDef, __getDef,
            __updateDef, __listDef);

    /**
     * Create and return the definition of the
     * {@link com.vmware.lookupsvc.ServicesTypes.EndpointInfo} structure.
     *
     * @return structure definition
     */
    private static StructType endpointInfoInit() {
        // One details variable is reused for every field; each new FieldNameDetails is stored in
        // fieldNameDetails before the next assignment replaces it, so skipping a put would lose
        // that field's naming entry.
        StructType.FieldNameDetails details = null;

        // No constraint validators are defined for this structure; the null goes straight to the
        // StructType constructor, as in every init method here.
        List<ConstraintValidator> validators = null;
        // LinkedHashMap keeps insertion order, so the fields stay in the order type, protocol,
        // url, ssl_trust_anchor, attributes; a plain HashMap would not keep that order.
        Map<String, Type> fields = new LinkedHashMap<>();
        // Naming details are looked up by canonical name, so order does not matter in this map; a
        // second put with the same name would replace the first entry.
        Map<String, StructType.FieldNameDetails> fieldNameDetails = new HashMap<>();
        fields.put("type", new StringType());
        // Each FieldNameDetails pairs the snake-case field name with its camel-case property name
        // and the getter and setter names on the bound class; for example, ssl_trust_anchor maps
        // to sslTrustAnchor, getSslTrustAnchor and setSslTrustAnchor.
        details = new StructType.FieldNameDetails("type", "type", "getType", "setType");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("protocol", new StringType());
        details = new StructType.FieldNameDetails("protocol", "protocol", "getProtocol", "setProtocol");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // UriType rather than StringType, so the url field is typed as a URI value and not as free
        // text.
        fields.put("url", new UriType());
        details = new StructType.FieldNameDetails("url", "url", "getUrl", "setUrl");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // In EndpointInfo the trust anchor is a required string; the create-time endpoint
        // structure below declares the same field as optional.
        fields.put("ssl_trust_anchor", new StringType());
        details = new StructType.FieldNameDetails("ssl_trust_anchor", "sslTrustAnchor", "getSslTrustAnchor",
                "setSslTrustAnchor");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Attributes form a required map from string keys to string values.
        fields.put("attributes", new MapType(new StringType(), new StringType()));
        details = new StructType.FieldNameDetails("attributes", "attributes", "getAttributes", "setAttributes");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Registers the structure under its dotted module name and binds it to
        // ServicesTypes.EndpointInfo; the boolean and the null arguments are the same in every
        // structure built by this class.
        return new StructType("com.vmware.lookupsvc.services.endpoint_info", fields,
                ServicesTypes.EndpointInfo.class, validators, false, null, fieldNameDetails, null, null);
    }

    /**
     * Create and return the definition of the
     * {@link com.vmware.lookupsvc.ServicesTypes.Info} structure.
     *
     * @return structure definition
     */
    private static StructType infoInit() {
        StructType.FieldNameDetails details = null;

        List<ConstraintValidator> validators = null;
        Map<String, Type> fields = new LinkedHashMap<>();
        Map<String, StructType.FieldNameDetails> fieldNameDetails = new HashMap<>();
        // service_id and domain_id are both IdType values over the same resource type, and neither
        // is optional here, so every Info carries both identifiers.
        fields.put("service_id", new IdType("com.vmware.lookupsvc.Service"));
        details = new StructType.FieldNameDetails("service_id", "serviceId", "getServiceId", "setServiceId");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("domain_id", new IdType("com.vmware.lookupsvc.Service"));
        details = new StructType.FieldNameDetails("domain_id", "domainId", "getDomainId", "setDomainId");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("product", new StringType());
        details = new StructType.FieldNameDetails("product", "product", "getProduct", "setProduct");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("type", new StringType());
        details = new StructType.FieldNameDetails("type", "type", "getType", "setType");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("version", new StringType());
        details = new StructType.FieldNameDetails("version", "version", "getVersion", "setVersion");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // owner is an identifier of its own resource type, distinct from the one used for
        // service_id and domain_id.
        fields.put("owner", new IdType("com.vmware.sso.SolutionUser"));
        details = new StructType.FieldNameDetails("owner", "owner", "getOwner", "setOwner");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // The endpoints element type reaches endpointInfo through a TypeReference, so this method
        // never reads that static field while it runs; resolve() reads it later.
        fields.put("endpoints", new ListType(new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return ServicesDefinitions.endpointInfo;
            }
        }));
        details = new StructType.FieldNameDetails("endpoints", "endpoints", "getEndpoints", "setEndpoints");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // node is a required identifier in Info, while CreateSpec declares its node field
        // optional.
        fields.put("node", new IdType("com.vmware.lookup.Node"));
        details = new StructType.FieldNameDetails("node", "node", "getNode", "setNode");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("attributes", new MapType(new StringType(), new StringType()));
        details = new StructType.FieldNameDetails("attributes", "attributes", "getAttributes", "setAttributes");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Binds the nine fields to ServicesTypes.Info; this definition is also what the get output
        // resolves to.
        return new StructType("com.vmware.lookupsvc.services.info", fields, ServicesTypes.Info.class, validators, false,
                null, fieldNameDetails, null, null);
    }

    /**
     * Create and return the definition of the
     * {@link com.vmware.lookupsvc.ServicesTypes.EndpointCreateSpec} structure.
     *
     * @return structure definition
     */
    private static StructType endpointCreateSpecInit() {
        StructType.FieldNameDetails details = null;

        List<ConstraintValidator> validators = null;
        Map<String, Type> fields = new LinkedHashMap<>();
        Map<String, StructType.FieldNameDetails> fieldNameDetails = new HashMap<>();
        // The first three fields mirror EndpointInfo and stay required when an endpoint is
        // created.
        fields.put("type", new StringType());
        details = new StructType.FieldNameDetails("type", "type", "getType", "setType");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("protocol", new StringType());
        details = new StructType.FieldNameDetails("protocol", "protocol", "getProtocol", "setProtocol");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("url", new UriType());
        details = new StructType.FieldNameDetails("url", "url", "getUrl", "setUrl");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // ssl_trust_anchor and attributes are the two fields that differ from EndpointInfo:
        // wrapping them in OptionalType lets a caller omit them when creating an endpoint.
        fields.put("ssl_trust_anchor", new OptionalType(new StringType()));
        details = new StructType.FieldNameDetails("ssl_trust_anchor", "sslTrustAnchor", "getSslTrustAnchor",
                "setSslTrustAnchor");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("attributes", new OptionalType(new MapType(new StringType(), new StringType())));
        details = new StructType.FieldNameDetails("attributes", "attributes", "getAttributes", "setAttributes");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Bound to ServicesTypes.EndpointCreateSpec under its own name, so it stays a separate
        // type even though its field names match EndpointInfo.
        return new StructType("com.vmware.lookupsvc.services.endpoint_create_spec", fields,
                ServicesTypes.EndpointCreateSpec.class, validators, false, null, fieldNameDetails, null, null);
    }

    /**
     * Create and return the definition of the
     * {@link com.vmware.lookupsvc.ServicesTypes.CreateSpec} structure.
     *
     * @return structure definition
     */
    private static StructType createSpecInit() {
        StructType.FieldNameDetails details = null;

        List<ConstraintValidator> validators = null;
        Map<String, Type> fields = new LinkedHashMap<>();
        Map<String, StructType.FieldNameDetails> fieldNameDetails = new HashMap<>();
        // In a create spec, service_id, domain_id, owner, node and attributes are optional, while
        // product, type, version and endpoints remain required; a spec with only the four required
        // fields therefore fits this definition.
        fields.put("service_id", new OptionalType(new IdType("com.vmware.lookupsvc.Service")));
        details = new StructType.FieldNameDetails("service_id", "serviceId", "getServiceId", "setServiceId");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("domain_id", new OptionalType(new IdType("com.vmware.lookupsvc.Service")));
        details = new StructType.FieldNameDetails("domain_id", "domainId", "getDomainId", "setDomainId");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("product", new StringType());
        details = new StructType.FieldNameDetails("product", "product", "getProduct", "setProduct");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("type", new StringType());
        details = new StructType.FieldNameDetails("type", "type", "getType", "setType");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("version", new StringType());
        details = new StructType.FieldNameDetails("version", "version", "getVersion", "setVersion");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("owner", new OptionalType(new IdType("com.vmware.lookupsvc.Owner")));
        details = new StructType.FieldNameDetails("owner", "owner", "getOwner", "setOwner");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Endpoints in a create spec resolve to endpointCreateSpec, not endpointInfo, so each
        // endpoint in the list may omit its trust anchor and attributes.
        fields.put("endpoints", new ListType(new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return ServicesDefinitions.endpointCreateSpec;
            }
        }));
        details = new StructType.FieldNameDetails("endpoints", "endpoints", "getEndpoints", "setEndpoints");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("node", new OptionalType(new IdType("com.vmware.lookupsvc.Node")));
        details = new StructType.FieldNameDetails("node", "node", "getNode", "setNode");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("attributes", new OptionalType(new MapType(new StringType(), new StringType())));
        details = new StructType.FieldNameDetails("attributes", "attributes", "getAttributes", "setAttributes");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Binds the spec to ServicesTypes.CreateSpec; the create input below refers to it through
        // its spec field.
        return new StructType("com.vmware.lookupsvc.services.create_spec", fields, ServicesTypes.CreateSpec.class,
                validators, false, null, fieldNameDetails, null, null);
    }

    /**
     * Create and return the definition of the
     * {@link com.vmware.lookupsvc.ServicesTypes.UpdateSpec} structure.
     *
     * @return structure definition
     */
    private static StructType updateSpecInit() {
        StructType.FieldNameDetails details = null;

        List<ConstraintValidator> validators = null;
        Map<String, Type> fields = new LinkedHashMap<>();
        Map<String, StructType.FieldNameDetails> fieldNameDetails = new HashMap<>();
        // Every field of the update spec is optional, so a caller can set only what it changes;
        // for example, a spec with just version set leaves endpoints and attributes absent.
        fields.put("version", new OptionalType(new StringType()));
        details = new StructType.FieldNameDetails("version", "version", "getVersion", "setVersion");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // When endpoints is present it is a list of full EndpointInfo structures, not create
        // specs, so each element must carry every required endpoint field, including the trust
        // anchor and the attributes map.
        fields.put("endpoints", new OptionalType(new ListType(new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return ServicesDefinitions.endpointInfo;
            }
        })));
        details = new StructType.FieldNameDetails("endpoints", "endpoints", "getEndpoints", "setEndpoints");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("attributes", new OptionalType(new MapType(new StringType(), new StringType())));
        details = new StructType.FieldNameDetails("attributes", "attributes", "getAttributes", "setAttributes");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Binds the three optional fields to ServicesTypes.UpdateSpec for use as the update
        // operation's spec parameter.
        return new StructType("com.vmware.lookupsvc.services.update_spec", fields, ServicesTypes.UpdateSpec.class,
                validators, false, null, fieldNameDetails, null, null);
    }

    /**
     * Create and return the definition of the
     * {@link com.vmware.lookupsvc.ServicesTypes.FilterSpec} structure.
     *
     * @return structure definition
     */
    private static StructType filterSpecInit() {
        StructType.FieldNameDetails details = null;

        List<ConstraintValidator> validators = null;
        Map<String, Type> fields = new LinkedHashMap<>();
        Map<String, StructType.FieldNameDetails> fieldNameDetails = new HashMap<>();
        // Every filter criterion is an optional set; SetType rather than ListType means each
        // criterion is a collection of distinct values with no order.
        fields.put("services", new OptionalType(new SetType(new IdType("com.vmware.lookupsvc.Service"))));
        details = new StructType.FieldNameDetails("services", "services", "getServices", "setServices");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("domains", new OptionalType(new SetType(new IdType("com.vmware.lookupsvc.Service"))));
        details = new StructType.FieldNameDetails("domains", "domains", "getDomains", "setDomains");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Product and type criteria are sets of plain strings, while the service, domain and node
        // criteria are sets of identifiers.
        fields.put("products", new OptionalType(new SetType(new StringType())));
        details = new StructType.FieldNameDetails("products", "products", "getProducts", "setProducts");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("types", new OptionalType(new SetType(new StringType())));
        details = new StructType.FieldNameDetails("types", "types", "getTypes", "setTypes");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("nodes", new OptionalType(new SetType(new IdType("com.vmware.lookupsvc.Service"))));
        details = new StructType.FieldNameDetails("nodes", "nodes", "getNodes", "setNodes");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // endpoint_types and endpoint_protocols follow the same pattern: an optional set of
        // strings under a snake-case name with camel-case accessors.
        fields.put("endpoint_types", new OptionalType(new SetType(new StringType())));
        details = new StructType.FieldNameDetails("endpoint_types", "endpointTypes", "getEndpointTypes",
                "setEndpointTypes");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("endpoint_protocols", new OptionalType(new SetType(new StringType())));
        details = new StructType.FieldNameDetails("endpoint_protocols", "endpointProtocols", "getEndpointProtocols",
                "setEndpointProtocols");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Binds the seven optional criteria to ServicesTypes.FilterSpec; the list input refers to
        // it through its optional filter field.
        return new StructType("com.vmware.lookupsvc.services.filter_spec", fields, ServicesTypes.FilterSpec.class,
                validators, false, null, fieldNameDetails, null, null);
    }

    /**
     * Create and return the definition of the
     * {@link com.vmware.lookupsvc.ServicesTypes.Summary} structure.
     *
     * @return structure definition
     */
    private static StructType summaryInit() {
        StructType.FieldNameDetails details = null;

        List<ConstraintValidator> validators = null;
        Map<String, Type> fields = new LinkedHashMap<>();
        Map<String, StructType.FieldNameDetails> fieldNameDetails = new HashMap<>();
        // Summary has no owner or attributes, names its identifiers domain, service and node, and
        // adds domain_name; all eight of its fields are required.
        fields.put("domain", new IdType("com.vmware.lookupsvc.Service"));
        details = new StructType.FieldNameDetails("domain", "domain", "getDomain", "setDomain");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("domain_name", new StringType());
        details = new StructType.FieldNameDetails("domain_name", "domainName", "getDomainName", "setDomainName");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("product", new StringType());
        details = new StructType.FieldNameDetails("product", "product", "getProduct", "setProduct");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("type", new StringType());
        details = new StructType.FieldNameDetails("type", "type", "getType", "setType");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("service", new IdType("com.vmware.lookupsvc.Service"));
        details = new StructType.FieldNameDetails("service", "service", "getService", "setService");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("version", new StringType());
        details = new StructType.FieldNameDetails("version", "version", "getVersion", "setVersion");
        fieldNameDetails.put(details.getCanonicalName(), details);
        fields.put("node", new IdType("com.vmware.lookupsvc.Node"));
        details = new StructType.FieldNameDetails("node", "node", "getNode", "setNode");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Summary endpoints reuse the full endpointInfo definition, so list results and get
        // results describe endpoints with the same structure.
        fields.put("endpoints", new ListType(new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return ServicesDefinitions.endpointInfo;
            }
        }));
        details = new StructType.FieldNameDetails("endpoints", "endpoints", "getEndpoints", "setEndpoints");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Binds the eight fields to ServicesTypes.Summary, the element type of the list output.
        return new StructType("com.vmware.lookupsvc.services.summary", fields, ServicesTypes.Summary.class, validators,
                false, null, fieldNameDetails, null, null);
    }

    /**
     * Create and return the definition of the "create" operation input.
     *
     * @return operation input definition
     */
    private static StructType __createInputInit() {
        // Operation inputs use a plain HashMap and pass null in place of naming details, so no
        // field order is kept for parameters.
        List<ConstraintValidator> validators = null;
        Map<String, Type> fields = new HashMap<>();
        // The field names service and spec match the parameter names of ServicesProvider.create;
        // service is a required identifier.
        fields.put("service", new IdType("com.vmware.lookupsvc.Service"));
        // spec resolves to createSpec only when the reference is resolved, so this input does not
        // read that static field while the class initialises.
        fields.put("spec", new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return ServicesDefinitions.createSpec;
            }
        });
        // Bound to StructValue rather than a generated class, so the input stays a generic
        // structure value; every operation input in this class uses the same name,
        // operation-input.
        return new StructType("operation-input", fields, StructValue.class, validators, false, null, null, null,
                null);
    }

    /**
     * Create and return the definition of the "create" operation.
     *
     * @return operation definition
     */
    private static OperationDef __createDefInit() {
        /* fmt:off */
        OperationDef operationDef = new OperationDef("create", "/lookup/services",
                "POST", null, null);
        /* fmt:on */
        return operationDef;
    }

    /**
     * Create and return the definition of the "delete" operation input.
     *
     * @return operation input definition
     */
    private static StructType __deleteInputInit() {
        List<ConstraintValidator> validators = null;
        Map<String, Type> fields = new HashMap<>();
        // The delete input has a single required field, the service identifier, which the delete
        // definition binds from its path.
        fields.put("service", new IdType("com.vmware.lookupsvc.Service"));
        return new StructType("operation-input", fields, StructValue.class, validators, false, null, null, null,
                null);
    }

    /**
     * Create and return the definition of the "delete" operation.
     *
     * @return operation definition
     */
    private static OperationDef __deleteDefInit() {
        /* fmt:off */
        OperationDef operationDef = new OperationDef("delete",
                "/lookup/services/{service}",
                "DELETE", null, null);
        /* fmt:on */
        operationDef.registerPathVariable("service", "service");
        // After registerPathVariable the {service} segment of the path is tied to the service
        // input field, so a DELETE to /lookup/services/abc supplies abc as the service identifier.
        return operationDef;
    }

    /**
     * Create and return the definition of the "get" operation input.
     *
     * @return operation input definition
     */
    private static StructType __getInputInit() {
        List<ConstraintValidator> validators = null;
        Map<String, Type> fields = new HashMap<>();
        // Identical in shape to the delete input: one required service identifier and nothing
        // else.
        fields.put("service", new IdType("com.vmware.lookupsvc.Service"));
        return new StructType("operation-input", fields, StructValue.class, validators, false, null, null, null,
                null);
    }

    /**
     * Create and return the definition of the "get" operation.
     *
     * @return operation definition
     */
    private static OperationDef __getDefInit() {
        /* fmt:off */
        OperationDef operationDef = new OperationDef("get",
                "/lookup/services/{service}", "GET",
                null, null);
        /* fmt:on */
        operationDef.registerPathVariable("service", "service");
        // Uses the same path template and path binding as delete and update; the HTTP method GET
        // is what sets this operation apart.
        return operationDef;
    }

    /**
     * Create and return the definition of the "update" operation input.
     *
     * @return operation input definition
     */
    private static StructType __updateInputInit() {
        List<ConstraintValidator> validators = null;
        Map<String, Type> fields = new HashMap<>();
        // The update input combines the service identifier, bound from the path, with a spec of
        // the update spec type.
        fields.put("service", new IdType("com.vmware.lookupsvc.Service"));
        // Resolves to updateSpec on demand, like the spec reference in the create input.
        fields.put("spec", new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return ServicesDefinitions.updateSpec;
            }
        });
        return new StructType("operation-input", fields, StructValue.class, validators, false, null, null, null,
                null);
    }

    /**
     * Create and return the definition of the "update" operation.
     *
     * @return operation definition
     */
    private static OperationDef __updateDefInit() {
        /* fmt:off */
        OperationDef operationDef = new OperationDef("update",
                "/lookup/services/{service}",
                "PATCH", null, null);
        /* fmt:on */
        operationDef.registerPathVariable("service", "service");
        // PATCH on the same path as get and delete; since every UpdateSpec field is optional, the
        // spec may name only the fields being changed.
        return operationDef;
    }

    /**
     * Create and return the definition of the "list" operation input.
     *
     * @return operation input definition
     */
    private static StructType __listInputInit() {
        List<ConstraintValidator> validators = null;
        Map<String, Type> fields = new HashMap<>();
        // filter is wrapped in OptionalType, so list may be called with no filter at all; when
        // present it resolves to filterSpec.
        fields.put("filter", new OptionalType(new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return ServicesDefinitions.filterSpec;
            }
        }));
        // The list input holds only the optional filter, because the list path carries no service
        // identifier.
        return new StructType("operation-input", fields, StructValue.class, validators, false, null, null, null,
                null);
    }

    /**
     * Create and return the definition of the "list" operation.
     *
     * @return operation definition
     */
    private static OperationDef __listDefInit() {
        /* fmt:off */
        OperationDef operationDef = new OperationDef("list", "/lookup/services",
                "GET", null, null);
        /* fmt:on */
        return operationDef;
    }

}
