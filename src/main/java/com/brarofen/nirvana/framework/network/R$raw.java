/*
 * Holds the integer Android resource id of one raw resource.
 */
package com.brarofen.nirvana.framework.network;

public final class R$raw {

  public static final int wdjssl = 2131034113;
}
