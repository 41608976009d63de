/*
 * Holds the integer Android resource id of one drawable resource.
 */
package com.brarofen.nirvana.framework.network;

public final class R$drawable {

  public static final int bg_explore_card_normal = 2130837584;
}
