package com.brarofen.base.concurrent;

/**
 * A generic task runnable that wraps a {@link Runnable} so that the result
 * is dispatched back through the {@link ExecutorFuture}.
 *
 */
class RunnableFutureTask implements Runnable {
  final CachedThreadPoolExecutorWithCapacity executor;
  final Runnable runnable;
  final ExecutorFuture future;

  RunnableFutureTask(CachedThreadPoolExecutorWithCapacity executor,
      Runnable runnable, ExecutorFuture future) {
    this.executor = executor;
    this.runnable = runnable;
    this.future = future;
  }

  @SuppressWarnings("unchecked")
  public void run() {
    try {
      runnable.run();
      // Completion is signalled with null; if run() throws, it is signalled with null as well so
      // that get() does not wait indefinitely.
      future.setResult(null);
    } catch (Exception e) {
      e.printStackTrace();
      future.setResult(null);
    }
  }
}
