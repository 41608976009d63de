package com.brarofen.image;

import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The engine's queue of file and app-icon loads, run in order on a few worker threads that retire
 * after a minute without work.
 */
class TaskQueue {

  private final ThreadPoolExecutor executor;

  TaskQueue(int threads) {
    // The queue is unbounded, so execute never rejects and no thread beyond the core count is ever
    // made.
    executor = new ThreadPoolExecutor(threads, threads, 60, TimeUnit.SECONDS,
        new LinkedBlockingQueue<Runnable>());
    // Lets even the core threads retire after 60 idle seconds.
    executor.allowCoreThreadTimeOut(true);
  }

  void add(FutureTask task) {
    executor.execute(task);
  }

  /**
   * Cancels the task and drops it from the queue if no worker has taken it yet.
   */
  void remove(FutureTask task, boolean mayInterruptIfRunning) {
    task.cancel(mayInterruptIfRunning);
    // Only drops a task still waiting; one a worker already took keeps the cancel from above.
    executor.remove(task);
  }
}
