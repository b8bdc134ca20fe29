/*
 * Keeps subscriptions in one PostgreSQL table keyed by a text subscription id, with the request
 * stored as a jsonb document. The constructor reads connection settings from the properties file
 * at VCDB_CONFIG_FILE, or from built-in defaults, and then creates the table. Each public
 * operation opens its own connection through getConnection, which retries for a while before
 * failing, and closes it in a finally block. addSubscription writes rows as JSON printed from a
 * CreateSpec, the readers parse that JSON back, and the filter queries match keys inside it.
 */
package com.vmware.sync.subscribe;

import com.google.protobuf.util.JsonFormat;
import com.vmware.sync.CreateSpec;
import com.vmware.sync.SubscriberDetails;

import java.io.File;
import java.io.FileInputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.postgresql.util.PGobject;

public class SusbscribeDbStore {
    private static final Log _logger = LogFactory.getLog(SusbscribeDbStore.class.getName());

    protected String _dbName;
    private String _username;
    private String _password;
    private String _url;
    private String tableName;
    private String hostname;
    /**
     * Retry policy for getConnection: with 5 retries spaced 15 seconds apart, a caller can wait
     * about 75 seconds before a connection failure is thrown.
     */
    public static final int SLEEP_DURATION_SEC = 15;
    public static final int MAX_RETRIES = 5;

    public static final String VCDB_CONFIG_FILE = "/etc/vmware-vpx/vcdb.properties";

    /**
     * When the config file exists, its keys are used as they stand and a dbname entry is added
     * from the url. Otherwise a local PostgreSQL default is supplied, which sets no password.
     */
    private Properties getVCDBProperty() throws Exception {
        File f = new File(VCDB_CONFIG_FILE);

        Properties props = new Properties();

        if (f.exists()) {
            try (FileInputStream in = new FileInputStream(f)) {
                props.load(in);
            }
            String url = props.getProperty("url");
            String dbname = "VCDB";
            int i = url.lastIndexOf("/");
            if (i >= 0) {
                dbname = url.substring(url.lastIndexOf("/") + 1);
            }
            props.put("dbname", dbname);
        }
        else {

            props.setProperty("driver", "org.postgresql.Driver");
            props.setProperty("dbname", "VCDB");
            props.setProperty("url", "jdbc:postgresql://localhost:5432/VCDB");
            props.setProperty("username", "postgres");
        }
        return props;
    }

    public SusbscribeDbStore(String tableName) throws Exception {
        Properties prop = getVCDBProperty();
        // The table name must be set before initDBStore, because initializeTable uses it in its
        // CREATE statement.
        this.tableName = tableName;
        this.initDBStore(prop);
    }

    /**
     * Copies the url and credentials into fields, loads the driver class named by the driver
     * property so DriverManager can find it, derives a host string and then creates the table.
     */
    private void initDBStore(Properties propertiesFile) throws Exception {
        _dbName = "VCDB";
        _url = propertiesFile.getProperty("url");
        _username = propertiesFile.getProperty("username");
        _password = propertiesFile.getProperty("password");
        Class.forName(propertiesFile.getProperty("driver"));
        // host:port lies between "//" and "/<dbName>" in the JDBC url
        int start = _url.indexOf("//");
        int end = _url.indexOf(_dbName);
        if (start > 0 && end > 0) {
            start = start + 2;
            end = end - 1;
        }
        // When the bounds are not in order, the host falls back to "localhost:5432". The host only
        // appears in getConnection's failure message.
        String hostname = (start < end) ? _url.substring(start, end) : "localhost:5432";
        this.hostname = hostname;

        initializeTable();
    }

    /**
     * Runs on every construction; IF NOT EXISTS lets it run again without error when the table is
     * already there.
     */
    public void initializeTable() throws Exception {
        _logger.info("Initializing Subscribe DB table");
        Connection dbConnection = null;
        Statement statement = null;
        try {
            dbConnection = getConnection(this.hostname);

            statement = dbConnection.createStatement();

            // Column order matters: the readers take subscription_id as column 1 and data as
            // column 2 from SELECT *.
            String createSql = "CREATE TABLE IF NOT EXISTS  " + this.tableName + " (  " + "subscription_id text PRIMARY KEY," + "data jsonb)";
            statement.executeUpdate(createSql);
        } catch (SQLException e) {
            _logger.error("Failed to create table " + this.tableName);
            throw e;
        } finally {
            close(dbConnection, statement);
        }

    }


