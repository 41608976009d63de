/*
 * Holds the integer Android resource id of one array resource.
 */
package com.brarofen.nirvana.framework.network;

public final class R$array {

  public static final int month_array = 2131099648;
}
