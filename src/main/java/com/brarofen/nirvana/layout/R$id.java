/*
 * Maps names to int resource IDs of the ID type. Some name views in layouts, such as action bar,
 * search, dialog panel, snackbar, toolbar and pager parts. Others are named like layout or menu
 * options, such as center, fill, scroll, always and multiply. Values here are what a View's
 * getId() returns for such views and what findViewById takes. Every field is a public static final
 * int with a literal value, so readers copy it in at compile time and need recompiling if a number
 * changes.
 */
package com.brarofen.nirvana.layout;

public final class R$id {
    /**
     * 2131362134 is 0x7F0A0156. The top byte 0x7F is the package, 0x0A is the ID type shared by
     * all fields here, and the entry index is 0x156 (342).
     */
    public static final int action = 2131362134;
    public static final int action0 = 2131362168;
    public static final int action_bar = 2131361975;
    /**
     * At 0x7F0A0000, or entry 0, this is the lowest value listed, though it is not the first line.
     * Fields are not ordered by number.
     */
    public static final int action_bar_activity_content = 2131361792;
    public static final int action_bar_container = 2131361974;
    public static final int action_bar_root = 2131361970;
    public static final int action_bar_spinner = 2131361793;
    public static final int action_bar_subtitle = 2131361950;
    public static final int action_bar_title = 2131361949;
    public static final int action_context_bar = 2131361976;
    public static final int action_divider = 2131362172;
    public static final int action_menu_divider = 2131361795;
    public static final int action_menu_presenter = 2131361796;
    public static final int action_mode_bar = 2131361972;
    public static final int action_mode_bar_stub = 2131361971;
    public static final int action_mode_close_button = 2131361951;
    public static final int activity = 2131361939;
    public static final int activity_chooser_view_content = 2131361952;
    public static final int alertTitle = 2131361959;
    public static final int all = 2131361938;
    public static final int always = 2131361931;
    public static final int beginning = 2131361927;
    public static final int black = 2131361918;
    public static final int bold = 2131361919;
    public static final int bottom = 2131361904;
    public static final int buttonPanel = 2131361965;
    public static final int cancel_action = 2131362169;
    public static final int center = 2131361905;
    public static final int center_horizontal = 2131361906;
    public static final int center_vertical = 2131361907;
    public static final int checkbox = 2131361967;
    public static final int chronometer = 2131362174;
    public static final int clip_horizontal = 2131361908;
    public static final int clip_vertical = 2131361909;
    public static final int collapseActionView = 2131361932;
    public static final int contentPanel = 2131361960;
    public static final int cover = 2131361814;
    public static final int custom = 2131361964;
    public static final int customPanel = 2131361963;
    public static final int decor_content_parent = 2131361973;
    public static final int default_activity_button = 2131361954;
    public static final int dialog = 2131361936;
    public static final int disableHome = 2131361891;
    public static final int dropdown = 2131361937;
    public static final int edit_query = 2131361977;
    public static final int end = 2131361910;
    public static final int end_padder = 2131362178;
    public static final int enterAlways = 2131361898;
    public static final int enterAlwaysCollapsed = 2131361899;
    public static final int exitUntilCollapsed = 2131361900;
    public static final int expand_activities_button = 2131361953;
    public static final int expanded_menu = 2131361966;
    public static final int fill = 2131361911;
    public static final int fill_horizontal = 2131361912;
    public static final int fill_vertical = 2131361913;
    public static final int fixed = 2131361941;
    public static final int fragment = 2131361940;
    /**
     * This home is 0x7F0A001F. Platform IDs carry package byte 0x01, so this value never equals
     * android.R.id.home, and code that checks a menu item against one will not match the other.
     */
    public static final int home = 2131361823;
    public static final int homeAsUp = 2131361892;
    public static final int icon = 2131361824;
    public static final int ifRoom = 2131361933;
    public static final int image = 2131361825;
    public static final int info = 2131362177;
    public static final int item_touch_helper_previous_elevation = 2131361826;
    public static final int left = 2131361914;
    public static final int line1 = 2131362173;
    public static final int line3 = 2131362176;
    public static final int listMode = 2131361888;
    public static final int list_item = 2131361955;
    public static final int media_actions = 2131362171;
    public static final int middle = 2131361928;
    public static final int mini = 2131361922;
    public static final int multiply = 2131361944;
    public static final int never = 2131361934;
    public static final int none = 2131361893;
    public static final int normal = 2131361889;
    public static final int parallax = 2131361902;
    public static final int parentPanel = 2131361956;
    public static final int pin = 2131361903;
    public static final int progress_circular = 2131361839;
    public static final int progress_horizontal = 2131361840;
    public static final int radio = 2131361969;
    public static final int right = 2131361915;
    public static final int roboto = 2131361920;
    public static final int root = 2131362002;
    public static final int screen = 2131361945;
    public static final int scroll = 2131361901;
    public static final int scrollView = 2131361961;
    public static final int scrollable = 2131361942;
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
    public static final int select_dialog_listview = 2131361989;
    public static final int shortcut = 2131361968;
    public static final int showCustom = 2131361894;
    public static final int showHome = 2131361895;
    public static final int showTitle = 2131361896;
    public static final int split_action_bar = 2131361850;
    public static final int src_atop = 2131361946;
    public static final int src_in = 2131361947;
    public static final int src_over = 2131361948;
    public static final int start = 2131361916;
    public static final int status_bar_latest_event_content = 2131362170;
    public static final int submit_area = 2131361986;
    public static final int tabMode = 2131361890;
    /**
     * The tag_ fields, 2131361861 through 2131361874, are the consecutive entries 0x45 to 0x52.
     * View.setTag(int, Object) rejects a key whose top byte is below 2, and an ID from this table
     * has top byte 0x7F. For that reason, a tag key should be taken from here rather than invented
     * as a small int.
     */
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
    public static final int text = 2131361878;
    public static final int text2 = 2131362175;
    public static final int textSpacerNoButtons = 2131361962;
    public static final int time = 2131362032;
    public static final int title = 2131361879;
    public static final int title_template = 2131361958;
    public static final int top = 2131361917;
    public static final int topPanel = 2131361957;
    public static final int up = 2131361885;
    public static final int useLogo = 2131361897;
    public static final int vertical = 2131361924;
    public static final int view_offset_helper = 2131361886;
    public static final int withText = 2131361935;
    public static final int wrap_content = 2131361943;
    /**
     * From here the list leaves name order, and low and high entries are mixed. For example,
     * loading is 0x7F0A00CD, recycler_pool is 0x7F0A0036 and viewpager is 0x7F0A0174.
     */
    public static final int loading = 2131361997;
    public static final int zoomable_image_view = 2131361887;
    public static final int nirvana_swipe = 2131362089;
    public static final int recycler_pool = 2131361846;
    public static final int recycler_view = 2131361847;
    public static final int snackbar = 2131361848;
    public static final int snackbar_container = 2131361849;
    public static final int snackbar_text = 2131362107;
    public static final int snackbar_action = 2131362108;
    public static final int sub_title = 2131361855;
    public static final int tip = 2131362135;
    public static final int tab_default_theme = 2131361858;
    public static final int tab_skip_horizontal_padding = 2131361859;
    public static final int viewpager = 2131362164;
    public static final int nirvana_tab = 2131362163;
    public static final int nirvana_toolbar_container = 2131362165;
    public static final int nirvana_toolbar = 2131362166;
    /**
     * At 0x7F0A0177 (entry 375), this sits right after nirvana_toolbar at 0x7F0A0176. It is not
     * the highest ID here; the highest is end_padder at 0x7F0A0182.
     */
    public static final int nirvana_toolbar_deco = 2131362167;

}
