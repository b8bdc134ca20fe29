/*
 * Runs the lookup node against a PostgreSQL database and checks its service registry end to end
 * through generated client stubs over HTTP. Setup writes a database config, loads the schema and
 * starts two servers on one adapter: one built by LookupNode.serve, and one assembled from the API
 * interfaces around ServicesImpl and OdataServiceImpl. The parameterized tests run once against
 * each server. Every service a test makes is recorded in created, and teardown stops both servers
 * and then deletes those ids directly through the adapter. Each test draws a random type or node
 * id, so tests sharing the database do not see each other's services.
 */
package com.vmware.lookupsvc.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.OutputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.security.KeyStore;
import java.sql.Statement;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.vmware.lookupsvc.LookupsvcFactory;
import com.vmware.lookupsvc.OdataService;
import com.vmware.lookupsvc.OdataServiceApiInterface;
import com.vmware.lookupsvc.OdataServiceTypes;
import com.vmware.lookupsvc.Services;
import com.vmware.lookupsvc.ServicesApiInterface;
import com.vmware.lookupsvc.ServicesTypes.CreateSpec;
import com.vmware.lookupsvc.ServicesTypes.EndpointCreateSpec;
import com.vmware.lookupsvc.ServicesTypes.FilterSpec;
import com.vmware.lookupsvc.ServicesTypes.Info;
import com.vmware.lookupsvc.ServicesTypes.Summary;
import com.vmware.lookupsvc.ServicesTypes.UpdateSpec;
import com.vmware.lookupsvc.lsadapter.EndpointInfo;
import com.vmware.lookupsvc.lsadapter.LsClientAdapter;
import com.vmware.lookupsvc.lsadapter.LsServiceNotFoundException;
import com.vmware.lookupsvc.lsadapter.PostgresLsAdapter;
import com.vmware.lookupsvc.lsadapter.ServiceInfo;
import com.vmware.lookupsvc.lsadapter.db.DbConnector;
import com.vmware.lookupsvc.lsadapter.utils.ConfigFileUtils;
import com.vmware.provider.VecsProvider;
import com.vmware.stubs.Settings;
import com.vmware.stubs.lookup.RemoteLookupServiceHost;
import com.vmware.vapi.bindings.StubConfiguration;
import com.vmware.vapi.bindings.StubFactory;
import com.vmware.vapi.protocol.http.HttpApiServer;
import com.vmware.vapi.protocol.http.HttpProtocolConnection;
import com.vmware.vapi.std.errors.AlreadyExists;
import com.vmware.vapi.std.errors.InvalidArgument;
import com.vmware.vapi.std.errors.NotFound;

/** The node's start, then its calls through the stubs, the HTTP transport and both skeleton kinds, over PostgresLsAdapter. */
class LookupNodeTest {

   /**
    * JUnit fills this static directory once for the class. The database config, the keystore and
    * the node's properties files are all written here.
    */
   @TempDir
   static Path dir;
   static HttpApiServer syncServer;
   static HttpApiServer asyncServer;
   static PostgresLsAdapter adapter;
   /** the services the tests made, removed when they end */
   static final Set<String> created = ConcurrentHashMap.newKeySet();

   @BeforeAll
   static void setUp() throws Exception {
      Path cfg = dir.resolve("vcdb.properties");
      // The URL and user come from Settings, with local defaults, and the password line is left
      // empty.
      Files.writeString(cfg, "url=" + Settings.get("lsdb.url", "jdbc:postgresql://localhost:5432/VCDB")
            + "\nusername=" + Settings.get("lsdb.username", "postgres") + "\npassword=\n");
      // The schema script runs on its own short-lived connection before the adapter is
      // initialized, so the tables exist by the time the adapter is set up.
      try (Connection conn = new DbConnector(cfg.toString()).getConnection(); Statement st = conn.createStatement()) {
         st.execute(new String(PostgresLsAdapter.class.getResourceAsStream("/lsadapter_schema.sql").readAllBytes(),
               StandardCharsets.UTF_8));
      }
      adapter = new PostgresLsAdapter();
      // Reads the same config file written above, with site id site-a, which the node test also
      // writes into its own properties.
      adapter.initialize(Map.of(PostgresLsAdapter.PROPERTY_VCDB_CONFIG_FILE_PATH, cfg.toString(), "SiteId", "site-a"));
      // Both servers are given port 0. The clients read the bound port back through getPort rather
      // than assuming one.
      syncServer = LookupNode.serve(adapter, 0);
      // The parameterized tests pick this server when their async flag is true, and syncServer
      // when it is false.
      asyncServer = HttpApiServer.start(0, new ServicesApiInterface(new ServicesImpl(adapter)),
            new OdataServiceApiInterface(new OdataServiceImpl(adapter)));
   }

