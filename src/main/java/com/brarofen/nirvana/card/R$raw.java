/*
 * Holds one raw-resource identifier as a compile-time int constant.
 */
package com.brarofen.nirvana.card;

public final class R$raw {
  public static final int wdjssl = 2131034113;
}
