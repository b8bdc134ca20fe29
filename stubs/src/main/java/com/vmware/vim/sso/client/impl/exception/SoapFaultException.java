/*
 * Stand-in for the single-sign-on client library: the STS answered with a fault other than a
 * refused authentication.
 */
package com.vmware.vim.sso.client.impl.exception;

public class SoapFaultException extends Exception {
    private static final long serialVersionUID = 1L;

    public SoapFaultException(String message) {
        super(message);
    }
}
