/*
 * Maps each named dimension resource to its int resource ID, so that code can refer to sizes,
 * paddings, text sizes and elevations by name instead of by number. The class holds only public
 * static final int constants with literal values, and it has no methods and no state that changes.
 * Each field is a compile-time constant, so Java copies its value into any class that reads it,
 * and a changed number reaches those classes only after they are recompiled. Each field holds an
 * ID to look up, not the dimension itself.
 */
package com.brarofen.nirvana.layout;

public final class R$dimen {
    /**
     * 2131296256 is 0x7F090000. In the Android resource-ID layout, the top byte 0x7F is the
     * package, the next byte 0x09 is the type shared by every field here, and the low 16 bits are
     * the entry index, which is 0 for this field.
     */
    public static final int abc_action_bar_content_inset_material = 2131296256;
    public static final int abc_action_bar_default_height_material = 2131296257;
    public static final int abc_action_bar_default_padding_material = 2131296258;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131296259;
    public static final int abc_action_bar_navigation_padding_start_material = 2131296260;
    public static final int abc_action_bar_overflow_padding_end_material = 2131296261;
    public static final int abc_action_bar_overflow_padding_start_material = 2131296262;
    public static final int abc_action_bar_progress_bar_size = 2131296263;
    public static final int abc_action_bar_stacked_max_height = 2131296264;
    public static final int abc_action_bar_stacked_tab_max_width = 2131296265;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131296266;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131296267;
    public static final int abc_action_button_min_height_material = 2131296268;
    public static final int abc_action_button_min_width_material = 2131296269;
    public static final int abc_action_button_min_width_overflow_material = 2131296270;
    public static final int abc_alert_dialog_button_bar_height = 2131296271;
    public static final int abc_button_inset_horizontal_material = 2131296272;
    public static final int abc_button_inset_vertical_material = 2131296273;
    public static final int abc_button_padding_horizontal_material = 2131296274;
    public static final int abc_button_padding_vertical_material = 2131296275;
    public static final int abc_config_prefDialogWidth = 2131296276;
    public static final int abc_control_corner_material = 2131296277;
    public static final int abc_control_inset_material = 2131296278;
    public static final int abc_control_padding_material = 2131296279;
    public static final int abc_dialog_list_padding_vertical_material = 2131296280;
    public static final int abc_dialog_min_width_major = 2131296281;
    public static final int abc_dialog_min_width_minor = 2131296282;
    public static final int abc_dialog_padding_material = 2131296283;
    public static final int abc_dialog_padding_top_material = 2131296284;
    /**
     * Although it is named as an alpha, this field is filed under the same dimension type as the
     * rest, and it holds only the ID 0x7F09001D, not an opacity value.
     */
    public static final int abc_disabled_alpha_material_dark = 2131296285;
    public static final int abc_disabled_alpha_material_light = 2131296286;
    public static final int abc_dropdownitem_icon_width = 2131296287;
    public static final int abc_dropdownitem_text_padding_left = 2131296288;
    public static final int abc_dropdownitem_text_padding_right = 2131296289;
    public static final int abc_edit_text_inset_bottom_material = 2131296290;
    public static final int abc_edit_text_inset_horizontal_material = 2131296291;
    public static final int abc_edit_text_inset_top_material = 2131296292;
    public static final int abc_floating_window_z = 2131296293;
    public static final int abc_list_item_padding_horizontal_material = 2131296294;
    public static final int abc_panel_menu_list_width = 2131296295;
    public static final int abc_search_view_preferred_width = 2131296296;
    public static final int abc_search_view_text_min_width = 2131296297;
    public static final int abc_switch_padding = 2131296298;
    public static final int abc_text_size_body_1_material = 2131296299;
    public static final int abc_text_size_body_2_material = 2131296300;
    public static final int abc_text_size_button_material = 2131296301;
    public static final int abc_text_size_caption_material = 2131296302;
    public static final int abc_text_size_display_1_material = 2131296303;
    public static final int abc_text_size_display_2_material = 2131296304;
    public static final int abc_text_size_display_3_material = 2131296305;
    public static final int abc_text_size_display_4_material = 2131296306;
    public static final int abc_text_size_headline_material = 2131296307;
    public static final int abc_text_size_large_material = 2131296308;
    public static final int abc_text_size_medium_material = 2131296309;
    public static final int abc_text_size_menu_material = 2131296310;
    public static final int abc_text_size_small_material = 2131296311;
    public static final int abc_text_size_subhead_material = 2131296312;
    public static final int abc_text_size_subtitle_material_toolbar = 2131296313;
    public static final int abc_text_size_title_material = 2131296314;
    public static final int abc_text_size_title_material_toolbar = 2131296315;
    /**
     * The IDs jump here from 2131296315 (entry 0x3B) to 2131296332 (entry 0x4C), so the values are
     * sparse. A field's number can't be worked out from its place in this list; it must match the
     * ID assigned to that resource.
     */
    public static final int appbar_elevation = 2131296332;
    public static final int dialog_fixed_height_major = 2131296371;
    public static final int dialog_fixed_height_minor = 2131296372;
    public static final int dialog_fixed_width_major = 2131296373;
    public static final int dialog_fixed_width_minor = 2131296374;
    public static final int disabled_alpha_material_dark = 2131296375;
    public static final int disabled_alpha_material_light = 2131296376;
    public static final int fab_border_width = 2131296384;
    public static final int fab_content_size = 2131296385;
    public static final int fab_elevation = 2131296386;
    public static final int fab_size_mini = 2131296387;
    public static final int fab_size_normal = 2131296388;
    public static final int fab_translation_z_pressed = 2131296389;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131296407;
    public static final int navigation_elevation = 2131296429;
    public static final int navigation_icon_padding = 2131296430;
    public static final int navigation_icon_size = 2131296431;
    public static final int navigation_max_width = 2131296432;
    public static final int navigation_padding_bottom = 2131296433;
    public static final int navigation_padding_top_default = 2131296434;
    public static final int navigation_separator_vertical_padding = 2131296435;
    /**
     * In this file, name order also matches numeric order: 2131296438 (entry 0xB6) comes after
     * navigation_separator_vertical_padding at 2131296435. A new field placed by name must still
     * take its assigned number, not the next free one.
     */
    public static final int nirvana_design_snackbar_padding_horizontal = 2131296438;
    public static final int nirvana_design_snackbar_padding_vertical = 2131296439;
    public static final int nirvana_design_snackbar_padding_vertical_2lines = 2131296440;
    public static final int nirvana_pull_to_refresh_height = 2131296441;
    public static final int nirvana_refresh_circle_size = 2131296442;
    public static final int nirvana_sliding_bar_height = 2131296443;
    public static final int nirvana_top_bar_height = 2131296444;
    public static final int notification_large_icon_height = 2131296445;
    public static final int notification_large_icon_width = 2131296446;
    public static final int notification_subtext_size = 2131296447;
    public static final int snackbar_action_inline_max_width = 2131296477;
    public static final int snackbar_background_corner_radius = 2131296478;
    public static final int snackbar_elevation = 2131296479;
    public static final int snackbar_extra_spacing_horizontal = 2131296480;
    public static final int snackbar_max_width = 2131296481;
    public static final int snackbar_min_width = 2131296482;
    public static final int snackbar_padding_horizontal = 2131296483;
    public static final int snackbar_padding_vertical = 2131296484;
    public static final int snackbar_padding_vertical_2lines = 2131296485;
    public static final int snackbar_text_size = 2131296486;
    public static final int tab_max_width = 2131296488;
    /**
     * At 2131296489, or 0x7F0900E9, this is the highest ID listed, so the dimension entries here
     * run from index 0 up to 0xE9 of type 0x09.
     */
    public static final int tab_min_width = 2131296489;

}
