/*
 * Wraps a local file load in a FutureTask on the engine's queue so it runs in the background and
 * can be cancelled later; width and height set the decode size.
 */
package com.brarofen.image;

import java.util.concurrent.FutureTask;

class LocalFileRequest extends ImageTask {

  final ImageEngine engine;
  final String path;

  private FutureTask future;

  LocalFileRequest(ImageEngine engine, String path, int reqWidth, int reqHeight,
      ImageTarget target) {
    super(engine, target, reqWidth, reqHeight);
    this.engine = engine;
    this.path = path;
  }

  @Override void start() {
    future = new FutureTask(new FileLoadTask(this));
    engine.taskQueue.add(future);
  }

  @Override void cancel() {
    if (future != null) {
      future.cancel(true);
      engine.taskQueue.remove(future, true);
    }
  }
}
