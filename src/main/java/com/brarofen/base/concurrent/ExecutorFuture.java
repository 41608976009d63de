package com.brarofen.base.concurrent;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A {@link Future} returned by work submitted to the
 * {@link CachedThreadPoolExecutorWithCapacity}.
 * <p>
 * {@link #cancel(boolean)} simply delegates to
 * {@link CachedThreadPoolExecutorWithCapacity#cancel(java.lang.Runnable, boolean)}.
 *
 */
final class ExecutorFuture<T> implements Future<T> {
  /** Executor that we need to cancel from */
  final CachedThreadPoolExecutorWithCapacity executor;

  /** The given work item */
  private Runnable pendingRunnable;
  
  /** Cancellation state */
  private boolean cancelled;
  
  /** Result of the work */
  private T result;
  
  private final CountDownLatch doneLatch;
    
  ExecutorFuture(CachedThreadPoolExecutorWithCapacity executor) {
    this.executor = executor;
    this.doneLatch = new CountDownLatch(1);
  }

  void setRunnable(Runnable runnable) {
    this.pendingRunnable = runnable;
  }
  
  @Override
  public boolean cancel(boolean mayInterruptIfRunning) {
    // Cancellation reflects what the executor reports; a successful cancel releases the latch, so
    // get() no longer waits afterwards.
    cancelled = executor.cancel(pendingRunnable, mayInterruptIfRunning);
    if (cancelled) {
      doneLatch.countDown();
    }
    return cancelled;
  }
  
  @Override
  public boolean isCancelled() {
    return cancelled;
  }
  
  @Override
  public boolean isDone() {
    return this.doneLatch.getCount() == 0;
  }
  
  @Override
  public T get() throws InterruptedException {
    this.doneLatch.await();
    return this.result;
  }
  
  @Override
  public T get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
    if (!this.doneLatch.await(timeout, unit)) {
      throw new TimeoutException();
    }
    return this.result;
  }
  
  /**
   * The result must be written before countDown so waiters released by the latch see it.
   */
  void setResult(T result) {
    this.result = result;
    doneLatch.countDown();
  }
  
}
