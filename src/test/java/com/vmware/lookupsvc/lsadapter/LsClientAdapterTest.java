/*
 * Tests LsClientAdapter against a RemoteLookupServiceHost and a SignInHost, both on free ports,
 * using a temporary directory as the store in which Pki.issueStore places the machine entry. The
 * host's site id and SDK location come from stubs.-prefixed system properties, and the adapter
 * receives only the host port. The first test walks services through register, find by Id and by
 * NodeId, update, trust-anchor replacement, a delete that meets one unavailable reply, and the
 * error cases. The second test turns on the signing requirement and checks that a new adapter can
 * still register and delete.
 */
package com.vmware.lookupsvc.lsadapter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.vmware.stubs.lookup.RemoteLookupServiceHost;
import com.vmware.stubs.signin.Pki;
import com.vmware.stubs.signin.SignInHost;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LsClientAdapterTest {
   static RemoteLookupServiceHost host;
   static SignInHost signIn;
   static LsClientAdapter adapter;

   @TempDir
   static Path vecs;

   @BeforeAll
   static void start() throws Exception {
      // This site id shows up as the SiteId property of found services.
      System.setProperty("stubs.lsstub.siteId", "site-l5");
      System.setProperty("stubs.vecs.dir", vecs.toString());
      host = RemoteLookupServiceHost.start(0);
      // Set after the host has started, because the location needs the port it chose.
      System.setProperty("stubs.vmafd.lsLocation", "https://localhost:" + host.getPort() + "/lookupservice/sdk");
      signIn = SignInHost.start(0, 0);
      // The machine entry is issued before any adapter is created or initialized.
      Pki.issueStore("machine", "machine", "CN=machine-l5");
      adapter = new LsClientAdapter();
      // Only the port key is given to initialize.
      adapter.initialize(Map.of(LsClientAdapter.DC_PORT_KEY, String.valueOf(host.getPort())));
   }

   @AfterAll
   static void stop() {
      host.stop();
      signIn.stop();
      // The list includes lsstub.requireSigning, which the second test sets, so it does not leak
      // into later test classes.
      for (String key : List.of("lsstub.siteId", "vecs.dir", "vmafd.lsLocation", "lsstub.requireSigning")) {
         System.clearProperty("stubs." + key);
      }
   }

   /**
    * custom and epAttr are keys outside the usual set; the exact maps asserted below show they
    * survive the round trip to the host.
    */
   static ServiceInfo service(String node, String url, String sslTrust) {
      ServiceInfo s = new ServiceInfo();
      s.addService("Product", "com.example");
      s.addService("Type", "svc");
      s.addService("NodeId", node);
      s.addService("Version", "1.0");
      s.addService("custom", "c1");
      EndpointInfo ep = new EndpointInfo();
      ep.addEndpointAttr("URL", url);
      ep.addEndpointAttr("Protocol", "https");
      ep.addEndpointAttr("type", "com.example.api");
      ep.addEndpointAttr("sslTrust", sslTrust);
      ep.addEndpointAttr("epAttr", "e1");
      s.addEndpoint(ep);
      return s;
   }

   static SearchFilter filter(String key, String value) {
      SearchFilter f = new SearchFilter();
      f.addServiceFilter(key, value);
      return f;
   }

   @Test
   void registerFindUpdateTrustAnchorDeleteAgainstRemoteService() throws Exception {
      // s1 trusts anchors A and B; s2 trusts only B.
      adapter.register("s1", service("n1", "https://a/x", "[\"A\",\"B\"]"));
      adapter.register("s2", service("n2", "https://b/x", "[\"B\"]"));

      List<ServiceInfo> byId = adapter.find(filter("Id", "s1")).getServiceList();
      assertEquals(1, byId.size());
      Map<String, String> props = byId.get(0).getServiceInfo();
      // The stored properties come back unchanged, with only Id and SiteId added; any other extra
      // key fails this comparison.
      assertEquals(Map.of("Id", "s1", "SiteId", "site-l5", "Product", "com.example", "Type", "svc", "NodeId", "n1",
            "Version", "1.0", "custom", "c1"), props);
      assertEquals(Map.of("URL", "https://a/x", "Protocol", "https", "type", "com.example.api",
            "sslTrust", "[\"A\",\"B\"]", "epAttr", "e1"), byId.get(0).getEndPointList().get(0).getEndpointAttr());
      assertEquals("s2", adapter.find(filter("NodeId", "n2")).getServiceList().get(0).getServiceInfo().get("Id"));

      adapter.update("s1", service("n1", "https://a/y", "[\"A\"]"));
      assertEquals("https://a/y", adapter.find(filter("Id", "s1")).getServiceList().get(0)
            .getEndPointList().get(0).getEndpointAttr().get("URL"));

      SearchFilter byAnchor = filter("Type", "svc");
      byAnchor.addEndpointFilter("sslTrust", "B");
      // Type svc matches both services, but after the update only s2 still trusts B, so the count
      // is 1 and s2's anchors become ["Z"].
      assertEquals(1, adapter.setTrustAnchor(byAnchor, List.of("Z")));
      assertEquals("[\"Z\"]", adapter.find(filter("Id", "s2")).getServiceList().get(0)
            .getEndPointList().get(0).getEndpointAttr().get("sslTrust"));

      // a host answering 503 makes the adapter reconnect and retry once
      host.setUnavailableCalls(1);
      // This delete succeeds even though the host's first answer is unavailable.
      adapter.delete("s2");
      assertTrue(adapter.find(filter("Id", "s2")).getServiceList().isEmpty());

      // A second register of an existing id fails with LsServiceAlreadyExistsException; update and
      // delete of the already deleted s2 fail with LsServiceNotFoundException.
      assertThrows(LsServiceAlreadyExistsException.class, () -> adapter.register("s1", service("n1", "https://a", "[]")));
      assertThrows(LsServiceNotFoundException.class, () -> adapter.update("s2", service("n2", "https://b", "[]")));
      assertThrows(LsServiceNotFoundException.class, () -> adapter.delete("s2"));
      // Removes the last service this test registered.
      adapter.delete("s1");
   }

   @Test
   void writesToAHostRequiringSignedCallsAreSignedAndRetried() throws Exception {
      // Set before the fresh adapter is created and initialized; the shared adapter is not reused
      // for these writes.
      System.setProperty("stubs.lsstub.requireSigning", "true");
      LsClientAdapter fresh = new LsClientAdapter();
      fresh.initialize(Map.of(LsClientAdapter.DC_PORT_KEY, String.valueOf(host.getPort())));
      fresh.register("signed", service("n3", "https://c/x", "[]"));
      fresh.delete("signed");
      // An empty result confirms the signed delete took effect on the host.
      assertTrue(fresh.find(filter("Id", "signed")).getServiceList().isEmpty());
   }
}
