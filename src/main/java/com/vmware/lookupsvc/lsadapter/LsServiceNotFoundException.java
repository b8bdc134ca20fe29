/*
 * An LsException subtype that ILsAdapter.update and ILsAdapter.delete declare, so callers can
 * catch it apart from other LsException failures; each constructor passes its arguments unchanged
 * to LsException.
 */
package com.vmware.lookupsvc.lsadapter;

/**
 * LS service not found exception.
 */
public class LsServiceNotFoundException extends LsException {
    
    private static final long serialVersionUID = 1L;

    public LsServiceNotFoundException() {
        super();
    }

    public LsServiceNotFoundException(String message) {
        super(message);
    }

    public LsServiceNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }

    public LsServiceNotFoundException(Throwable cause) {
        super(cause);
    }

    /**
     * Protected, so only subclasses and this package can set the suppression and writable stack
     * trace flags.
     */
    protected LsServiceNotFoundException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
    
}
