/* Stand-in for the sync framework library (com.vmware.vsync): a plain working version written from its callers. */
package com.vmware.vsync.postgresdbmetadatastore;

import com.vmware.vsync.data.SyncId;
import com.vmware.vsync.data.SyncIdFormat;
import com.vmware.vsync.data.SyncIdFormatGroup;
import com.vmware.vsync.data.UUIDSyncId;
import com.vmware.vsync.data.knowledge.ForgottenKnowledge;
import com.vmware.vsync.data.knowledge.SyncKnowledge;
import com.vmware.vsync.metadataservices.FieldSchema;
import com.vmware.vsync.metadataservices.IndexSchema;
import com.vmware.vsync.metadataservices.JavaSQLReplicaMetadata;
import com.vmware.vsync.metadataservices.MetadataStore;
import com.vmware.vsync.metadataservices.ReplicaMetadata;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.List;
import java.util.Properties;
import java.util.regex.Pattern;

/**
 * Metadata store in PostgreSQL. The replica table has one row per replica (id, name, tick count,
 * knowledge); the item table one row per replica and item, so several replicas can share tables.
 */
public class PostgresDbMetadataStore implements MetadataStore {
   private static final Pattern IDENTIFIER = Pattern.compile("[A-Za-z_][A-Za-z0-9_]{0,62}");

   private final String url;
   private final Properties info = new Properties();
   protected String replicaTableName = "REPLICAS";
   protected String itemTableName = "ITEMS";

   /** Properties as in vcdb.properties: url (jdbc), username, password. */
   public PostgresDbMetadataStore(Properties props) {
      this.url = props.getProperty("url");
      put("user", props.getProperty("username", props.getProperty("user")));
      put("password", props.getProperty("password"));
   }

   public PostgresDbMetadataStore(String dbName, String hostPort, String user, String password) {
      this.url = "jdbc:postgresql://" + hostPort + "/" + dbName;
      put("user", user);
      put("password", password);
   }

   private void put(String key, String value) {
      if (value != null) {
         info.setProperty(key, value);
      }
   }

   protected static String identifier(String name) {
      if (name == null || !IDENTIFIER.matcher(name).matches()) {
         throw new IllegalArgumentException("Invalid table or column name: " + name);
      }
      return name;
   }

   public String getReplicaTableName() {
      return identifier(replicaTableName);
   }

   public String getItemTableName() {
      return identifier(itemTableName);
   }

   /** This thread's connection to the database. */
   public Connection getDbConnection() throws SQLException {
      return ConnectionDispenser.getConnection(url, info);
   }

   @Override
   public void beginTransaction() throws SQLException {
      getDbConnection().setAutoCommit(false);
   }

   @Override
   public void commitTransaction() throws SQLException {
      Connection c = getDbConnection();
      c.commit();
      c.setAutoCommit(true);
   }

   @Override
   public void rollbackTransaction() throws SQLException {
      Connection c = getDbConnection();
      if (!c.getAutoCommit()) {
         c.rollback();
         c.setAutoCommit(true);
      }
   }

   @Override
   public void close() {
      ConnectionDispenser.removeConnection(url);
   }

   public boolean loadReplicaTable(SyncIdFormatGroup idFormats) throws SQLException {
      return tableExists(getReplicaTableName());
   }

   protected boolean tableExists(String table) throws SQLException {
      try (PreparedStatement ps = getDbConnection().prepareStatement("SELECT to_regclass(?) IS NOT NULL")) {
         ps.setString(1, table.toLowerCase());
         try (ResultSet rs = ps.executeQuery()) {
            return rs.next() && rs.getBoolean(1);
         }
      }
   }

   public void initializeReplicaTable(SyncIdFormat replicaIdFormat) throws SQLException {
      execute("CREATE TABLE IF NOT EXISTS " + getReplicaTableName() + " (REPLICA_ID bytea PRIMARY KEY,"
            + " REPLICA_NAME varchar(256) NOT NULL, TICK_COUNT bigint NOT NULL DEFAULT 0, KNOWLEDGE bytea,"
            + " FORGOTTEN_KNOWLEDGE bytea, LAST_PMM_TIME timestamp)");
   }

   protected void execute(String ddl) throws SQLException {
      try (Statement s = getDbConnection().createStatement()) {
         s.execute(ddl);
      }
   }

   /** Query selecting REPLICA_ID of the replica with this name (the name is quoted as a literal). */
   public String getSQLForProviderIdExists(String replicaName) {
      return "SELECT REPLICA_ID FROM " + getReplicaTableName() + " WHERE REPLICA_NAME = '"
            + replicaName.replace("'", "''") + "'";
   }

   public void createReplicaMetadata(UUIDSyncId replicaId, String replicaName) throws SQLException {
      update("INSERT INTO " + getReplicaTableName() + " (REPLICA_ID, REPLICA_NAME) VALUES (?, ?)",
            replicaId.getBytes(), replicaName);
   }

