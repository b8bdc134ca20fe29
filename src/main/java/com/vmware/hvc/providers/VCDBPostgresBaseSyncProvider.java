/*
 * Base class for sync providers that keep their metadata in a PostgreSQL store and identify
 * themselves by a replica name. Construction first runs an optional pre-init hook on the params.
 * It then runs initMetadataStore, which builds the store from a vcdb.properties file when one
 * exists and from fixed local defaults otherwise. That in turn calls initStoreFormats, which sets
 * the UUID replica-id format, makes sure the replicas table exists, and looks up or creates this
 * replica's id. Session methods keep one current SyncSessionContext, set by beginSession and
 * cleared by endSession. The full-enumeration methods throw here.
 */
package com.vmware.hvc.providers;

import com.vmware.vsync.data.FullEnumerationChangeBatch;
import com.vmware.vsync.data.SyncId;
import com.vmware.vsync.data.SyncIdFormat;
import com.vmware.vsync.data.SyncIdFormatGroup;
import com.vmware.vsync.data.SyncProviderConfiguration;
import com.vmware.vsync.data.UUIDSyncId;
import com.vmware.vsync.data.knowledge.SyncKnowledge;
import com.vmware.vsync.exceptions.InvalidOperationException;
import com.vmware.vsync.exceptions.SyncException;
import com.vmware.vsync.interfaces.ChangeDataRetriever;
import com.vmware.vsync.interfaces.SyncProvider;
import com.vmware.vsync.interfaces.VcSyncProvider;
import com.vmware.vsync.metadataservices.MetadataStore;
import com.vmware.vsync.metadataservices.ReplicaMetadata;
import com.vmware.vsync.postgresdbmetadatastore.PostgresDbMetadataStore;
import com.vmware.vsync.sync.ConflictResolutionPolicy;
import com.vmware.vsync.sync.SyncEventHandler;
import com.vmware.vsync.sync.SyncSessionContext;

