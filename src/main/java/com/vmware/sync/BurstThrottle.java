/*
 * Limits bursts to a fixed number of permits per interval. Callers take permits with tryAcquire,
 * and a single background thread started by create tops the semaphore back up to maxRequests every
 * interval. The first-throttle time is only stored and compared by isIntervalComplete, and stop
 * shuts down the refill thread.
 */
package com.vmware.sync;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public class BurstThrottle {
   long _timeIntervalSec;
   int _maxRequests;
   Semaphore _semaphore;
   long _timeOfFirstThrottleMilliSec;

   private ScheduledExecutorService _scheduler;

   /**
    * Used by create(): one request per 10 seconds.
    */
   private static int MAX_REQUESTS_DEFAULT = 1;
   private static long TIME_INTERVAL_DEFAULT_SEC = 10;

   public static BurstThrottle create(int maxRequests, long timeInterval) {
      BurstThrottle limiter = new BurstThrottle(maxRequests, timeInterval);
      limiter.schedulePermitReplenishment();
      return limiter;
   }

   public static BurstThrottle create() {
      return BurstThrottle.create(MAX_REQUESTS_DEFAULT, TIME_INTERVAL_DEFAULT_SEC);
   }

   private BurstThrottle(int maxRequests, long timeInterval) {
      _semaphore = new Semaphore(maxRequests);
      _maxRequests = maxRequests;
      _timeIntervalSec = timeInterval;
      _timeOfFirstThrottleMilliSec = 0;
   }

   public void setTimeOfFirstThrottle(long throttleTime) {
      _timeOfFirstThrottleMilliSec = throttleTime;
   }

   public long getTimeOfFirstThrottle() {
      return _timeOfFirstThrottleMilliSec;
   }

   public boolean tryAcquire() {
      return _semaphore.tryAcquire();
   }

   public boolean isIntervalComplete() {
      // The interval is scaled from seconds to milliseconds; while the first-throttle time is 0
      // this is true for any current clock.
      return (System.currentTimeMillis() > (_timeOfFirstThrottleMilliSec + (_timeIntervalSec * 1000)));
   }

   public void stop() {
      _scheduler.shutdownNow();
   }

   public void schedulePermitReplenishment() {
      _scheduler = Executors.newScheduledThreadPool(1);
      // Releases only the shortfall, so permits stay at most maxRequests: with max 3 and 1
      // available, 2 are released.
      _scheduler.scheduleWithFixedDelay(
           ()-> _semaphore.release(_maxRequests - _semaphore.availablePermits()),
           _timeIntervalSec, _timeIntervalSec, TimeUnit.SECONDS
        );

   }

}
