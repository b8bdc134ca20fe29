/*
 * Tests PostgresLsAdapter against a PostgreSQL database whose URL and user come from Settings,
 * with VCDB on localhost as the default. The schema script from the main resources is applied once
 * before any test runs. All tests share one adapter bound to site-a, so each uses a random Type or
 * id to keep its rows apart from other tests and earlier runs, and deletes what it registered. The
 * helpers build services and endpoints, turn filter maps into a SearchFilter, and reduce a found
 * service to a map from endpoint type to its parsed sslTrust list, which most assertions compare.
 */
package com.vmware.lookupsvc.lsadapter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.Statement;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.vmware.lookupsvc.lsadapter.db.DbConnector;
import com.vmware.lookupsvc.lsadapter.utils.JsonUtils;
import com.vmware.lookupsvc.lsadapter.utils.ServiceInfoUtils;
import com.vmware.stubs.Settings;

class PostgresLsAdapterTest {

   @TempDir
   static Path dir;
   /**
    * Kept so the error test can build further adapters against the same configuration file.
    */
   static String vcdbConfig;
   static PostgresLsAdapter adapter;

   @BeforeAll
   static void setUp() throws Exception {
      Path cfg = dir.resolve("vcdb.properties");
      // The password line is present but empty.
      Files.writeString(cfg, "url=" + Settings.get("lsdb.url", "jdbc:postgresql://localhost:5432/VCDB")
            + "\nusername=" + Settings.get("lsdb.username", "postgres") + "\npassword=\n");
      vcdbConfig = cfg.toString();
      // the documented setup step: apply the schema that ships with the main code
      try (Connection conn = new DbConnector(vcdbConfig).getConnection(); Statement st = conn.createStatement()) {
         // The whole script is sent in one execute call, read as UTF-8 from the classpath.
         st.execute(new String(PostgresLsAdapter.class.getResourceAsStream("/lsadapter_schema.sql").readAllBytes(),
               StandardCharsets.UTF_8));
      }
      adapter = new PostgresLsAdapter();
      // Every service this adapter stores is reported with SiteId site-a; the error test shows
      // initialize fails without a SiteId.
      adapter.initialize(Map.of(PostgresLsAdapter.PROPERTY_VCDB_CONFIG_FILE_PATH, vcdbConfig, "SiteId", "site-a"));
   }

   @Test
   void registerFindUpdateSetTrustAnchorDelete() throws Exception {
      // A random Type isolates this test's service from every other row in the shared database.
      String type = "type-" + UUID.randomUUID();
      String id = type + "-svc";
      // Endpoint a trusts A, B and C; endpoint b trusts only B.
      adapter.register(id, service(type, "p1", ep("a", "[\"A\",\"B\",\"C\"]"), ep("b", "[\"B\"]")));

      List<ServiceInfo> found = find(Map.of("Type", type), Map.of());
      assertEquals(1, found.size());
      assertEquals(id, ServiceInfoUtils.getServiceId(found.get(0)));
      // SiteId is filled in from the adapter, not from the registered service.
      assertEquals("site-a", found.get(0).getServiceInfo().get("SiteId"));
      assertEquals(Map.of("a", List.of("A", "B", "C"), "b", List.of("B")), endpoints(found.get(0)));
      // an endpoint filter keeps only matching endpoints; sslTrust matches one of the anchors
      assertEquals(Map.of("a", List.of("A", "B", "C")), endpoints(find(Map.of("Type", type), Map.of("sslTrust", "C")).get(0)));
      // The filter value SITE-A still matches site-a, so SiteId matching ignores case; type b
      // keeps only endpoint b.
      assertEquals(Map.of("b", List.of("B")), endpoints(find(Map.of("Type", type, "SiteId", "SITE-A"), Map.of("type", "b")).get(0)));
      // Empty filters match every stored service, including those of other tests.
      assertTrue(find(Map.of(), Map.of()).stream().anyMatch(s -> id.equals(ServiceInfoUtils.getServiceId(s))));
      // A SiteId that matches nothing gives an empty list, not an exception.
      assertEquals(List.of(), find(Map.of("Type", type, "SiteId", "site-b"), Map.of()));

      // The update replaces the endpoint set: a is kept, b is dropped and c is added.
      adapter.update(id, service(type, "p2", ep("a", "[\"A\",\"B\",\"C\"]"), ep("c", "[\"B\"]")));
      ServiceInfo updated = find(Map.of("Type", type), Map.of()).get(0);
      assertEquals("p2", updated.getServiceInfo().get("Product"));
      assertEquals(Map.of("a", List.of("A", "B", "C"), "c", List.of("B")), endpoints(updated));

      // several anchors: the filter anchor is replaced; one anchor: all replaced; new ones first
      assertEquals(2, adapter.setTrustAnchor(filter(Map.of("Type", type), Map.of("sslTrust", "B")), List.of("X")));
      // Filter anchor B matches endpoints a [A,B,C] and c [B], giving the count 2; a becomes
      // [X,A,C], and c, whose only anchor was B, becomes [X].
      assertEquals(Map.of("a", List.of("X", "A", "C"), "c", List.of("X")), endpoints(find(Map.of("Type", type), Map.of()).get(0)));

      adapter.delete(id);
      assertEquals(List.of(), find(Map.of("Type", type), Map.of()));
   }

