/*
 * Maps each string resource name to the int id that Context.getString and Resources.getString
 * resolve to text for the current configuration, so the text itself lives in resources and may
 * differ by locale. Each member is a public static final int with a constant initializer, which
 * Java copies into every reading class, so a changed value affects callers only after they are
 * recompiled. Names and values ascend together, so every value is distinct and none is 0, the
 * value Android APIs use for no resource. When the looked-up text has format specifiers,
 * getString(int, Object...) fills them through String.format; which entries expect arguments
 * depends on the resource text, not on this class.
 */
package com.brarofen.nirvana.card.video;

/**
 * Final and without methods, it carries no state: its implicit constructor yields an empty
 * instance, and callers use the fields through the class name.
 */
public final class R$string
{
  /**
   * Ordering is by character code, so names that start with uppercase letters come first: KB_per_s
   * (2131492919) and MB_per_s (2131492924) both precede abc_action_bar_home_description
   * (2131492976).
   */
  public static final int KB_per_s = 2131492919;
  public static final int MB_per_s = 2131492924;
  /**
   * A lookup with an id that the packaged resource table lacks throws Resources.NotFoundException,
   * so these constants are valid only with the resources built alongside them.
   */
  public static final int abc_action_bar_home_description = 2131492976;
  public static final int abc_action_bar_home_description_format = 2131492977;
  public static final int abc_action_bar_home_subtitle_description_format = 2131492978;
  public static final int abc_action_bar_up_description = 2131492979;
  public static final int abc_action_menu_overflow_description = 2131492980;
  public static final int abc_action_mode_done = 2131492981;
  public static final int abc_activity_chooser_view_see_all = 2131492982;
  public static final int abc_activitychooserview_choose_application = 2131492983;
  public static final int abc_search_hint = 2131492984;
  public static final int abc_searchview_description_clear = 2131492985;
  public static final int abc_searchview_description_query = 2131492986;
  public static final int abc_searchview_description_search = 2131492987;
  public static final int abc_searchview_description_submit = 2131492988;
  public static final int abc_searchview_description_voice = 2131492989;
  public static final int abc_shareactionprovider_share_with = 2131492990;
  public static final int abc_shareactionprovider_share_with_application = 2131492991;
  public static final int abc_toolbar_collapse_description = 2131492992;
  public static final int action_continue = 2131492993;
  public static final int ads_label = 2131492999;
  public static final int ago = 2131493000;
  public static final int and_so_on = 2131493003;
  public static final int app_can_not_opp = 2131493005;
  public static final int app_detail_meta_follow_num = 2131493006;
  public static final int app_detail_meta_install_num = 2131493007;
  public static final int app_detail_meta_installed_num = 2131493008;
  public static final int app_detail_meta_others = 2131493009;
  public static final int app_downloading = 2131493010;
  public static final int app_name = 2131493011;
  public static final int app_state_download_error = 2131493012;
  public static final int app_symbol = 2131493013;
  /**
   * An underscore sorts before any lowercase letter, so app_symbol (2131493013) comes just before
   * appbar_scrolling_view_behavior (2131493014).
   */
  public static final int appbar_scrolling_view_behavior = 2131493014;
  /**
   * Month names are ordered alphabetically, not by calendar: april is 2131493015 while january is
   * 2131493229. Code that needs calendar order has to list the ids explicitly rather than sort
   * them by value.
   */
  public static final int april = 2131493015;
  public static final int august = 2131493025;
  public static final int byte_per_s = 2131493043;
  public static final int cache_size_format = 2131493044;
  public static final int cached_tasks = 2131493045;
  public static final int cancel = 2131493048;
  public static final int category = 2131493050;
  public static final int check_update = 2131493056;
  public static final int clear = 2131493058;
  public static final int clear_cache_completed = 2131493060;
  public static final int comment = 2131493063;
  public static final int complete_tasks = 2131493096;
  public static final int confirm = 2131493097;
  public static final int confirm_continue_play_in_mobile = 2131493098;
  public static final int content = 2131493105;
  public static final int content_from = 2131493106;
  public static final int continue_play = 2131493108;
  public static final int creating_shortcut = 2131493111;
  public static final int current_version = 2131493112;
  public static final int days_ago = 2131493113;
  public static final int days_later = 2131493114;
  public static final int december = 2131493115;
  public static final int detail = 2131493123;
  public static final int detail_empty_subtitle = 2131493124;
  public static final int detail_empty_title = 2131493125;
  public static final int download_download_unknown_title = 2131493139;
  public static final int download_from = 2131493140;
  public static final int download_notification_app_complete = 2131493141;
  public static final int download_notification_download_pending = 2131493142;
  public static final int download_notification_need_wifi_for_size = 2131493143;
  public static final int download_notification_resource_complete = 2131493144;
  public static final int download_open_file_not_exist = 2131493145;
  public static final int download_percent = 2131493146;
  public static final int empty_sub_title = 2131493153;
  public static final int empty_sub_title_favor = 2131493154;
  public static final int empty_sub_title_feed = 2131493155;
  public static final int empty_title = 2131493156;
  public static final int empty_title_favor = 2131493157;
  public static final int empty_title_feed = 2131493158;
  public static final int empty_title_search = 2131493159;
  public static final int error_report = 2131493161;
  public static final int favorite = 2131493169;
  public static final int february = 2131493170;
  public static final int feed_content_error = 2131493171;
  public static final int feed_title = 2131493173;
  public static final int feed_url_null = 2131493174;
  public static final int feedback_copy_wx = 2131493179;
  public static final int follow = 2131493194;
  /**
   * Weekday names follow the same alphabetical placement: friday is 2131493196, monday 2131493261
   * and sunday 2131493384. A weekday index therefore cannot be turned into one of these ids by
   * arithmetic.
   */
  public static final int friday = 2131493196;
  public static final int illegal_download_params = 2131493215;
  public static final int install = 2131493221;
  public static final int installed = 2131493222;
  public static final int installing = 2131493223;
  public static final int ios_app_can_not_install = 2131493224;
  public static final int january = 2131493229;
  public static final int july = 2131493230;
  public static final int june = 2131493231;
  public static final int last_week_prefix = 2131493234;
  public static final int library_content = 2131493235;
  public static final int library_followed = 2131493236;
  public static final int library_installed = 2131493237;
  public static final int library_local_app_sub_title = 2131493238;
  public static final int library_unfollow = 2131493239;
  public static final int library_uninstalled = 2131493240;
  public static final int library_upgrade = 2131493241;
  public static final int library_upgrade_content = 2131493242;
  public static final int login = 2131493248;
  public static final int login_error_account_bean_null = 2131493249;
  public static final int login_tip_users = 2131493251;
  public static final int march = 2131493255;
  public static final int may = 2131493256;
  public static final int media_or_file_error = 2131493257;
  public static final int monday = 2131493261;
  public static final int network_auth_error = 2131493269;
  public static final int network_connection_error = 2131493270;
  public static final int network_error = 2131493271;
  /**
   * The nirvana_ strings sit among the others by name rather than in a block of their own, ending
   * with nirvana_retry at 2131493281, just before no_enough_storage_tips at 2131493282.
   */
  public static final int nirvana_empty_sub_title = 2131493278;
  public static final int nirvana_empty_title = 2131493279;
  public static final int nirvana_load_error = 2131493280;
  public static final int nirvana_retry = 2131493281;
  public static final int no_enough_storage_tips = 2131493282;
  public static final int notification_download_failed = 2131493288;
  public static final int november = 2131493290;
  /**
   * The four num_split_level_base entries sort as base, base_one, base_three, base_two, so their
   * values from 2131493292 to 2131493295 do not follow the number words in the names.
   */
  public static final int num_split_level_base = 2131493292;
  public static final int num_split_level_base_one = 2131493293;
  public static final int num_split_level_base_three = 2131493294;
  public static final int num_split_level_base_two = 2131493295;
  public static final int october = 2131493296;
  public static final int offlined = 2131493297;
  public static final int offlining = 2131493298;
  public static final int ok = 2131493299;
  public static final int onboard_tip_category = 2131493300;
  public static final int onboard_tip_favor = 2131493301;
  public static final int onboard_tip_follow = 2131493302;
  /**
   * one_month and one_week take the consecutive values 2131493303 and 2131493304 only because
   * month sorts before week; two_weeks lies apart from them at 2131493408.
   */
  public static final int one_month = 2131493303;
  public static final int one_week = 2131493304;
  public static final int open = 2131493305;
  public static final int open_in_app = 2131493306;
  public static final int open_in_browser = 2131493307;
  public static final int open_video_in_browser = 2131493308;
  public static final int packet_waiting = 2131493310;
  public static final int pause = 2131493312;
  public static final int paused = 2131493313;
  public static final int recommend = 2131493324;
  public static final int register = 2131493330;
  public static final int register_error_account_bean_null = 2131493331;
  public static final int retry = 2131493337;
  public static final int running_tasks = 2131493339;
  public static final int saturday = 2131493340;
  public static final int seperator_mark = 2131493355;
  public static final int september = 2131493356;
  public static final int server_error = 2131493357;
  public static final int setting_clear_cache = 2131493361;
  public static final int setting_offline_tip = 2131493363;
  public static final int setting_offline_title = 2131493364;
  public static final int setting_ongoing_push_on = 2131493365;
  public static final int setting_push_on = 2131493366;
  public static final int settings = 2131493368;
  public static final int share_activity_not_found = 2131493371;
  public static final int status_bar_notification_info_overflow = 2131493376;
  /**
   * The status_ ids are adjacent, from 2131493377 to 2131493381, in the alphabetical order
   * canceled, downloading, failed, pending, success. A state's position in any enum cannot be
   * assumed to match these values, so map states to ids explicitly.
   */
  public static final int status_canceled = 2131493377;
  public static final int status_downloading = 2131493378;
  public static final int status_failed = 2131493379;
  public static final int status_pending = 2131493380;
  public static final int status_success = 2131493381;
  public static final int submit = 2131493383;
  public static final int sunday = 2131493384;
  public static final int thursday = 2131493391;
  /**
   * today and its longer variants follow one another, from 2131493399 to 2131493405, because each
   * longer name has today as a prefix and a prefix sorts before its extensions.
   */
  public static final int today = 2131493399;
  public static final int today_app_count = 2131493400;
  public static final int today_content_count = 2131493401;
  public static final int today_from = 2131493402;
  public static final int today_notification_content = 2131493403;
  public static final int today_notification_title = 2131493404;
  public static final int today_notification_title_default = 2131493405;
  public static final int tuesday = 2131493407;
  public static final int two_weeks = 2131493408;
  public static final int unzipping = 2131493411;
  public static final int unzipping_failed = 2131493412;
  public static final int unzipping_progress = 2131493413;
  public static final int upgrade = 2131493420;
  public static final int upgrade_already_newest = 2131493421;
  /**
   * video and the six video_ names take the consecutive values 2131493431 to 2131493437;
   * view_all_with_arrow follows at 2131493438 because video sorts before view.
   */
  public static final int video = 2131493431;
  public static final int video_buffering = 2131493432;
  public static final int video_error_no_network = 2131493433;
  public static final int video_error_unknown = 2131493434;
  public static final int video_error_url_null = 2131493435;
  public static final int video_error_wifi_disconnected = 2131493436;
  public static final int video_play_in_mobile_network = 2131493437;
  public static final int view_all_with_arrow = 2131493438;
  public static final int view_more = 2131493439;
  public static final int view_more_topic = 2131493440;
  public static final int view_more_with_arrow = 2131493441;
  public static final int wednesday = 2131493446;
  public static final int welcome_onboard = 2131493448;
  /**
   * This is the largest value in the class, 2131493451, still below Integer.MAX_VALUE
   * (2147483647), so every id here is a positive int and can be stored or compared as one without
   * overflow.
   */
  public static final int yesterday = 2131493451;
}