    /**
     * Returns the ids of all rows in whatever order the database yields, since the query has no
     * ORDER BY. An empty table gives an empty list.
     */
    public List<String> listSubscriptions() throws Exception {
        Connection dbConnection = null;
        Statement statement = null;
        try {
            dbConnection = getConnection(hostname);
            String sql = "SELECT subscription_id FROM " + tableName;
            statement = dbConnection.createStatement();
            ResultSet res = statement.executeQuery(sql);
            List<String> subscriptionIds = new ArrayList<String>();
            while (res.next()) {
                subscriptionIds.add(res.getString(1));
            }
            return subscriptionIds;
        } catch (SQLException e) {
            _logger.error("Failed to listSubscriptions");
            throw e;
        } finally {
            close(dbConnection, statement);
        }

    }

    /**
     * Returns null when no row matches the id. Otherwise the stored JSON is parsed back into a
     * CreateSpec, and its content type and endpoint are copied into SubscriberDetails with the
     * row's id.
     */
    public SubscriberDetails getSubscriptionDetails(String subscriptionId) throws Exception {
        Connection dbConnection = null;
        PreparedStatement statement = null;
        String sql = "SELECT * FROM " + tableName + " WHERE subscription_id = ?";
        SubscriberDetails returnVal = null;
        try {
            dbConnection = getConnection(hostname);
            statement = dbConnection.prepareStatement(sql, ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE);
            statement.setString(1, subscriptionId);
            ResultSet res = statement.executeQuery();
            if (res.next()) {
                String id = res.getString(1);
                String data = res.getString(2);
                CreateSpec.Builder result = CreateSpec.newBuilder();
                // ignoringUnknownFields lets rows whose JSON holds keys CreateSpec does not define
                // still parse instead of throwing.
                JsonFormat.parser().ignoringUnknownFields().merge(data, result);
                CreateSpec createspec = result.build();
                returnVal = SubscriberDetails.newBuilder().setContentType(createspec.getContentType())
                        .setNotificationEndpoint(createspec.getNotificationEndpoint())
                        .setSubscriptionId(id).build();
            }
        } catch (Exception e) {
            _logger.error("Failed to getSubscriptionDetails for " + subscriptionId);
            throw e;
        } finally {
            close(dbConnection, statement);
        }

        return returnVal;
    }

    /**
     * Matches on the contentType key inside the jsonb data, which is the key name the JsonFormat
     * printer in addSubscription writes for that field. No match yields an empty list.
     */
    public List<SubscriberDetails> listSubscriptionsFilterByContentType(String contentType) throws Exception {
        String sql = "select * from " + tableName + " WHERE data->>'contentType' = ?";
        Connection dbConnection = null;
        PreparedStatement statement = null;
        List<SubscriberDetails> returnVal = new ArrayList<SubscriberDetails>();
        try {
            dbConnection = getConnection(hostname);
            statement = dbConnection.prepareStatement(sql);
            statement.setString(1, contentType);
            ResultSet res = statement.executeQuery();
            while (res.next()) {
                String id = res.getString(1);
                String data = res.getString(2);
                CreateSpec.Builder result = CreateSpec.newBuilder();
                JsonFormat.parser().ignoringUnknownFields().merge(data, result);
                CreateSpec createspec = result.build();
                SubscriberDetails details = SubscriberDetails.newBuilder().setContentType(createspec.getContentType())
                        .setNotificationEndpoint(createspec.getNotificationEndpoint())
                        .setSubscriptionId(id).build();
                returnVal.add(details);
            }
        } catch (Exception e) {
            _logger.error("Failed to listSubscriptionsFilterByContentType " + contentType);
            throw e;
        } finally {
            close(dbConnection, statement);
        }
        return returnVal;
    }

