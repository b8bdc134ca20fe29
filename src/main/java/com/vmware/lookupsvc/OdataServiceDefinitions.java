/*
 * Builds the vAPI type descriptors for the odata_service interface at class load: a response
 * structure with one string member, a filter structure with an optional string query, the list
 * operation's input with an optional filter, an output reference to the response, and an operation
 * definition tying list to a GET on /lookup/queryService. The client stub and the server skeleton
 * both take __listInput and __listOutput from here, so both ends describe the call the same way.
 */
package com.vmware.lookupsvc;

import com.vmware.vapi.bindings.type.OptionalType;
import com.vmware.vapi.bindings.type.StringType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.OperationDef;
import com.vmware.vapi.internal.data.ConstraintValidator;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OdataServiceDefinitions {
    public static final StructType response = responseInit();
    public static final StructType filterSpec = filterSpecInit();
    public static final StructType __listInput = __listInputInit();
    /**
     * A TypeReference defers the lookup until resolve is called, so the output type yields the
     * response descriptor without needing it at this point.
     */
    public final static Type __listOutput = new TypeReference<StructType>() {
        @Override
        public StructType resolve() {
            return response;
        };
    };
    /**
     * Static fields initialise in declaration order, so __listDef must stay above __operationDefs
     * at the end of the class, otherwise that list would hold null.
     */
    public static final OperationDef __listDef = __listDefInit();


    private static StructType responseInit(){
        StructType.FieldNameDetails fieldNameDetails = null;
        List<ConstraintValidator> validators = null;
        Map<String, Type> fields = new LinkedHashMap<String, Type>();
        Map<String, StructType.FieldNameDetails> fieldNameDetailsMap = new HashMap<String, StructType.FieldNameDetails>();

        fields.put("odata_response", new StringType());
        // Links the canonical name odata_response to the Java property odataResponse and its
        // accessor names; the map is keyed by the canonical name.
        fieldNameDetails = new StructType.FieldNameDetails("odata_response", "odataResponse",
                "getOdataResponse", "setOdataResponse");
        fieldNameDetailsMap.put(
            fieldNameDetails.getCanonicalName(), fieldNameDetails);

        return new StructType("com.vmware.lookupsvc.odata_service.response", fields, OdataServiceTypes.Response.class, validators,
                false, null, fieldNameDetailsMap, null,
                null);
    }

    private static StructType filterSpecInit(){
        StructType.FieldNameDetails fieldNameDetails = null;
        List<ConstraintValidator> validators = null;
        Map<String, Type> fields = new LinkedHashMap<String, Type>();
        Map<String, StructType.FieldNameDetails> fieldNameDetailsMap = new HashMap<String, StructType.FieldNameDetails>();

        // The query member is wrapped in OptionalType, so a filter spec may carry no query.
        fields.put("query", new OptionalType(new StringType()));
        fieldNameDetails = new StructType.FieldNameDetails("query", "query",
                "getQuery", "setQuery");
        fieldNameDetailsMap.put(
            fieldNameDetails.getCanonicalName(), fieldNameDetails);

        return new StructType("com.vmware.lookupsvc.odata_service.filter_spec", fields, OdataServiceTypes.FilterSpec.class, validators,
                false, null, fieldNameDetailsMap, null,
                null);
    }

    private static StructType __listInputInit() {
        List<ConstraintValidator> validators = null;
        Map<String, Type> fields = new HashMap<String, Type>();
        // The filter may be left out, and its structure is reached through a reference resolved
        // later rather than read while this input type is built.
        fields.put("filter", new OptionalType(new TypeReference<StructType>() {
            @Override
            public StructType resolve() {
                return filterSpec;
            }
        }));
        
        return new StructType("operation-input", fields, StructValue.class,
                                validators, false, null, null, null, null);
    }

    private static OperationDef __listDefInit() {
        OperationDef operationDef = new OperationDef(
                "list",
                "/lookup/queryService",
                "GET",
                null,
                null);
        return operationDef;
    }

    // All operation definitions defined by this interface.
    public static final List<OperationDef> __operationDefs = Arrays.asList(
        __listDef
    );
}
