/*
 * Holds the ID of one raw resource, opened through Resources.openRawResource.
 */
package com.brarofen.nirvana.card.app;

public final class R$raw {
    public static final int wdjssl = 2131034113;
}
