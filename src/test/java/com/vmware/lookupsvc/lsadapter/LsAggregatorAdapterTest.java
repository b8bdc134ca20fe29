/*
 * Tests LsAggregatorAdapter against a RemoteLookupServiceHost on a free port, a PostgreSQL
 * database on localhost, and a temporary directory used as the stubs.vecs.dir store. start writes
 * an empty PKCS12 trusted-roots store, a vcdb.properties file and the schema, then initializes an
 * LsClientAdapter that talks to the remote service directly and is used to seed and inspect it.
 * The single test follows one node through an aggregator's first initialize, which pulls that
 * node's remote services into the local store. It then checks that writes are routed by NodeId and
 * that a second aggregator's initialize pushes local state back to the remote service.
 */
package com.vmware.lookupsvc.lsadapter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.vmware.lookupsvc.lsadapter.db.DbConnector;
import com.vmware.lookupsvc.lsadapter.utils.ConfigFileUtils;
import com.vmware.lookupsvc.lsadapter.utils.ServiceInfoUtils;
import com.vmware.provider.VecsProvider;
import com.vmware.stubs.lookup.RemoteLookupServiceHost;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.sql.Connection;
import java.sql.Statement;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LsAggregatorAdapterTest {
   @TempDir
   static Path dir;
   static RemoteLookupServiceHost host;
   /**
    * Bypasses the aggregator, so the test can place services on the remote service before an
    * aggregator exists and read back exactly what was pushed.
    */
   static LsClientAdapter remote;
   /**
    * The same map initializes the remote adapter and both aggregators; the random NodeId keeps
    * byNode filters from matching rows that other runs left in the shared database or on the host.
    */
   static Map<String, String> init;

   @BeforeAll
   static void start() throws Exception {
      System.setProperty("stubs.lsstub.siteId", "site-l6");
      System.setProperty("stubs.vecs.dir", dir.toString());
      // An empty store loaded with null arguments is written under the store password from
      // VecsProvider, so the trusted-roots file exists before any adapter initializes.
      KeyStore roots = KeyStore.getInstance("PKCS12");
      roots.load(null, null);
      try (OutputStream out = Files.newOutputStream(dir.resolve("TRUSTED_ROOTS.p12"))) {
         roots.store(out, VecsProvider.storePassword());
      }
      Path vcdb = dir.resolve("vcdb.properties");
      // The password line is present but empty.
      Files.writeString(vcdb, "url=jdbc:postgresql://localhost:5432/VCDB\nusername=postgres\npassword=\n");
      // The schema is applied before any adapter touches the database.
      try (Connection conn = new DbConnector(vcdb.toString()).getConnection(); Statement st = conn.createStatement()) {
         st.execute(new String(PostgresLsAdapter.class.getResourceAsStream("/lsadapter_schema.sql").readAllBytes(),
               StandardCharsets.UTF_8));
      }
      host = RemoteLookupServiceHost.start(0);
      remote = new LsClientAdapter();
      // dc_port points both adapters at the started host; ls_config names the file that is written
      // only after the remote adapter initializes.
      init = Map.of("NodeId", "node-" + UUID.randomUUID(), "SiteId", "site-l6", "dc_port", String.valueOf(host.getPort()),
            "vcdb_config", vcdb.toString(), "ls_config", dir.resolve("ls.properties").toString());
      remote.initialize(init);
      // install mode: queued writes to the remote service run at once
      Files.writeString(dir.resolve("ls.properties"), "ls_maintenance_mode=install\n");
   }

   @AfterAll
   static void stop() {
      host.stop();
      System.clearProperty("stubs.lsstub.siteId");
      System.clearProperty("stubs.vecs.dir");
   }

   /**
    * sslTrust is JSON array text holding the single anchor A, which setTrustAnchor later replaces;
    * every service has Type agg so one filter can find them all.
    */
   static ServiceInfo service(String node, String url) {
      ServiceInfo s = new ServiceInfo();
      s.addService("Type", "agg");
      s.addService("NodeId", node);
      EndpointInfo ep = new EndpointInfo();
      ep.addEndpointAttr("URL", url);
      ep.addEndpointAttr("type", "api");
      ep.addEndpointAttr("sslTrust", "[\"A\"]");
      s.addEndpoint(ep);
      return s;
   }

   /**
    * A set of ids, so result order is ignored.
    */
   static Set<String> ids(SearchResult r) {
      return r.getServiceList().stream().map(ServiceInfoUtils::getServiceId).collect(Collectors.toSet());
   }

   static SearchFilter byNode(String node) {
      SearchFilter f = new SearchFilter();
      f.addServiceFilter("NodeId", node);
      return f;
   }

   @Test
   void firstRunPullLocalWritesRoutedFindAndLaterPush() throws Exception {
      String node = init.get("NodeId");
      String other = "other-" + UUID.randomUUID();
      // Ids are built from the node names, which keeps them unique per run; foreign belongs to a
      // different NodeId.
      String pulled = node + "-pulled";
      String mine = node + "-mine";
      String foreign = other + "-svc";
      // Both services exist only on the remote side before the aggregator starts, so pulled can
      // reach the local store only through the first-run pull.
      remote.register(pulled, service(node, "https://n/pulled"));
      remote.register(foreign, service(other, "https://o/svc"));

      LsAggregatorAdapter agg = new LsAggregatorAdapter();
      assertTrue(agg.initialize(init));
      // After the first initialize, first_run is false in ls.properties, so the later start at the
      // end of the test takes the push path.
      assertEquals("false", ConfigFileUtils.loadProperties(dir.resolve("ls.properties").toFile()).getProperty("first_run"));
      ILsAdapter local = agg.getAuthoritativeAdapter();
      // The local store holds pulled but not foreign: the pull takes only services of this node.
      assertEquals(Set.of(pulled), ids(local.find(byNode(node))));

      agg.register(mine, service(node, "https://n/mine"));
      // A write through the aggregator shows up on the remote service at once because
      // ls.properties is in install mode.
      assertEquals(Set.of(pulled, mine), ids(remote.find(byNode(node))));
      // Register and update for a service of another NodeId are both refused with LsException.
      assertThrows(LsException.class, () -> agg.register(other + "-x", service(other, "https://o/x")));
      assertThrows(LsException.class, () -> agg.update(foreign, service(other, "https://o/y")));

      SearchFilter all = new SearchFilter();
      all.addServiceFilter("Type", "agg");
      // foreign exists only on the remote service, so its presence shows that the aggregator's
      // find reaches the remote service; containsAll tolerates other agg services already present.
      assertTrue(ids(agg.find(all)).containsAll(Set.of(pulled, mine, foreign)));
      assertEquals(Set.of(foreign), ids(agg.find(byNode(other))));
      // The count 2 covers pulled and mine, one endpoint each; the remote copy then reads ["B"] in
      // place of ["A"].
      assertEquals(2, agg.setTrustAnchor(byNode(node), List.of("B")));
      assertEquals("[\"B\"]", remote.find(byNode(node)).getServiceList().get(0).getEndPointList().get(0)
            .getEndpointAttr().get("sslTrust"));

      // a later start pushes local state to the remote service: lost, changed and stale entries
      remote.delete(mine);
      // Together with the deletion above, this creates three kinds of drift on the remote side:
      // mine is gone, pulled has a changed URL, and a stale service appears that the local store
      // never had.
      remote.update(pulled, service(node, "https://n/changed"));
      remote.register(node + "-stale", service(node, "https://n/stale"));
      LsAggregatorAdapter second = new LsAggregatorAdapter();
      assertTrue(second.initialize(init));
      SearchResult pushed = remote.find(byNode(node));
      // After the second start the remote set again equals the local set: mine is restored and the
      // stale service is removed.
      assertEquals(Set.of(pulled, mine), ids(pushed));
      // An empty set of changed ids means pulled's changed URL was overwritten by the local
      // version.
      assertEquals(Set.of(), ServiceInfoUtils.compare(local.find(byNode(node)).getServiceList(), pushed.getServiceList())
            .changedObjects.stream().map(c -> ServiceInfoUtils.getServiceId(c.left)).collect(Collectors.toSet()));

      // Cleanup through the aggregator must leave nothing remote for this node; foreign is removed
      // through the remote adapter directly.
      agg.delete(mine);
      agg.delete(pulled);
      assertEquals(Set.of(), ids(remote.find(byNode(node))));
      remote.delete(foreign);
   }
}
