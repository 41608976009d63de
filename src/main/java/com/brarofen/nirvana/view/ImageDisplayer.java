/*
 * Loads a url into an ImageView along one of three routes picked from the view's runtime type.
 * AsyncImageView loads the url itself. A Fresco DraweeView gets a new controller with an optional
 * fallback request and placeholders. Any other ImageView receives a decoded bitmap from the Fresco
 * pipeline, posted back through BitmapFetchCallback. Urls flagged by ImageUrlUtils as offline go
 * to showOfflineImage instead. The fade and placeholder settings are fixed at construction and
 * apply to every Drawee load.
 */
package com.brarofen.nirvana.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.DraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.brarofen.base.log.Log;
import com.brarofen.image.ImageContainer;
import com.brarofen.image.ImageUrlUtils;
import com.brarofen.image.view.AsyncImageView;
import com.brarofen.nirvana.card.R;
import com.brarofen.nirvana.fresco.FrescoInitializer;
import com.brarofen.nirvana.fresco.ImageDiskCache;

public class ImageDisplayer {

  /**
   * Also used as a view tag key: a non-null tag under this key stops fadeIn from animating.
   */
  public static final int FADE_IN_ANIMATION = R.anim.image_fade_in;
  /**
   * Checked once; convertImageUrl only rewrites on API 21 and above.
   */
  public static final boolean LOLLIPOP_OR_LATER = Build.VERSION.SDK_INT >= 21;

  private final boolean animateOnLoad;
  /**
   * When non-null, each Drawee load replaces the view's hierarchy with a fresh one showing this
   * drawable fit-center.
   */
  private final Drawable placeholder;

  public ImageDisplayer() {
    this.animateOnLoad = true;
    this.placeholder = null;
  }

  public ImageDisplayer(boolean animateOnLoad) {
    this(animateOnLoad, null);
  }

  public ImageDisplayer(Drawable placeholder) {
    this(true, placeholder);
  }

  public ImageDisplayer(boolean animateOnLoad, Drawable placeholder) {
    this.animateOnLoad = animateOnLoad;
    this.placeholder = placeholder;
  }

  public void show(ImageView view, String url) {
    showImage(view, url, 0, false, null);
  }

  public void showWithPlaceholder(ImageView view, String url, int placeholderId) {
    showImage(view, url, placeholderId, false, null);
  }

