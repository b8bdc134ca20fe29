/* Stand-in for the sync framework library (com.vmware.vsync): a plain working version written from its callers. */
package com.vmware.vsync.changeapplicationservices;

import com.vmware.vsync.data.ChangeBatch;
import com.vmware.vsync.data.ChangeData;
import com.vmware.vsync.data.ChangeKind;
import com.vmware.vsync.data.LoadChangeContext;
import com.vmware.vsync.data.SaveChangeAction;
import com.vmware.vsync.data.SyncIdFormatGroup;
import com.vmware.vsync.data.knowledge.SyncKnowledge;
import com.vmware.vsync.exceptions.ArgumentNullException;
import com.vmware.vsync.exceptions.ArgumentOutOfRangeException;
import com.vmware.vsync.exceptions.InvalidOperationException;
import com.vmware.vsync.exceptions.SyncException;
import com.vmware.vsync.interfaces.ChangeDataRetriever;
import com.vmware.vsync.interfaces.SyncProvider;
import com.vmware.vsync.sync.ConflictResolutionPolicy;
import com.vmware.vsync.sync.SyncEventHandler;
import com.vmware.vsync.sync.SyncSessionContext;

/**
 * Decides, change by change, what a destination does with a source's batch. For each change the
 * first call of getChangeApplicationContext answers what to save (or FINISHED when there is
 * nothing to do), the next call for the same change answers FINISHED.
 * <ul>
 * <li>the destination knowledge already contains the change version, or the destination item has
 * that very version: nothing to do;</li>
 * <li>no item at the destination: CREATE (a delete stores a tombstone);</li>
 * <li>the source's knowledge contains the destination's version: UPDATE_VERSION_AND_DATA, or
 * DELETE_AND_STORE_TOMBSTONE for a delete;</li>
 * <li>otherwise both changed the item: a conflict. DESTINATION_WINS keeps the destination item,
 * other policies answer SAVECONFLICT with the source's save action.</li>
 * </ul>
 * The destination learns the source's knowledge when the last batch was applied without errors.
 */
public class ChangeApplicationServices {
   private final ConflictResolutionPolicy policy;
   private SyncKnowledge destinationKnowledge;
   private ChangeDataRetriever changeDataRetriever;
   private ChangeBatch batch;
   private Object pending;
   private int errors;

   public ChangeApplicationServices(SyncIdFormatGroup idFormats, ConflictResolutionPolicy policy,
         SyncSessionContext sessionContext) throws ArgumentOutOfRangeException, ArgumentNullException {
      if (idFormats == null || policy == null) {
         throw new ArgumentNullException("id formats and conflict resolution policy are required");
      }
      if (idFormats.getItemIdFormat() == null || idFormats.getReplicaIdFormat() == null) {
         throw new ArgumentOutOfRangeException("id formats lack the item or replica id format");
      }
      this.policy = policy;
   }

   public void beginChangeApplication(SyncKnowledge destinationKnowledge, SyncEventHandler eventHandler,
         ChangeDataRetriever changeDataRetriever, SyncProvider destinationProvider) throws SyncException {
      if (destinationKnowledge == null || changeDataRetriever == null) {
         throw new ArgumentNullException("destination knowledge and change data retriever are required");
      }
      this.destinationKnowledge = destinationKnowledge;
      this.changeDataRetriever = changeDataRetriever;
   }

   public ChangeApplicationContext getChangeApplicationContext(com.vmware.vsync.data.ItemChange sourceChange,
         com.vmware.vsync.data.ItemChange destinationItem) throws Exception {
      if (destinationKnowledge == null) {
         throw new InvalidOperationException("beginChangeApplication was not called");
      }
      if (pending == sourceChange) {
         pending = null;
         return new ChangeApplicationContext(ChangeApplicationAction.FINISHED, null, null);
      }
      if (sourceChange.getChangeBatch() != null) {
         batch = sourceChange.getChangeBatch();
      }
      boolean sourceDeleted = sourceChange.getChangekind() == ChangeKind.DELETED;
      boolean exists = destinationItem != null && destinationItem.getChangeVersion() != null;
      if (destinationKnowledge.contains(sourceChange.getChangeVersion())
            || (exists && destinationItem.getChangeVersion().equals(sourceChange.getChangeVersion()))) {
         return new ChangeApplicationContext(ChangeApplicationAction.FINISHED, null, null);
      }
      SaveChangeAction save = sourceDeleted ? SaveChangeAction.DELETE_AND_STORE_TOMBSTONE
            : exists ? SaveChangeAction.UPDATE_VERSION_AND_DATA : SaveChangeAction.CREATE;
      ChangeApplicationAction action = ChangeApplicationAction.SAVECHANGE;
      SyncKnowledge madeWith = batch == null ? null : batch.getMadeWithKnowledge();
      if (exists && (madeWith == null || !madeWith.contains(destinationItem.getChangeVersion()))) {
         if (policy == ConflictResolutionPolicy.DESTINATION_WINS) {
            return new ChangeApplicationContext(ChangeApplicationAction.FINISHED, null, null);
         }
         action = ChangeApplicationAction.SAVECONFLICT;
      }
      ChangeData data = new ChangeData(null);
      if (!sourceDeleted) {
         Object loaded;
         try {
            loaded = changeDataRetriever.loadChangeData(new LoadChangeContext(sourceChange));
            if (loaded == null) {
               throw new SyncException("No data from the source for item " + sourceChange.getItemId());
            }
         } catch (Exception e) {
            // the caller skips this change; as an error it keeps the destination from learning
            // the source's knowledge
            errors++;
            throw e;
         }
         data = new ChangeData(loaded);
      }
      pending = sourceChange;
      return new ChangeApplicationContext(action, save, data);
   }

   public void reportItemChangeApplied(com.vmware.vsync.data.ItemChange change) {
      // the item's metadata already carries the applied version
   }

   public void reportRecoverableErrorOnItemChange(com.vmware.vsync.data.ItemChange change, RecoverableErrorData error) {
      errors++;
   }

   /** The knowledge to store: the given one plus, after an error-free last batch, the source's. */
   public SyncKnowledge endChangeApplication(SyncKnowledge knowledge) {
      if (errors == 0 && batch != null && batch.isLastBatch() && batch.getMadeWithKnowledge() != null) {
         knowledge.combine(batch.getMadeWithKnowledge());
      }
      destinationKnowledge = null;
      return knowledge;
   }
}
