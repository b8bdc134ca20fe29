/* Stand-in for the sync framework library (com.vmware.vsync): a plain working version written from its callers. */
package com.vmware.vsync.changeapplicationservices;

import com.vmware.vsync.data.ChangeData;
import com.vmware.vsync.data.SaveChangeAction;

/** What the destination is to do with one change, and the change's data. */
public class ChangeApplicationContext {
   private final ChangeApplicationAction action;
   private final SaveChangeAction saveAction;
   private final ChangeData changeData;

   public ChangeApplicationContext(ChangeApplicationAction action, SaveChangeAction saveAction, ChangeData changeData) {
      this.action = action;
      this.saveAction = saveAction;
      this.changeData = changeData;
   }

   public ChangeApplicationAction getChangeApplicationAction() {
      return action;
   }

   public SaveChangeAction getItemChangeSaveAction() {
      return saveAction;
   }

   public ChangeData getChangeData() {
      return changeData;
   }
}
