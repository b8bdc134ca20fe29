package com.vmware.vim.lookup.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.vmware.provider.VecsProvider;
import java.nio.file.Path;
import java.nio.file.Paths;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class VmAfdTest {
   @TempDir
   Path vecs;

   @Test
   void machineCertificateLduAndPnidFromTheLocalDaemon() throws Exception {
      // Registers the VECS provider only if none of that name is present, so repeated runs add it
      // once.
      VecsProvider.install();
      System.setProperty("stubs.vecs.dir", vecs.toString());
      System.setProperty("stubs.vmafd.ldu", "ldu-7");
      System.setProperty("stubs.vmafd.pnid", "node7.example");
      try {
         // no store yet: loading it fails
         assertThrows(IllegalStateException.class, VmAfd::getMachineSSLCert);
         // The password changeit matches VecsProvider's default store password, which the test
         // does not override.
         Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
               "-genkeypair", "-alias", "__MACHINE_CERT", "-keyalg", "RSA", "-dname", "CN=node7.example",
               "-storetype", "PKCS12", "-keystore", vecs.resolve("MACHINE_SSL_CERT.p12").toString(),
               "-storepass", "changeit", "-keypass", "changeit").inheritIO().start();
         assertEquals(0, keytool.waitFor());
         assertEquals("CN=node7.example", VmAfd.getMachineSSLCert().getSubjectX500Principal().getName());
         assertEquals("ldu-7", VmAfd.getLDU());
         assertEquals("node7.example", VmAfd.getPNID());
      } finally {
         // Cleared in finally so these settings don't reach other tests in the same JVM.
         System.clearProperty("stubs.vecs.dir");
         System.clearProperty("stubs.vmafd.ldu");
         System.clearProperty("stubs.vmafd.pnid");
      }
   }
}
