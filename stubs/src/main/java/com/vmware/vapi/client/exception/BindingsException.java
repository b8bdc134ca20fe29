/*
 * Stand-in for the API runtime (com.vmware.vapi): a failure of the bindings layer (conversion, validation, stub creation, transport).
 */
package com.vmware.vapi.client.exception;

public class BindingsException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public BindingsException(String message) {
        super(message);
    }

    public BindingsException(String message, Throwable cause) {
        super(message, cause);
    }
}
