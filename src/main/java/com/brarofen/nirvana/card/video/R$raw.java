/*
 * Holds the single raw resource id, read through Resources.openRawResource.
 */
package com.brarofen.nirvana.card.video;

public final class R$raw
{
  public static final int wdjssl = 2131034113;
}
