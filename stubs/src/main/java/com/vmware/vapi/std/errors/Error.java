/*
 * Stand-in for the API runtime (com.vmware.vapi): the generic standard error; the other standard errors extend it.
 */
package com.vmware.vapi.std.errors;

import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.std.LocalizableMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class Error extends RuntimeException {
    private static final long serialVersionUID = 1L;

    private List<LocalizableMessage> messages = new ArrayList<>();

    public Error() {
    }

    public Error(List<LocalizableMessage> messages) {
        this.messages = messages;
    }

    public List<LocalizableMessage> getMessages() {
        return messages;
    }

    public void setMessages(List<LocalizableMessage> messages) {
        this.messages = messages;
    }

    /** The default texts of the messages. */
    @Override
    public String getMessage() {
        return messages == null ? null
                : messages.stream().map(LocalizableMessage::getDefaultMessage).collect(Collectors.joining("; "));
    }

    /** The structure type this error is reported as. */
    public StructType _getType() {
        return StructDefinitions.error;
    }
}