   /**
    * Creates the item table (with the custom fields and their indexes) when missing and loads the
    * replica's row. A replica without stored knowledge starts knowing only its own tick count.
    */
   public ReplicaMetadata initializeReplicaMetadata(SyncIdFormatGroup idFormats, SyncId replicaId,
         List<FieldSchema> customFields, List<IndexSchema> indexes) throws Exception {
      String items = getItemTableName();
      execute("CREATE TABLE IF NOT EXISTS " + items + " (REPLICA_ID bytea NOT NULL, ITEM_ID varchar(64) NOT NULL,"
            + " CREATION_REPLICA varchar(64), CREATION_TICK bigint, CHANGE_REPLICA varchar(64), CHANGE_TICK bigint,"
            + " IS_DELETED boolean NOT NULL DEFAULT false, WINNER_ID varchar(64), PRIMARY KEY (REPLICA_ID, ITEM_ID))");
      for (FieldSchema f : customFields) {
         String type = f.getType() == Integer.class ? "integer"
               : f.getType() == Long.class ? "bigint" : "varchar(" + f.getMaxLength() + ")";
         execute("ALTER TABLE " + items + " ADD COLUMN IF NOT EXISTS " + identifier(f.getName()) + " " + type);
      }
      for (IndexSchema i : indexes) {
         String column = identifier(i.getFieldName());
         execute("CREATE " + (i.isUnique() ? "UNIQUE " : "") + "INDEX IF NOT EXISTS " + identifier(items + "_" + column)
               + " ON " + items + " (REPLICA_ID, " + column + ")");
      }
      long tickCount = 0;
      SyncKnowledge knowledge = null;
      ForgottenKnowledge forgotten = null;
      try (PreparedStatement ps = getDbConnection().prepareStatement("SELECT TICK_COUNT, KNOWLEDGE, FORGOTTEN_KNOWLEDGE FROM "
            + getReplicaTableName() + " WHERE REPLICA_ID = ?")) {
         ps.setBytes(1, ((UUIDSyncId) replicaId).getBytes());
         try (ResultSet rs = ps.executeQuery()) {
            if (!rs.next()) {
               throw new SQLException("No replica row for " + replicaId);
            }
            tickCount = rs.getLong(1);
            knowledge = (SyncKnowledge) fromBytes(rs.getBytes(2));
            forgotten = (ForgottenKnowledge) fromBytes(rs.getBytes(3));
         }
      }
      if (knowledge == null) {
         knowledge = new SyncKnowledge(idFormats, replicaId, tickCount);
      }
      return new JavaSQLReplicaMetadata(this, idFormats, replicaId, customFields, tickCount, knowledge, forgotten);
   }

   /** Stores the replica's tick count and knowledge. */
   public void saveReplica(SyncId replicaId, long tickCount, SyncKnowledge knowledge, ForgottenKnowledge forgotten)
         throws Exception {
      update("UPDATE " + getReplicaTableName() + " SET TICK_COUNT = ?, KNOWLEDGE = ?, FORGOTTEN_KNOWLEDGE = ? WHERE REPLICA_ID = ?",
            tickCount, toBytes(knowledge), toBytes(forgotten), ((UUIDSyncId) replicaId).getBytes());
   }

   public void saveReplicaTickCount(SyncId replicaId, long tickCount) throws SQLException {
      update("UPDATE " + getReplicaTableName() + " SET TICK_COUNT = ? WHERE REPLICA_ID = ?", tickCount,
            ((UUIDSyncId) replicaId).getBytes());
   }

   public void saveLastMetadataMaintenanceTime(SyncId replicaId, Timestamp time) throws SQLException {
      update("UPDATE " + getReplicaTableName() + " SET LAST_PMM_TIME = ? WHERE REPLICA_ID = ?", time,
            ((UUIDSyncId) replicaId).getBytes());
   }

   public Timestamp getLastMetadataMaintenanceTime(SyncId replicaId) throws SQLException {
      try (PreparedStatement ps = getDbConnection().prepareStatement("SELECT LAST_PMM_TIME FROM " + getReplicaTableName()
            + " WHERE REPLICA_ID = ?")) {
         ps.setBytes(1, ((UUIDSyncId) replicaId).getBytes());
         try (ResultSet rs = ps.executeQuery()) {
            return rs.next() ? rs.getTimestamp(1) : null;
         }
      }
   }

   /** Removes the replica's row and all its item metadata. */
   @Override
   public void removeReplicaMetadata(SyncIdFormatGroup idFormats, SyncId replicaId) throws SQLException {
      byte[] id = ((UUIDSyncId) replicaId).getBytes();
      if (tableExists(getItemTableName())) {
         update("DELETE FROM " + getItemTableName() + " WHERE REPLICA_ID = ?", (Object) id);
      }
      update("DELETE FROM " + getReplicaTableName() + " WHERE REPLICA_ID = ?", (Object) id);
   }

   public int update(String sql, Object... params) throws SQLException {
      try (PreparedStatement ps = getDbConnection().prepareStatement(sql)) {
         for (int i = 0; i < params.length; i++) {
            ps.setObject(i + 1, params[i]);
         }
         return ps.executeUpdate();
      }
   }

   static byte[] toBytes(Object o) throws Exception {
      if (o == null) {
         return null;
      }
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
         out.writeObject(o);
      }
      return bytes.toByteArray();
   }

   static Object fromBytes(byte[] b) throws Exception {
      if (b == null) {
         return null;
      }
      try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(b))) {
         return in.readObject();
      }
   }
}
