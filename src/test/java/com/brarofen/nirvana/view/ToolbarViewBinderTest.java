/*
 * Drives scroll dispatch on ToolbarViewBinder through a background-transparency listener and
 * checks that a ColorDrawable's alpha follows the scroll offset.
 */
package com.brarofen.nirvana.view;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.ColorDrawable;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ToolbarViewBinderTest {

  @Test
  public void scrollFadesTheBackgroundAcrossTheRange() {
    ColorDrawable background = new ColorDrawable(0xff3366cc);
    ToolbarViewBinder binder = new ToolbarViewBinder(null);
    binder.setListener(new ToolbarViewBinder$BackgroundTransparencyAnimation(Arrays.asList(
        new ToolbarViewBinder$BackgroundTransparencyAnimation$DynamicBackground(background,
            ToolbarViewBinder$BackgroundTransparencyAnimation$DynamicBackground$Type.ALPHA, 0, 255)),
        100, 200));

    // 150 lies halfway between 100 and 200, so alpha moves half of 0 to 255, about 127.5, which is
    // expected as 128.
    binder.dispatchScroll(150, 0);
    assertEquals(128, background.getAlpha());
    // An offset past the range end holds alpha at its 255 end.
    binder.dispatchScroll(300, 0);
    assertEquals(255, background.getAlpha());
  }
}
