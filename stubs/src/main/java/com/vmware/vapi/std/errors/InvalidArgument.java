/*
 * Stand-in for the API runtime (com.vmware.vapi): standard error: an argument is not valid.
 */
package com.vmware.vapi.std.errors;

import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.std.LocalizableMessage;

import java.util.List;

public class InvalidArgument extends Error {
    private static final long serialVersionUID = 1L;

    public InvalidArgument() {
    }

    public InvalidArgument(List<LocalizableMessage> messages) {
        super(messages);
    }

    @Override
    public StructType _getType() {
        return StructDefinitions.invalidArgument;
    }
}
