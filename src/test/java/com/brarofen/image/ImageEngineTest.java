/*
 * Checks that the image engine turns an installed package's launcher icon into a bitmap the size
 * of the drawable the package manager resolves, and reports null for a package that is not
 * installed. Results come back through the target's callback into a blocking queue, so the test
 * can wait for each load without knowing which thread delivers it.
 */
package com.brarofen.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageEngineTest {

  /**
   * Holds one entry per callback: either the loaded bitmap or a marker string.
   */
  private final BlockingQueue<Object> results = new LinkedBlockingQueue<Object>();
  private final ImageTarget target = new ImageTarget() {
    @Override public void onBitmapLoaded(Bitmap bitmap) {
      // LinkedBlockingQueue rejects null elements, so a null bitmap is queued as the string
      // "null". This keeps it apart from a timeout, where poll returns null.
      results.add(bitmap != null ? bitmap : "null");
    }
  };

  @Test
  public void appIconOfAnInstalledPackageLoadsAndAnUnknownOneGivesNull() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    PackageInfo game = new PackageInfo();
    game.packageName = "com.example.game";
    game.applicationInfo = new android.content.pm.ApplicationInfo();
    game.applicationInfo.packageName = game.packageName;
    game.applicationInfo.icon = android.R.drawable.sym_def_app_icon;
    // Registers the package with the shadow package manager so the icon lookup for it can succeed.
    shadowOf(app.getPackageManager()).installPackage(game);
    ImageEngine engine = new ImageEngine(app);

    engine.loadAppIcon("com.example.game", target);
    Object icon = results.poll(10, TimeUnit.SECONDS);

    // 320 is the xhdpi density, so the size assertions expect the engine to draw the icon at that
    // density.
    Drawable expected = app.getPackageManager().getResourcesForApplication("com.example.game")
        .getDrawableForDensity(android.R.drawable.sym_def_app_icon, 320);
    assertTrue(icon instanceof Bitmap);
    assertEquals(expected.getIntrinsicWidth(), ((Bitmap) icon).getWidth());
    assertEquals(expected.getIntrinsicHeight(), ((Bitmap) icon).getHeight());

    engine.loadAppIcon("com.example.missing", target);
    assertEquals("null", results.poll(10, TimeUnit.SECONDS));
  }
}
