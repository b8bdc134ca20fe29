/*
 * Stand-in for the token exchange service binding: struct and operation types.
 */
package com.vmware.vcenter.tokenservice;

import com.vmware.vapi.bindings.type.OptionalType;
import com.vmware.vapi.bindings.type.StringType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.data.StructValue;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TokenExchangeDefinitions {
    /**
     * The spec holds five fields of the public structure, which also has resource, scope and actor
     * token fields; info keeps only access_token, while the public one also reports issued token
     * type, token type and expiry.
     */
    public static final StructType exchangeSpec = struct("com.vmware.vcenter.tokenservice.token_exchange.exchange_spec",
            TokenExchangeTypes.ExchangeSpec.class, "grant_type", "GrantType", new StringType(),
            "subject_token", "SubjectToken", new StringType(), "subject_token_type", "SubjectTokenType",
            new StringType(), "requested_token_type", "RequestedTokenType", new StringType(),
            "audience", "Audience", new OptionalType(new StringType()));
    public static final StructType info = struct("com.vmware.vcenter.tokenservice.token_exchange.info",
            TokenExchangeTypes.Info.class, "access_token", "AccessToken", new StringType());
    public static final StructType __exchangeInput = struct("operation-input", StructValue.class,
            "spec", null, exchangeSpec);
    public static final List<Type> __errors = Arrays.asList(
            com.vmware.vapi.std.errors.StructDefinitions.error,
            com.vmware.vapi.std.errors.StructDefinitions.invalidArgument,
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
