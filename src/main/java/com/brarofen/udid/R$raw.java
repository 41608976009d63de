package com.brarofen.udid;

/**
 * Auto-generated file. Do not modify.
 */

public final class R$raw {

    /**
     * Raw resource id; must match the generated resource table.
     */
    public static final int wdjssl = 0x7f050001;
}