import java.io.File;
import java.io.FileInputStream;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class VCDBPostgresBaseSyncProvider implements VcSyncProvider {

   public SyncSessionContext getSyncSessionContext() {
      return this.syncSessionContext;
   }

   private static final Log _log = LogFactory.getLog(VCDBPostgresBaseSyncProvider.class);

   protected PostgresDbMetadataStore store;

   protected SyncIdFormatGroup idFormats;
   protected String replicaName;
   /**
    * Set by initStoreFormats from the REPLICAS lookup, so a replica name already stored keeps the
    * same id across constructions.
    */
   protected UUIDSyncId replicaId;
   protected SyncProviderConfiguration providerConfig;
   protected ReplicaMetadata replicaMetadata;
   // The current sync session context.
   protected volatile SyncSessionContext syncSessionContext;

   /**
    * The store is connected and the replica id resolved inside the constructor, so any database
    * failure surfaces as a constructor exception.
    */
   public VCDBPostgresBaseSyncProvider(String replicaName) throws Exception {
      this.replicaName = replicaName;
      initMetadataStore();
   }

   public VCDBPostgresBaseSyncProvider(String replicaName, Map<String, Object> params)
         throws Exception {
      this.replicaName = replicaName;
      // Runs before initMetadataStore so a subclass can copy params into fields that its store
      // setup overrides depend on.
      this.processPreInit(params);
      initMetadataStore();
   }

   protected void processPreInit(Map<String, Object> params) {
   }

   public String getReplicaIdMappingFile() {
      return "";
   }

   // Override this as per the underlying metadata store.
   protected void initMetadataStore() throws Exception {
      // First check if we have the right vcdb.properties in /etc/vmware-vpx
      DBProps props = checkDbExists();
      // Properties from the file take precedence; the fallback uses database VCDB on
      // localhost:5432 as user postgres, with a null last argument.
      if (props.isExists()) {
         store = new PostgresDbMetadataStore(props.getProps());
      } else {
         // Use VCDB at localhost:5432 by default
         store = new PostgresDbMetadataStore("VCDB", "localhost:5432", "postgres", null);
      }
      // Must come after the store is created, since it reads and writes the REPLICAS table through
      // store.
      initStoreFormats();
   }

   /**
    * Pairs loaded properties with a found flag; checkDbExists gives props as null whenever exists
    * is false.
    */
   protected class DBProps {
      private Properties props;
      private boolean exists;

      public DBProps(Properties props, boolean exists) {
         super();
         this.props = props;
         this.exists = exists;
      }

      public Properties getProps() {
         return props;
      }

      public boolean isExists() {
         return exists;
      }
   }

   // Check if the vcdb.properties exist in /etc/vmware-vpx/
   protected DBProps checkDbExists() throws Exception {
      File f = new File("/etc/vmware-vpx/vcdb.properties");
      if (f.exists()) {
         Properties props = new Properties();
         try (FileInputStream in = new FileInputStream(f)) {
            props.load(in);
         }
         String url = props.getProperty("url");
         String dbname = "VCDB";
         int i = url.lastIndexOf("/");
         if (i >= 0) {
            dbname = url.substring(url.lastIndexOf("/") + 1);
         }
         // Stored under dbname so the store constructor receives it alongside the file's own keys.
         props.put("dbname", dbname);
         return new DBProps(props, true);
      }
      return new DBProps(null, false);
   }

   protected void initStoreFormats() throws Exception {

      idFormats = new SyncIdFormatGroup();

      // Throwaway id used only to read the variable flag and byte size for the replica id format.
      UUIDSyncId tmp = new UUIDSyncId();

      idFormats.setReplicaIdFormat(new SyncIdFormat(tmp.isVariable(), tmp.size()));

      // Loading first avoids re-creating an existing table; if creating it fails, the error is
      // logged and construction continues to the id lookup.
      boolean isReplicaTableLoaded = store.loadReplicaTable(idFormats);
      _log.info("REPLICAS table status : " + isReplicaTableLoaded);
      try {
         if (!isReplicaTableLoaded) {
            store.initializeReplicaTable(idFormats.getReplicaIdFormat());
         }
      } catch (Exception ex) {
         _log.error("Ignored - Failed to init replica table", ex);
      }

      replicaId = getReplicaId();
   }

   /**
    * Looks up REPLICA_ID by replica name, reading only the first row and treating a null column as
    * absent. When absent, it makes a new UUIDSyncId and saves it with the name through
    * createReplicaMetadata, so later constructions with the same name reuse it.
    */
   private UUIDSyncId getReplicaId() throws Exception {
      String sql = "";
      try {
         try {
            UUIDSyncId replicaIdForThisInstance = null;
            boolean replicaExists = false;
            sql = store.getSQLForProviderIdExists(replicaName);
            byte[] replicaId = null;
            Statement statement = null;
            try {
               statement = store.getDbConnection().createStatement();

               ResultSet rs = statement.executeQuery(sql);
               if (rs.next()) {
                  replicaId = rs.getBytes("REPLICA_ID");
                  replicaExists = replicaId == null ? false : true;
               }
            } catch (Exception ex) {
               throw ex;
            } finally {
               // Runs even when the query throws; per JDBC, closing the statement also closes its
               // result set.
               if (statement != null) {
                  statement.close();
               }
            }
            if (replicaExists) {
               replicaIdForThisInstance = new UUIDSyncId(replicaId);
               _log.info("Using existing replicaId for this replica from mapping "
                     + replicaIdForThisInstance.toString());
            } else {
               // No replicaId is stored for this replica yet,
               // so we need to create a new replicaId for this instance.
               replicaIdForThisInstance = new UUIDSyncId();
               _log.debug(
                     "New replicaId generated for this replica is " + replicaIdForThisInstance.toString());
               store.createReplicaMetadata(replicaIdForThisInstance, replicaName);
            }
            return replicaIdForThisInstance;
         } catch (Exception ex) {
            throw ex;
         }
      } catch (Throwable ex) {
         throw ex;
      }
   }

   public MetadataStore getStore() {
      return store;
   }

   public SyncProviderConfiguration getSyncProviderConfiguration() {
      return providerConfig;
   }

   public SyncIdFormatGroup getIdFormats() {
      return idFormats;
   }

   /**
    * Rejects null but does not check for an active session, so a second call replaces the stored
    * context.
    */
   public void beginSession(SyncSessionContext syncSessionContext) throws SyncException {
      if (syncSessionContext == null) {
         throw new InvalidOperationException("SyncSessionContext is null");
      }
      this.syncSessionContext = syncSessionContext;
   }

   /**
    * Requires the very instance that beginSession stored, compared by reference, before clearing
    * it.
    */
   public void endSession(SyncSessionContext syncSessionContext) throws SyncException {
      if (this.syncSessionContext == null) {
         throw new InvalidOperationException("not in a sync session");
      }
      if (this.syncSessionContext != syncSessionContext) {
         throw new SyncException("wrong sync session");
      }
      this.syncSessionContext = null;
   }

   public ReplicaMetadata getReplicaMetadata() {
      return replicaMetadata;
   }

   /**
    * Throws unconditionally; a subclass must override this for full enumeration to work.
    */
   public SyncProvider.ChangeBatchParameters getFullEnumerationChangeBatch(
         int batchSizeHint,
         SyncId lowerEnumerationBound,
         SyncKnowledge destinationKnowledge)
         throws Exception {
      throw new SyncException("Not Implemented");
   }

   public SyncProvider.SyncStatus processFullEnumerationChangeBatch(
         ConflictResolutionPolicy conflictResolutionPolicy,
         FullEnumerationChangeBatch sourceChanges,
         ChangeDataRetriever sourceDataRetriever,
         SyncEventHandler eventHandler)
         throws Exception {
      throw new SyncException("Not Implemented");
   }

   public String getReplicaName() {
      return replicaName;
   }

}