   @AfterAll
   static void tearDown() throws Exception {
      syncServer.stop();
      asyncServer.stop();
      // The deletes go through the adapter rather than the stubs, so they still work once both
      // servers are stopped.
      for (String id : created) {
         try {
            adapter.delete(id);
         } catch (LsServiceNotFoundException e) {
            // deleted by the test
         }
      }
   }

   static void create(Services services, String id, CreateSpec spec) {
      // The id is recorded before the call, so teardown also tries ids whose create threw, and it
      // swallows the not-found that results.
      created.add(id);
      services.create(id, spec);
   }

   @Test
   void nodeStartsFromPropertiesPullsItsServicesAndServesBothInterfaces() throws Exception {
      // Points stubs.vecs.dir at the temp directory. The finally block clears it, so later tests
      // do not see this property.
      System.setProperty("stubs.vecs.dir", dir.toString());
      // An empty PKCS12 store, saved as TRUSTED_ROOTS.p12 under VecsProvider's store password,
      // gives the node a readable trusted-roots file that holds no entries.
      KeyStore roots = KeyStore.getInstance("PKCS12");
      roots.load(null, null);
      try (OutputStream out = Files.newOutputStream(dir.resolve("TRUSTED_ROOTS.p12"))) {
         roots.store(out, VecsProvider.storePassword());
      }
      RemoteLookupServiceHost remoteHost = RemoteLookupServiceHost.start(0);
      HttpApiServer node = null;
      try {
         String nodeId = "node-" + UUID.randomUUID();
         Path props = dir.resolve("lookup-node.properties");
         // dc_port aims the node at the remote host started above. vcdb_config reuses the file
         // that setUp wrote, so the node shares the adapter's database.
         Files.writeString(props, "NodeId=" + nodeId + "\nSiteId=site-a\nls_config=" + dir.resolve("ls.properties")
               + "\nvcdb_config=" + dir.resolve("vcdb.properties") + "\ndc_port=" + remoteHost.getPort() + "\nlisten_port=0\n");
         // The file starts in install mode, and the assertion after start expects the node to have
         // written first_run=false into this same file.
         Files.writeString(dir.resolve("ls.properties"), "ls_maintenance_mode=install\n");
         // this node's service, known so far only to the remote lookup service
         LsClientAdapter remote = new LsClientAdapter();
         remote.initialize(Map.of(LsClientAdapter.DC_PORT_KEY, String.valueOf(remoteHost.getPort())));
         ServiceInfo pulled = new ServiceInfo();
         pulled.addService("Type", "pulled");
         pulled.addService("NodeId", nodeId);
         EndpointInfo endpoint = new EndpointInfo();
         endpoint.addEndpointAttr("URL", "https://localhost/pulled");
         pulled.addEndpoint(endpoint);
         // This service is registered only on the remote host, with NodeId set to the new node's
         // id, so finding it in the node's listing shows that start pulled it in.
         remote.register(nodeId + "-pulled", pulled);
         // Recorded so that teardown removes the copy the node pulled into the shared database.
         created.add(nodeId + "-pulled");

         node = LookupNode.start(props.toString());

         assertEquals("false", ConfigFileUtils.loadProperties(dir.resolve("ls.properties").toFile()).getProperty("first_run"));
         LookupsvcFactory factory = client(node);
         FilterSpec filter = new FilterSpec();
         filter.setNodes(Set.of(nodeId));
         // Filtering on this test's node id leaves out services made by other tests, so exactly
         // the pulled one must be listed.
         assertEquals(List.of(nodeId + "-pulled"), ids(factory.servicesService().list(filter)));
         create(factory.servicesService(), nodeId + "-new", spec("created", nodeId, endpoint("rest", null)));
         // The service is created through the node's own API and then found by an OData query
         // whose text carries no $filter= prefix.
         assertEquals(1, odata(factory.odataServiceService(), "Id eq '" + nodeId + "-new'").size());
      } finally {
         // node stays null when LookupNode.start throws, so only a started node is stopped.
         if (node != null) {
            node.stop();
         }
         remoteHost.stop();
         System.clearProperty("stubs.vecs.dir");
      }
   }

