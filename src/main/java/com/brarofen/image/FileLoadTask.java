/*
 * Runs on a worker thread to decode a file at the owner's requested size and hand the bitmap to
 * its target.
 */
package com.brarofen.image;

import android.graphics.Bitmap;

import java.util.concurrent.Callable;

class FileLoadTask implements Callable<Void> {

  final LocalFileRequest owner;

  FileLoadTask(LocalFileRequest owner) {
    this.owner = owner;
  }

  @Override public Void call() {
    return loadAndDeliver();
  }

  public Void loadAndDeliver() {
    Bitmap bitmap =
        owner.engine.bitmapLoader.loadFile(owner.path, owner.width, owner.height);
    // A failed load still reaches the target, as null.
    owner.target.onBitmapLoaded(bitmap);
    return null;
  }
}
