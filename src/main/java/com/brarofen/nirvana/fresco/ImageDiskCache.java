package com.brarofen.nirvana.fresco;

/**
 * Tells whether an image is kept in the pipeline's small-image disk cache, where the images for
 * offline reading are fetched to.
 */
public class ImageDiskCache {

  private static final ImageDiskCache INSTANCE = new ImageDiskCache();

  public static ImageDiskCache getInstance() {
    return INSTANCE;
  }

  public boolean isInDiskCache(String url) {
    // Looks only at the small-image cache of the shared pipeline.
    return ImagePipelineFactory.getInstance().hasSmallImageCache(url);
  }
}
