/*
 * Stand-in for the API runtime (com.vmware.vapi): standard error: the caller may not perform the operation.
 */
package com.vmware.vapi.std.errors;

import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.std.LocalizableMessage;

import java.util.List;

public class Unauthorized extends Error {
    private static final long serialVersionUID = 1L;

    public Unauthorized() {
    }

    public Unauthorized(List<LocalizableMessage> messages) {
        super(messages);
    }

    @Override
    public StructType _getType() {
        return StructDefinitions.unauthorized;
    }
}
