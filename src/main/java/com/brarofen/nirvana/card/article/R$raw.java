/*
 * Holds one int constant, wdjssl, which code reads by name.
 */
package com.brarofen.nirvana.card.article;

public final class R$raw {
    public static final int wdjssl = 2131034113;
}