   static LookupsvcFactory client(HttpApiServer server) {
      // The stubs reach the /api path of the given server over plain HTTP.
      StubFactory stubFactory = new StubFactory(
            new HttpProtocolConnection("http://localhost:" + server.getPort() + "/api").getApiProvider());
      return LookupsvcFactory.getFactory(stubFactory, new StubConfiguration());
   }

   /**
    * With no endpoints passed, the list is empty. Every spec gets product prod, version 1.0 and
    * the attribute color=blue, which the tests check.
    */
   static CreateSpec spec(String type, String node, EndpointCreateSpec... endpoints) {
      CreateSpec spec = new CreateSpec();
      spec.setProduct("prod");
      spec.setType(type);
      spec.setVersion("1.0");
      spec.setNode(node);
      spec.setAttributes(Map.of("color", "blue"));
      spec.setEndpoints(List.of(endpoints));
      return spec;
   }

   static EndpointCreateSpec endpoint(String protocol, String anchor) {
      EndpointCreateSpec endpoint = new EndpointCreateSpec();
      endpoint.setType("ep-type");
      endpoint.setProtocol(protocol);
      endpoint.setUrl(URI.create("https://localhost/" + protocol));
      endpoint.setSslTrustAnchor(anchor);
      return endpoint;
   }

   static List<String> ids(List<Summary> summaries) {
      // Sorting makes the assertions independent of the server's order. For example, summaries for
      // x-b then x-a give [x-a, x-b].
      return summaries.stream().map(Summary::getService).sorted().collect(Collectors.toList());
   }

   @ParameterizedTest(name = "async skeleton: {0}")
   @ValueSource(booleans = {false, true})
   void servicesCreateGetListUpdateDelete(boolean async) {
      Services services = client(async ? asyncServer : syncServer).servicesService();
      // A fresh type per run restricts the type filters below to the two services made here.
      String type = "type-" + UUID.randomUUID();
      create(services, type + "-a", spec(type, "node-1", endpoint("vmomi", "CERT-A")));
      create(services, type + "-b", spec(type, "node-2", endpoint("rest", null)));

      Info info = services.get(type + "-a");
      assertEquals(List.of(type + "-a", type, "1.0", "node-1"),
            List.of(info.getServiceId(), info.getType(), info.getVersion(), info.getNode()));
      assertEquals("blue", info.getAttributes().get("color"));
      assertEquals(List.of("vmomi", "https://localhost/vmomi", "CERT-A"), List.of(info.getEndpoints().get(0).getProtocol(),
            info.getEndpoints().get(0).getUrl().toString(), info.getEndpoints().get(0).getSslTrustAnchor()));

      FilterSpec filter = new FilterSpec();
      filter.setTypes(Set.of(type));
      assertEquals(List.of(type + "-a", type + "-b"), ids(services.list(filter)));
      // The types and nodes filters both apply. node-2 keeps -b, -a on node-1 drops out, and
      // node-3, which matches nothing, does not empty the result.
      filter.setNodes(Set.of("node-2", "node-3"));
      assertEquals(List.of(type + "-b"), ids(services.list(filter)));

      // Only version and attributes are set. The endpoints are left unset, and they must still
      // carry anchor CERT-A after the update.
      UpdateSpec update = new UpdateSpec();
      update.setVersion("2.0");
      update.setAttributes(Map.of("color", "red"));
      services.update(type + "-a", update);
      info = services.get(type + "-a");
      assertEquals(List.of("2.0", "red", "CERT-A"),
            List.of(info.getVersion(), info.getAttributes().get("color"), info.getEndpoints().get(0).getSslTrustAnchor()));

      services.delete(type + "-b");
      // Once the service is deleted, get, delete and update on its id all give NotFound.
      assertThrows(NotFound.class, () -> services.get(type + "-b"));
      assertThrows(NotFound.class, () -> services.delete(type + "-b"));
      assertThrows(NotFound.class, () -> services.update(type + "-b", update));
      // A second create with an existing id gives AlreadyExists, even with a different spec. It is
      // called directly because the id is already recorded.
      assertThrows(AlreadyExists.class, () -> services.create(type + "-a", spec(type, "node-1")));
   }

