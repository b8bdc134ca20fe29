/*
 * Stand-in for the API runtime (com.vmware.vapi): a message of a standard error: id, default text, arguments.
 */
package com.vmware.vapi.std;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no Builder, equals, hashCode or _getType, which the public generated structure provides.
 */
public class LocalizableMessage {
    private String id;
    private String defaultMessage;
    private List<String> args = new ArrayList<>();

    public LocalizableMessage() {
    }

    public LocalizableMessage(String id, String defaultMessage, List<String> args) {
        this.id = id;
        this.defaultMessage = defaultMessage;
        this.args = args;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDefaultMessage() {
        return defaultMessage;
    }

    public void setDefaultMessage(String defaultMessage) {
        this.defaultMessage = defaultMessage;
    }

    public List<String> getArgs() {
        return args;
    }

    public void setArgs(List<String> args) {
        this.args = args;
    }
}
