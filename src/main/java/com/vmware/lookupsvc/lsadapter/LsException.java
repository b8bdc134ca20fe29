/*
 * Checked exception for failed lookup service backend operations, with Exception's usual
 * constructors.
 */
package com.vmware.lookupsvc.lsadapter;

/**
 * LS adapter exception: any failure of a lookup service backend operation.
 */
public class LsException extends Exception {

    private static final long serialVersionUID = 1L;

    public LsException() {
        super();
    }

    public LsException(String message) {
        super(message);
    }

    public LsException(String message, Throwable cause) {
        super(message, cause);
    }

    public LsException(Throwable cause) {
        super(cause);
    }

    /**
     * Lets subclasses turn off suppression and stack-trace capture, as Exception's protected
     * constructor does.
     */
    protected LsException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }

}
