/*
 * Executor that runs each command immediately on the calling thread; ImageDisplayer uses it below
 * API 11.
 */
package com.brarofen.nirvana.view;

import java.util.concurrent.Executor;

class DirectExecutor implements Executor {
  final ImageDisplayer owner;

  DirectExecutor(ImageDisplayer owner) {
    this.owner = owner;
  }

  @Override
  public void execute(Runnable command) {
    command.run();
  }
}
