package com.brarofen.udid;

/**
 * Auto-generated file. Do not modify.
 */

public final class R$array {

    /**
     * Resource id for a string array; must match the generated resource table.
     */
    public static final int month_array = 0x7f060000;
}
