/*
 * Checks how futures from CachedThreadPoolExecutorWithCapacity resolve. A future whose task threw,
 * or whose task was cancelled, gives null from get rather than an exception. A timed get on a
 * still-blocked task times out.
 */
package com.brarofen.base.concurrent;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.junit.Test;

public class CachedThreadPoolExecutorWithCapacityTest {

  /**
   * The ten-second limit fails the test instead of hanging forever if any get blocks without end.
   */
  @Test(timeout = 10000)
  public void aFailedOrCancelledTaskStillCompletesItsFutureAndAnUnfinishedOneTimesOut() throws Exception {
    CachedThreadPoolExecutorWithCapacity executor = new CachedThreadPoolExecutorWithCapacity(1, 1000L);
    Future<Object> failed = executor.submit(() -> {
      throw new IllegalStateException("no answer");
    });
    assertNull(failed.get());

    CountDownLatch release = new CountDownLatch(1);
    Future<Object> running = executor.submit(() -> {
      release.await();
      return null;
    });
    Future<?> waiting = executor.submit(() -> { });
    assertTrue(waiting.cancel(false));
    assertTrue(waiting.isDone());
    assertNull(waiting.get());
    try {
      running.get(10, TimeUnit.MILLISECONDS);
      fail("an unfinished task has no result yet");
    } catch (TimeoutException expected) {
    }
    // Opens the latch so the blocked task can return, leaving no worker waiting after the test
    // ends.
    release.countDown();
  }
}
