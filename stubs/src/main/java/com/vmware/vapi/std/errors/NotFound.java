/*
 * Stand-in for the API runtime (com.vmware.vapi): standard error: the given entity does not exist.
 */
package com.vmware.vapi.std.errors;

import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.std.LocalizableMessage;

import java.util.List;

public class NotFound extends Error {
    private static final long serialVersionUID = 1L;

    public NotFound() {
    }

    public NotFound(List<LocalizableMessage> messages) {
        super(messages);
    }

    @Override
    public StructType _getType() {
        return StructDefinitions.notFound;
    }
}
