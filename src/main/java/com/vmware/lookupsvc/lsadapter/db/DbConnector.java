package com.vmware.lookupsvc.lsadapter.db;

import com.vmware.lookupsvc.lsadapter.LsException;
import com.vmware.lookupsvc.lsadapter.utils.ConfigFileUtils;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

import org.postgresql.Driver;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DbConnector {
   private static final Logger logger = LoggerFactory.getLogger(DbConnector.class);
   Properties dbConfig;

   private static Boolean _driverInitialized = false;

   /**
    * Load postgres jdbc driver lib. Call class.forName.
    */
   private synchronized static void _loadDriver() {
      // Runs once per class load. Later constructors only take the class lock and check the flag,
      // so building many connectors stays cheap.
      if (!_driverInitialized) {
         try {
            Class.forName("org.postgresql.Driver");
            // The flag is set only after a successful load, so a failed load is retried by the
            // next constructor.
            _driverInitialized = true;
            logger.info(String.format("%s driver loaded successfully.",
                     Driver.getVersion()));
         } catch (ClassNotFoundException e) {
            // The failure is only logged. The constructor does not throw.
            logger.error("Failed to load org.postgresql.Driver");
         }
      }
   }

   /**
    * Create a connector for db configuration file at dbConfigFilePath.
    * 
    * @param dbConfigFilePath
    *           file containing db configuration
    * @throws LsException
    *            on failure to parse db config file
    */
   public DbConnector(String dbConfigFilePath) throws LsException {
      this(parseVCDBConfig(dbConfigFilePath));
   }

   /**
    * Create a connector for database described by dbConfig properties.
    * @param dbConfig Properties defining url, username, password
    */
   public DbConnector(Properties dbConfig) {
      this.dbConfig = dbConfig;
      _loadDriver();
   }

   /**
    * Parse db configuration file at dbConfigFilePath.
    * 
    * @param dbConfigFilePath
    *           filepath containing db configuration
    * @return parsed Properties
    * @throws LsException
    *            on failure to parse file
    */
   private static Properties parseVCDBConfig(String dbConfigFilePath)
            throws LsException {
      File dbConfig = new File(dbConfigFilePath);
      Properties props;
      try {
         props = ConfigFileUtils.loadProperties(dbConfig);
      } catch (IllegalArgumentException e) {
         logger.error(String.format("Unable to parse db config file %s. Cause: %s.",
                  dbConfigFilePath, e));
         // A parse failure reaches callers as LsException, keeping the original cause.
         throw new LsException("Failed to load db config " + dbConfigFilePath, e);
      }
      return props;
   }

   /**
    * Establish a connection with the database.
    * @return a connection to the database 
    * @throws SQLException
    *            if a connection could not be established
    */
   public Connection getConnection() throws SQLException {
      // Each call opens a new connection that the caller owns and must close. The url, username
      // and password keys are read on every call, so later edits to dbConfig take effect.
      Connection conn = DriverManager.getConnection(dbConfig.getProperty("url"),
               dbConfig.getProperty("username"), dbConfig.getProperty("password"));
      return conn;
   }

}
