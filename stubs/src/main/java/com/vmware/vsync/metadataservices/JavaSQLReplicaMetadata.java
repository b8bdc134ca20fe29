/* Stand-in for the sync framework library (com.vmware.vsync): a plain working version written from its callers. */
package com.vmware.vsync.metadataservices;

import com.vmware.vsync.data.ChangeBatch;
import com.vmware.vsync.data.ChangeKind;
import com.vmware.vsync.data.FullEnumerationChangeBatch;
import com.vmware.vsync.data.GlobalSyncId;
import com.vmware.vsync.data.ItemChange;
import com.vmware.vsync.data.ItemSyncVersion;
import com.vmware.vsync.data.SyncId;
import com.vmware.vsync.data.SyncIdFormatGroup;
import com.vmware.vsync.data.UUIDSyncId;
import com.vmware.vsync.data.knowledge.ForgottenKnowledge;
import com.vmware.vsync.data.knowledge.SyncKnowledge;
import com.vmware.vsync.postgresdbmetadatastore.PostgresDbMetadataStore;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

/** Replica metadata whose item rows live in the store's item table (keyed by replica id). */
public class JavaSQLReplicaMetadata implements ReplicaMetadata {
   private static final String COLUMNS = "ITEM_ID, CREATION_REPLICA, CREATION_TICK, CHANGE_REPLICA, CHANGE_TICK, IS_DELETED, WINNER_ID";

   private final PostgresDbMetadataStore store;
   private final SyncIdFormatGroup idFormats;
   private final SyncId replicaId;
   private final byte[] replicaKey;
   private final List<FieldSchema> customFields;
   private long tickCount;
   private volatile SyncKnowledge knowledge;
   private volatile ForgottenKnowledge forgottenKnowledge;
   private volatile DeleteDetector deleteDetector;
   // Set while a change batch is enumerated.
   private final AtomicBoolean gcbStarted = new AtomicBoolean(false);
   // Where the last batch enumerated for a destination knowledge ended, while more batches follow.
   private SyncKnowledge cursorKnowledge;
   private String cursorKnowledgeText;
   private String cursor;
   private SyncKnowledge cursorMadeWith;

   public JavaSQLReplicaMetadata(PostgresDbMetadataStore store, SyncIdFormatGroup idFormats, SyncId replicaId,
         List<FieldSchema> customFields, long tickCount, SyncKnowledge knowledge, ForgottenKnowledge forgotten) {
      this.store = store;
      this.idFormats = idFormats;
      this.replicaId = replicaId;
      this.replicaKey = ((UUIDSyncId) replicaId).getBytes();
      this.customFields = customFields;
      this.tickCount = tickCount;
      this.knowledge = knowledge;
      this.forgottenKnowledge = forgotten;
   }

   public AtomicBoolean getGcbStarted() {
      return gcbStarted;
   }

   @Override
   public SyncId getReplicaId() {
      return replicaId;
   }

   @Override
   public SyncKnowledge getKnowledge() {
      return knowledge;
   }

   @Override
   public void setKnowledge(SyncKnowledge knowledge) {
      this.knowledge = knowledge;
   }

   @Override
   public ForgottenKnowledge getForgottenKnowledge() {
      return forgottenKnowledge;
   }

   @Override
   public void setForgottenKnowledge(ForgottenKnowledge forgottenKnowledge) {
      this.forgottenKnowledge = forgottenKnowledge;
   }

   @Override
   public synchronized void setTickCount(long tickCount) {
      this.tickCount = tickCount;
   }

   @Override
   public synchronized long getNextTickCount() {
      return ++tickCount;
   }

   @Override
   public synchronized void saveReplicaMetadata() throws Exception {
      store.saveReplica(replicaId, tickCount, knowledge, forgottenKnowledge);
   }

   @Override
   public ItemMetadata createItemMetadata(SyncId itemId, ItemSyncVersion creationVersion) {
      return new ItemMetadata(itemId, creationVersion);
   }

   @Override
   public ItemMetadata findItemMetadataById(SyncId itemId) throws SQLException {
      List<ItemMetadata> found = query(" AND ITEM_ID = ?", itemId.toString());
      return found.isEmpty() ? null : found.get(0);
   }

   @Override
   public ItemMetadata findItemMetadataByUniqueIndexedField(String fieldName, Object value) throws SQLException {
      List<ItemMetadata> found = query(" AND " + customField(fieldName).getName() + " = ?", value);
      return found.isEmpty() ? null : found.get(0);
   }

