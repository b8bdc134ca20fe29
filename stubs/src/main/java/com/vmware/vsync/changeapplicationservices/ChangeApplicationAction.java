/* Stand-in for the sync framework library (com.vmware.vsync): a plain working version written from its callers. */
package com.vmware.vsync.changeapplicationservices;

public enum ChangeApplicationAction {
   SAVECHANGE, SAVECONFLICT, SET_CONFLICT_WINNER_INFORMATION, FINISHED
}
