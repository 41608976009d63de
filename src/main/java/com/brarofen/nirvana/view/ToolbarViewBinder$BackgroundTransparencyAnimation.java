/*
 * Scroll listener that turns a position into a progress fraction between fromValue and toValue and
 * applies it to every DynamicBackground in the list.
 */
package com.brarofen.nirvana.view;

import java.util.List;

public class ToolbarViewBinder$BackgroundTransparencyAnimation extends ScrollListener {
    private List<ToolbarViewBinder$BackgroundTransparencyAnimation$DynamicBackground> backgrounds;
    private int fromValue;
    private int toValue;

    public ToolbarViewBinder$BackgroundTransparencyAnimation(
        List<ToolbarViewBinder$BackgroundTransparencyAnimation$DynamicBackground> backgrounds,
        int fromValue, int toValue) {
      this.backgrounds = backgrounds;
      this.fromValue = fromValue;
      this.toValue = toValue;
    }

    @Override
    public void onScrolled(int deltaX, int deltaY) {
      // deltaX is used directly as the position and is not accumulated; deltaY never affects the
      // backgrounds.
      updateProgress(deltaX);
    }

    public void updateProgress(int value) {
      // With fromValue 0 and toValue 200, a value of 50 gives 0.25, -10 gives 0 and 300 gives 1.
      float fraction = ToolbarViewBinder.progressFraction(value, fromValue, toValue);
        for (ToolbarViewBinder$BackgroundTransparencyAnimation$DynamicBackground background : backgrounds) {
          background.applyProgress(fraction);
        }
    }
  }
