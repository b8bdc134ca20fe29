/*
 * Stand-in for the single-sign-on client library: the STS refused the presented credentials.
 */
package com.vmware.vim.sso.client.exception;

public class AuthenticationFailedException extends Exception {
    private static final long serialVersionUID = 1L;

    public AuthenticationFailedException(String message) {
        super(message);
    }
}
