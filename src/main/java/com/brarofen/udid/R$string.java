/*
 * Integer IDs for string resources: relative-time labels, weekday and month names,
 * number-splitting labels, a separator and the app name. Each ID is a key for Android resource
 * lookups such as Context.getString. The values must match the compiled resource table, so
 * renaming a constant without its resource breaks lookups.
 */
package com.brarofen.udid;

/**
 * Auto-generated file. Do not modify.
 */

public final class R$string {

    /**
     * The ID values rise in the same alphabetical order as the constant names.
     */
    public static final int ago = 0x7f0c0088;
    public static final int and_so_on = 0x7f0c008b;
    public static final int app_name = 0x7f0c0093;
    public static final int april = 0x7f0c0097;
    public static final int august = 0x7f0c00a1;
    public static final int days_ago = 0x7f0c00f9;
    public static final int days_later = 0x7f0c00fa;
    public static final int december = 0x7f0c00fb;
    public static final int february = 0x7f0c0132;
    public static final int friday = 0x7f0c014c;
    public static final int january = 0x7f0c016d;
    public static final int july = 0x7f0c016e;
    public static final int june = 0x7f0c016f;
    public static final int last_week_prefix = 0x7f0c0172;
    public static final int march = 0x7f0c0187;
    public static final int may = 0x7f0c0188;
    public static final int monday = 0x7f0c018d;
    public static final int november = 0x7f0c01aa;
    /**
     * These four share a prefix and differ only by a suffix of none, one, two or three.
     */
    public static final int num_split_level_base = 0x7f0c01ac;
    public static final int num_split_level_base_one = 0x7f0c01ad;
    public static final int num_split_level_base_three = 0x7f0c01ae;
    public static final int num_split_level_base_two = 0x7f0c01af;
    public static final int october = 0x7f0c01b0;
    public static final int one_month = 0x7f0c01b7;
    public static final int one_week = 0x7f0c01b8;
    public static final int saturday = 0x7f0c01dc;
    public static final int seperator_mark = 0x7f0c01eb;
    public static final int september = 0x7f0c01ec;
    public static final int sunday = 0x7f0c0208;
    public static final int thursday = 0x7f0c020f;
    public static final int today = 0x7f0c0217;
    public static final int tuesday = 0x7f0c021f;
    public static final int two_weeks = 0x7f0c0220;
    public static final int wednesday = 0x7f0c0246;
    public static final int yesterday = 0x7f0c024b;
}
