package com.vmware.lookupsvc.lsadapter.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * Reads and writes the properties files that configure the lookup service adapters.
 */
public class ConfigFileUtils {

   /**
    * @throws IllegalArgumentException if the file is missing or cannot be read
    */
   public static Properties loadProperties(File file) {
      Properties props = new Properties();
      try (InputStream in = new FileInputStream(file)) {
         props.load(in);
      } catch (IOException | IllegalArgumentException e) {
         throw new IllegalArgumentException("Unable to read properties file " + file, e);
      }
      return props;
   }

   public static void storeProperties(File file, Properties props) throws IOException {
      try (OutputStream out = new FileOutputStream(file)) {
         props.store(out, null);
      }
   }
}
