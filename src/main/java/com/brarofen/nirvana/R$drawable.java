/*
 * Holds a flat table of named integer constants that other code passes around as drawable
 * identifiers. The class has no methods or state, only public static final int fields. Each field
 * is a compile-time constant, so javac copies its value into every class that reads it, and
 * editing a value here has no effect on those callers until they are recompiled too. No two fields
 * share a value, but declaration order does not follow numeric order, so nothing should rely on
 * field order or on neighbouring fields holding adjacent values.
 */
package com.brarofen.nirvana;

/**
 * Declared final with no explicit constructor, so it gets the implicit public no-argument
 * constructor. An instance adds nothing because every member is static, and fields are read as
 * R$drawable.name, with the dollar sign as part of the class name.
 */
public final class R$drawable {
    /**
     * The first run takes consecutive values with no gaps, from here through
     * abc_textfield_search_material: 59 fields from 2130837505 up to 2130837563, each one higher
     * than the last.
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
    public static final int abc_textfield_search_material = 2130837563;
    /**
     * From here the values skip numbers: no field in this class holds 2130837564 or 2130837567. A
     * lookup by numeric value must therefore tolerate holes rather than assume a dense range.
     */
    public static final int back_black = 2130837565;
    public static final int backward = 2130837566;
    public static final int bg_action_button = 2130837568;
    public static final int bg_action_button_disabled = 2130837569;
    public static final int bg_action_button_normal = 2130837570;
    public static final int bg_action_button_pressed = 2130837571;
    /**
     * bg_card_mask jumps from 2130837571 to 2130837577, and the values in between belong to no
     * field here.
     */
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
    public static final int bg_gradient_trans_black_end = 2130837589;
    public static final int bg_gradient_trans_black_start = 2130837590;
    public static final int bg_progress_bar_app = 2130837593;
    public static final int bg_startpage_subcard_icon = 2130837595;
    public static final int cancel_black = 2130837602;
    /**
     * The common_ fields run continuously from 2130837603 to 2130837628, which is 26 values.
     * detail_header_dash_line continues the run at 2130837629.
     */
    public static final int common_full_open_on_phone = 2130837603;
    public static final int common_ic_googleplayservices = 2130837604;
    public static final int common_signin_btn_icon_dark = 2130837605;
    public static final int common_signin_btn_icon_disabled_dark = 2130837606;
    public static final int common_signin_btn_icon_disabled_focus_dark = 2130837607;
    public static final int common_signin_btn_icon_disabled_focus_light = 2130837608;
    public static final int common_signin_btn_icon_disabled_light = 2130837609;
    public static final int common_signin_btn_icon_focus_dark = 2130837610;
    public static final int common_signin_btn_icon_focus_light = 2130837611;
    public static final int common_signin_btn_icon_light = 2130837612;
    public static final int common_signin_btn_icon_normal_dark = 2130837613;
    public static final int common_signin_btn_icon_normal_light = 2130837614;
    public static final int common_signin_btn_icon_pressed_dark = 2130837615;
    public static final int common_signin_btn_icon_pressed_light = 2130837616;
    public static final int common_signin_btn_text_dark = 2130837617;
    public static final int common_signin_btn_text_disabled_dark = 2130837618;
    public static final int common_signin_btn_text_disabled_focus_dark = 2130837619;
    public static final int common_signin_btn_text_disabled_focus_light = 2130837620;
    public static final int common_signin_btn_text_disabled_light = 2130837621;
    public static final int common_signin_btn_text_focus_dark = 2130837622;
    public static final int common_signin_btn_text_focus_light = 2130837623;
    public static final int common_signin_btn_text_light = 2130837624;
    public static final int common_signin_btn_text_normal_dark = 2130837625;
    public static final int common_signin_btn_text_normal_light = 2130837626;
    public static final int common_signin_btn_text_pressed_dark = 2130837627;
    public static final int common_signin_btn_text_pressed_light = 2130837628;
    public static final int detail_header_dash_line = 2130837629;
    /**
     * fab_background jumps from 2130837629 to 2130837831, the largest gap in the table. A range
     * check written against the earlier values would reject this field and every numerically later
     * one.
     */
    public static final int fab_background = 2130837831;
    public static final int forward = 2130837832;
    public static final int go = 2130837833;
    public static final int ic_arrow_right_green_small = 2130837834;
    public static final int ic_back_dark = 2130837835;
    public static final int ic_back_light = 2130837836;
    public static final int ic_channel = 2130837837;
    public static final int ic_close = 2130837838;
    public static final int ic_designaward_dark = 2130837839;
    public static final int ic_designaward_light = 2130837840;
    /**
     * ic_explore_history_normal sits at 2130837844, leaving 2130837841 to 2130837843 unused at
     * this point. The ic_explore_badge_ fields declared at the end of the class take exactly those
     * three values. The ic_explore_meta_ fields take 2130837845 to 2130837847, just before
     * ic_goldcard_more at 2130837848.
     */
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
    public static final int ic_plusone_medium_off_client = 2130837861;
    public static final int ic_plusone_small_off_client = 2130837862;
    public static final int ic_plusone_standard_off_client = 2130837863;
    public static final int ic_plusone_tall_off_client = 2130837864;
    public static final int ic_publish_dark = 2130837865;
    public static final int ic_publish_light = 2130837866;
    public static final int ic_section_more = 2130837867;
    public static final int ic_share = 2130837868;
    public static final int ic_share_white = 2130837869;
    /**
     * ic_switch_off holds 2130837871, so 2130837870 is skipped after ic_share_white.
     * icon_favorite_black then jumps on to 2130837877, leaving 2130837873 to 2130837876 unassigned
     * in this class.
     */
    public static final int ic_switch_off = 2130837871;
    public static final int ic_switch_on = 2130837872;
    public static final int icon_favorite_black = 2130837877;
    public static final int icon_favorite_white = 2130837878;
    public static final int jupiter_comment_edit_background = 2130837881;
    public static final int level_ic_unfavored = 2130837882;
    public static final int mute_off = 2130837885;
    public static final int mute_on = 2130837886;
    public static final int next = 2130837887;
    /**
     * The nirvana_ prefixed fields run without gaps from 2130837888 through 2130837913, continuing
     * straight on from next at 2130837887.
     */
    public static final int nirvana_arrow_right_green_more = 2130837888;
    public static final int nirvana_back_black = 2130837889;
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
    public static final int nirvana_selector_feed_follow = 2130837910;
    public static final int nirvana_single_line_item_selector = 2130837911;
    public static final int nirvana_stereo_divider = 2130837912;
    public static final int nirvana_unchecked_icon_grey = 2130837913;
    /**
     * notification_template_icon_bg is declared before pause_white but holds 2130837940, higher
     * than every other field in the class. pause_white resumes at 2130837914, right after
     * nirvana_unchecked_icon_grey at 2130837913. Code that assumes declaration order matches
     * numeric order goes wrong from this point.
     */
    public static final int notification_template_icon_bg = 2130837940;
    public static final int pause_white = 2130837914;
    public static final int play_white = 2130837915;
    public static final int previous = 2130837916;
    public static final int progress_bar_light = 2130837917;
    /**
     * selector_feed_follow at 2130837925 follows progress_bar_light at 2130837917, so the seven
     * values in between have no field here.
     */
    public static final int selector_feed_follow = 2130837925;
    public static final int shadow_bottom = 2130837927;
    public static final int shadow_left = 2130837928;
    public static final int shadow_right = 2130837929;
    public static final int snackbar_background = 2130837930;
    /**
     * ufo at 2130837933 and verified_grand at 2130837935 leave 2130837934 open, and the verified
     * field on the last line fills it.
     */
    public static final int ufo = 2130837933;
    public static final int verified_grand = 2130837935;
    public static final int verified_grand_white = 2130837936;
    public static final int verified_white = 2130837937;
    public static final int volume = 2130837938;
    public static final int white_back = 2130837939;
    /**
     * These trailing fields are declared after white_back, yet their values are smaller than most
     * of the fields above them. Each fills a hole left earlier in the ic_ run: for example,
     * ic_explore_badge_design takes 2130837841, directly after ic_designaward_light at 2130837840.
     */
    public static final int ic_explore_badge_design = 2130837841;
    public static final int ic_explore_badge_gift = 2130837842;
    public static final int ic_explore_badge_new = 2130837843;
    /**
     * The three ic_explore_meta_ values, 2130837845 to 2130837847, sit between
     * ic_explore_history_normal and ic_goldcard_more. Sorting all fields by value would place them
     * there, not after white_back.
     */
    public static final int ic_explore_meta_coin = 2130837845;
    public static final int ic_explore_meta_good = 2130837846;
    public static final int ic_explore_meta_promotion = 2130837847;
    /**
     * verified takes 2130837934, the value between ufo and verified_grand. With the ic_explore_
     * fields above it, this closes the class with every field still holding a distinct value.
     */
    public static final int verified = 2130837934;
}
