/*
 * Stores lookup-service registrations in PostgreSQL. Each service is one row holding its
 * properties as JSON, and each of its endpoints is a separate row linked to that registration's
 * generated ID. initialize must run first: it creates the DbConnector when none was injected and
 * records the site ID that searches are checked against and that find adds to each result.
 * register and update write the service row and its endpoint rows in one transaction. find and
 * setTrustAnchor select rows by jsonb containment of the service and endpoint filters, and
 * setTrustAnchor rewrites the sslTrust list of each matching endpoint.
 */
package com.vmware.lookupsvc.lsadapter;

import com.vmware.lookupsvc.lsadapter.db.DbConnector;
import com.vmware.lookupsvc.lsadapter.utils.JsonUtils;
import com.vmware.lookupsvc.lsadapter.utils.ServiceInfoUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PostgresLsAdapter implements ILsAdapter {

   private static final Logger logger = LoggerFactory.getLogger(PostgresLsAdapter.class);

   public static final String PROPERTY_VCDB_CONFIG_FILE_PATH = "vcdb_config";
   public static final String DEFAULT_DB_CONFIG = "/etc/vmware-lookupsvc/lsdb.properties";

   /**
    * ON CONFLICT DO NOTHING turns a duplicate SERVICE_ID into an insert of zero rows instead of an
    * SQL error; register checks that count to report an existing service.
    */
   static final String CREATE_STATEMENT =
                       "INSERT INTO LS_SERVICE_REGISTRATIONS "
                     + "(ID, SERVICE_ID, PROPERTIES) "
                     + "VALUES(nextval('LS_SERVICE_REGISTRATION_SEQ'), ?, to_json(?::json)) "
                     + "ON CONFLICT (SERVICE_ID) DO NOTHING";

   /**
    * The registration ID is looked up by SERVICE_ID inside the insert, so callers bind only the
    * endpoint JSON and then the service ID; if no registration has that SERVICE_ID the SELECT
    * yields no rows and nothing is inserted.
    */
   static final String CREATE_ENDPOINT_STATEMENT =
                       "INSERT INTO LS_SERVICE_REGISTRATION_ENDPOINTS "
                     + "(ID, REGISTRATION_ID, ENDPOINTS) "
                     + "SELECT nextval('LS_SERVICE_REGISTRATION_ENDPOINTS_SEQ'), ID, to_json(?::json) "
                     + "FROM LS_SERVICE_REGISTRATIONS "
                     + "WHERE SERVICE_ID=?";

   /**
    * Parameter order is the properties JSON first, then the service ID.
    */
   static final String UPDATE_STATEMENT =
                       "UPDATE LS_SERVICE_REGISTRATIONS "
                     + "SET PROPERTIES=to_json(?::json) "
                     + "WHERE SERVICE_ID=?";

   /**
    * Keyed by the endpoint row's own ID, which setTrustAnchor reads from
    * ENDPOINTS_SEARCH_STATEMENT.
    */
   static final String UPDATE_ENDPOINTS_STATEMENT =
                       "UPDATE LS_SERVICE_REGISTRATION_ENDPOINTS "
                     + "SET ENDPOINTS=to_json(?::json) "
                     + "WHERE ID=?";

   static final String DELETE_STATEMENT =
                       "DELETE FROM LS_SERVICE_REGISTRATIONS "
                     + "WHERE SERVICE_ID=?";

   /**
    * The subquery resolves the registration ID from the service ID, so this must run while the
    * registration row still exists.
    */
   static final String DELETE_ENDPOINTS_STATEMENT =
                       "DELETE FROM LS_SERVICE_REGISTRATION_ENDPOINTS "
                     + "WHERE REGISTRATION_ID=(SELECT ID FROM LS_SERVICE_REGISTRATIONS WHERE SERVICE_ID=?)";

   /**
    * Yields one row per service. json_agg collects endpoint JSON ordered by endpoint row ID,
    * FILTER drops the null row a left join gives a service without endpoints, and COALESCE turns
    * that null aggregate into an empty array. @> matches when the properties contain every key and
    * value of the bound filter, so "{}" matches all services.
    */
   static final String SEARCH_STATEMENT_BASE =
                        "SELECT S.SERVICE_ID, S.PROPERTIES, "
                      + "COALESCE(json_agg(E.ENDPOINTS ORDER BY E.ID) FILTER (WHERE E.ID IS NOT NULL), '[]'::json) "
                      + "ENDPOINTS "
                      + "FROM LS_SERVICE_REGISTRATIONS S "
                      + "LEFT OUTER JOIN LS_SERVICE_REGISTRATION_ENDPOINTS E "
                      + "ON E.REGISTRATION_ID = S.ID "
                      + "WHERE S.PROPERTIES @> ?::jsonb ";

   static final String SEARCH_STATEMENT_GROUP_BY =
                       " GROUP BY S.SERVICE_ID, S.PROPERTIES";

   /**
    * With this condition only matching endpoints are joined and aggregated, so a returned service
    * lists just the endpoints that satisfied the filter, and services with no matching endpoint
    * are dropped.
    */
   static final String SEARCH_STATEMENT_WITH_ENDPOINT_FILTER =
                       SEARCH_STATEMENT_BASE
                     + " and E.ENDPOINTS @> ?::jsonb "
                     + SEARCH_STATEMENT_GROUP_BY;

   static final String SEARCH_STATEMENT_NO_ENDPOINT_FILTER =
                       SEARCH_STATEMENT_BASE
                     + SEARCH_STATEMENT_GROUP_BY;

   /**
    * Returns individual endpoint rows with their IDs rather than one aggregated row per service,
    * so each endpoint can be updated separately.
    */
   static final String ENDPOINTS_SEARCH_STATEMENT =
                       "SELECT E.ID, E.ENDPOINTS "
                     + "FROM LS_SERVICE_REGISTRATIONS S, LS_SERVICE_REGISTRATION_ENDPOINTS E "
                     + "WHERE E.REGISTRATION_ID = S.ID "
                     + "and S.PROPERTIES @> ?::jsonb "
                     + "and E.ENDPOINTS @> ?::jsonb";

   /**
    * Either injected through the constructor or created by initialize from the config path; every
    * data method uses it.
    */
   private DbConnector dbConnector;

   /**
    * Set by initialize; compared case-insensitively with a SiteId search filter and added to each
    * search result.
    */
   private String siteId;

   /**
    * Leaves the connector null so initialize builds it from configuration.
    */
   public PostgresLsAdapter() {
      this(null);
   }

   public PostgresLsAdapter(DbConnector dbConnector) {
      this.dbConnector = dbConnector;
   }

   /**
    * Reads the "vcdb_config" entry only when no connector was injected, falling back to
    * DEFAULT_DB_CONFIG. The connector is created before SiteId is checked, so a missing SiteId
    * throws LsException with the connector already set.
    */
   @Override
   public Boolean initialize(Map<String, String> initializeParams) throws LsException {

      if (dbConnector == null) {
         String dbConfigPath = initializeParams.get(PROPERTY_VCDB_CONFIG_FILE_PATH);
         if (dbConfigPath == null) {
            logger.warn(String.format("VCDB configuration path is not specified, use default one: %s", DEFAULT_DB_CONFIG));
            dbConfigPath = DEFAULT_DB_CONFIG;
         }

         dbConnector = new DbConnector(dbConfigPath);
      }

      siteId = initializeParams.get("SiteId");
      if (siteId == null) {
         logger.error("Required configuration param SiteId is not specified");
         throw new LsException("Required field SiteId is not specified");
      }

      return true;
   }

   /**
    * Inserts the service row and then all its endpoint rows in one transaction; nothing is
    * committed unless every step succeeds.
    */
   @Override
   public void register(String serviceId, ServiceInfo service) throws LsException {

      logger.info(String.format("Registering service %s", serviceId));

      String exceptionMsg = "Unable to register a service due to postgres failure";
      String errorMsg = "Service registration failed. Cause: ";

      try (Connection conn = dbConnector.getConnection();
           PreparedStatement serviceStmt = conn.prepareStatement(CREATE_STATEMENT);
           PreparedStatement endpoinStmt = conn.prepareStatement(CREATE_ENDPOINT_STATEMENT)) {

         // With auto-commit off, the service row and the endpoint batch become visible together at
         // commit.
         conn.setAutoCommit(false);

         // Writes the service ID into the caller's own properties map under "Id" so it is stored
         // with the JSON.
         service.getServiceInfo().put("Id", serviceId);
         serviceStmt.setString(1, serviceId);
         serviceStmt.setObject(2, JsonUtils.mapToJson(service.getServiceInfo()));
         int created = serviceStmt.executeUpdate();
         // Zero means the ON CONFLICT clause fired; the exception is thrown before commit.
         if (created == 0) {
            logger.error(String.format("%s Service with id %s already exists.", errorMsg, serviceId));
            throw new LsServiceAlreadyExistsException(String.format("Unable to register a service. Service with id %s already exists.", serviceId));
         }

         // Every endpoint is bound with the same service ID, and the batch runs once after the
         // loop; an empty endpoint list gives an empty batch.
         for (EndpointInfo endpoint : service.getEndPointList()) {
            endpoinStmt.setObject(1, endpointToJson(endpoint.getEndpointAttr()));
            endpoinStmt.setString(2, serviceId);
            endpoinStmt.addBatch();
         }
         endpoinStmt.executeBatch();

         conn.commit();
      } catch (SQLException sqlEx) {
         logger.error(errorMsg + sqlEx);
         throw new LsException(exceptionMsg, sqlEx);
      }

      logger.info(String.format("Service %s registration has succeeded.", serviceId));
   }

   /**
    * Replaces both the properties and the complete endpoint list of an existing service in one
    * transaction.
    */
   @Override
   public void update(String serviceId, ServiceInfo service) throws LsException {

      logger.info(String.format("Updating service %s", serviceId));

      String exceptionMsg = "Unable to update service %s due to postgres failure";
      String errorMsg = "Service %s update failed. Cause: %s";

      try (Connection conn = dbConnector.getConnection();
           PreparedStatement serviceStmt = conn.prepareStatement(UPDATE_STATEMENT);
           PreparedStatement deleteEndpointStmt = conn.prepareStatement(DELETE_ENDPOINTS_STATEMENT);
           PreparedStatement updateEndpointStmt = conn.prepareStatement(CREATE_ENDPOINT_STATEMENT)) {

         conn.setAutoCommit(false);

         service.getServiceInfo().put("Id", serviceId);
         serviceStmt.setObject(1, JsonUtils.mapToJson(service.getServiceInfo()));
         serviceStmt.setString(2, serviceId);
         int updated = serviceStmt.executeUpdate();
         // Zero rows means no such service; this is checked before endpoints are touched, so the
         // exception leaves them as they were.
         if (updated == 0) {
            logger.error(String.format(errorMsg, serviceId, "No matching record found."));
            throw new LsServiceNotFoundException(String.format("Service %s update failed. Service not found.", serviceId));
         }

         // Replace all endpoints of the service: remove the old ones, then insert the new list.
         deleteEndpointStmt.setString(1, serviceId);
         deleteEndpointStmt.executeUpdate();

         // New endpoints are inserted with CREATE_ENDPOINT_STATEMENT, so each gets a fresh row ID;
         // endpoint IDs from before the update are not kept.
         for (EndpointInfo endpoint : service.getEndPointList()) {
            updateEndpointStmt.setObject(1, endpointToJson(endpoint.getEndpointAttr()));
            updateEndpointStmt.setString(2, serviceId);
            updateEndpointStmt.addBatch();
         }
         updateEndpointStmt.executeBatch();

         conn.commit();
      } catch (SQLException sqlEx) {
         logger.error(String.format(errorMsg, serviceId, sqlEx));
         throw new LsException(String.format(exceptionMsg, serviceId), sqlEx);
      }

      logger.info(String.format("Service %s update has succeeded.", serviceId));
   }

   /**
    * Runs a single delete by service ID without an explicit transaction; zero deleted rows is
    * reported as LsServiceNotFoundException.
    */
   @Override
   public void delete(String serviceId) throws LsException {

      logger.info(String.format("Deleting service %s", serviceId));

      try (Connection conn = dbConnector.getConnection();
           PreparedStatement preparedStmt = conn.prepareStatement(DELETE_STATEMENT)) {

         preparedStmt.setString(1, serviceId);
         int deleted = preparedStmt.executeUpdate();
         if (deleted == 0) {
            logger.error(String.format("Delete service failed. No matching record found for service with id %s.", serviceId));
            throw new LsServiceNotFoundException(String.format("Delete service %s failed. Service not found.", serviceId));
         }
      } catch (SQLException sqlEx) {
         logger.error(String.format("Delete service %s failed. Cause: %s", serviceId, sqlEx));
         throw new LsException(String.format("Unable to delete service %s due to postgres failure", serviceId), sqlEx);
      }

      logger.info(String.format("Delete service %s has succeeded.", serviceId));
   }

   /**
    * Returns an empty result when the filter is null or names another site. For service filter
    * {"type":"x"} and endpoint filter {"sslTrust":"A"}, the endpoint-filter statement is used and
    * binds {"type":"x"} and {"sslTrust":["A"]}.
    */
   @Override
   public SearchResult find(SearchFilter searchParams) throws LsException {

      SearchResult searchResult = new SearchResult();

      SearchFilter searchFilter = excludeExtraSearchFields(searchParams);
      if (searchFilter == null) {
         return searchResult;
      }

      String searchStmt = SEARCH_STATEMENT_NO_ENDPOINT_FILTER;
      // Requires getEndpointFilter() to return a map; an empty one selects the statement with a
      // single parameter.
      Boolean searchEndpoints = !searchFilter.getEndpointFilter().isEmpty();
      if (searchEndpoints) {
         searchStmt = SEARCH_STATEMENT_WITH_ENDPOINT_FILTER;
      }

      try (Connection conn = dbConnector.getConnection();
              PreparedStatement preparedStmt = conn.prepareStatement(searchStmt)) {

         preparedStmt.setString(1, JsonUtils.mapToJson(searchFilter.getServiceFilter()));
         if (searchEndpoints) {
            preparedStmt.setString(2, JsonUtils.mapToJson(getEndpointFilter(searchFilter)));
         }
         ResultSet rs = preparedStmt.executeQuery();

          while (rs.next()) {
             String id = rs.getString(1);
             Map<String, String> properties = JsonUtils.jsonToMap(rs.getString(2));
             // The third column is always a JSON array because of the COALESCE in the query,
             // possibly empty.
             Collection<Map<String, String>> endpoints = JsonUtils.jsonToMapAray(rs.getString(3));

             ServiceInfo info = ServiceInfoUtils.createServiceInfo(id, properties, endpoints);

             // SiteId comes from initialize, not from the database row, so every returned service
             // carries the local site ID.
             info.addService("SiteId", siteId);
             searchResult.addServiceInfo(info);
         }

         logger.info("Search for service {} and endpoint {} succedded.", searchFilter.getServiceFilter(), searchFilter.getEndpointFilter());
      } catch (SQLException sqlEx) {
         logger.error("Service search failed. Cause: " + sqlEx);
         throw new LsException("Unable to search for services due to postgres failure", sqlEx);
      }

      return searchResult;
   }

   /**
    * Returns how many endpoint rows were rewritten; all updates commit together, and the count is
    * zero when the filter is null or names another site.
    */
   @Override
   public int setTrustAnchor(SearchFilter searchParams, List<String> newTrustAnchors) throws LsException {

      int result = 0;

      SearchFilter searchFilter = excludeExtraSearchFields(searchParams);
      if (searchFilter == null) {
         return result;
      }

      try (Connection conn = dbConnector.getConnection();
           PreparedStatement searchStmt = conn.prepareStatement(ENDPOINTS_SEARCH_STATEMENT);
           PreparedStatement updateStmt = conn.prepareStatement(UPDATE_ENDPOINTS_STATEMENT)) {

         conn.setAutoCommit(false);

         searchStmt.setString(1, JsonUtils.mapToJson(searchFilter.getServiceFilter()));
         // "{}" is contained in every JSON object, so without an endpoint filter all endpoints of
         // the matching services are updated.
         if (!searchFilter.getEndpointFilter().isEmpty()) {
            searchStmt.setString(2, JsonUtils.mapToJson(getEndpointFilter(searchFilter)));
         } else {
            searchStmt.setString(2, "{}");
         }

         ResultSet rs = searchStmt.executeQuery();
         while (rs.next()) {
            Integer id = rs.getInt(1);
            Map<String, String> endpoint = JsonUtils.jsonToMap(rs.getString(2));

            // Uses the raw filter string, not the one-element list that getEndpointFilter builds
            // for the query.
            String trustAnchorFilter = (String) searchFilter.getEndpointFilter().get("sslTrust");
            List<String> endpointTrustAnchors = JsonUtils.jsonToFlatArray(endpoint.get("sslTrust"));
            // An endpoint with zero or one anchors loses them all; with more, only the filtered
            // anchor is removed (its first occurrence). New anchors go in front: [A,B,C] with
            // filter B and new [N] gives [N,A,C], and [A] gives [N]. This relies on
            // jsonToFlatArray returning a modifiable list.
            if (endpointTrustAnchors.size() <= 1) {
               endpointTrustAnchors.clear();
            } else if (!StringUtils.isEmpty(trustAnchorFilter)) {
               endpointTrustAnchors.remove(trustAnchorFilter);
            }
            endpointTrustAnchors.addAll(0, newTrustAnchors);

            // sslTrust goes back as JSON text, which endpointToJson parses into an array before
            // the update.
            endpoint.put("sslTrust", JsonUtils.arrayToJson(endpointTrustAnchors));

            updateStmt.setObject(1, endpointToJson(endpoint));
            updateStmt.setInt(2, id);
            updateStmt.executeUpdate();

            result += 1;
         }

         conn.commit();
      } catch (SQLException sqlEx) {
         // The count is reset before throwing; this LsException carries no cause.
         result = 0;
         logger.error("Service search failed. Cause: " + sqlEx);
         throw new LsException("Unable to search for services due to postgres failure");
      }

      return result;
   }

   /**
    * Copies the filter so the caller's map is not changed by wrapping sslTrust.
    */
   private Map<String, Object> getEndpointFilter(SearchFilter searchFilter) {
      Map<String, Object> endpointFilter = new HashMap<>();
      endpointFilter.putAll(searchFilter.getEndpointFilter());

      // sslTrust is stored as a JSON array, so the single filter value is wrapped in a list for jsonb containment.
      if (endpointFilter.containsKey("sslTrust")) {
         endpointFilter.put("sslTrust", Arrays.asList(new String[]{(String) endpointFilter.get("sslTrust")}));
      }

      return endpointFilter;
   }


   /**
    * Endpoint maps hold sslTrust as JSON text; it is parsed into a list so the stored JSON holds a
    * real array, which the one-element list from getEndpointFilter can match by containment.
    */
   static String endpointToJson(Map<String, String> endpoint) {
      Map<String, Object> endpointAttr = new HashMap<>();
      endpointAttr.putAll(endpoint);
      if (endpointAttr.containsKey("sslTrust")) {
         endpointAttr.put("sslTrust", JsonUtils.jsonToFlatArray((String)endpointAttr.get("sslTrust")));
      }
      return JsonUtils.mapToJson(endpointAttr);
   }

   /**
    * Removes searchAllSsoDomains and SiteId from the caller's service filter so they are not
    * matched against stored properties. It returns null, which callers treat as no matches, only
    * when a SiteId was given that differs case-insensitively from the local one; a filter without
    * SiteId passes through.
    */
   private SearchFilter excludeExtraSearchFields(SearchFilter searchParams) {
      if (searchParams == null) { return null; }
      searchParams.getServiceFilter().remove("searchAllSsoDomains");
      String filterSiteId = (String) searchParams.getServiceFilter().remove("SiteId");
      if (filterSiteId != null && !filterSiteId.equalsIgnoreCase(siteId)) {
         logger.info(String.format("No matching services found. Searched siteId %s does not match local one %s.", filterSiteId, siteId));
         return null;
      }
      return searchParams;
   }
}
