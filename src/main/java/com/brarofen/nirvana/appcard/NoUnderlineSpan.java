/*
 * Clickable span that draws without calling super, so neither the underline nor the default link
 * color is applied.
 */
package com.brarofen.nirvana.appcard;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

public abstract class NoUnderlineSpan extends ClickableSpan {
  @Override
  public void updateDrawState(TextPaint ds) {
    ds.setUnderlineText(false);
  }
}
