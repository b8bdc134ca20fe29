/*
 * Message-only ServiceException raised when a domain is invalid or cannot be found.
 */
package com.vmware.vim.lookup.exception;

public class InvalidDomainException extends ServiceException {
   private static final long serialVersionUID = 1L;

   public InvalidDomainException(String message) {
      super(message);
   }
}
