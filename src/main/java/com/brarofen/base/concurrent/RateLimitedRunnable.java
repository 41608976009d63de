/*
 * Delays a wrapped task so that successive starts through one RestrictGivenPeriodExecutor are at
 * least givenIntervalTime milliseconds apart, using the executor's shared lastExecuteMoment.
 */
package com.brarofen.base.concurrent;

import android.util.Log;

/**
 * Rate limited runnable.
 */
class RateLimitedRunnable implements Runnable {
  final RestrictGivenPeriodExecutor executor;
  private final Runnable task;

  RateLimitedRunnable(RestrictGivenPeriodExecutor executor, Runnable task) {
    this.executor = executor;
    this.task = task;
  }

  public void run() {
    android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
    try {
      long currentFinishMoment = System.currentTimeMillis();
      // For example, with a 1000 ms interval and a last start 300 ms ago, this sleeps 700 ms.
      if (currentFinishMoment - executor.lastExecuteMoment < executor.givenIntervalTime) {
        Thread.sleep(executor.givenIntervalTime - (currentFinishMoment - executor.lastExecuteMoment));
      }
      // Records the moment after sleeping, so the next gap is measured from when this task
      // starts.
      executor.lastExecuteMoment = System.currentTimeMillis();
      task.run();
    } catch (InterruptedException e) {
      // An interrupt during the sleep skips the task, and it is logged only when mQuit is set.
      if (executor.mQuit) {
        Log.d(RestrictGivenPeriodExecutor.TAG, "executor has been closed");
      }
    }
  }
}
