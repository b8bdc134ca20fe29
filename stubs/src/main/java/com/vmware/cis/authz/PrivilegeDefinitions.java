/*
 * Stand-in for the authorization service's privilege binding: struct and operation types.
 */
package com.vmware.cis.authz;

import com.vmware.vapi.bindings.type.BooleanType;
import com.vmware.vapi.bindings.type.ListType;
import com.vmware.vapi.bindings.type.StringType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.std.DynamicID;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PrivilegeDefinitions {
    public static final StructType dynamicID = struct("com.vmware.vapi.std.dynamic_ID", DynamicID.class,
            "type", "Type", new StringType(), "id", "Id", new StringType());
    public static final StructType querySpec = struct("com.vmware.cis.authz.privilege.query_spec",
            PrivilegeTypes.QuerySpec.class, "user_name", "UserName", new StringType(),
            "group_name", "GroupName", new ListType(new StringType()), "resource_id", "ResourceId", dynamicID);
    public static final StructType __hasPrivilegesInput = struct("operation-input", StructValue.class,
            "query_spec", null, querySpec, "privileges", null, new ListType(new StringType()));
    public static final Type __hasPrivilegesOutput = new BooleanType();
    public static final List<Type> __errors = Arrays.asList(
            com.vmware.vapi.std.errors.StructDefinitions.error,
            com.vmware.vapi.std.errors.StructDefinitions.unauthenticated);

    /** Fields as triples: canonical name, accessor suffix (null: none), type. */
    static StructType struct(String name, Class<?> bindingClass, Object... fields) {
        Map<String, Type> types = new LinkedHashMap<>();
        Map<String, StructType.FieldNameDetails> details = new HashMap<>();
        for (int i = 0; i < fields.length; i += 3) {
            String field = (String) fields[i];
            types.put(field, (Type) fields[i + 2]);
            if (fields[i + 1] != null) {
                details.put(field, new StructType.FieldNameDetails(field, (String) fields[i + 1],
                        "get" + fields[i + 1], "set" + fields[i + 1]));
            }
        }
        return new StructType(name, types, bindingClass, null, false, null, details, null, null);
    }
}
