package com.brarofen.base.concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs tasks one at a time, at least givenIntervalTime milliseconds apart (see
 * {@link RateLimitedRunnable}).
 */
public class RestrictGivenPeriodExecutor implements Executor {

  static final String TAG = "RestrictGivenPeriodExecutor";

  final long givenIntervalTime;
  long lastExecuteMoment;
  volatile boolean mQuit;
  /**
   * A single thread, so tasks never overlap and the interval lies between consecutive tasks.
   */
  private final ExecutorService worker = Executors.newSingleThreadExecutor();

  public RestrictGivenPeriodExecutor(long givenIntervalTime) {
    this.givenIntervalTime = givenIntervalTime;
  }

  @Override
  public void execute(Runnable task) {
    worker.execute(new RateLimitedRunnable(this, task));
  }

  /** Drops the waiting tasks and interrupts the one that waits for its turn. */
  public void quit() {
    mQuit = true;
    // shutdownNow discards queued tasks and interrupts the running one. Any execute after quit
    // throws RejectedExecutionException.
    worker.shutdownNow();
  }
}
