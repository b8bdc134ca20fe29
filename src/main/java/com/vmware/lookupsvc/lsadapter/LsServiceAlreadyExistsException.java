/*
 * An LsException subtype that ILsAdapter.register declares, so callers can catch it apart from
 * other LsException failures; each constructor passes its arguments unchanged to the matching
 * LsException constructor.
 */
package com.vmware.lookupsvc.lsadapter;

/**
 * LS service already exists exception.
 */
public class LsServiceAlreadyExistsException extends LsException {
    
    private static final long serialVersionUID = 1L;

    public LsServiceAlreadyExistsException() {
        super();
    }

    public LsServiceAlreadyExistsException(String message) {
        super(message);
    }

    public LsServiceAlreadyExistsException(String message, Throwable cause) {
        super(message, cause);
    }

    public LsServiceAlreadyExistsException(Throwable cause) {
        super(cause);
    }

    /**
     * Protected, so only subclasses and this package can set the suppression and writable stack
     * trace flags.
     */
    protected LsServiceAlreadyExistsException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
    
}
