/*
 * Maps named layout resources, such as action bar, dialog, menu item, search, notification,
 * snackbar, tab and toolbar layouts, to the int resource IDs that LayoutInflater.inflate takes. It
 * holds only public static final int constants with literal values. Each value is copied into
 * reading classes at compile time, so a changed number needs those classes rebuilt.
 */
package com.brarofen.nirvana.layout;

public final class R$layout {
    /**
     * 2130903040 is 0x7F030000, made up of package byte 0x7F, type byte 0x03 shared by all layouts
     * here, and entry 0.
     */
    public static final int abc_action_bar_title_item = 2130903040;
    public static final int abc_action_bar_up_container = 2130903041;
    public static final int abc_action_bar_view_list_nav_layout = 2130903042;
    public static final int abc_action_menu_item_layout = 2130903043;
    public static final int abc_action_menu_layout = 2130903044;
    public static final int abc_action_mode_bar = 2130903045;
    public static final int abc_action_mode_close_item_material = 2130903046;
    public static final int abc_activity_chooser_view = 2130903047;
    public static final int abc_activity_chooser_view_list_item = 2130903048;
    public static final int abc_alert_dialog_material = 2130903049;
    public static final int abc_dialog_title_material = 2130903050;
    public static final int abc_expanded_menu_layout = 2130903051;
    public static final int abc_list_menu_item_checkbox = 2130903052;
    public static final int abc_list_menu_item_icon = 2130903053;
    public static final int abc_list_menu_item_layout = 2130903054;
    public static final int abc_list_menu_item_radio = 2130903055;
    public static final int abc_popup_menu_item_layout = 2130903056;
    public static final int abc_screen_content_include = 2130903057;
    public static final int abc_screen_simple = 2130903058;
    public static final int abc_screen_simple_overlay_action_mode = 2130903059;
    public static final int abc_screen_toolbar = 2130903060;
    public static final int abc_search_dropdown_item_icons_2line = 2130903061;
    public static final int abc_search_view = 2130903062;
    public static final int abc_select_dialog_material = 2130903063;
    public static final int abc_simple_dropdown_hint = 2130903064;
    /**
     * The entry indices jump here from 0x18 (abc_simple_dropdown_hint) to 0x1C, so layout IDs are
     * sparse and a missing index is not an error in this list.
     */
    public static final int design_navigation_item = 2130903068;
    public static final int design_navigation_item_header = 2130903069;
    public static final int design_navigation_item_separator = 2130903070;
    public static final int design_navigation_item_subheader = 2130903071;
    public static final int design_navigation_menu = 2130903072;
    public static final int layout_snackbar = 2130903131;
    public static final int layout_snackbar_include = 2130903132;
    public static final int layout_tab_icon = 2130903133;
    public static final int layout_tab_text = 2130903134;
    public static final int notification_media_action = 2130903214;
    public static final int notification_media_cancel_action = 2130903215;
    public static final int notification_template_big_media = 2130903216;
    public static final int notification_template_big_media_narrow = 2130903217;
    public static final int notification_template_lines = 2130903218;
    public static final int notification_template_media = 2130903219;
    public static final int notification_template_part_chronometer = 2130903220;
    public static final int notification_template_part_time = 2130903221;
    public static final int select_dialog_item_material = 2130903232;
    public static final int select_dialog_multichoice_material = 2130903233;
    public static final int select_dialog_singlechoice_material = 2130903234;
    public static final int support_simple_spinner_dropdown_item = 2130903237;
    /**
     * The nirvana_ fields, entries 0x6E to 0xAC, are listed after
     * support_simple_spinner_dropdown_item (0xC5) even though their numbers are lower. The list is
     * therefore not in numeric order, and the highest layout ID here is 0x7F0300C5.
     */
    public static final int nirvana_design_layout_snackbar = 2130903150;
    public static final int nirvana_design_layout_snackbar2 = 2130903151;
    public static final int nirvana_design_layout_snackbar_include = 2130903152;
    public static final int nirvana_list_fragment = 2130903166;
    public static final int nirvana_loading_view = 2130903168;
    public static final int nirvana_tab_layout = 2130903205;
    public static final int nirvana_toolbar = 2130903209;
    public static final int nirvana_view_empty_tip = 2130903212;

}
