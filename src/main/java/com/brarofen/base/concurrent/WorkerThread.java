/*
 * Worker threads take tasks from the executor's shared queue and run them until the executor shuts
 * down or no task arrives. On exit, each worker removes itself from runningThreads, and the last
 * one wakes any threads waiting on that set.
 */
package com.brarofen.base.concurrent;

import java.util.concurrent.TimeUnit;

/**
 * Runnable that executes tasks submitted to an {@link CachedThreadPoolExecutorWithCapacity}.
 *
 */
final class WorkerThread extends Thread {
  final CachedThreadPoolExecutorWithCapacity executor;
  private Runnable currentTask;

  WorkerThread(CachedThreadPoolExecutorWithCapacity executor) {
    super();
    this.executor = executor;
  }

  WorkerThread(CachedThreadPoolExecutorWithCapacity executor, String name) {
    super(name);
    this.executor = executor;
  }

  @Override
  public void run() {
    while (!executor.isShutdown) {
      try {
        Thread.interrupted(); // clear, in case the last task was interrupted
        // With a positive cacheTimeMs, an idle worker waits that long for work before exiting.
        // Otherwise it exits as soon as the queue is empty.
        if (executor.cacheTimeMs > 0) {
          this.currentTask = executor.queue.poll(executor.cacheTimeMs,
              TimeUnit.MILLISECONDS);
        } else {
          this.currentTask = executor.queue.poll();
        }
        if (this.currentTask != null) {
          this.currentTask.run();
          this.currentTask = null;
        } else {
          break;
        }
      } catch (InterruptedException e) {
          e.printStackTrace();
      }
    }
    synchronized (executor.runningThreads) {
      executor.runningThreads.remove(this);
      if (executor.runningThreads.isEmpty()) {
        executor.runningThreads.notifyAll();
      }
    }
  }

  final Runnable getCurrentTask() {
    return this.currentTask;
  }
}
