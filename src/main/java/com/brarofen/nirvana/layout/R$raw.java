/*
 * Holds resource ID 0x7F050001 for the raw resource named wdjssl.
 */
package com.brarofen.nirvana.layout;

public final class R$raw
{
  public static final int wdjssl = 2131034113;
}
