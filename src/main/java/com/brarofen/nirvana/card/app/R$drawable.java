/*
 * Holds one int constant per drawable resource: the ID that Android calls such as
 * Resources.getDrawable or ImageView.setImageResource take to find that image or XML drawable in
 * the app package. The class has no methods and no state. Every field is static final with a
 * constant initializer, so javac copies the value into each class that reads it, and a changed
 * value reaches those classes only after they are recompiled. Each value follows the Android
 * 0xPPTTEEEE resource layout: package byte 0x7F, type byte 0x02 for every drawable in this table,
 * and a 16-bit entry index.
 */
package com.brarofen.nirvana.card.app;

/**
 * Final, so no subclass can add or shadow IDs; fields are read statically, by name, never through
 * an instance.
 */
public final class R$drawable {
    /**
     * Worked example of the layout: 2130837505 is 0x7F020001, so package 0x7F, type 0x02 and entry
     * 1, the lowest entry in this table.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2130837505;
    public static final int abc_btn_borderless_material = 2130837506;
    public static final int abc_btn_check_material = 2130837507;
    public static final int abc_btn_check_to_on_mtrl_000 = 2130837508;
    public static final int abc_btn_check_to_on_mtrl_015 = 2130837509;
    public static final int abc_btn_default_mtrl_shape = 2130837510;
    public static final int abc_btn_radio_material = 2130837511;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2130837512;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2130837513;
    public static final int abc_btn_rating_star_off_mtrl_alpha = 2130837514;
    public static final int abc_btn_rating_star_on_mtrl_alpha = 2130837515;
    /**
     * Names ending in _00001 and _00012 are two separate resources with adjacent IDs; nothing here
     * ties them together except their names.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2130837516;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2130837517;
    public static final int abc_cab_background_internal_bg = 2130837518;
    public static final int abc_cab_background_top_material = 2130837519;
    public static final int abc_cab_background_top_mtrl_alpha = 2130837520;
    public static final int abc_dialog_material_background_dark = 2130837521;
    public static final int abc_dialog_material_background_light = 2130837522;
    public static final int abc_edit_text_material = 2130837523;
    public static final int abc_ic_ab_back_mtrl_am_alpha = 2130837524;
    public static final int abc_ic_clear_mtrl_alpha = 2130837525;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2130837526;
    public static final int abc_ic_go_search_api_mtrl_alpha = 2130837527;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2130837528;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2130837529;
    public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2130837530;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2130837531;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2130837532;
    public static final int abc_ic_menu_share_mtrl_alpha = 2130837533;
    public static final int abc_ic_search_api_mtrl_alpha = 2130837534;
    public static final int abc_ic_voice_search_api_mtrl_alpha = 2130837535;
    public static final int abc_item_background_holo_dark = 2130837536;
    public static final int abc_item_background_holo_light = 2130837537;
    public static final int abc_list_divider_mtrl_alpha = 2130837538;
    public static final int abc_list_focused_holo = 2130837539;
    public static final int abc_list_longpressed_holo = 2130837540;
    public static final int abc_list_pressed_holo_dark = 2130837541;
    public static final int abc_list_pressed_holo_light = 2130837542;
    public static final int abc_list_selector_background_transition_holo_dark = 2130837543;
    public static final int abc_list_selector_background_transition_holo_light = 2130837544;
    public static final int abc_list_selector_disabled_holo_dark = 2130837545;
    public static final int abc_list_selector_disabled_holo_light = 2130837546;
    public static final int abc_list_selector_holo_dark = 2130837547;
    public static final int abc_list_selector_holo_light = 2130837548;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2130837549;
    public static final int abc_popup_background_mtrl_mult = 2130837550;
    public static final int abc_ratingbar_full_material = 2130837551;
    public static final int abc_spinner_mtrl_am_alpha = 2130837552;
    public static final int abc_spinner_textfield_background_material = 2130837553;
    public static final int abc_switch_thumb_material = 2130837554;
    public static final int abc_switch_track_mtrl_alpha = 2130837555;
    public static final int abc_tab_indicator_material = 2130837556;
    public static final int abc_tab_indicator_mtrl_alpha = 2130837557;
    public static final int abc_text_cursor_mtrl_alpha = 2130837558;
    public static final int abc_textfield_activated_mtrl_alpha = 2130837559;
    public static final int abc_textfield_default_mtrl_alpha = 2130837560;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2130837561;
    public static final int abc_textfield_search_default_mtrl_alpha = 2130837562;
    /**
     * Entry numbers are not consecutive: 2130837563 here is entry 0x3B, and back_black on the next
     * line is 0x3D. Never derive one ID from another by adding an offset; always refer to the
     * field by name.
     */
    public static final int abc_textfield_search_material = 2130837563;
    /**
     * Values rise in the same order as the alphabetical field names throughout this class, so this
     * entry 0x3D sorts after every abc_ field above it.
     */
    public static final int back_black = 2130837565;
    public static final int bg_action_button = 2130837568;
    public static final int bg_action_button_disabled = 2130837569;
    public static final int bg_action_button_normal = 2130837570;
    public static final int bg_action_button_pressed = 2130837571;
    public static final int bg_card_mask = 2130837577;
    public static final int bg_drawable_un_high_light = 2130837578;
    public static final int bg_drawable_un_high_light_normal = 2130837579;
    public static final int bg_drawable_un_high_light_pressed = 2130837580;
    public static final int bg_drawable_un_high_light_square = 2130837581;
    public static final int bg_explore_card_normal = 2130837584;
    public static final int bg_feed_follow_btn = 2130837585;
    public static final int bg_gold_mask = 2130837586;
    public static final int bg_gradient_mask = 2130837587;
    public static final int bg_gradient_mask_revert = 2130837588;
    public static final int bg_progress_bar_app = 2130837593;
    public static final int bg_startpage_subcard_icon = 2130837595;
    public static final int cancel_black = 2130837602;
    public static final int detail_header_dash_line = 2130837629;
    /**
     * 2130837833 is 0x7F020149, entry 329; the jump from entry 0x7D on the line above shows again
     * that counting fields gives no entry index.
     */
    public static final int go = 2130837833;
    public static final int ic_arrow_right_green_small = 2130837834;
    public static final int ic_back_dark = 2130837835;
    public static final int ic_back_light = 2130837836;
    public static final int ic_channel = 2130837837;
    public static final int ic_close = 2130837838;
    public static final int ic_designaward_dark = 2130837839;
    public static final int ic_designaward_light = 2130837840;
    public static final int ic_explore_history_normal = 2130837844;
    public static final int ic_goldcard_more = 2130837848;
    public static final int ic_grandcard_dark = 2130837849;
    public static final int ic_grandcard_light = 2130837850;
    public static final int ic_icon_label = 2130837851;
    public static final int ic_launcher = 2130837852;
    public static final int ic_offline = 2130837856;
    public static final int ic_offline_grey = 2130837857;
    public static final int ic_offline_white = 2130837858;
    public static final int ic_open_app = 2130837859;
    public static final int ic_play = 2130837860;
    public static final int ic_publish_dark = 2130837865;
    public static final int ic_publish_light = 2130837866;
    public static final int ic_section_more = 2130837867;
    public static final int ic_share = 2130837868;
    public static final int ic_share_white = 2130837869;
    /**
     * The off and on switch icons differ by exactly 1 (entries 0x16F and 0x170), but code must
     * pick between them by field name, not by adding 1.
     */
    public static final int ic_switch_off = 2130837871;
    public static final int ic_switch_on = 2130837872;
    public static final int icon_favorite_black = 2130837877;
    public static final int icon_favorite_white = 2130837878;
    public static final int jupiter_comment_edit_background = 2130837881;
    public static final int level_ic_unfavored = 2130837882;
    public static final int nirvana_arrow_right_green_more = 2130837888;
    /**
     * Distinct from bg_action_button_normal above, with a different entry, so using one in place
     * of the other loads a different drawable even though the names are close.
     */
    public static final int nirvana_bg_action_button_normal = 2130837890;
    public static final int nirvana_bg_feed_follow_btn = 2130837891;
    public static final int nirvana_button_bg = 2130837892;
    public static final int nirvana_button_bg_gray = 2130837893;
    public static final int nirvana_button_bg_installed = 2130837894;
    public static final int nirvana_button_bg_installing = 2130837895;
    public static final int nirvana_button_bg_light = 2130837896;
    public static final int nirvana_button_bg_light_normal = 2130837897;
    public static final int nirvana_button_bg_light_pressed = 2130837898;
    public static final int nirvana_button_bg_normal = 2130837899;
    public static final int nirvana_button_bg_normal_installed = 2130837900;
    public static final int nirvana_button_bg_normal_installing = 2130837901;
    public static final int nirvana_button_bg_pressed = 2130837902;
    public static final int nirvana_button_bg_pressed_installed = 2130837903;
    public static final int nirvana_card_bg = 2130837904;
    public static final int nirvana_category_icon_grey_arrow = 2130837905;
    public static final int nirvana_checked_icon_red = 2130837906;
    public static final int nirvana_ic_feed_follow = 2130837907;
    public static final int nirvana_ic_feed_followed = 2130837908;
    public static final int nirvana_ic_right_grey = 2130837909;
    /**
     * Separate from selector_feed_follow further down (2130837910 versus 2130837925); swapping the
     * two fields changes which resource is resolved.
     */
    public static final int nirvana_selector_feed_follow = 2130837910;
    public static final int nirvana_single_line_item_selector = 2130837911;
    public static final int nirvana_stereo_divider = 2130837912;
    public static final int nirvana_unchecked_icon_grey = 2130837913;
    public static final int play_white = 2130837915;
    public static final int selector_feed_follow = 2130837925;
    public static final int shadow_bottom = 2130837927;
    public static final int shadow_left = 2130837928;
    public static final int shadow_right = 2130837929;
    public static final int ufo = 2130837933;
    public static final int verified_grand = 2130837935;
    public static final int verified_grand_white = 2130837936;
    public static final int verified_white = 2130837937;
    /**
     * Last and highest value in the table: 2130837939 is 0x7F0201B3, entry 435, well inside the
     * 16-bit entry field.
     */
    public static final int white_back = 2130837939;
}
