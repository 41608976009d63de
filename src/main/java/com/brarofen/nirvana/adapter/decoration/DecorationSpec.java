/*
 * Mutable settings for one decoration bar: thickness in pixels, visibility, drawable and side. The
 * two-argument form makes a visible bar below the item.
 */
package com.brarofen.nirvana.adapter.decoration;

import android.graphics.drawable.Drawable;

import com.brarofen.nirvana.adapter.decoration.BaseItemDecoration.Direction;

public class DecorationSpec {
  public int size;
  public boolean visible;
  public Drawable drawable;
  public Direction direction;

  public DecorationSpec(int size, boolean visible, Drawable drawable, Direction direction) {
    this.size = size;
    this.visible = visible;
    this.drawable = drawable;
    this.direction = direction;
  }

  public DecorationSpec(int size, Drawable drawable) {
    this(size, true, drawable, Direction.BOTTOM);
  }
}
