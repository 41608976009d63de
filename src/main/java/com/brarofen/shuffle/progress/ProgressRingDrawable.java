/*
 * Draws a circular progress indicator: a full track circle with an arc over it that starts at the
 * top and whose sweep follows the drawable level. The constructor fixes the colors, a 60-unit
 * radius, a 16-unit stroke and a 10-unit padding. setLevel reaches onLevelChange, which stores the
 * level and redraws.
 */
package com.brarofen.shuffle.progress;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.facebook.drawee.drawable.DrawableUtils;

public class ProgressRingDrawable extends Drawable {

  private Paint trackPaint; // 轨道画笔
  private Paint progressPaint; // 进度画笔

  private int trackColor; // 轨道颜色
  private int progressColor; // 进度颜色

  private int radius; // 半径
  private int padding; // 边距
  private int strokeWidth; // 宽度

  private int level; // 进度

  private boolean hideWhenEmpty; // 为空时隐藏

  public ProgressRingDrawable() {
    super();

    trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    trackColor = 0x80999999;
    progressColor = 0xffffffff;

    radius = 60;
    padding = 10;
    strokeWidth = 16;

    level = 0;

    hideWhenEmpty = false;

    initPaints();
  }

  private void initPaints() {
    trackPaint.setColor(trackColor);
    trackPaint.setStyle(Paint.Style.STROKE);
    trackPaint.setStrokeWidth(strokeWidth);

    progressPaint.setColor(progressColor);
    progressPaint.setStyle(Paint.Style.STROKE);
    progressPaint.setStrokeWidth(strokeWidth);
  }

  /**
   * Reports the same inset on every side, and returns true whenever that inset is non-zero.
   */
  @Override
  public boolean getPadding(Rect padding) {
    padding.set(this.padding, this.padding, this.padding, this.padding);
    return this.padding != 0;
  }

  @Override
  protected boolean onLevelChange(int level) {
    this.level = level;
    invalidateSelf();
    return true;
  }

  @Override
  public void setAlpha(int alpha) {
    progressPaint.setAlpha(alpha);
    trackPaint.setAlpha(alpha);
  }

  @Override
  public void setColorFilter(ColorFilter cf) {
    progressPaint.setColorFilter(cf);
    trackPaint.setColorFilter(cf);
  }

  /**
   * Derived from the progress color alone; the track color plays no part.
   */
  @Override
  public int getOpacity() {
    return DrawableUtils.getOpacityFromColor(progressPaint.getColor());
  }

  @Override
  public void draw(final Canvas canvas) {
    if (hideWhenEmpty && level == 0) {
      return;
    }
    drawRing(canvas);
  }

  private void drawRing(Canvas canvas) {
    // The ring is centered in the bounds, but its radius does not scale with them.
    Rect r = getBounds();
    int centerX = r.centerX();
    int centerY = r.centerY();

    // Drawable levels run from 0 to 10000, so level 2500 gives 0.25 and a 90-degree arc.
    float ratio = (float) level / 10000;

    // 进度轨道
    canvas.drawCircle(centerX, centerY, radius, trackPaint);

    // 进度
    RectF oval = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
    // A start angle of -90 places the arc's start at the top, and a positive sweep runs clockwise.
    // With useCenter false, only the stroke is drawn, not a wedge.
    canvas.drawArc(oval, -90, 360 * ratio, false, progressPaint);
  }

}
