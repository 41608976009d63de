/*
 * Loads a PNG through ImageDisplayer from the ContentServer and checks it against the same file on
 * disk. Both the size reported to the UiAnimatorListener and the bitmap set on the ImageView must
 * match the file. NATIVE graphics mode makes the decoded pixels real, so they can be compared.
 */
package com.brarofen.nirvana.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.brarofen.nirvana.fresco.FrescoInitializer;
import com.facebook.imagepipeline.image.ImageInfo;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import stubs.server.ContentServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageDisplayerTest {

  private ImageSize loaded;

  @Test
  public void imageFromTheServerIsDecodedOntoItsView() throws Exception {
    ContentServer.start();
    Application app = RuntimeEnvironment.getApplication();
    FrescoInitializer.initialize(app);
    ImageView view = new ImageView(app);

    new ImageDisplayer().showImage(view, "http://img.media.example/image/feed/1001.png", 0, false,
        new UiAnimatorListener() {
          @Override public void onImageLoaded(ImageView v, ImageInfo info, ImageSize size) {
            loaded = size;
          }
        });
    // The listener only runs when the main looper is idled, so each round sleeps and then idles
    // it, for up to 500 × 20 ms, about 10 s.
    for (int i = 0; i < 500 && loaded == null; i++) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idle();
    }

    // Desktop ImageIO reads the file served for that URL as the reference. Pixel (100, 50) is
    // compared as ARGB ints, which both getRGB and getPixel return.
    BufferedImage png = ImageIO.read(
        new File("stubs/server/data/files/img.media.example/image/feed/1001.png"));
    assertNotNull(loaded);
    assertEquals(png.getWidth(), loaded.width);
    assertEquals(png.getHeight(), loaded.height);
    Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
    assertEquals(png.getWidth(), shown.getWidth());
    assertEquals(png.getRGB(100, 50), shown.getPixel(100, 50));
  }
}
