package com.brarofen.nirvana.view;

/**
 * The pixel size of a loaded image.
 */
public class ImageSize {

  public final int width;
  public final int height;

  /**
   * Pixels of the loaded image, not of the view that shows it.
   */
  public ImageSize(int width, int height) {
    this.width = width;
    this.height = height;
  }
}
