package com.vmware.lookupsvc.lsadapter.utils;

import java.io.File;
import java.util.Properties;
import java.util.concurrent.Callable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.vmware.lookupsvc.lsadapter.utils.TaskScheduler.TaskExecutionMode;

/**
 * An implementation of the call method that is run by the task
 * scheduler, checking the config file for the value
 * of the LS maintenance mode property.
 */
public class LsConfigAllowTaskExecution implements Callable<TaskExecutionMode> {
   
   private static final Logger logger = LoggerFactory.getLogger(LsConfigAllowTaskExecution.class);   
   
   // Name of property in the configuration file that holds a value to check if LS
   // maintenance mode is on
   public static final String PROPERTY_LS_MAINTENANCE_MODE = "ls_maintenance_mode";
   
   enum LsMaintenanceMode {
      TRUE, INSTALL, FALSE
   };
   
   private File configFile;
   /**
    * Any modification time above this value makes the file be read again. With 0, every readable
    * file is read.
    */
   private long lastModifiedTime = 0;
   /**
    * Stays ASYNCHRONUS until a valid value is read. Every error path returns the last valid mode
    * unchanged.
    */
   private TaskExecutionMode allTaskExecution = TaskExecutionMode.ASYNCHRONUS;
   
   public LsConfigAllowTaskExecution(File lsConfigFile) {
      configFile = lsConfigFile;
   }
   
   /**
    * Checks if LS is running in maintenance mode or not.
    */
   @Override
   public TaskExecutionMode call() {
      // File.lastModified returns 0 when the file is missing or cannot be read.
      long modifiedTime = configFile.lastModified();
      // A time of 0 keeps the previous mode and only logs the failure.
      if (modifiedTime > 0) {
         if (modifiedTime > lastModifiedTime) {
            Properties props;
            try {
               props = ConfigFileUtils.loadProperties(configFile);
            } catch (IllegalArgumentException e) {
               // Report error and keep the previous execution mode
               logger.error(String.format("Unable to parse config file %s. Cause: %s.",
                     configFile.getAbsolutePath(), e));
               return allTaskExecution;
            }
            // Now get the value of the maintenance mode property
            String maintenanceModeField = props.getProperty(PROPERTY_LS_MAINTENANCE_MODE);
            try {
               if (maintenanceModeField != null) {
                  // Upper-casing lets "true", "Install" or "FALSE" match the constants. Any other
                  // text makes valueOf throw IllegalArgumentException, which is caught below.
                  LsMaintenanceMode lsMode = Enum.valueOf(LsMaintenanceMode.class, maintenanceModeField.toUpperCase());
                  switch(lsMode) {
                  case TRUE:
                     // LS not available - enter queue mode
                     allTaskExecution = TaskExecutionMode.QUEUE;
                     break;
                  case FALSE:
                     // LS available - execute all tasks asynchronously
                     allTaskExecution = TaskExecutionMode.ASYNCHRONUS;
                     break;
                  case INSTALL:
                     // LS installation has started - we need synchronous tasks execution
                     allTaskExecution = TaskExecutionMode.SYNCHRONUS;
                     break;
                  default:
                     logger.error(String.format("Unexpected ls maintenance mode value, %s", lsMode));
                     break;
                  }
               } else {
                  // Otherwise - unable to read maintenance mode property. Report error and keep the previous execution mode
                  logger.error("Unable to read maintenance mode property");
               }
            } catch (IllegalArgumentException ex) {
               // Maintenance mode property read, but invalid value. Report error and keep the previous execution mode
               logger.error(String.format("Invalid maintenance mode property value: %s", maintenanceModeField), ex);
            }
         }
      } else {
         // Failed to read last modified time - report and keep the previous execution mode
         logger.error(String.format("Failed to read last modified time of the configuration file %s",
               configFile.getAbsolutePath()));
      }
      return allTaskExecution;
   }
}
