/*
 * Holds 273 public int constants, one fixed identifier for each named dimension, and nothing else.
 * Every value has the upper 16 bits 0x7f09. The lower 16 bits count up by one in declaration
 * order, from 0x0000 to 0x0110, and the names run in ascending character-code order. Each field is
 * a static final int set from a literal, so Java treats it as a compile-time constant and copies
 * the number into every class that reads it; those classes see a changed value only after they are
 * recompiled. The class holds no state and its members need no call order.
 */
package com.brarofen.shuffle;

/**
 * Final, with only static members, so it can't be extended and an instance carries no data;
 * callers read the fields through the class name, and each one evaluates to a plain int with no
 * lookup at run time.
 */
public final class R$dimen {

    /**
     * First entry, with lower half 0x0000, so the lower half of any entry is its distance from
     * here. Example: 0x7f09000a has index 10, which makes it the eleventh field,
     * abc_action_bar_subtitle_bottom_margin_material. Inserting a name in the middle while keeping
     * the sequence would shift every later number by one, and each class that inlined one of those
     * numbers would then need rebuilding.
     */
    public static final int abc_action_bar_content_inset_material =
        0x7f090000;
    public static final int abc_action_bar_default_height_material =
        0x7f090001;
    public static final int abc_action_bar_default_padding_material =
        0x7f090002;
    public static final int abc_action_bar_icon_vertical_padding_material =
        0x7f090003;
    public static final int abc_action_bar_navigation_padding_start_material =
        0x7f090004;
    public static final int abc_action_bar_overflow_padding_end_material =
        0x7f090005;
    public static final int abc_action_bar_overflow_padding_start_material =
        0x7f090006;
    public static final int abc_action_bar_progress_bar_size =
        0x7f090007;
    /**
     * The two stacked entries stay adjacent because their names first differ at "max" against
     * "tab", and 'm' sorts before 't'.
     */
    public static final int abc_action_bar_stacked_max_height =
        0x7f090008;
    public static final int abc_action_bar_stacked_tab_max_width =
        0x7f090009;
    public static final int abc_action_bar_subtitle_bottom_margin_material =
        0x7f09000a;
    public static final int abc_action_bar_subtitle_top_margin_material =
        0x7f09000b;
    public static final int abc_action_button_min_height_material =
        0x7f09000c;
    public static final int abc_action_button_min_width_material =
        0x7f09000d;
    /**
     * The "_overflow" name directly follows abc_action_button_min_width_material, at one higher,
     * because a name that is a prefix of another sorts first.
     */
    public static final int abc_action_button_min_width_overflow_material =
        0x7f09000e;
    public static final int abc_alert_dialog_button_bar_height =
        0x7f09000f;
    public static final int abc_button_inset_horizontal_material =
        0x7f090010;
    public static final int abc_button_inset_vertical_material =
        0x7f090011;
    public static final int abc_button_padding_horizontal_material =
        0x7f090012;
    public static final int abc_button_padding_vertical_material =
        0x7f090013;
    /**
     * The only name in the list with capital letters. It sits between the abc_button_ and
     * abc_control_ groups because "config" and "control" first differ at 'f' against 't'.
     */
    public static final int abc_config_prefDialogWidth =
        0x7f090014;
    public static final int abc_control_corner_material =
        0x7f090015;
    public static final int abc_control_inset_material =
        0x7f090016;
    public static final int abc_control_padding_material =
        0x7f090017;
    public static final int abc_dialog_list_padding_vertical_material =
        0x7f090018;
    public static final int abc_dialog_min_width_major =
        0x7f090019;
    public static final int abc_dialog_min_width_minor =
        0x7f09001a;
    public static final int abc_dialog_padding_material =
        0x7f09001b;
    public static final int abc_dialog_padding_top_material =
        0x7f09001c;
    /**
     * This name and disabled_alpha_material_dark (0x7f090077) differ only by the "abc_" prefix,
     * yet they are separate constants with different values. Swapping one for the other makes the
     * caller refer to a different entry with no compile error, since both are just ints.
     */
    public static final int abc_disabled_alpha_material_dark =
        0x7f09001d;
    /**
     * The light variant follows dark at one higher (0x7f09001e against 0x7f09001d) because 'd'
     * sorts before 'l'. The unprefixed pair at 0x7f090077 and 0x7f090078 keeps the same relation.
     */
    public static final int abc_disabled_alpha_material_light =
        0x7f09001e;
    public static final int abc_dropdownitem_icon_width =
        0x7f09001f;
    public static final int abc_dropdownitem_text_padding_left =
        0x7f090020;
    public static final int abc_dropdownitem_text_padding_right =
        0x7f090021;
    public static final int abc_edit_text_inset_bottom_material =
        0x7f090022;
    public static final int abc_edit_text_inset_horizontal_material =
        0x7f090023;
    public static final int abc_edit_text_inset_top_material =
        0x7f090024;
    public static final int abc_floating_window_z =
        0x7f090025;
    public static final int abc_list_item_padding_horizontal_material =
        0x7f090026;
    public static final int abc_panel_menu_list_width =
        0x7f090027;
    public static final int abc_search_view_preferred_width =
        0x7f090028;
    public static final int abc_search_view_text_min_width =
        0x7f090029;
    public static final int abc_switch_padding =
        0x7f09002a;
    public static final int abc_text_size_body_1_material =
        0x7f09002b;
    public static final int abc_text_size_body_2_material =
        0x7f09002c;
    public static final int abc_text_size_button_material =
        0x7f09002d;
    public static final int abc_text_size_caption_material =
        0x7f09002e;
    /**
     * The four display sizes take four consecutive values, 0x7f09002f through 0x7f090032, since
     * the digit is the only part of their names that differs.
     */
    public static final int abc_text_size_display_1_material =
        0x7f09002f;
    public static final int abc_text_size_display_2_material =
        0x7f090030;
    public static final int abc_text_size_display_3_material =
        0x7f090031;
    public static final int abc_text_size_display_4_material =
        0x7f090032;
    public static final int abc_text_size_headline_material =
        0x7f090033;
    public static final int abc_text_size_large_material =
        0x7f090034;
    public static final int abc_text_size_medium_material =
        0x7f090035;
    public static final int abc_text_size_menu_material =
        0x7f090036;
    public static final int abc_text_size_small_material =
        0x7f090037;
    public static final int abc_text_size_subhead_material =
        0x7f090038;
    /**
     * The "_toolbar" variants sit right after their base names: subtitle_material_toolbar has
     * 0x7f090039, and title_material at 0x7f09003a is directly followed by title_material_toolbar
     * at 0x7f09003b.
     */
    public static final int abc_text_size_subtitle_material_toolbar =
        0x7f090039;
    public static final int abc_text_size_title_material =
        0x7f09003a;
    public static final int abc_text_size_title_material_toolbar =
        0x7f09003b;
    /**
     * The first name without the "abc_" prefix, one above the last abc_ entry (0x7f09003b). "ab"
     * sorts before "ac", which keeps the whole abc_ group ahead of it.
     */
    public static final int actionbar_height =
        0x7f09003c;
    public static final int activity_horizontal_margin =
        0x7f09003d;
    public static final int activity_vertical_margin =
        0x7f09003e;
    public static final int app_auto_install_tips_height =
        0x7f09003f;
    public static final int app_auto_install_tips_image_height =
        0x7f090040;
    public static final int app_auto_install_tips_image_width =
        0x7f090041;
    public static final int app_auto_install_tips_width =
        0x7f090042;
    public static final int app_detail_button_height =
        0x7f090043;
    public static final int app_detail_button_width =
        0x7f090044;
    public static final int app_detail_footer_height =
        0x7f090045;
    public static final int app_detail_icon_width =
        0x7f090046;
    public static final int app_detail_install_button_height =
        0x7f090047;
    public static final int app_detail_meta_margin =
        0x7f090048;
    public static final int app_detail_source_font =
        0x7f090049;
    public static final int app_icon_height_attachment =
        0x7f09004a;
    public static final int app_icon_width_attachment =
        0x7f09004b;
    /**
     * Comes after the app_ entries because '_' (0x5F) sorts before 'b' (0x62). That places
     * appbar_elevation at 0x7f09004c, just after app_icon_width_attachment at 0x7f09004b.
     */
    public static final int appbar_elevation =
        0x7f09004c;
    public static final int article_guide_text_size =
        0x7f09004d;
    public static final int article_summary_line_space =
        0x7f09004e;
    public static final int article_summary_text_size =
        0x7f09004f;
    public static final int article_title_line_space =
        0x7f090050;
    public static final int article_title_text_size =
        0x7f090051;
    public static final int attach_sub_title_text_size =
        0x7f090052;
    public static final int attach_title_text_size =
        0x7f090053;
    /**
     * Has an unprefixed counterpart, nirvana_box_provider_margin at 0x7f0900b4. The two are
     * distinct constants and stay far apart in number because the prefix decides where each falls
     * in the order.
     */
    public static final int box_provider_margin =
        0x7f090054;
    public static final int button_height =
        0x7f090055;
    public static final int button_margin_with_description =
        0x7f090056;
    public static final int button_width =
        0x7f090057;
    public static final int call_button_padding_left =
        0x7f090058;
    public static final int call_button_padding_right =
        0x7f090059;
    public static final int call_button_padding_vertical =
        0x7f09005a;
    public static final int card_button_height =
        0x7f09005b;
    public static final int card_button_margin_top =
        0x7f09005c;
    public static final int card_grand_description_margin_left =
        0x7f09005d;
    public static final int card_grand_description_margin_right =
        0x7f09005e;
    public static final int card_grand_height =
        0x7f09005f;
    public static final int card_grand_icon_size =
        0x7f090060;
    public static final int card_grand_right_margin_base =
        0x7f090061;
    public static final int card_grand_title_width =
        0x7f090062;
    public static final int card_padding_vertical =
        0x7f090063;
    public static final int card_section_item_width =
        0x7f090064;
    public static final int card_section_tiny_title_width =
        0x7f090065;
    public static final int card_title_margin_top =
        0x7f090066;
    public static final int chat_nick_margin_left =
        0x7f090067;
    public static final int chat_nick_text_size =
        0x7f090068;
    public static final int detail_content_small_margin =
        0x7f090069;
    public static final int detail_content_text_size =
        0x7f09006a;
    public static final int detail_guide_line_margin =
        0x7f09006b;
    public static final int detail_icon_margin =
        0x7f09006c;
    public static final int detail_margin =
        0x7f09006d;
    public static final int detail_margin_base =
        0x7f09006e;
    public static final int detail_quote_margin =
        0x7f09006f;
    public static final int detail_summary_line_space =
        0x7f090070;
    public static final int detail_text_margin =
        0x7f090071;
    public static final int detail_text_size =
        0x7f090072;
    /**
     * The four fixed dialog sizes are ordered height before width and major before minor, which
     * takes them from 0x7f090073 to 0x7f090076.
     */
    public static final int dialog_fixed_height_major =
        0x7f090073;
    public static final int dialog_fixed_height_minor =
        0x7f090074;
    public static final int dialog_fixed_width_major =
        0x7f090075;
    public static final int dialog_fixed_width_minor =
        0x7f090076;
    public static final int disabled_alpha_material_dark =
        0x7f090077;
    public static final int disabled_alpha_material_light =
        0x7f090078;
    /**
     * Written on a single line unlike its neighbours; the layout has no effect, and its value
     * still follows the sequence at index 0x79 = 121.
     */
    public static final int divider_width = 0x7f090079;
    public static final int dropdown_item_height = 0x7f09007a;
    public static final int emoji_add_margin_top =
        0x7f09007b;
    public static final int emoji_add_size =
        0x7f09007c;
    public static final int emoji_height =
        0x7f09007d;
    public static final int emoji_layout_margin_top =
        0x7f09007e;
    public static final int emoji_size =
        0x7f09007f;
    public static final int fab_border_width =
        0x7f090080;
    public static final int fab_content_size =
        0x7f090081;
    public static final int fab_elevation =
        0x7f090082;
    public static final int fab_size_mini =
        0x7f090083;
    public static final int fab_size_normal =
        0x7f090084;
    public static final int fab_translation_z_pressed =
        0x7f090085;
    public static final int favor_view_height =
        0x7f090086;
    public static final int feed_back_icon_margin =
        0x7f090087;
    public static final int feed_detail_margin_top =
        0x7f090088;
    public static final int feed_type_image_gap =
        0x7f090089;
    public static final int field_margin_right =
        0x7f09008a;
    public static final int field_textsize =
        0x7f09008b;
    public static final int group_title_small_margin =
        0x7f09008c;
    public static final int guess_container_left_margin =
        0x7f09008d;
    public static final int height_row_weixin =
        0x7f09008e;
    public static final int height_top_bar =
        0x7f09008f;
    /**
     * The icon_ sizes follow spelling order, grande, small, tall and venti, so their numbers say
     * nothing about which icon is larger.
     */
    public static final int icon_grande =
        0x7f090090;
    public static final int icon_small =
        0x7f090091;
    public static final int icon_tall =
        0x7f090092;
    public static final int icon_venti =
        0x7f090093;
    public static final int image_max_height =
        0x7f090094;
    public static final int image_thumbnail_size =
        0x7f090095;
    public static final int image_thumbnail_spacing =
        0x7f090096;
    public static final int item_touch_helper_max_drag_scroll_per_frame =
        0x7f090097;
    public static final int jupiter_card_mini_height =
        0x7f090098;
    public static final int jupiter_card_mini_height_with_sub =
        0x7f090099;
    public static final int jupiter_card_mini_icon_size =
        0x7f09009a;
    public static final int jupiter_card_mini_left_margin =
        0x7f09009b;
    public static final int jupiter_card_mini_right_margin =
        0x7f09009c;
    public static final int line_width =
        0x7f09009d;
    public static final int list_group_large_margin =
        0x7f09009e;
    public static final int loading_size =
        0x7f09009f;
    /**
     * The margin_ group's values follow spelling, not magnitude. margin_xxsmall (0x7f0900aa) has
     * the highest index in the group even though its name suggests the smallest margin. Comparing
     * two of these ints therefore tells nothing about which dimension is bigger.
     */
    public static final int margin_base =
        0x7f0900a0;
    public static final int margin_chat_activity =
        0x7f0900a1;
    public static final int margin_huge =
        0x7f0900a2;
    public static final int margin_large =
        0x7f0900a3;
    public static final int margin_medium =
        0x7f0900a4;
    public static final int margin_small =
        0x7f0900a5;
    public static final int margin_xhuge =
        0x7f0900a6;
    public static final int margin_xlarge =
        0x7f0900a7;
    public static final int margin_xsmall =
        0x7f0900a8;
    public static final int margin_xxhuge =
        0x7f0900a9;
    public static final int margin_xxsmall =
        0x7f0900aa;
    public static final int music_icon_height_attachment =
        0x7f0900ab;
    public static final int music_icon_width_attachment =
        0x7f0900ac;
    public static final int navigation_elevation =
        0x7f0900ad;
    public static final int navigation_icon_padding =
        0x7f0900ae;
    public static final int navigation_icon_size =
        0x7f0900af;
    public static final int navigation_max_width =
        0x7f0900b0;
    public static final int navigation_padding_bottom =
        0x7f0900b1;
    public static final int navigation_padding_top_default =
        0x7f0900b2;
    public static final int navigation_separator_vertical_padding =
        0x7f0900b3;
    public static final int nirvana_box_provider_margin =
        0x7f0900b4;
    public static final int nirvana_category_item_height =
        0x7f0900b5;
    /**
     * The three nirvana_design_snackbar paddings have unprefixed counterparts,
     * snackbar_padding_horizontal, snackbar_padding_vertical and snackbar_padding_vertical_2lines,
     * at 0x7f0900e3 to 0x7f0900e5. Each pair holds different values.
     */
    public static final int nirvana_design_snackbar_padding_horizontal =
        0x7f0900b6;
    public static final int nirvana_design_snackbar_padding_vertical =
        0x7f0900b7;
    public static final int nirvana_design_snackbar_padding_vertical_2lines =
        0x7f0900b8;
    /**
     * Shares its suffix with pull_to_refresh_height (0x7f0900cc). The refresh circle, sliding bar
     * and top bar entries just below are paired the same way with refresh_circle_size,
     * sliding_bar_height and top_bar_height.
     */
    public static final int nirvana_pull_to_refresh_height =
        0x7f0900b9;
    public static final int nirvana_refresh_circle_size =
        0x7f0900ba;
    public static final int nirvana_sliding_bar_height =
        0x7f0900bb;
    public static final int nirvana_top_bar_height =
        0x7f0900bc;
    public static final int notification_large_icon_height =
        0x7f0900bd;
    public static final int notification_large_icon_width =
        0x7f0900be;
    public static final int notification_subtext_size =
        0x7f0900bf;
    /**
     * The padding_ sizes run huge, large, medium, search_bar, small, xlarge, xxlarge (0x7f0900c0
     * to 0x7f0900c6), interleaving size words with padding_search_bar purely by spelling.
     */
    public static final int padding_huge =
        0x7f0900c0;
    public static final int padding_large =
        0x7f0900c1;
    public static final int padding_medium =
        0x7f0900c2;
    public static final int padding_search_bar =
        0x7f0900c3;
    public static final int padding_small =
        0x7f0900c4;
    public static final int padding_xlarge =
        0x7f0900c5;
    public static final int padding_xxlarge =
        0x7f0900c6;
    public static final int page_indicator_margin =
        0x7f0900c7;
    public static final int page_indicator_size =
        0x7f0900c8;
    public static final int progress_height =
        0x7f0900c9;
    public static final int provider_icon_size =
        0x7f0900ca;
    public static final int provider_title_text_size =
        0x7f0900cb;
    public static final int pull_to_refresh_height =
        0x7f0900cc;
    public static final int refresh_circle_size =
        0x7f0900cd;
    public static final int rip_toolbar_height =
        0x7f0900ce;
    public static final int round_button_radius =
        0x7f0900cf;
    public static final int search_item_height =
        0x7f0900d0;
    /**
     * The "_no_subtitle" variant follows at one higher, 0x7f0900d2, for the same prefix rule that
     * puts "_overflow" after the plain name.
     */
    public static final int section_card_title_margin_bottom =
        0x7f0900d1;
    public static final int section_card_title_margin_bottom_no_subtitle =
        0x7f0900d2;
    public static final int section_margin_top =
        0x7f0900d3;
    public static final int section_sub_title_text_size =
        0x7f0900d4;
    public static final int section_title_text_size =
        0x7f0900d5;
    public static final int setting_item_height =
        0x7f0900d6;
    public static final int sidebar_text_size =
        0x7f0900d7;
    public static final int single_pic_grande_default_height =
        0x7f0900d8;
    public static final int single_pic_grande_max_height =
        0x7f0900d9;
    public static final int single_pic_venti_max_height =
        0x7f0900da;
    public static final int size_avatar =
        0x7f0900db;
    public static final int sliding_bar_height =
        0x7f0900dc;
    public static final int snackbar_action_inline_max_width =
        0x7f0900dd;
    public static final int snackbar_background_corner_radius =
        0x7f0900de;
    public static final int snackbar_elevation =
        0x7f0900df;
    public static final int snackbar_extra_spacing_horizontal =
        0x7f0900e0;
    public static final int snackbar_max_width =
        0x7f0900e1;
    public static final int snackbar_min_width =
        0x7f0900e2;
    public static final int snackbar_padding_horizontal =
        0x7f0900e3;
    public static final int snackbar_padding_vertical =
        0x7f0900e4;
    public static final int snackbar_padding_vertical_2lines =
        0x7f0900e5;
    public static final int snackbar_text_size =
        0x7f0900e6;
    public static final int start_feed_card_banner_footer_height =
        0x7f0900e7;
    public static final int tab_max_width =
        0x7f0900e8;
    public static final int tab_min_width =
        0x7f0900e9;
    /**
     * Worked index example: 0x7f0900ea has lower half 0xea = 234, so text_body1 is field number
     * 235, counting abc_action_bar_content_inset_material as number 1.
     */
    public static final int text_body1 =
        0x7f0900ea;
    public static final int text_body2 =
        0x7f0900eb;
    public static final int text_body3 =
        0x7f0900ec;
    public static final int text_caption1 =
        0x7f0900ed;
    public static final int text_caption2 =
        0x7f0900ee;
    public static final int text_caption3 =
        0x7f0900ef;
    public static final int text_cell_title =
        0x7f0900f0;
    public static final int text_display =
        0x7f0900f1;
    public static final int text_flat_button =
        0x7f0900f2;
    public static final int text_grande =
        0x7f0900f3;
    public static final int text_headline =
        0x7f0900f4;
    public static final int text_link_button =
        0x7f0900f5;
    public static final int text_mini =
        0x7f0900f6;
    /**
     * In the text_size_ group, micro (0x7f0900f8) comes before middle (0x7f0900f9) because "mic"
     * and "mid" first differ at 'c' against 'd'. The x-prefixed sizes come after the plain ones,
     * starting with xhuge at 0x7f0900fc.
     */
    public static final int text_size_large =
        0x7f0900f7;
    public static final int text_size_micro =
        0x7f0900f8;
    public static final int text_size_middle =
        0x7f0900f9;
    public static final int text_size_small =
        0x7f0900fa;
    public static final int text_size_tiny =
        0x7f0900fb;
    public static final int text_size_xhuge =
        0x7f0900fc;
    public static final int text_size_xlarge =
        0x7f0900fd;
    public static final int text_size_xmicro =
        0x7f0900fe;
    public static final int text_size_xtiny =
        0x7f0900ff;
    public static final int text_size_xxhuge =
        0x7f090100;
    public static final int text_size_xxlarge =
        0x7f090101;
    public static final int text_size_xxxhuge =
        0x7f090102;
    public static final int text_size_xxxlarge =
        0x7f090103;
    /**
     * text_small and text_subtitle come after the whole text_size_ run because "sm" and "su" sort
     * after "si". That gives text_small 0x7f090104, just above text_size_xxxlarge at 0x7f090103.
     */
    public static final int text_small =
        0x7f090104;
    public static final int text_subtitle =
        0x7f090105;
    public static final int text_tall =
        0x7f090106;
    public static final int text_title =
        0x7f090107;
    public static final int text_venti =
        0x7f090108;
    public static final int title_margin_with_description =
        0x7f090109;
    public static final int toolbar_container =
        0x7f09010a;
    public static final int toolbar_height =
        0x7f09010b;
    public static final int toolbar_icon_size =
        0x7f09010c;
    public static final int toolbar_margin =
        0x7f09010d;
    /**
     * top_bar_height comes after every toolbar_ entry because "top_" and "tool" first differ at
     * 'p' against 'o', and 'o' sorts first.
     */
    public static final int top_bar_height =
        0x7f09010e;
    public static final int video_icon_height_attachment =
        0x7f09010f;
    /**
     * Highest value in the class. Its lower half, 0x0110 = 272, is its index, which confirms 273
     * constants numbered 0 through 272 without gaps.
     */
    public static final int video_icon_width_attachment =
        0x7f090110;

    /**
     * Empty public constructor. Every member is static, so an instance holds nothing that the
     * class name doesn't already give.
     */
    public R$dimen() {
    }
}
