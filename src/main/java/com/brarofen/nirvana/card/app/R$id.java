/*
 * Holds int constants that identify views and view tags. findViewById searches a view tree for the
 * view carrying one of these IDs, and a layout element that declares android:id="@+id/name" is
 * built with the same value, so Java code and the XML behind R$layout meet through this table.
 * Fields are compile-time constants inlined into callers, so edits here only take effect for
 * classes that are recompiled. Values use package 0x7F and type byte 0x0A, with entries from 0 up
 * to 370. Unlike R$drawable, the alphabetical field order does not match value order, so no code
 * should rely on IDs being sorted by name.
 */
package com.brarofen.nirvana.card.app;

/**
 * Final with static fields only; IDs are used by name, and an instance carries nothing.
 */
public final class R$id {
    /**
     * 2131361975 is 0x7F0A00B7, entry 183, yet the next field alphabetically has entry 0, which is
     * why sorting by name says nothing about value.
     */
    public static final int action_bar = 2131361975;
    /**
     * 2131361792 is 0x7F0A0000, entry 0, the lowest value in this class.
     */
    public static final int action_bar_activity_content = 2131361792;
    public static final int action_bar_container = 2131361974;
    public static final int action_bar_root = 2131361970;
    public static final int action_bar_spinner = 2131361793;
    public static final int action_bar_subtitle = 2131361950;
    public static final int action_bar_title = 2131361949;
    public static final int action_button = 2131361794;
    public static final int action_context_bar = 2131361976;
    public static final int action_image = 2131362128;
    public static final int action_menu_divider = 2131361795;
    public static final int action_menu_presenter = 2131361796;
    public static final int action_mode_bar = 2131361972;
    public static final int action_mode_bar_stub = 2131361971;
    public static final int action_mode_close_button = 2131361951;
    public static final int action_more = 2131362147;
    public static final int activity_chooser_view_content = 2131361952;
    public static final int ad_label = 2131362130;
    /**
     * The plain dialog IDs such as alertTitle, buttonPanel and contentPanel differ from the
     * phoenix_alert_dialog_ ones below; findViewById with the wrong one returns null, so each
     * lookup must match the ID used in the layout that was inflated.
     */
    public static final int alertTitle = 2131361959;
    public static final int always = 2131361931;
    public static final int apk_icon_image_container = 2131361797;
    public static final int article_image = 2131361798;
    public static final int article_video = 2131361800;
    public static final int attach_action_button = 2131361801;
    public static final int attach_icon = 2131361802;
    public static final int attach_sub_title = 2131361803;
    public static final int attach_title = 2131361804;
    public static final int attachments = 2131361805;
    public static final int author = 2131361806;
    public static final int background = 2131362003;
    public static final int badge = 2131361807;
    public static final int beginning = 2131361927;
    public static final int black = 2131361918;
    public static final int bold = 2131361919;
    public static final int box_item_type_id = 2131361808;
    public static final int buttonPanel = 2131361965;
    /**
     * 2131361809 is entry 0x11; IDs named like flags or states are still plain integers and say
     * nothing about a view's state on their own.
     */
    public static final int card_show_was_shown = 2131361809;
    public static final int careful_upgrade = 2131361810;
    public static final int change_anim_type = 2131361811;
    public static final int checkbox = 2131361967;
    public static final int close = 2131361812;
    public static final int collapseActionView = 2131361932;
    public static final int container = 2131362001;
    public static final int content = 2131361813;
    public static final int contentPanel = 2131361960;
    public static final int cover = 2131361814;
    public static final int custom = 2131361964;
    public static final int customPanel = 2131361963;
    public static final int decor_content_parent = 2131361973;
    public static final int default_activity_button = 2131361954;
    public static final int default_icon = 2131362145;
    public static final int default_image = 2131361815;
    public static final int description = 2131362126;
    public static final int description_container = 2131362144;
    public static final int dialog = 2131361936;
    public static final int disableHome = 2131361891;
    public static final int divider = 2131362088;
    public static final int download_info = 2131361816;
    public static final int dropdown = 2131361937;
    public static final int edit_query = 2131361977;
    public static final int end = 2131361910;
    public static final int expand_activities_button = 2131361953;
    public static final int expanded_menu = 2131361966;
    public static final int fake_icon = 2131361818;
    public static final int favorite_summary = 2131361819;
    public static final int favorite_summary_total_count = 2131361820;
    public static final int footer = 2131362131;
    public static final int footer_icon = 2131362132;
    public static final int footer_icon_2 = 2131362133;
    public static final int footer_root = 2131362156;
    public static final int footer_title = 2131362159;
    public static final int guess_origin_model = 2131361822;
    public static final int header = 2131362035;
    public static final int header_icon = 2131362160;
    public static final int header_icon_2 = 2131362161;
    public static final int header_root = 2131362148;
    public static final int header_title = 2131362162;
    public static final int home = 2131361823;
    public static final int homeAsUp = 2131361892;
    public static final int horizontal = 2131361923;
    public static final int icon = 2131361824;
    public static final int icon_container = 2131362143;
    public static final int ifRoom = 2131361933;
    public static final int image = 2131361825;
    /**
     * Entry 0x22; one int key like any other here, with no link to elevation in this table beyond
     * its name.
     */
    public static final int item_touch_helper_previous_elevation = 2131361826;
    public static final int jupiter_card_title = 2131362157;
    public static final int large_margin = 2131361827;
    public static final int listMode = 2131361888;
    public static final int list_item = 2131361955;
    public static final int ltr = 2131361925;
    public static final int mask = 2131362142;
    public static final int max_rows = 2131361828;
    public static final int middle = 2131361928;
    public static final int mini_card = 2131362150;
    public static final int model = 2131361829;
    public static final int model_image_position = 2131361831;
    public static final int model_need_show_offline_status = 2131361832;
    public static final int model_video_position = 2131361833;
    public static final int multiply = 2131361944;
    public static final int never = 2131361934;
    public static final int nirvana_arrow = 2131362158;
    public static final int nirvana_card_title = 2131362129;
    public static final int none = 2131361893;
    public static final int normal = 2131361889;
    public static final int open_app = 2131361834;
    public static final int parentPanel = 2131361956;
    /**
     * The phoenix_alert_dialog_ IDs are spread over entries 0x152 to 0x15F and are not in name
     * order: parentPanel on 2131362110 is the lowest and positiveButton on 2131362123 the highest.
     */
    public static final int phoenix_alert_dialog_alertTitle = 2131362114;
    public static final int phoenix_alert_dialog_buttonPanel = 2131362120;
    public static final int phoenix_alert_dialog_contentPanel = 2131362115;
    public static final int phoenix_alert_dialog_custom = 2131362119;
    public static final int phoenix_alert_dialog_customPanel = 2131362118;
    public static final int phoenix_alert_dialog_icon = 2131362113;
    public static final int phoenix_alert_dialog_message = 2131362117;
    public static final int phoenix_alert_dialog_negativeButton = 2131362121;
    /**
     * Used exactly as spelled; a lookup that spells it any other way refers to a different
     * constant or none at all.
     */
    public static final int phoenix_alert_dialog_neutraButton = 2131362122;
    public static final int phoenix_alert_dialog_parentPanel = 2131362110;
    public static final int phoenix_alert_dialog_positiveButton = 2131362123;
    public static final int phoenix_alert_dialog_scrollView = 2131362116;
    public static final int phoenix_alert_dialog_title_template = 2131362112;
    public static final int phoenix_alert_dialog_topPanel = 2131362111;
    public static final int progress_bar = 2131361835;
    public static final int progress_bar_size = 2131361836;
    public static final int progress_bar_speed = 2131361837;
    public static final int progress_bar_status = 2131361838;
    public static final int progress_circular = 2131361839;
    public static final int progress_horizontal = 2131361840;
    public static final int provider = 2131361841;
    public static final int provider_container = 2131362149;
    public static final int provider_icon = 2131361842;
    public static final int provider_sub_title = 2131361843;
    public static final int provider_title = 2131361844;
    public static final int publish_date = 2131361845;
    public static final int publish_time = 2131362098;
    public static final int radio = 2131361969;
    public static final int recycler_pool = 2131361846;
    public static final int recycler_view = 2131361847;
    public static final int roboto = 2131361920;
    /**
     * root (entry 0x1D2) and container (0x1D1) have neighbouring values, but each view is found
     * only by the exact ID it was given.
     */
    public static final int root = 2131362002;
    public static final int rtl = 2131361926;
    public static final int screen = 2131361945;
    public static final int scrollView = 2131361961;
    public static final int search_badge = 2131361979;
    public static final int search_bar = 2131361978;
    public static final int search_button = 2131361980;
    public static final int search_close_btn = 2131361985;
    public static final int search_edit_frame = 2131361981;
    public static final int search_go_btn = 2131361987;
    public static final int search_mag_icon = 2131361982;
    public static final int search_plate = 2131361983;
    public static final int search_src_text = 2131361984;
    public static final int search_voice_btn = 2131361988;
    public static final int section_ad_label = 2131362152;
    public static final int section_card_title = 2131362151;
    public static final int select_dialog_listview = 2131361989;
    public static final int shortcut = 2131361968;
    public static final int showCustom = 2131361894;
    public static final int showHome = 2131361895;
    public static final int showTitle = 2131361896;
    public static final int split_action_bar = 2131361850;
    public static final int src_atop = 2131361946;
    public static final int src_in = 2131361947;
    public static final int src_over = 2131361948;
    /**
     * The four stub_type IDs take consecutive entries 0x3B to 0x3E; they are still separate keys,
     * so code must not step from one to another by arithmetic.
     */
    public static final int stub_type = 2131361851;
    public static final int stub_type_image = 2131361852;
    public static final int stub_type_none = 2131361853;
    public static final int stub_type_video = 2131361854;
    public static final int sub_title = 2131361855;
    public static final int submit_area = 2131361986;
    public static final int summary = 2131361856;
    public static final int symbol = 2131361857;
    public static final int tabMode = 2131361890;
    public static final int tab_default_theme = 2131361858;
    public static final int tab_skip_horizontal_padding = 2131361859;
    /**
     * The tag_ IDs from here to tag_view_presenter take consecutive entries 0x44 to 0x55. As keys
     * for View.setTag(int, Object) they pass the platform check that rejects keys whose top byte
     * is below 2, because all of them start with 0x7F. Each must stay unique among the tags set on
     * a view, or one tag overwrites another.
     */
    public static final int tag = 2131361860;
    public static final int tag_layout_id = 2131361861;
    public static final int tag_log_card_show_action = 2131361862;
    public static final int tag_log_extra_packages = 2131361863;
    public static final int tag_log_forbidden_page_show = 2131361864;
    public static final int tag_log_index_packages = 2131361865;
    public static final int tag_log_module = 2131361866;
    public static final int tag_log_page_uri = 2131361867;
    public static final int tag_log_page_uri_anchor = 2131361868;
    public static final int tag_log_page_uri_params = 2131361869;
    public static final int tag_log_page_vertical = 2131361870;
    public static final int tag_log_view_enable_card_show = 2131361871;
    public static final int tag_log_view_enable_sub_card_show = 2131361872;
    public static final int tag_log_view_packages = 2131361873;
    public static final int tag_presenter_id = 2131361874;
    public static final int tag_template = 2131361875;
    /**
     * tag_view_holder and tag_view_presenter differ by 1 but are independent keys; a tag stored
     * under one is never returned by getTag with the other.
     */
    public static final int tag_view_holder = 2131361876;
    public static final int tag_view_presenter = 2131361877;
    public static final int text = 2131361878;
    public static final int textSpacerNoButtons = 2131361962;
    public static final int title = 2131361879;
    public static final int title_template = 2131361958;
    public static final int toolbar = 2131361880;
    public static final int toolbar_container = 2131361881;
    public static final int toolbar_deco = 2131361882;
    public static final int toolbar_margin = 2131361883;
    public static final int toolbar_theme = 2131361884;
    public static final int topPanel = 2131361957;
    public static final int up = 2131361885;
    /**
     * Entry 0x169, near the top of the range; values above 0x100 still lie inside the same 0x0A
     * type byte.
     */
    public static final int upper_view = 2131362153;
    public static final int useLogo = 2131361897;
    public static final int verified_icon = 2131362146;
    public static final int vertical = 2131361924;
    public static final int withText = 2131361935;
    public static final int wrap_content = 2131361943;
    /**
     * Last field: 2131361887 is 0x7F0A005F, entry 95. The highest value in the class is
     * header_title at 2131362162, which is 0x7F0A0172, entry 370.
     */
    public static final int zoomable_image_view = 2131361887;
}
