/*
 * Tests TaskScheduler with the ls_maintenance_mode value read through LsConfigAllowTaskExecution
 * from a temporary ls.properties file. While the mode is true, added tasks wait in the queue;
 * switching it to false lets the scheduler thread run them in order, retrying a task that returns
 * false before the next one runs. In install mode addTask runs each task on the caller's thread
 * and throws LsException when the task returns false, and an unrecognized value leaves that mode
 * in place.
 */
package com.vmware.lookupsvc.lsadapter.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.vmware.lookupsvc.lsadapter.LsException;

class TaskSchedulerTest {

   @TempDir
   Path dir;
   /**
    * Starting 100 s in the past and adding 1000 ms on each write gives every rewrite a distinct,
    * increasing modification time even when the writes come faster than the file system's time
    * stamp resolution.
    */
   private long modified = System.currentTimeMillis() - 100_000;

   /** Writes ls_maintenance_mode with a later modification time each call. */
   private File mode(String value) throws Exception {
      File file = dir.resolve("ls.properties").toFile();
      Files.writeString(file.toPath(), LsConfigAllowTaskExecution.PROPERTY_LS_MAINTENANCE_MODE + "=" + value + "\n");
      // setLastModified returns false on failure; asserting it keeps a change from going unnoticed
      // without any error.
      assertTrue(file.setLastModified(modified += 1000));
      return file;
   }

   @Test
   void maintenanceQueuesThenRunsTasksInOrder() throws Exception {
      TaskScheduler scheduler = new TaskScheduler(1);
      scheduler.allowTasksExecution(new LsConfigAllowTaskExecution(mode("true")));
      List<String> runs = Collections.synchronizedList(new ArrayList<>());
      AtomicInteger attempts = new AtomicInteger();
      // the first task fails once; it is retried before the second runs
      scheduler.addTask(() -> runs.add("first") && attempts.incrementAndGet() > 1);
      scheduler.addTask(() -> runs.add("second"));
      scheduler.start();
      try {
         // The wait gives the running scheduler time to pick tasks up; the list must still be
         // empty because the mode is true.
         Thread.sleep(1200);
         assertEquals(List.of(), runs);
         assertTrue(scheduler.hasScheduledTasks());

         mode("false");
         // Polls at most 100 times at 100 ms, about 10 s, until the queue drains.
         for (int i = 0; i < 100 && scheduler.hasScheduledTasks(); i++) {
            Thread.sleep(100);
         }
         // The first task's counter is 1 on its first attempt, so it returns false; on the second
         // attempt the counter is 2 and it returns true. Because runs.add always returns true, the
         // list ends as first, first, second.
         assertEquals(List.of("first", "first", "second"), runs);
      } finally {
         // Interrupting in finally stops the scheduler thread even when an assertion fails.
         scheduler.interrupt();
      }
   }

   @Test
   void installRunsSynchronouslyAndBadValueKeepsMode() throws Exception {
      TaskScheduler scheduler = new TaskScheduler(1);
      scheduler.allowTasksExecution(new LsConfigAllowTaskExecution(mode("install")));
      List<String> runs = new ArrayList<>();
      // A plain list is enough because in install mode the task runs on this thread before addTask
      // returns.
      scheduler.addTask(() -> runs.add("sync"));
      assertEquals(List.of("sync"), runs);
      // A task returning false makes addTask throw.
      assertThrows(LsException.class, () -> scheduler.addTask(() -> false));

      // The mode value maybe is not accepted, so the scheduler stays in install mode and the next
      // task still runs at once.
      mode("maybe");
      scheduler.addTask(() -> runs.add("still sync"));
      assertEquals(List.of("sync", "still sync"), runs);
      assertFalse(scheduler.hasScheduledTasks());
   }
}
