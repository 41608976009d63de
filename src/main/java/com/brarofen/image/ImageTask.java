package com.brarofen.image;

/**
 * One load that the engine runs for a target, at the requested size (0 for the image's own size).
 */
abstract class ImageTask {

  final ImageTarget target;
  final int width;
  final int height;

  ImageTask(ImageEngine engine, ImageTarget target, int reqWidth, int reqHeight) {
    this.target = target;
    this.width = reqWidth;
    this.height = reqHeight;
  }

  /**
   * Called by ImageEngine before it hands out the container.
   */
  abstract void start();

  abstract void cancel();
}
