/* Stand-in for the sync framework library (com.vmware.vsync): a plain working version written from its callers. */
package com.vmware.vsync.postgresdbmetadatastore;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/** One JDBC connection per thread and database url, opened on first use. */
public class ConnectionDispenser {
   private static final ThreadLocal<Map<String, Connection>> CONNECTIONS = ThreadLocal.withInitial(HashMap::new);

   public static Connection getConnection(String url, Properties info) throws SQLException {
      Connection c = CONNECTIONS.get().get(url);
      if (c == null || c.isClosed()) {
         c = DriverManager.getConnection(url, info);
         CONNECTIONS.get().put(url, c);
      }
      return c;
   }

   /** Closes this thread's connection to the url. */
   public static void removeConnection(String url) {
      close(CONNECTIONS.get().remove(url));
   }

   /** Closes all of this thread's connections. */
   public static void removeConnection() {
      CONNECTIONS.get().values().forEach(ConnectionDispenser::close);
      CONNECTIONS.get().clear();
   }

   private static void close(Connection c) {
      try {
         if (c != null) {
            c.close();
         }
      } catch (SQLException e) {
         // already unusable
      }
   }
}