   private FieldSchema customField(String name) {
      return customFields.stream().filter(f -> f.getName().equalsIgnoreCase(name)).findFirst()
            .orElseThrow(() -> new IllegalArgumentException("Unknown custom field " + name));
   }

   /** Inserts or updates the item's row. */
   @Override
   public void saveItemMetadata(ItemMetadata item) throws SQLException {
      StringBuilder names = new StringBuilder("REPLICA_ID, " + COLUMNS);
      StringBuilder marks = new StringBuilder("?, ?, ?, ?, ?, ?, ?, ?");
      StringBuilder updates = new StringBuilder("CREATION_REPLICA = EXCLUDED.CREATION_REPLICA, CREATION_TICK = EXCLUDED.CREATION_TICK,"
            + " CHANGE_REPLICA = EXCLUDED.CHANGE_REPLICA, CHANGE_TICK = EXCLUDED.CHANGE_TICK,"
            + " IS_DELETED = EXCLUDED.IS_DELETED, WINNER_ID = EXCLUDED.WINNER_ID");
      List<Object> values = new ArrayList<>();
      values.add(replicaKey);
      values.add(item.getGlobalId().toString());
      addVersion(values, item.getCreationVersion());
      addVersion(values, item.getChangeVersion());
      values.add(item.getIsDeleted());
      values.add(item.getMergeWinnerId() == null ? null : item.getMergeWinnerId().toString());
      for (FieldSchema f : customFields) {
         names.append(", ").append(f.getName());
         marks.append(", ?");
         updates.append(", ").append(f.getName()).append(" = EXCLUDED.").append(f.getName());
         values.add(item.getCustomField(f.getName()));
      }
      store.update("INSERT INTO " + store.getItemTableName() + " (" + names + ") VALUES (" + marks
            + ") ON CONFLICT (REPLICA_ID, ITEM_ID) DO UPDATE SET " + updates, values.toArray());
   }

   private static void addVersion(List<Object> values, ItemSyncVersion v) {
      values.add(v == null || v.getReplicaId() == null ? null : v.getReplicaId().toString());
      values.add(v == null ? null : v.getTickCount());
   }

   @Override
   public void removeItemMetadata(List<SyncId> itemIds) throws SQLException {
      for (SyncId id : itemIds) {
         store.update("DELETE FROM " + store.getItemTableName() + " WHERE REPLICA_ID = ? AND ITEM_ID = ?", replicaKey,
               id.toString());
      }
   }

   @Override
   public List<ItemMetadata> getAllItems(boolean liveOnly) throws SQLException {
      return query(liveOnly ? " AND NOT IS_DELETED" : "");
   }

   private List<ItemMetadata> query(String condition, Object... params) throws SQLException {
      StringBuilder cols = new StringBuilder(COLUMNS);
      customFields.forEach(f -> cols.append(", ").append(f.getName()));
      List<ItemMetadata> result = new ArrayList<>();
      try (PreparedStatement ps = store.getDbConnection().prepareStatement("SELECT " + cols + " FROM "
            + store.getItemTableName() + " WHERE REPLICA_ID = ?" + condition)) {
         ps.setBytes(1, replicaKey);
         for (int i = 0; i < params.length; i++) {
            ps.setObject(i + 2, params[i]);
         }
         try (ResultSet rs = ps.executeQuery()) {
            while (rs.next()) {
               ItemMetadata item = new ItemMetadata(GlobalSyncId.parse(rs.getString(1)), version(rs, 2));
               item.setChangeVersion(version(rs, 4));
               if (rs.getBoolean(6)) {
                  item.markAsDeleted(item.getChangeVersion());
               }
               if (rs.getString(7) != null) {
                  item.setMergeWinnerIdOnDeletedItem(GlobalSyncId.parse(rs.getString(7)));
               }
               for (int i = 0; i < customFields.size(); i++) {
                  item.setCustomField(customFields.get(i).getName(), rs.getObject(8 + i));
               }
               result.add(item);
            }
         }
      }
      result.sort(Comparator.comparing(i -> i.getGlobalId().toString()));
      return result;
   }

   private static ItemSyncVersion version(ResultSet rs, int column) throws SQLException {
      String replica = rs.getString(column);
      return replica == null ? null : new ItemSyncVersion(new UUIDSyncId(UUID.fromString(replica)), rs.getLong(column + 1));
   }

