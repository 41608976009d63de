/*
 * Assigns int identifiers to names in the package, one public static final field per name, with an
 * empty constructor and no mutable state. Every value shares the high 16 bits 0x7f0a, and the low
 * 16 bits span 0x0000 to 0x01a4, so callers only compare or pass these numbers and never compute
 * them. The fields are listed almost alphabetically but are not numbered in that order, so
 * adjacent lines often hold distant values. Many groups of names still occupy runs of consecutive
 * numbers.
 */
package com.brarofen.shuffle;

/**
 * Marked final, so no subclass can add or shadow these constants. Each field is a constant
 * expression, so it can serve as a switch case label, and Java copies its value into every class
 * that reads it when that class is built. A number changed here therefore reaches existing callers
 * only after they are rebuilt, and until then they keep comparing against the old value.
 */
public final class R$id {
    /**
     * Low half 0x0156, or 342 in decimal. A field's place in this list says nothing about its
     * number: action0 on the next line has 0x0178 (376), while action_bar_activity_content, three
     * lines down, has 0x0000.
     */
    public static final int action = 0x7f0a0156;
    /**
     * Opens a run of eleven consecutive values that ends at 0x0182: cancel_action 0x0179,
     * status_bar_latest_event_content 0x017a, media_actions 0x017b, action_divider 0x017c, line1
     * 0x017d, chronometer 0x017e, text2 0x017f, line3 0x0180, info 0x0181 and end_padder 0x0182.
     */
    public static final int action0 = 0x7f0a0178;
    public static final int action_bar = 0x7f0a00b7;
    /**
     * Lowest number in the class, 0x7f0a0000, or 2131361792 in decimal: 0x7f0a is 32522, and 32522
     * times 65536 gives that figure. Every other field here is larger.
     */
    public static final int action_bar_activity_content = 0x7f0a0000;
    public static final int action_bar_container = 0x7f0a00b6;
    public static final int action_bar_root = 0x7f0a00b2;
    public static final int action_bar_spinner = 0x7f0a0001;
    public static final int action_bar_subtitle = 0x7f0a009e;
    public static final int action_bar_title = 0x7f0a009d;
    public static final int action_button = 0x7f0a0002;
    public static final int action_container = 0x7f0a00c6;
    public static final int action_context_bar = 0x7f0a00b8;
    public static final int action_divider = 0x7f0a017c;
    public static final int action_image = 0x7f0a0150;
    public static final int action_menu_divider = 0x7f0a0003;
    public static final int action_menu_presenter = 0x7f0a0004;
    public static final int action_mode_bar = 0x7f0a00b4;
    public static final int action_mode_bar_stub = 0x7f0a00b3;
    public static final int action_mode_close_button = 0x7f0a009f;
    public static final int action_more = 0x7f0a0163;
    public static final int action_other = 0x7f0a012e;
    /**
     * dialog, dropdown, all, activity, fragment, fixed, scrollable and wrap_content hold 0x0090
     * through 0x0097 in that order, so activity at 0x0093 sits in the middle of a run whose names
     * are not alphabetical.
     */
    public static final int activity = 0x7f0a0093;
    public static final int activity_chooser_view_content = 0x7f0a00a0;
    public static final int ad_label = 0x7f0a0152;
    /**
     * Highest number in the class, 0x7f0a01a4, or 2131362212 in decimal. That is still below
     * Integer.MAX_VALUE (2147483647), so every field here is a positive int, and sign never
     * affects comparing or sorting these values.
     */
    public static final int add_emoji = 0x7f0a01a4;
    public static final int adjust_height = 0x7f0a0089;
    public static final int adjust_width = 0x7f0a008a;
    public static final int alertTitle = 0x7f0a00a7;
    public static final int alert_message = 0x7f0a00da;
    public static final int all = 0x7f0a0092;
    /**
     * always, collapseActionView, ifRoom, never and withText take the five consecutive values
     * 0x008b to 0x008f, matching their alphabetical order.
     */
    public static final int always = 0x7f0a008b;
    public static final int apk_icon_image_container = 0x7f0a0005;
    public static final int article_image = 0x7f0a0006;
    public static final int article_item_position = 0x7f0a0007;
    public static final int article_video = 0x7f0a0008;
    public static final int attach_action_button = 0x7f0a0009;
    public static final int attach_icon = 0x7f0a000a;
    public static final int attach_sub_title = 0x7f0a000b;
    public static final int attach_title = 0x7f0a000c;
    public static final int attachment = 0x7f0a014c;
    public static final int attachments = 0x7f0a000d;
    public static final int author = 0x7f0a000e;
    public static final int avatar = 0x7f0a00ed;
    public static final int avatar_container = 0x7f0a00ec;
    public static final int back = 0x7f0a0186;
    public static final int background = 0x7f0a00d3;
    public static final int badge = 0x7f0a000f;
    public static final int beginning = 0x7f0a0087;
    public static final int big_icon_layout = 0x7f0a0137;
    public static final int big_image = 0x7f0a0136;
    /**
     * black, bold, roboto, open, mini, horizontal, vertical, ltr, rtl, beginning, middle,
     * adjust_height and adjust_width follow one another from 0x007e to 0x008a. That is thirteen
     * values in that order, which is not alphabetical.
     */
    public static final int black = 0x7f0a007e;
    public static final int bold = 0x7f0a007f;
    /**
     * bottom, center, center_horizontal, center_vertical, clip_horizontal, clip_vertical, end,
     * fill, fill_horizontal, fill_vertical, left, right, start and top take the fourteen
     * consecutive values 0x0070 through 0x007d in that order, even though their lines are
     * scattered through the list.
     */
    public static final int bottom = 0x7f0a0070;
    public static final int bottom_layout = 0x7f0a019d;
    public static final int box_item_type_id = 0x7f0a0010;
    public static final int btn_cancel = 0x7f0a00db;
    public static final int btn_more = 0x7f0a0118;
    public static final int btn_ok = 0x7f0a00dc;
    public static final int btn_send = 0x7f0a0119;
    public static final int bubble = 0x7f0a00f7;
    public static final int buttonPanel = 0x7f0a00ad;
    public static final int button_icon = 0x7f0a013a;
    public static final int button_layout = 0x7f0a0139;
    public static final int cancel_action = 0x7f0a0179;
    public static final int card_show_was_shown = 0x7f0a0011;
    public static final int card_view = 0x7f0a013d;
    public static final int careful_upgrade = 0x7f0a0012;
    public static final int center = 0x7f0a0071;
    public static final int center_horizontal = 0x7f0a0072;
    public static final int center_layout = 0x7f0a0193;
    public static final int center_vertical = 0x7f0a0073;
    public static final int change_anim_type = 0x7f0a0013;
    public static final int channel = 0x7f0a0134;
    public static final int chat_menu_container = 0x7f0a010d;
    public static final int chat_swipe_layout = 0x7f0a00dd;
    public static final int chatting_content_iv = 0x7f0a00ff;
    public static final int chatting_length_iv = 0x7f0a0102;
    public static final int chatting_size_iv = 0x7f0a0101;
    public static final int chatting_status_btn = 0x7f0a0103;
    public static final int chatting_video_data_area = 0x7f0a0100;
    public static final int checkbox = 0x7f0a00af;
    public static final int chronometer = 0x7f0a017e;
    public static final int clip_horizontal = 0x7f0a0074;
    public static final int clip_vertical = 0x7f0a0075;
    public static final int close = 0x7f0a0014;
    public static final int collapseActionView = 0x7f0a008c;
    public static final int contact_list = 0x7f0a00e5;
    public static final int container = 0x7f0a00d1;
    public static final int content = 0x7f0a0015;
    public static final int contentPanel = 0x7f0a00a8;
    public static final int content_container = 0x7f0a00e4;
    public static final int copyright = 0x7f0a014d;
    public static final int cover = 0x7f0a0016;
    public static final int custom = 0x7f0a00ac;
    public static final int customPanel = 0x7f0a00ab;
    public static final int decor_content_parent = 0x7f0a00b5;
    public static final int default_activity_button = 0x7f0a00a2;
    public static final int default_icon = 0x7f0a0161;
    public static final int default_image = 0x7f0a0017;
    public static final int description = 0x7f0a014e;
    public static final int description_container = 0x7f0a0160;
    public static final int dialog = 0x7f0a0090;
    /**
     * disableHome, homeAsUp, none, showCustom, showHome, showTitle and useLogo hold 0x0063 through
     * 0x0069 in that order, seven consecutive values.
     */
    public static final int disableHome = 0x7f0a0063;
    public static final int divider = 0x7f0a0128;
    public static final int download_info = 0x7f0a0018;
    public static final int dropdown = 0x7f0a0091;
    public static final int duration = 0x7f0a015a;
    public static final int edit_query = 0x7f0a00b9;
    public static final int edittext_layout = 0x7f0a0113;
    public static final int emoji_layout = 0x7f0a012a;
    public static final int emojicon = 0x7f0a00e8;
    public static final int emojicon_menu_container = 0x7f0a0111;
    public static final int end = 0x7f0a0076;
    public static final int end_padder = 0x7f0a0182;
    /**
     * enterAlways, enterAlwaysCollapsed, exitUntilCollapsed, scroll, parallax and pin run from
     * 0x006a to 0x006f, directly below the block that starts at bottom's 0x0070.
     */
    public static final int enterAlways = 0x7f0a006a;
    public static final int enterAlwaysCollapsed = 0x7f0a006b;
    public static final int et_sendmessage = 0x7f0a0114;
    public static final int exitUntilCollapsed = 0x7f0a006c;
    public static final int expand_activities_button = 0x7f0a00a1;
    public static final int expanded_menu = 0x7f0a00ae;
    public static final int extend_menu = 0x7f0a0110;
    public static final int extend_menu_container = 0x7f0a010f;
    public static final int extra_emoji_mask = 0x7f0a0019;
    public static final int fake_icon = 0x7f0a001a;
    public static final int fake_title = 0x7f0a015c;
    public static final int favorite_summary = 0x7f0a001b;
    public static final int favorite_summary_total_count = 0x7f0a001c;
    public static final int feed = 0x7f0a018b;
    public static final int feed_title = 0x7f0a0196;
    public static final int feedback = 0x7f0a0187;
    public static final int feedback_comment = 0x7f0a0184;
    /**
     * feedback_mail, feedback_comment, submit, back, feedback, share, upgrade, mock_emoji, feed,
     * stat, privacy_policy and version_name are twelve consecutive values from 0x0183 to 0x018e,
     * in that order.
     */
    public static final int feedback_mail = 0x7f0a0183;
    public static final int fill = 0x7f0a0077;
    public static final int fill_horizontal = 0x7f0a0078;
    public static final int fill_vertical = 0x7f0a0079;
    public static final int fixed = 0x7f0a0095;
    public static final int fl_error_item = 0x7f0a00e6;
    public static final int floating_header = 0x7f0a011b;
    public static final int focus_manager = 0x7f0a001d;
    public static final int follow = 0x7f0a0133;
    public static final int footer = 0x7f0a0153;
    public static final int footer_container = 0x7f0a014f;
    public static final int footer_icon = 0x7f0a0154;
    public static final int footer_icon_2 = 0x7f0a0155;
    public static final int footer_root = 0x7f0a016c;
    public static final int footer_title = 0x7f0a016f;
    public static final int foreground = 0x7f0a015b;
    public static final int fragment = 0x7f0a0094;
    public static final int gridview = 0x7f0a00df;
    public static final int guess_origin_model = 0x7f0a001e;
    public static final int header = 0x7f0a00f3;
    public static final int header_icon = 0x7f0a0170;
    public static final int header_icon_2 = 0x7f0a0171;
    public static final int header_root = 0x7f0a0164;
    public static final int header_title = 0x7f0a0172;
    public static final int home = 0x7f0a001f;
    public static final int homeAsUp = 0x7f0a0064;
    public static final int horizontal = 0x7f0a0083;
    public static final int icon = 0x7f0a0020;
    public static final int icon_container = 0x7f0a015f;
    public static final int ifRoom = 0x7f0a008d;
    public static final int image = 0x7f0a0021;
    public static final int image_container = 0x7f0a016b;
    public static final int indicator = 0x7f0a01a3;
    public static final int indicator_view = 0x7f0a011e;
    public static final int info = 0x7f0a0181;
    public static final int inline = 0x7f0a0158;
    public static final int input_menu = 0x7f0a00e1;
    public static final int item_touch_helper_previous_elevation = 0x7f0a0022;
    public static final int iv_expression = 0x7f0a00e9;
    public static final int iv_face_checked = 0x7f0a0117;
    public static final int iv_face_normal = 0x7f0a0116;
    public static final int iv_icon = 0x7f0a010a;
    public static final int iv_switch_close = 0x7f0a0123;
    public static final int iv_switch_open = 0x7f0a0122;
    public static final int iv_unread_voice = 0x7f0a0106;
    public static final int iv_userhead = 0x7f0a00f6;
    public static final int iv_voice = 0x7f0a0104;
    public static final int jupiter_card_title = 0x7f0a016d;
    public static final int large_icon = 0x7f0a0138;
    public static final int large_margin = 0x7f0a0023;
    public static final int left = 0x7f0a007a;
    public static final int left_image = 0x7f0a0125;
    public static final int left_layout = 0x7f0a0124;
    public static final int line1 = 0x7f0a017d;
    public static final int line3 = 0x7f0a0180;
    public static final int link = 0x7f0a00cb;
    public static final int list = 0x7f0a00de;
    /**
     * listMode, normal and tabMode are 0x0060, 0x0061 and 0x0062, the first numbers after the
     * alphabetical run that ends at 0x005f.
     */
    public static final int listMode = 0x7f0a0060;
    public static final int listView = 0x7f0a00d0;
    public static final int list_itease_layout = 0x7f0a00eb;
    public static final int list_item = 0x7f0a00a3;
    public static final int ll_face_container = 0x7f0a011c;
    public static final int ll_loading = 0x7f0a00fd;
    public static final int loading = 0x7f0a00cd;
    public static final int loading_layout = 0x7f0a00d7;
    public static final int ltr = 0x7f0a0085;
    public static final int margin_view = 0x7f0a016a;
    public static final int mask = 0x7f0a015e;
    public static final int max_rows = 0x7f0a0024;
    public static final int media_actions = 0x7f0a017b;
    public static final int message = 0x7f0a00f2;
    public static final int message_list = 0x7f0a00e2;
    public static final int middle = 0x7f0a0088;
    public static final int mini = 0x7f0a0082;
    public static final int mini_card = 0x7f0a0166;
    public static final int mock_emoji = 0x7f0a018a;
    /**
     * model, model_extra_new_emojis, model_image_position, model_need_show_offline_status and
     * model_video_position hold the five consecutive values 0x0025 to 0x0029.
     */
    public static final int model = 0x7f0a0025;
    public static final int model_extra_new_emojis = 0x7f0a0026;
    public static final int model_image_position = 0x7f0a0027;
    public static final int model_need_show_offline_status = 0x7f0a0028;
    public static final int model_video_position = 0x7f0a0029;
    public static final int more = 0x7f0a00cc;
    public static final int msg_state = 0x7f0a00f1;
    public static final int msg_status = 0x7f0a0107;
    /**
     * multiply, screen, src_atop, src_in and src_over take 0x0098 through 0x009c, five consecutive
     * values in list order.
     */
    public static final int multiply = 0x7f0a0098;
    public static final int mute = 0x7f0a019f;
    public static final int name = 0x7f0a00ef;
    public static final int never = 0x7f0a008e;
    public static final int next = 0x7f0a0195;
    public static final int nirvana_arrow = 0x7f0a016e;
    public static final int nirvana_card_title = 0x7f0a0151;
    public static final int nirvana_swipe = 0x7f0a0129;
    public static final int nirvana_tab = 0x7f0a0173;
    public static final int nirvana_toolbar = 0x7f0a0176;
    public static final int nirvana_toolbar_container = 0x7f0a0175;
    public static final int nirvana_toolbar_deco = 0x7f0a0177;
    public static final int none = 0x7f0a0065;
    public static final int normal = 0x7f0a0061;
    public static final int offline_status = 0x7f0a015d;
    public static final int open = 0x7f0a0081;
    public static final int open_app = 0x7f0a002a;
    public static final int page_indicator = 0x7f0a01a1;
    public static final int pager_view = 0x7f0a011d;
    public static final int parallax = 0x7f0a006e;
    public static final int parentPanel = 0x7f0a00a4;
    public static final int pb_load_local = 0x7f0a00d6;
    public static final int percentage = 0x7f0a00fe;
    /**
     * The fourteen phoenix_alert_dialog_ fields fill 0x013e through 0x014b with no gap, because
     * 0x014b minus 0x013e is 13. They are not numbered in list order, though: parentPanel is the
     * lowest at 0x013e and positiveButton the highest at 0x014b.
     */
    public static final int phoenix_alert_dialog_alertTitle = 0x7f0a0142;
    public static final int phoenix_alert_dialog_buttonPanel = 0x7f0a0148;
    public static final int phoenix_alert_dialog_contentPanel = 0x7f0a0143;
    public static final int phoenix_alert_dialog_custom = 0x7f0a0147;
    public static final int phoenix_alert_dialog_customPanel = 0x7f0a0146;
    public static final int phoenix_alert_dialog_icon = 0x7f0a0141;
    public static final int phoenix_alert_dialog_message = 0x7f0a0145;
    public static final int phoenix_alert_dialog_negativeButton = 0x7f0a0149;
    public static final int phoenix_alert_dialog_neutraButton = 0x7f0a014a;
    public static final int phoenix_alert_dialog_parentPanel = 0x7f0a013e;
    public static final int phoenix_alert_dialog_positiveButton = 0x7f0a014b;
    public static final int phoenix_alert_dialog_scrollView = 0x7f0a0144;
    public static final int phoenix_alert_dialog_title_template = 0x7f0a0140;
    public static final int phoenix_alert_dialog_topPanel = 0x7f0a013f;
    public static final int pin = 0x7f0a006f;
    public static final int play = 0x7f0a0159;
    public static final int previous = 0x7f0a0194;
    public static final int primary_menu = 0x7f0a00e7;
    public static final int primary_menu_container = 0x7f0a010e;
    public static final int privacy_policy = 0x7f0a018d;
    /**
     * progress (0x00cf), progressBar (0x00d8) and progress_bar (0x002b) are three separate
     * identifiers, so a lookup written with one spelling never matches a value stored under
     * another.
     */
    public static final int progress = 0x7f0a00cf;
    public static final int progressBar = 0x7f0a00d8;
    /**
     * progress_bar through progress_horizontal hold the six consecutive values 0x002b to 0x0030.
     * By contrast, progress_icon, progress_layout, progress_duration and progress_time lie between
     * 0x0197 and 0x019a.
     */
    public static final int progress_bar = 0x7f0a002b;
    public static final int progress_bar_size = 0x7f0a002c;
    public static final int progress_bar_speed = 0x7f0a002d;
    public static final int progress_bar_status = 0x7f0a002e;
    public static final int progress_circular = 0x7f0a002f;
    public static final int progress_horizontal = 0x7f0a0030;
    public static final int progress_icon = 0x7f0a0198;
    public static final int progress_layout = 0x7f0a0197;
    /**
     * Placed between progress_layout and progress_time out of name order, which has no effect
     * because field order carries no meaning in Java. Its value 0x019a is one above
     * progress_time's 0x0199.
     */
    public static final int progress_duration = 0x7f0a019a;
    public static final int progress_time = 0x7f0a0199;
    public static final int provider = 0x7f0a0031;
    public static final int provider_container = 0x7f0a0165;
    public static final int provider_icon = 0x7f0a0032;
    public static final int provider_sub_title = 0x7f0a0033;
    public static final int provider_title = 0x7f0a0034;
    public static final int publish_date = 0x7f0a0035;
    public static final int publish_time = 0x7f0a0132;
    public static final int qq = 0x7f0a00ca;
    public static final int query = 0x7f0a010b;
    public static final int radio = 0x7f0a00b1;
    public static final int recycler_pool = 0x7f0a0036;
    public static final int recycler_view = 0x7f0a0037;
    public static final int refresh = 0x7f0a0130;
    public static final int right = 0x7f0a007b;
    public static final int right_image = 0x7f0a0127;
    public static final int right_layout = 0x7f0a0126;
    public static final int rl_bottom = 0x7f0a0112;
    public static final int rl_face = 0x7f0a0115;
    public static final int roboto = 0x7f0a0080;
    public static final int root = 0x7f0a00d2;
    public static final int rtl = 0x7f0a0086;
    public static final int screen = 0x7f0a0099;
    public static final int scroll = 0x7f0a006d;
    /**
     * scrollView (0x00a9) and scroll_view (0x0120) differ only by case and an underscore, yet they
     * are distinct numbers. The same holds for view_pager (0x00d5) and viewpager (0x0174).
     */
    public static final int scrollView = 0x7f0a00a9;
    public static final int scroll_view = 0x7f0a0120;
    public static final int scrollable = 0x7f0a0096;
    public static final int search_badge = 0x7f0a00bb;
    public static final int search_bar = 0x7f0a00ba;
    public static final int search_bar_view = 0x7f0a00e3;
    public static final int search_button = 0x7f0a00bc;
    public static final int search_clear = 0x7f0a010c;
    public static final int search_close_btn = 0x7f0a00c1;
    public static final int search_edit_frame = 0x7f0a00bd;
    public static final int search_go_btn = 0x7f0a00c3;
    public static final int search_mag_icon = 0x7f0a00be;
    public static final int search_plate = 0x7f0a00bf;
    public static final int search_src_text = 0x7f0a00c0;
    public static final int search_voice_btn = 0x7f0a00c4;
    public static final int section_ad_label = 0x7f0a0168;
    public static final int section_card_title = 0x7f0a0167;
    public static final int select_dialog_listview = 0x7f0a00c5;
    public static final int setting = 0x7f0a0131;
    public static final int share = 0x7f0a0188;
    public static final int shortcut = 0x7f0a00b0;
    public static final int showCustom = 0x7f0a0066;
    public static final int showHome = 0x7f0a0067;
    public static final int showTitle = 0x7f0a0068;
    public static final int sidebar = 0x7f0a011a;
    public static final int signature = 0x7f0a00f4;
    public static final int small_image = 0x7f0a0135;
    public static final int snackbar = 0x7f0a0038;
    public static final int snackbar_action = 0x7f0a013c;
    public static final int snackbar_container = 0x7f0a0039;
    public static final int snackbar_text = 0x7f0a013b;
    public static final int split_action_bar = 0x7f0a003a;
    public static final int src_atop = 0x7f0a009a;
    public static final int src_in = 0x7f0a009b;
    public static final int src_over = 0x7f0a009c;
    public static final int start = 0x7f0a007c;
    public static final int stat = 0x7f0a018c;
    public static final int status_bar_latest_event_content = 0x7f0a017a;
    /**
     * stub_type, stub_type_image, stub_type_none and stub_type_video hold 0x003b to 0x003e.
     * Despite its shared prefix, stub_video_view is 0x0190, so a range check over the stub_type
     * values does not cover it.
     */
    public static final int stub_type = 0x7f0a003b;
    public static final int stub_type_image = 0x7f0a003c;
    public static final int stub_type_none = 0x7f0a003d;
    public static final int stub_type_video = 0x7f0a003e;
    public static final int stub_video_view = 0x7f0a0190;
    public static final int sub_title = 0x7f0a003f;
    public static final int submit = 0x7f0a0185;
    public static final int submit_area = 0x7f0a00c2;
    public static final int summary = 0x7f0a0040;
    public static final int surface = 0x7f0a0191;
    public static final int surprise_content = 0x7f0a012c;
    public static final int surprise_image = 0x7f0a012d;
    public static final int surprise_layout = 0x7f0a012b;
    public static final int surprise_refresh = 0x7f0a012f;
    public static final int swipe = 0x7f0a00d4;
    public static final int symbol = 0x7f0a0041;
    public static final int tab = 0x7f0a01a2;
    public static final int tabMode = 0x7f0a0062;
    public static final int tab_bar = 0x7f0a011f;
    public static final int tab_container = 0x7f0a0121;
    public static final int tab_default_theme = 0x7f0a0042;
    public static final int tab_skip_horizontal_padding = 0x7f0a0043;
    /**
     * tag and the seventeen tag_ names after it hold eighteen consecutive values, 0x0044 through
     * 0x0055, in list order. For example, tag_layout_id is 0x0045, one above tag, and
     * tag_view_presenter ends the run at 0x0055.
     */
    public static final int tag = 0x7f0a0044;
    public static final int tag_layout_id = 0x7f0a0045;
    public static final int tag_log_card_show_action = 0x7f0a0046;
    public static final int tag_log_extra_packages = 0x7f0a0047;
    public static final int tag_log_forbidden_page_show = 0x7f0a0048;
    public static final int tag_log_index_packages = 0x7f0a0049;
    public static final int tag_log_module = 0x7f0a004a;
    public static final int tag_log_page_uri = 0x7f0a004b;
    public static final int tag_log_page_uri_anchor = 0x7f0a004c;
    public static final int tag_log_page_uri_params = 0x7f0a004d;
    public static final int tag_log_page_vertical = 0x7f0a004e;
    public static final int tag_log_view_enable_card_show = 0x7f0a004f;
    public static final int tag_log_view_enable_sub_card_show = 0x7f0a0050;
    public static final int tag_log_view_packages = 0x7f0a0051;
    public static final int tag_presenter_id = 0x7f0a0052;
    public static final int tag_template = 0x7f0a0053;
    public static final int tag_view_holder = 0x7f0a0054;
    public static final int tag_view_presenter = 0x7f0a0055;
    public static final int text = 0x7f0a0056;
    public static final int text2 = 0x7f0a017f;
    public static final int textSpacerNoButtons = 0x7f0a00aa;
    public static final int textView = 0x7f0a00d9;
    public static final int texture = 0x7f0a0192;
    public static final int time = 0x7f0a00f0;
    public static final int time_layout = 0x7f0a019e;
    public static final int timestamp = 0x7f0a00f5;
    public static final int tip = 0x7f0a0157;
    public static final int title = 0x7f0a0057;
    public static final int title_bar = 0x7f0a00e0;
    public static final int title_template = 0x7f0a00a6;
    public static final int toolbar = 0x7f0a0058;
    public static final int toolbar_container = 0x7f0a0059;
    public static final int toolbar_deco = 0x7f0a005a;
    public static final int toolbar_margin = 0x7f0a005b;
    public static final int toolbar_theme = 0x7f0a005c;
    public static final int top = 0x7f0a007d;
    public static final int topPanel = 0x7f0a00a5;
    public static final int tv_ack = 0x7f0a0108;
    public static final int tv_chatcontent = 0x7f0a00fc;
    public static final int tv_delivered = 0x7f0a0109;
    public static final int tv_file_name = 0x7f0a00f9;
    public static final int tv_file_size = 0x7f0a00fa;
    public static final int tv_file_state = 0x7f0a00fb;
    public static final int tv_length = 0x7f0a0105;
    public static final int tv_name = 0x7f0a00ea;
    public static final int tv_userid = 0x7f0a00f8;
    public static final int unread_msg_number = 0x7f0a00ee;
    public static final int up = 0x7f0a005d;
    public static final int upgrade = 0x7f0a0189;
    public static final int upper_view = 0x7f0a0169;
    public static final int useLogo = 0x7f0a0069;
    public static final int verified_icon = 0x7f0a0162;
    public static final int version_name = 0x7f0a018e;
    public static final int vertical = 0x7f0a0084;
    public static final int video_duration = 0x7f0a01a0;
    /**
     * Starts the last run, twenty-two consecutive values from 0x018f to 0x01a4: stub_video_view,
     * surface, texture, center_layout, previous, next, feed_title, progress_layout, progress_icon,
     * progress_time, progress_duration, volume_progress_layout, volume_progress, bottom_layout,
     * time_layout, mute, video_duration, page_indicator, tab, indicator and add_emoji follow in
     * that order.
     */
    public static final int video_texture = 0x7f0a018f;
    public static final int view_offset_helper = 0x7f0a005e;
    public static final int view_pager = 0x7f0a00d5;
    public static final int viewpager = 0x7f0a0174;
    public static final int volume_progress = 0x7f0a019c;
    public static final int volume_progress_layout = 0x7f0a019b;
    public static final int webview = 0x7f0a00ce;
    public static final int wechat_moment = 0x7f0a00c9;
    public static final int wechat_session = 0x7f0a00c8;
    public static final int weibo = 0x7f0a00c7;
    public static final int withText = 0x7f0a008f;
    public static final int wrap_content = 0x7f0a0097;
    /**
     * Closes a run of ninety-six values, 0x0000 through 0x005f, whose names rise alphabetically
     * with no gap, from action_bar_activity_content up to this field. The fields holding values
     * from 0x0060 on are numbered in other orders.
     */
    public static final int zoomable_image_view = 0x7f0a005f;

    /**
     * Public and empty. An instance holds no fields of its own, because every member above is
     * static, so creating one gives access to nothing beyond what the class name already reaches.
     */
    public R$id() {
    }
}
