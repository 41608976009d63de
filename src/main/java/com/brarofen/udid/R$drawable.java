package com.brarofen.udid;

/**
 * Auto-generated file. Do not modify.
 */

public final class R$drawable {

    /**
     * Drawable resource id; must match the generated resource table.
     */
    public static final int bg_explore_card_normal = 0x7f020050;
}
