package com.brarofen.image;

import android.content.Context;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.brarofen.image.cache.LruBitmapCache;
import com.brarofen.image.loader.BitmapLoader;

/**
 * Loads images for targets: network images through Volley with a memory cache of an eighth of the
 * heap, local files and app icons on its own task queue. Network results arrive on the main thread,
 * file and icon results on a queue thread. Start loads from the main thread.
 */
public class ImageEngine {

  private static ImageEngine instance;

  /**
   * Two worker threads for file and icon loads.
   */
  final TaskQueue taskQueue = new TaskQueue(2);
  final BitmapLoader bitmapLoader;
  final ImageLoader imageLoader;

  public static synchronized ImageEngine getInstance(Context context) {
    if (instance == null) {
      // The application context, so the singleton never holds on to an activity.
      instance = new ImageEngine(context.getApplicationContext());
    }
    return instance;
  }

  ImageEngine(Context context) {
    bitmapLoader = new BitmapLoader(context);
    // An eighth of the heap limit: a 256 MB limit gives a 32 MB cache.
    imageLoader = new ImageLoader(Volley.newRequestQueue(context),
        new LruBitmapCache((int) (Runtime.getRuntime().maxMemory() / 8)));
  }

  public ImageContainer loadNetworkImage(String url, int reqWidth, int reqHeight,
      ImageTarget target) {
    return start(new NetworkImageRequest(this, url, reqWidth, reqHeight, target));
  }

  public ImageContainer loadLocalFile(String path, int reqWidth, int reqHeight,
      ImageTarget target) {
    return start(new LocalFileRequest(this, path, reqWidth, reqHeight, target));
  }

  public ImageContainer loadAppIcon(String packageName, ImageTarget target) {
    return start(new AppIconRequest(this, packageName, target));
  }

  private ImageContainer start(ImageTask task) {
    // The task starts before its container exists, so a result may arrive before the caller has
    // stored the container.
    task.start();
    return new ImageContainer(task);
  }
}
