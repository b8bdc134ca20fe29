/*
 * Runs LdapAdapter searches against an UnboundID in-memory LDAP directory on a free localhost
 * port, filled from the services.ldif test resource. Setup publishes the directory's domain, host,
 * port and bind credentials as system properties with the stubs. prefix. The failure test changes
 * only the port property and expects an error, so it relies on the adapter reading these
 * properties when find runs. The find helper turns service and endpoint filter maps into a
 * SearchFilter and indexes the returned services by their Id property, so each test compares
 * results by service id.
 */
package com.vmware.lookupsvc.ldap.adapter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;
import com.unboundid.ldif.LDIFReader;
import com.vmware.lookupsvc.lsadapter.EndpointInfo;
import com.vmware.lookupsvc.lsadapter.LsException;
import com.vmware.lookupsvc.lsadapter.SearchFilter;
import com.vmware.lookupsvc.lsadapter.ServiceInfo;

class LdapAdapterTest {

   /**
    * Property names that pair by index with the values array in startDirectory, so both arrays
    * must keep the same length and order; each key is set and later cleared with the stubs.
    * prefix.
    */
   static final String[] KEYS = {"vmafd.domainName", "vmafd.domainController", "ldap.port", "ldap.bindDn", "ldap.password"};
   static InMemoryDirectoryServer server;

   @BeforeAll
   static void startDirectory() throws Exception {
      // The base DN the LDIF entries must sit under; the import fails for entries outside it.
      InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig("dc=vsphere,dc=local");
      // no schema for the lookup attributes; entryUUID comes from the LDIF
      config.setSchema(null);
      // With generation on, the server would add its own operational attributes to each imported
      // entry, and the exact attribute map asserted in the first test would no longer match.
      config.setGenerateOperationalAttributes(false);
      // These credentials must match the ldap.bindDn and ldap.password values published below, or
      // the adapter's bind fails.
      config.addAdditionalBindCredentials("cn=admin", "secret");
      // Port 0 lets the operating system pick a free port; a null socket factory gives plain LDAP
      // without TLS.
      config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap", InetAddress.getByName("localhost"), 0, null));
      server = new InMemoryDirectoryServer(config);
      // The true argument clears any existing entries before the import.
      server.importFromLDIF(true, new LDIFReader(LdapAdapterTest.class.getResourceAsStream("/ldap/services.ldif")));
      server.startListening();
      // getListenPort only gives the real port once startListening has run, so this line must
      // follow it; for example KEYS[2], ldap.port, receives that port as text.
      String[] values = {"vsphere.local", "localhost", String.valueOf(server.getListenPort()), "cn=admin", "secret"};
      for (int i = 0; i < KEYS.length; i++) {
         System.setProperty("stubs." + KEYS[i], values[i]);
      }
   }

   @AfterAll
   static void stopDirectory() {
      // Passing true also closes open client connections; the properties are cleared so later test
      // classes in the same JVM do not see them.
      server.shutDown(true);
      for (String key : KEYS) {
         System.clearProperty("stubs." + key);
      }
   }

   @Test
   void findByTypeReturnsServicesOfBothDomainsRenamed() throws Exception {
      // The Type filter alone matches one service in each of two domains, svc-a1 and svc-b1.
      Map<String, ServiceInfo> found = find(Map.of("Type", "inventory"), Map.of());
      assertEquals(Set.of("svc-a1", "svc-b1"), found.keySet());
      // Besides the entry's own attributes, the map holds domainId and domainName, which come from
      // the domain the service lies under; any extra attribute would fail this exact comparison.
      assertEquals(Map.of("objectClass", "vmwLKUPService", "cn", "svc-a1", "Id", "svc-a1", "Type", "inventory",
            "Product", "prod-a", "Version", "1.0", "NodeId", "node-a",
            "domainId", "11111111-1111-1111-1111-111111111111", "domainName", "vsphere.local"),
            found.get("svc-a1").getServiceInfo());
      // Endpoints are compared as a set, so their order in the result does not matter.
      assertEquals(Set.of(
            Map.of("cn", "ep-api", "type", "api", "Protocol", "https", "URL", "https://localhost:8443/api"),
            Map.of("cn", "ep-rest", "type", "rest", "Protocol", "http", "URL", "http://localhost:8080/rest")),
            endpoints(found.get("svc-a1")));
      // the service below the nested domain belongs to it, not to the enclosing one
      ServiceInfo b1 = found.get("svc-b1");
      assertEquals("22222222-2222-2222-2222-222222222222", b1.getServiceInfo().get("domainId"));
      assertEquals("lab.vsphere.local", b1.getServiceInfo().get("domainName"));
   }

   @Test
   void endpointFilterNarrowsServicesAndEndpoints() throws Exception {
      // Protocol=https drops svc-b1 from the result, and within svc-a1 it drops ep-rest, whose
      // protocol is http.
      Map<String, ServiceInfo> found = find(Map.of("Type", "inventory"), Map.of("Protocol", "https"));
      assertEquals(Set.of("svc-a1"), found.keySet());
      assertEquals(Set.of("ep-api"), endpoints(found.get("svc-a1")).stream().map(ep -> ep.get("cn")).collect(Collectors.toSet()));
   }

   @Test
   void directoryDownGivesLsException() throws Exception {
      int closedPort;
      // Binding port 0 and closing the socket at once yields a port that was free a moment ago and
      // now has no listener, so a connection to it is refused.
      try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("localhost"))) {
         closedPort = socket.getLocalPort();
      }
      // Only the port changes; host and credentials stay valid, so the failure comes from the
      // connection alone.
      System.setProperty("stubs.ldap.port", String.valueOf(closedPort));
      try {
         assertThrows(LsException.class, () -> find(Map.of("Type", "inventory"), Map.of()));
      } finally {
         // The finally block restores the real port even when the assertion fails, so tests that
         // JUnit runs afterwards still reach the server.
         System.setProperty("stubs.ldap.port", String.valueOf(server.getListenPort()));
      }
   }

   private static Map<String, ServiceInfo> find(Map<String, String> service, Map<String, String> endpoint) throws LsException {
      SearchFilter filter = new SearchFilter();
      service.forEach(filter::addServiceFilter);
      endpoint.forEach(filter::addEndpointFilter);
      // Collectors.toMap throws on a duplicate key, so a service returned twice fails the test
      // instead of being merged.
      return new LdapAdapter().find(filter).getServiceList().stream()
            .collect(Collectors.toMap(svc -> svc.getServiceInfo().get("Id"), svc -> svc));
   }

   /**
    * Collecting into a set ignores endpoint order; two endpoints with identical attributes would
    * collapse into one.
    */
   private static Set<Map<String, String>> endpoints(ServiceInfo service) {
      Set<Map<String, String>> result = new HashSet<>();
      for (EndpointInfo ep : service.getEndPointList()) {
         result.add(ep.getEndpointAttr());
      }
      return result;
   }
}
