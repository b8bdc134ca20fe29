package com.vmware.lookupsvc.lsadapter.utils;

import com.vmware.lookupsvc.lsadapter.LsException;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Very simple single threaded task scheduler.
 */

public class TaskScheduler extends Thread {

   private static final Logger logger = LoggerFactory.getLogger(TaskScheduler.class);
   
   public interface Task {
      /**
       * Performs operation (task).
       * 
       * @return true if operation was successful, false otherwise.
       */
      boolean execute();
   }
   
   public enum TaskExecutionMode {
      ASYNCHRONUS,
      SYNCHRONUS,
      QUEUE
   }
   
   /**
    * Until a real check is set, every mode lookup returns QUEUE. Tasks added before then wait in
    * the queue, and the thread only sleeps.
    */
   private Callable<TaskExecutionMode> allowTasksExecution = new Callable<TaskExecutionMode>() {
      public TaskExecutionMode call() {
         return TaskExecutionMode.QUEUE;
      }
   };
   
   private BlockingQueue<Task> scheduledTasks = new LinkedBlockingQueue<Task>();
   
   // Specifies how long to wait before checking again in case there are no
   // tasks or in case execution is currently restricted
   private int taskDelay;
   
   /**
    * @param taskDelay - time (in seconds) to wait when there are no tasks or
    * tasks execution is restricted.
    */
   public TaskScheduler(int taskDelay) {
      setTaskDelay(taskDelay);
      // The thread does not keep the JVM alive. Tasks still queued at exit are never run.
      setDaemon(true);
   }
   
   /**
    * Adds new task for scheduling.
    * In sync mode, the task is executed immediately; if it fails, an exception
    * is thrown. In any other mode, the task is added to the queue for later
    * execution by the scheduler thread. Queued tasks are run in the same order
    * as they were added.
    * 
    * @param task
    * @throws LsException If the synchronous execution of the task fails.
    */
   public void addTask(Task task) throws LsException {
      // The mode is checked on every call. A SYNCHRONUS task runs on the caller's thread. It skips
      // the queue, so it can run before older queued tasks and at the same time as the scheduler
      // thread.
      TaskExecutionMode mode = getLsExecutionMode();
      if (mode == TaskExecutionMode.SYNCHRONUS) {
         // Attempt to execute and throw in case of failure
         if (!executeTask(task)) {
            throw new LsException("Failed to execute remote LS operation.");
         }
      } else {
         // Schedule task
         scheduledTasks.add(task);
      }
   }
   
   public boolean hasScheduledTasks() {
      return !scheduledTasks.isEmpty();
   }
   
   /**
    * Sets method to be used for checking if current LS maintenance mode
    * allows to execute tasks or rather asks TaskScheduler to queue tasks.
    * 
    * @param allowTasksExecutionCallable - Callable<TaskExecutionMode> - returns
    * the mode in which tasks shall be handled; QUEUE if tasks shall be queued
    * as LS is in maintenance mode.
    */
   public void allowTasksExecution(Callable<TaskExecutionMode> allowTasksExecutionCallable) {
      this.allowTasksExecution = allowTasksExecutionCallable;
   }

   /**
    * @param taskDelay - time (in seconds) to wait when there are no tasks or
    * tasks execution is restricted.
    */
   public void setTaskDelay(int taskDelay) {
      this.taskDelay = taskDelay;
   }

   /**
    * The main method to handle tasks scheduling and execution.
    */
   @Override
   public void run() {
      while(! isInterrupted()) {
         // The mode is evaluated on every pass of the loop, so the callable runs once per task and
         // once per idle wait.
         Boolean isExecutionAllowed = getLsExecutionMode() != TaskExecutionMode.QUEUE;
         // Tasks are only executed if the current mode doesn't require queueing
         // (e.g. if LS not in maintenance mode)
         if (!isExecutionAllowed) {
            // Avoid busy waiting
            try {
               // A taskDelay of 0 or below does not sleep, so the loop spins without pause.
               TimeUnit.SECONDS.sleep(taskDelay);
            } catch (InterruptedException e) {
               // Stop processing when interrupted
               break;
            }
            continue;
         }
         // The head is only peeked. A failing task stays first and holds back all later tasks,
         // which keeps queued tasks in order.
         Task task = scheduledTasks.peek();
         if (task == null) {
            // Avoid busy waiting
            try {
               TimeUnit.SECONDS.sleep(taskDelay);
            } catch (InterruptedException e) {
               break;
            }
            continue;
         }
         boolean successfulTaskRun = executeTask(task);
         if (successfulTaskRun) {
            // Discard scheduled task if it has been successfully executed
            scheduledTasks.poll();
         } else {
            // A failed task is retried after 1 second, not taskDelay, with no retry limit.
            try {
               // Just sleep a second to waste some time before retrying
               TimeUnit.SECONDS.sleep(1);
            } catch (InterruptedException e) {
               break;
            }
         }
      }
   }

   private boolean executeTask(Task task) {
      boolean successfulTaskRun = false;
      try {
         // A thrown exception counts as failure. The task is then retried, or in addTask it raises
         // LsException.
         successfulTaskRun = task.execute();
      } catch (Exception ex) {
         logger.warn(String.format("Unhandled exception occurred during execution of task %s. Cause %s. Retrying...", task, ex));
      }
      return successfulTaskRun;
   }

   private TaskExecutionMode getLsExecutionMode() {
      TaskExecutionMode isExecutionAllowed = TaskExecutionMode.QUEUE;
      try {
         // If the check throws, the mode is QUEUE. The loop waits, and addTask queues instead of
         // running.
         isExecutionAllowed = allowTasksExecution.call();
      } catch (Exception ex) {
         // Fall back to queue mode
         logger.warn(String.format("Unhandled exception occurred during checking if task execution is allowed. Cause %s. ", ex));
      }
      return isExecutionAllowed;
   }
}
