package com.brarofen.base;

public final class R {

  public static final class array {
    public static final int month_array = 2131099648;
  }

  public static final class drawable {
    public static final int bg_explore_card_normal = 2130837584;
  }

  public static final class raw {
    public static final int wdjssl = 2131034113;
  }

  public static final class string {
    public static final int sunday = 2131493384;
    public static final int monday = 2131493261;
    public static final int tuesday = 2131493407;
    public static final int wednesday = 2131493446;
    public static final int thursday = 2131493391;
    public static final int friday = 2131493196;
    public static final int saturday = 2131493340;

    public static final int january = 2131493229;
    public static final int february = 2131493170;
    public static final int march = 2131493255;
    public static final int april = 2131493015;
    public static final int may = 2131493256;
    public static final int june = 2131493231;
    public static final int july = 2131493230;
    public static final int august = 2131493025;
    public static final int september = 2131493356;
    public static final int october = 2131493296;
    public static final int november = 2131493290;
    public static final int december = 2131493115;

    public static final int ago = 2131493000;
    public static final int yesterday = 2131493451;

    public static final int today = 2131493399;

    public static final int seperator_mark = 2131493355;
    public static final int last_week_prefix = 2131493234;

    public static final int one_month = 2131493303;
    public static final int days_later = 2131493114;

    public static final int two_weeks = 2131493408;
    public static final int one_week = 2131493304;

    public static final int days_ago = 2131493113;

    public static final int app_name = 2131493011;

    public static final int and_so_on = 2131493003;

    public static final int num_split_level_base=2131493292;
    public static final int num_split_level_base_one=2131493293;
    public static final int num_split_level_base_two=2131493295;
    public static final int num_split_level_base_three=2131493294;
  }
}