   @Test
   void endpointlessServicesAndTrustAnchorsWithoutEndpointFilter() throws Exception {
      String type = "type-" + UUID.randomUUID();
      // The second service has no endpoints at all.
      adapter.register(type + "-1", service(type, "p", ep("a", "[\"A\",\"B\"]")));
      adapter.register(type + "-2", service(type, "p"));

      Map<String, Map<String, List<String>>> found = find(Map.of("Type", type), Map.of()).stream()
            .collect(Collectors.toMap(ServiceInfoUtils::getServiceId, PostgresLsAdapterTest::endpoints));
      // Without an endpoint filter, the endpointless service is still returned, with an empty
      // endpoint map.
      assertEquals(Map.of(type + "-1", Map.of("a", List.of("A", "B")), type + "-2", Map.of()), found);
      // With an endpoint filter, only the service that has a matching endpoint is returned.
      assertEquals(1, find(Map.of("Type", type), Map.of("type", "a")).size());

      // no endpoint filter: every endpoint of the matching services, nothing removed
      assertEquals(1, adapter.setTrustAnchor(filter(Map.of("Type", type), Map.of()), List.of("Y")));
      // The count is of endpoints, as the 2 for one service in the first test shows; endpoint a
      // goes from [A,B] to [Y,A,B], with Y placed first and nothing removed.
      assertEquals(Map.of("a", List.of("Y", "A", "B")), endpoints(find(Map.of("Type", type), Map.of("type", "a")).get(0)));
      // No service matches site-b, so the count is 0 and nothing is changed.
      assertEquals(0, adapter.setTrustAnchor(filter(Map.of("Type", type, "SiteId", "site-b"), Map.of()), List.of("Z")));
      adapter.delete(type + "-1");
      adapter.delete(type + "-2");
   }

   @Test
   void errors() throws Exception {
      String id = "svc-" + UUID.randomUUID();
      // The id doubles as the Type, so find by Type sees only this service.
      adapter.register(id, service(id, "first", ep("a", "[\"A\"]")));
      // The refused second register leaves the first one intact: its product is still first and
      // only endpoint a exists, so nothing from the second attempt was stored.
      assertThrows(LsServiceAlreadyExistsException.class, () -> adapter.register(id, service(id, "second", ep("b", "[\"B\"]"))));
      ServiceInfo kept = find(Map.of("Type", id), Map.of()).get(0);
      assertEquals("first", kept.getServiceInfo().get("Product"));
      assertEquals(Map.of("a", List.of("A")), endpoints(kept));
      adapter.delete(id);

      // After the delete, both update and delete of the id fail with LsServiceNotFoundException.
      assertThrows(LsServiceNotFoundException.class, () -> adapter.update(id, service(id, "p")));
      assertThrows(LsServiceNotFoundException.class, () -> adapter.delete(id));
      // A null filter gives an empty list, whereas an empty SearchFilter matches every service.
      assertEquals(0, adapter.find(null).getServiceList().size());
      // Initialize fails without a SiteId and also when the configuration file does not exist.
      assertThrows(LsException.class, () -> new PostgresLsAdapter().initialize(
            Map.of(PostgresLsAdapter.PROPERTY_VCDB_CONFIG_FILE_PATH, vcdbConfig)));
      assertThrows(LsException.class, () -> new PostgresLsAdapter().initialize(
            Map.of(PostgresLsAdapter.PROPERTY_VCDB_CONFIG_FILE_PATH, dir.resolve("missing").toString(), "SiteId", "s")));
   }

   private static ServiceInfo service(String type, String product, EndpointInfo... endpoints) {
      ServiceInfo info = new ServiceInfo();
      info.addService("Type", type);
      info.addService("Product", product);
      for (EndpointInfo endpoint : endpoints) {
         info.addEndpoint(endpoint);
      }
      return info;
   }

   /**
    * sslTrust is stored as JSON array text; the URL is derived from the type, so it stays unique
    * per endpoint.
    */
   private static EndpointInfo ep(String type, String sslTrust) {
      EndpointInfo endpoint = new EndpointInfo();
      endpoint.addEndpointAttr("type", type);
      endpoint.addEndpointAttr("URL", "https://localhost/" + type);
      endpoint.addEndpointAttr("sslTrust", sslTrust);
      return endpoint;
   }

   private static SearchFilter filter(Map<String, String> service, Map<String, String> endpoint) {
      SearchFilter filter = new SearchFilter();
      service.forEach(filter::addServiceFilter);
      endpoint.forEach(filter::addEndpointFilter);
      return filter;
   }

   private static List<ServiceInfo> find(Map<String, String> service, Map<String, String> endpoint) throws LsException {
      return adapter.find(filter(service, endpoint)).getServiceList();
   }

   /** endpoint type -> its trust anchors */
   private static Map<String, List<String>> endpoints(ServiceInfo info) {
      // Keyed by endpoint type, so two endpoints of the same type would overwrite each other; each
      // test gives every endpoint a distinct type.
      Map<String, List<String>> result = new HashMap<>();
      for (EndpointInfo endpoint : info.getEndPointList()) {
         result.put(endpoint.getEndpointAttr().get("type"), JsonUtils.jsonToFlatArray(endpoint.getEndpointAttr().get("sslTrust")));
      }
      return result;
   }
}
