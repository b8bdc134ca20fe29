/*
 * Stand-in for the API runtime (com.vmware.vapi): standard error: an entity with the given identifier already exists.
 */
package com.vmware.vapi.std.errors;

import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.std.LocalizableMessage;

import java.util.List;

public class AlreadyExists extends Error {
    private static final long serialVersionUID = 1L;

    public AlreadyExists() {
    }

    public AlreadyExists(List<LocalizableMessage> messages) {
        super(messages);
    }

    @Override
    public StructType _getType() {
        return StructDefinitions.alreadyExists;
    }
}
