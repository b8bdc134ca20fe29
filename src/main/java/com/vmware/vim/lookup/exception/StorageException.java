package com.vmware.vim.lookup.exception;

/**
 * Thrown by SyncStorage when the storage layer fails.
 */
public class StorageException extends ServiceException {
   private static final long serialVersionUID = 1L;

   public StorageException(String message) {
      super(message);
   }
}
