/*
 * Queues a background job that fetches an installed package's icon, asking for no set width or
 * height (0, 0).
 */
package com.brarofen.image;

import java.util.concurrent.FutureTask;

class AppIconRequest extends ImageTask {

  final ImageEngine engine;
  final String packageName;

  private FutureTask future;

  AppIconRequest(ImageEngine engine, String packageName, ImageTarget target) {
    super(engine, target, 0, 0);
    this.engine = engine;
    this.packageName = packageName;
  }

  @Override void start() {
    future = new FutureTask(new AppIconTask(this));
    engine.taskQueue.add(future);
  }

  /**
   * Before start runs there is no future, so cancel does nothing.
   */
  @Override void cancel() {
    if (future != null) {
      future.cancel(true);
      engine.taskQueue.remove(future, true);
    }
  }
}