    /**
     * Runs on the caller's connection and leaves it open, closing only its own statement. It
     * returns true as soon as any row has the given endpoint.
     */
    private boolean subscriptionExistsForEndpoint(String endpoint, Connection dbConnection) throws Exception {
        String sql = "select subscription_id from " + tableName + " WHERE data->>'notificationEndpoint' = ?";
        PreparedStatement statement = null;
        try {
            statement = dbConnection.prepareStatement(sql);
            statement.setString(1, endpoint);
            ResultSet res = statement.executeQuery();
            if (!res.next()) {
                return false;
            }
            return true;
        } catch (Exception e) {
            _logger.error("Failed  subscriptionExistsForEndpoint " + endpoint);
            throw e;
        } finally {
            close(null, statement);
        }
    }

    /**
     * Throws IllegalArgumentException when the endpoint already has a subscription, and
     * SubscribableImpl maps that to ALREADY_EXISTS. Only SQLException is logged here; other
     * exceptions propagate without a log entry.
     */
    public String addSubscription(CreateSpec request) throws Exception {
        Connection dbConnection = null;
        PreparedStatement statement = null;
        String subscriptionId = null;
        try {
            dbConnection = getConnection(hostname);
            if (subscriptionExistsForEndpoint(request.getNotificationEndpoint(), dbConnection)) {
                throw new IllegalArgumentException();
            }

            String sql = "SELECT * FROM " + tableName + " WHERE subscription_id = ?";
            // A scrollable, updatable result set over the new id lets the row be inserted through
            // moveToInsertRow on this same statement.
            statement = dbConnection.prepareStatement(sql, ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE);
            subscriptionId = UUID.randomUUID().toString();
            statement.setString(1, subscriptionId);

            ResultSet res = statement.executeQuery();
            // The insert happens only when no row with the generated id was found.
            if (!res.first()) {
                res.moveToInsertRow();
                res.updateString("subscription_id", subscriptionId);
                PGobject jsonObject = new PGobject();

                // The data column is jsonb, so the JSON text is wrapped in a PGobject typed jsonb
                // for the driver to send it as that type.
                jsonObject.setType("jsonb");
                // Only contentType and notificationEndpoint are copied, so any other fields of the
                // request are not stored.
                CreateSpec spec = CreateSpec.newBuilder().setContentType(request.getContentType())
                        .setNotificationEndpoint(request.getNotificationEndpoint()).build();
                JsonFormat.Printer jsonString = JsonFormat.printer();
                String printedString = jsonString.print(spec);
                jsonObject.setValue(printedString);
                res.updateObject("data", jsonObject);
                res.insertRow();
            }
            res.close();

        } catch (SQLException e) {
            _logger.error("Failed to add subscription  for " + request.toString(), e);
            throw e;
        } finally {
            close(dbConnection, statement);

        }

        return subscriptionId;

    }

    /**
     * Tries once, then up to MAX_RETRIES more times with SLEEP_DURATION_SEC between tries. For
     * example, a first failure followed by five failed retries means 75 seconds of sleep before
     * the SQLException. An interrupt during a sleep ends the wait with InterruptedException.
     */
    private Connection getConnection(String hostname)
            throws SQLException, InterruptedException {
        Connection dbConnection = connectToDatabase();
        if (dbConnection == null) {
            _logger.info("Failed to connect to Database. Retry connection.. ");
            int attempt = 0;
            // attempt++ < MAX_RETRIES passes for attempt 0 through 4, giving exactly five retries.
            while (dbConnection == null && attempt++ < MAX_RETRIES) {
                _logger.info("Sleeping for " + SLEEP_DURATION_SEC + " seconds before retry.");
                Thread.sleep(TimeUnit.SECONDS.toMillis(SLEEP_DURATION_SEC));
                dbConnection = connectToDatabase();
            }
            if (dbConnection == null) {
                throw new SQLException("unable to connect to database: " + hostname + "/" + this._dbName);
            }
        }
        return dbConnection;

    }

    /**
     * Turns a SQLException into null so that getConnection can decide whether to retry.
     */
    private Connection connectToDatabase() {
        Connection conn = null;
        try {
            conn = DriverManager.getConnection(this._url, this._username, this._password);
            return conn;
        } catch (SQLException e) {
            return null;
        }
    }

    /**
     * Either argument may be null; subscriptionExistsForEndpoint passes a null connection so that
     * only its statement is closed.
     */
    public void close(Connection dbConnection, Statement statement) throws Exception {
        if (dbConnection != null) dbConnection.close();
        if (statement != null) statement.close();
    }
}
