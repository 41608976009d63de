package com.brarofen.nirvana;

import android.graphics.Typeface;

/**
 * Looks up the typeface of a font.
 */
public interface TypefaceManager {

  Typeface getTypeface(FONT font);

  boolean isFontAvailable(FONT font);
}