   private static ItemChange toChange(SyncId replicaId, ItemMetadata item) {
      return new ItemChange(replicaId, item.getGlobalId(), item.getIsDeleted() ? ChangeKind.DELETED : ChangeKind.UPDATE,
            item.getCreationVersion(), item.getChangeVersion());
   }

   /**
    * Enumerates, in item id order, the items whose change version the destination knowledge lacks.
    * Asked again with the same, unchanged destination knowledge, it goes on after the last batch
    * until it has returned the last one; all batches carry the knowledge of the first.
    */
   @Override
   public synchronized ChangeBatch getChangeBatch(int batchSize, SyncKnowledge destinationKnowledge) throws Exception {
      gcbStarted.set(true);
      try {
         if (destinationKnowledge != cursorKnowledge || !destinationKnowledge.toString().equals(cursorKnowledgeText)) {
            cursorKnowledge = destinationKnowledge;
            cursorKnowledgeText = destinationKnowledge.toString();
            cursor = null;
            cursorMadeWith = knowledge.copy();
         }
         ChangeBatch batch = new ChangeBatch();
         boolean more = false;
         for (ItemMetadata item : getAllItems(false)) {
            if ((cursor != null && item.getGlobalId().toString().compareTo(cursor) <= 0)
                  || destinationKnowledge.contains(item.getChangeVersion())) {
               continue;
            }
            if (batch.getChanges().size() >= batchSize) {
               more = true;
               break;
            }
            batch.getChanges().add(toChange(replicaId, item));
         }
         fill(batch, destinationKnowledge, cursorMadeWith, !more);
         if (more) {
            cursor = batch.getChanges().get(batch.getChanges().size() - 1).getItemId().toString();
         } else {
            cursorKnowledge = null;
         }
         return batch;
      } finally {
         gcbStarted.set(false);
      }
   }

   private void fill(ChangeBatch batch, SyncKnowledge destinationKnowledge, SyncKnowledge madeWith, boolean last) {
      batch.setBatchStarted(true);
      batch.setLastBatch(last);
      batch.setBatchWorkEstimate(batch.getChanges().size());
      batch.setMadeWithKnowledge(madeWith.copy());
      batch.setDestinationKnowledge(destinationKnowledge);
      if (forgottenKnowledge != null) {
         batch.setSourceForgottenKnowledge(new ForgottenKnowledge(forgottenKnowledge));
      }
      for (ItemChange change : batch.getChanges()) {
         change.setChangeBatch(batch);
      }
   }

   @Override
   public FullEnumerationChangeBatch getFullEnumerationChangeBatch(int batchSize, SyncId lowerEnumerationBound,
         SyncKnowledge destinationKnowledge) throws Exception {
      FullEnumerationChangeBatch batch = new FullEnumerationChangeBatch();
      boolean more = false;
      for (ItemMetadata item : getAllItems(true)) {
         if (lowerEnumerationBound != null && item.getGlobalId().toString().compareTo(lowerEnumerationBound.toString()) < 0) {
            continue;
         }
         if (batch.getChanges().size() >= batchSize) {
            more = true;
            break;
         }
         batch.getChanges().add(toChange(replicaId, item));
      }
      fill(batch, destinationKnowledge, knowledge, !more);
      return batch;
   }

   @Override
   public List<ItemChange> getLocalVersions(ChangeBatch sourceChanges) throws Exception {
      List<ItemChange> result = new ArrayList<>();
      for (ItemChange change : sourceChanges.getChanges()) {
         ItemMetadata item = findItemMetadataById(change.getItemId());
         result.add(item != null ? toChange(replicaId, item)
               : new ItemChange(replicaId, change.getItemId(), ChangeKind.UNKNOWN, null, null));
      }
      return result;
   }

   @Override
   public List<ItemChange> getFullEnumerationLocalVersions(FullEnumerationChangeBatch sourceChanges) throws Exception {
      DeleteDetector detector = deleteDetector;
      if (detector != null) {
         sourceChanges.getChanges().forEach(change -> detector.reportLiveItemById(change.getItemId()));
      }
      return getLocalVersions(sourceChanges);
   }

   @Override
   public DeleteDetector getDeleteDetector() {
      deleteDetector = new JavaSQLDeleteDetector(this);
      return deleteDetector;
   }
}
