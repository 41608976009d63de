package com.brarofen.image;

import android.graphics.Bitmap;

import java.util.concurrent.Callable;

class AppIconTask implements Callable<Void> {

  final AppIconRequest owner;

  AppIconTask(AppIconRequest owner) {
    this.owner = owner;
  }

  /**
   * Runs on the engine's queue; the target gets the icon, or null when the package is unknown.
   */
  @Override public Void call() {
    Bitmap bitmap = owner.engine.bitmapLoader.loadAppIcon(owner.packageName);
    // Called on the queue's worker thread, not the main thread.
    owner.target.onBitmapLoaded(bitmap);
    return null;
  }
}