  /**
   * Passes autoResize true; the offline route in showImageSized is chosen from the url alone, not
   * by this method.
   */
  public void showOffline(ImageView view, String url, int placeholderId) {
    showImage(view, url, placeholderId, true, null);
  }

  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  public void showImage(ImageView view, String url, int placeholderId, boolean autoResize,
                        UiAnimatorListener listener) {
    // The view's current size is the resize limit, and it is 0 by 0 before layout.
    showImageSized(view, url, placeholderId, autoResize, view.getWidth(), view.getHeight(), listener);
  }

  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  public void showImageSized(ImageView view, String url, int placeholderId, boolean autoResize,
                             int maxWidth, int maxHeight, UiAnimatorListener listener) {
    // Any pending ImageContainer load is cancelled before the new url is handled.
    clearImageTag(view);
    if (TextUtils.isEmpty(url)) {
      view.setImageResource(placeholderId);
      return;
    }
    if (ImageUrlUtils.isOfflineUrl(url)) {
      // The offline route ignores autoResize and the given max size, and sizes from the view
      // itself.
      showOfflineImage(view, ImageUrlUtils.getOfflineUrl(url), placeholderId, ImageUrlUtils.isOfflined(url), listener);
      return;
    }
    String origUrl = null;
    if (autoResize) {
      // The unresized url is kept so Drawee loads can fall back to it.
      origUrl = url;
      url = ImageUrlUtils.getResizedUrl(url, view.getContext(), maxWidth, maxHeight);
    }
    if (view instanceof AsyncImageView) {
      ((AsyncImageView) view).loadImage(url, placeholderId);
    } else if (view instanceof DraweeView) {
      ImageRequest request;
      DraweeView draweeView = (DraweeView) view;
      // The fade is attached before the controller swap so it plays when the image appears.
      fadeIn(draweeView);
      // Passing the current controller lets the builder reuse it rather than start from nothing.
      PipelineDraweeControllerBuilder builder = (PipelineDraweeControllerBuilder)
          FrescoInitializer.getDraweeController().setOldController(((DraweeView) view).getController());
      // fall back to the original url when the resized one is not available
      if (url != null && origUrl != null && !origUrl.equals(url)) {
        // Requests are tried in array order; if getResizedUrl returned an equal string, only one
        // request is built.
        request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url)).build();
        ImageRequest origRequest = ImageRequest.fromUri(origUrl);
        builder.setFirstAvailableImageRequests(new ImageRequest[]{request, origRequest});
      } else {
        request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url)).build();
        builder.setFirstAvailableImageRequests(new ImageRequest[]{request});
      }
      attachListener(draweeView, builder, listener);
      builder.setAutoPlayAnimations(true);
      DraweeController controller = builder.build();
      // The drawable placeholder is installed first; a non-zero placeholderId then overrides its
      // image on the same hierarchy, so the id wins when both are set.
      if (placeholder != null) {
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(draweeView.getResources())
            .setPlaceholderImage(placeholder, ScalingUtils.ScaleType.FIT_CENTER).build();
        draweeView.setHierarchy(hierarchy);
      }
      if (placeholderId != 0) {
        GenericDraweeHierarchy hierarchy = (GenericDraweeHierarchy) draweeView.getHierarchy();
        if (hierarchy == null) {
          hierarchy = new GenericDraweeHierarchyBuilder(draweeView.getResources()).build();
          draweeView.setHierarchy(hierarchy);
        }
        hierarchy.setPlaceholderImage(placeholderId);
      }
      // The controller is set last, after the hierarchy is final.
      draweeView.setController(controller);
    } else {
      if (placeholderId != 0) {
        // Plain views show the placeholder immediately, and the fetched bitmap replaces it later.
        view.setImageResource(placeholderId);
      }
      if (url != null) {
        // Bound to the calling thread's looper, so BitmapPostRunnable runs on the thread that
        // started the load.
        Handler posthandler = new Handler(Looper.myLooper());
        ImageRequest req = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url)).build();
        // API 11 and above decode callbacks on the shared AsyncTask pool; older devices run them
        // inline via DirectExecutor.
        FrescoInitializer.getImageCache().fetchDecodedImage(req, null).subscribe(
                new BitmapFetchCallback(this, posthandler, view, listener),
                Build.VERSION.SDK_INT >= 11 ? AsyncTask.THREAD_POOL_EXECUTOR : new DirectExecutor(this));
      }
    }
  }

  /**
   * Acts only on DraweeView; any other view is left untouched, placeholder included. Unlike
   * showImageSized, it starts from a fresh builder without the view's old controller.
   */
  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  public void showOfflineImage(ImageView view, String url, int placeholderId, boolean offlined,
                               UiAnimatorListener listener) {
    if (view instanceof DraweeView) {
      DraweeView draweeView = (DraweeView) view;
      fadeIn(draweeView);
      Context context = view.getContext();
      ImageRequest request;
      PipelineDraweeControllerBuilder builder = FrescoInitializer.getDraweeController();
      // If either dimension is 0, the url is loaded as is with no resize options; a 0 by 120 view
      // takes this branch.
      if (view.getWidth() == 0 || view.getHeight() == 0) {
        Log.d("Offline", "view width and height is zero. use offlined image " + url);
        request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url)).setImageType(
      		  ImageRequest.ImageType.SMALL)
        .build();
        builder.setImageRequest(request);
      } else if (offlined || ImageDiskCache.getInstance().isInDiskCache(url)) {
        Log.d("Offline", String.format("use offlined image %b, %s",
        		offlined, url));
        request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
        .setImageType(ImageRequest.ImageType.SMALL)
        .setResizeOptions(new ResizeOptions(view.getWidth(), view.getHeight())).build();
        builder.setImageRequest(request);
      } else {
        // Otherwise the url is rewritten by ImageUrlUtils for the view's size and fetched online.
        String resized = ImageUrlUtils.getResizedUrl(url, context, view.getWidth(), view.getHeight());
        Log.d("Offline", "use online image " + resized);
        request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(resized)).build();
        builder.setImageRequest(request);
      }
      attachListener(draweeView, builder, listener);
      builder.setAutoPlayAnimations(true);
      if (placeholder != null) {
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(draweeView.getResources())
            .setPlaceholderImage(placeholder, ScalingUtils.ScaleType.FIT_CENTER).build();
        draweeView.setHierarchy(hierarchy);
      }
      if (placeholderId != 0) {
        GenericDraweeHierarchy hierarchy = (GenericDraweeHierarchy) draweeView.getHierarchy();
        if (hierarchy == null) {
          hierarchy = new GenericDraweeHierarchyBuilder(draweeView.getResources()).build();
          draweeView.setHierarchy(hierarchy);
        }
        hierarchy.setPlaceholderImage(placeholderId);
      }
      draweeView.setController(builder.build());
    }
  }

  private void attachListener(ImageView view, PipelineDraweeControllerBuilder builder,
                              UiAnimatorListener listener) {

    // A new listener per load wraps the caller's listener and replaces any listener already on the
    // builder.
    ImageControllerListener controllerlistener = new ImageControllerListener(this, listener, view);
    builder.setControllerListener(controllerlistener);
  }

  private void fadeIn(DraweeView view) {
    if (!animateOnLoad) {
      return;
    }
    // Only fades when no animation is already attached and no tag is set under FADE_IN_ANIMATION;
    // the fade is alpha 0 to 1 over 200 ms.
    if (view.getAnimation() == null && view.getTag(FADE_IN_ANIMATION) == null) {
      AlphaAnimation anim = new AlphaAnimation(0, 1);
      anim.setDuration(200);
      view.setAnimation(anim);
    }
  }

  private static void clearImageTag(View apkIcon) {
    ImageContainer container
            = (ImageContainer) apkIcon.getTag(R.id.apk_icon_image_container);
    if (container != null) {
      container.cancel();
      // Clearing the tag keeps a later call from cancelling the same container twice.
      apkIcon.setTag(R.id.apk_icon_image_container, null);
    }
  }

  public static String convertImageUrl(String url) {
    // Below API 21, or for an empty url, the input is returned unchanged.
    if (!LOLLIPOP_OR_LATER || TextUtils.isEmpty(url)) {
      return url;
    }

    String prefix = "http://img.media.example/mms/icon/";
    if (url.startsWith(prefix)) {
      // Only the last path segment survives: a url under the prefix ending in folder/y.png becomes
      // the new base followed by y.png.
      return "http://img.media.example/image/mms/" + url.substring(url.lastIndexOf("/") + 1);
    } else {
      return url;
    }
  }
}
