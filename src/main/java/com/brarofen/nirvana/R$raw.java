/*
 * Holds two named int constants, numbered consecutively starting at 2131034112.
 */
package com.brarofen.nirvana;

public final class R$raw {
    public static final int gtm_analytics = 2131034112;
    public static final int wdjssl = 2131034113;
}
