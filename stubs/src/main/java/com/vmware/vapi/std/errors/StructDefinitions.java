/*
 * Stand-in for the API runtime (com.vmware.vapi): the structure types of the standard errors, each
 * carrying its messages.
 */
package com.vmware.vapi.std.errors;

import com.vmware.vapi.bindings.type.ListType;
import com.vmware.vapi.bindings.type.StringType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.std.LocalizableMessage;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The error types here carry only a messages list, while the public standard errors also have an
 * optional data field; byName has no counterpart in the generated definitions.
 */
public class StructDefinitions {
    public static final StructType localizableMessage = localizableMessageInit();
    public static final StructType error = errorInit("error", Error.class);
    public static final StructType alreadyExists = errorInit("already_exists", AlreadyExists.class);
    public static final StructType notFound = errorInit("not_found", NotFound.class);
    public static final StructType invalidArgument = errorInit("invalid_argument", InvalidArgument.class);
    public static final StructType unauthorized = errorInit("unauthorized", Unauthorized.class);
    public static final StructType unauthenticated = errorInit("unauthenticated", Unauthenticated.class);

    private static final StructType[] ALL = {error, alreadyExists, notFound, invalidArgument, unauthorized,
            unauthenticated};

    /** The standard error type with this canonical name, or null. */
    public static StructType byName(String name) {
        for (StructType type : ALL) {
            if (type.getName().equals(name)) {
                return type;
            }
        }
        return null;
    }

    private static StructType localizableMessageInit() {
        Map<String, Type> fields = new LinkedHashMap<>();
        fields.put("id", new StringType());
        fields.put("default_message", new StringType());
        fields.put("args", new ListType(new StringType()));
        return new StructType("com.vmware.vapi.std.localizable_message", fields, LocalizableMessage.class, null,
                false, null, null, null, null);
    }

    private static StructType errorInit(String name, Class<?> bindingClass) {
        Map<String, Type> fields = new LinkedHashMap<>();
        fields.put("messages", new ListType(localizableMessage));
        return new StructType("com.vmware.vapi.std.errors." + name, fields, bindingClass, null, false, null, null,
                null, null);
    }
}
