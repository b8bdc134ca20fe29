package com.vmware.vim.lookup.exception;

/**
 * Base of the checked failures of the lookup helpers.
 */
public class ServiceException extends Exception {
   private static final long serialVersionUID = 1L;

   public ServiceException(String message) {
      super(message);
   }
}
