/*
 * Stand-in for the certificate store (VECS) client's failure: a store that cannot be read.
 */
package com.vmware.provider;

import java.io.IOException;

public class VecsException extends IOException {
    public VecsException(String message, Throwable cause) {
        super(message, cause);
    }
}