   @Test
   void createRejectsSpecIdOtherThanTheCallsId() {
      Services services = client(syncServer).servicesService();
      CreateSpec spec = spec("t-" + UUID.randomUUID(), "node-1");
      // The spec names a service id other than the one passed to create, which must give
      // InvalidArgument. The id is not recorded because nothing is created.
      spec.setServiceId("other");
      assertThrows(InvalidArgument.class, () -> services.create("svc-" + UUID.randomUUID(), spec));
   }

   @Test
   void listByEndpointProtocolsKeepsOnlyMatchingEndpoints() {
      Services services = client(syncServer).servicesService();
      String type = "type-" + UUID.randomUUID();
      // -a has both vmomi and rest endpoints, while -b has only vmomi.
      create(services, type + "-a", spec(type, "node-1", endpoint("vmomi", null), endpoint("rest", null)));
      create(services, type + "-b", spec(type, "node-1", endpoint("vmomi", null)));
      FilterSpec filter = new FilterSpec();
      filter.setTypes(Set.of(type));
      // The protocols in the set are alternatives. -a matches through rest, -b has neither rest
      // nor grpc, and the summary for -a then lists only its rest endpoint.
      filter.setEndpointProtocols(Set.of("rest", "grpc"));
      List<Summary> found = services.list(filter);
      assertEquals(List.of(type + "-a"), ids(found));
      assertEquals(List.of("rest"), found.get(0).getEndpoints().stream().map(e -> e.getProtocol()).collect(Collectors.toList()));
   }

   @ParameterizedTest(name = "async skeleton: {0}")
   @ValueSource(booleans = {false, true})
   void odataListMatchesQueriedServices(boolean async) throws Exception {
      LookupsvcFactory factory = client(async ? asyncServer : syncServer);
      String type = "type-" + UUID.randomUUID();
      create(factory.servicesService(), type + "-a", spec(type, "node-1", endpoint("vmomi", "CERT-A")));
      create(factory.servicesService(), type + "-b", spec(type, "node-2"));
      OdataService odata = factory.odataServiceService();

      // Both conditions must hold, so -b on node-2 drops out. The anchor comes back under
      // endpoints[0].sslTrust[0].
      JsonNode found = odata(odata, "$filter=Type eq '" + type + "' and NodeId eq 'node-1'");
      assertEquals(1, found.size());
      assertEquals(type + "-a", found.get(0).get("Id").asText());
      assertEquals("CERT-A", found.get(0).get("endpoints").get(0).get("sslTrust").get(0).asText());
      // In an OData string literal a doubled quote stands for one quote, so this asks for Type
      // equal to it's- followed by the type. No service has that type, and the result is an empty
      // array rather than an error.
      assertEquals(0, odata(odata, "Type eq 'it''s-" + type + "'").size());
      // A gt comparison of Type against a number is rejected with InvalidArgument.
      assertThrows(InvalidArgument.class, () -> odata(odata, "Type gt 3"));
   }

   static JsonNode odata(OdataService odata, String query) throws Exception {
      OdataServiceTypes.FilterSpec filter = new OdataServiceTypes.FilterSpec.Builder().setQuery(query).build();
      // The response is a JSON string, and only its value array, with one element per matching
      // service, is returned.
      return new ObjectMapper().readTree(odata.list(filter).getOdataResponse()).get("value");
   }
}
