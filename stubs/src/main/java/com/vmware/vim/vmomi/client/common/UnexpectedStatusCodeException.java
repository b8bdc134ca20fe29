/*
 * Stand-in for the VMOMI client runtime: the server answered with an HTTP status that carries
 * neither a result nor a fault.
 */
package com.vmware.vim.vmomi.client.common;

public class UnexpectedStatusCodeException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    private final int statusCode;

    public UnexpectedStatusCodeException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
