/*
 * Maps each layout resource name to the int id that Android inflation calls accept, such as
 * Activity.setContentView or LayoutInflater.inflate. Every member is a public static final int
 * with a constant initializer. Java therefore treats it as a compile-time constant and copies the
 * value into each class that reads it, so a changed value reaches callers only after they are
 * recompiled. Names are listed in ascending order and their values rise in the same order, so
 * every value is distinct and all of them can serve together as case labels in one switch. No
 * value is 0, the value Android APIs use for the absence of a resource.
 */
package com.brarofen.nirvana.card.video;

/**
 * Declared final and with no methods, it only groups constants: its implicit default constructor
 * yields an instance with no state, and callers read the fields through the class name.
 */
public final class R$layout
{
  /**
   * An id only means something against the resource table packaged with the same app; looking up a
   * value that table lacks throws Resources.NotFoundException.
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
   * The design_ entries follow the abc_ ones by name and by value: abc_simple_dropdown_hint is
   * 2130903064 and design_navigation_item is 2130903068.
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
  /**
   * The nirvana_ entries form the largest prefix group in this class. A caller passes one of these
   * ids with a parent ViewGroup to inflate, and the resulting view hierarchy comes from the
   * resource, not from anything held here.
   */
  public static final int nirvana_alert_dialog = 2130903136;
  public static final int nirvana_bold_line = 2130903142;
  public static final int nirvana_card_layout = 2130903143;
  public static final int nirvana_card_mini = 2130903144;
  public static final int nirvana_card_mini_with_pos = 2130903145;
  public static final int nirvana_card_title = 2130903146;
  public static final int nirvana_checkable_view = 2130903147;
  public static final int nirvana_clean_history = 2130903148;
  public static final int nirvana_description = 2130903149;
  public static final int nirvana_design_layout_snackbar = 2130903150;
  public static final int nirvana_design_layout_snackbar2 = 2130903151;
  public static final int nirvana_design_layout_snackbar_include = 2130903152;
  public static final int nirvana_empty_view = 2130903153;
  public static final int nirvana_grand_card = 2130903156;
  public static final int nirvana_group_line = 2130903157;
  public static final int nirvana_image = 2130903159;
  public static final int nirvana_introduction_card = 2130903160;
  public static final int nirvana_item_bg_with_mask = 2130903161;
  public static final int nirvana_label = 2130903163;
  public static final int nirvana_label_no_margin = 2130903164;
  public static final int nirvana_light_line = 2130903165;
  public static final int nirvana_list_fragment = 2130903166;
  public static final int nirvana_lite_info_item = 2130903167;
  public static final int nirvana_loading_view = 2130903168;
  public static final int nirvana_multi_line_header = 2130903169;
  public static final int nirvana_navigation_container = 2130903170;
  public static final int nirvana_navigation_item = 2130903171;
  public static final int nirvana_provider = 2130903172;
  public static final int nirvana_rip_end = 2130903173;
  public static final int nirvana_search_card = 2130903174;
  public static final int nirvana_search_history_item = 2130903175;
  public static final int nirvana_section_auto_top_header = 2130903176;
  public static final int nirvana_section_bottom_more = 2130903177;
  public static final int nirvana_section_footer = 2130903178;
  public static final int nirvana_section_header_no_more = 2130903179;
  public static final int nirvana_section_header_with_more = 2130903180;
  public static final int nirvana_section_item_no_button_merge = 2130903181;
  public static final int nirvana_single_center_footer = 2130903186;
  public static final int nirvana_single_feedback = 2130903187;
  public static final int nirvana_single_header = 2130903188;
  public static final int nirvana_single_highlight = 2130903189;
  public static final int nirvana_single_micro = 2130903190;
  public static final int nirvana_single_mini = 2130903191;
  public static final int nirvana_single_right_footer = 2130903192;
  public static final int nirvana_single_section_title = 2130903193;
  public static final int nirvana_single_switch_image_footer = 2130903194;
  public static final int nirvana_single_switch_tiny_header = 2130903195;
  public static final int nirvana_single_tall = 2130903196;
  public static final int nirvana_single_text = 2130903197;
  /**
   * Where one name is a prefix of another, the shorter one sorts first and gets the smaller value:
   * nirvana_single_tiny is 2130903199 and nirvana_single_tiny_no_button is 2130903200.
   */
  public static final int nirvana_single_tiny = 2130903199;
  public static final int nirvana_single_tiny_no_button = 2130903200;
  public static final int nirvana_single_video_middle = 2130903202;
  public static final int nirvana_single_video_unknown = 2130903203;
  public static final int nirvana_suitable_height_image = 2130903204;
  public static final int nirvana_tab_layout = 2130903205;
  public static final int nirvana_text = 2130903206;
  public static final int nirvana_text_grande = 2130903207;
  public static final int nirvana_text_venti = 2130903208;
  public static final int nirvana_toolbar = 2130903209;
  public static final int nirvana_video_attach = 2130903210;
  public static final int nirvana_video_attach_small = 2130903211;
  public static final int nirvana_view_empty_tip = 2130903212;
  public static final int nirvana_view_search_hot_item = 2130903213;
  /**
   * Values keep rising across prefix groups, from the last nirvana_ id, 2130903213, to 2130903214
   * here, so the order of groups in the class matches numeric order.
   */
  public static final int notification_media_action = 2130903214;
  public static final int notification_media_cancel_action = 2130903215;
  public static final int notification_template_big_media = 2130903216;
  public static final int notification_template_big_media_narrow = 2130903217;
  public static final int notification_template_lines = 2130903218;
  public static final int notification_template_media = 2130903219;
  public static final int notification_template_part_chronometer = 2130903220;
  public static final int notification_template_part_time = 2130903221;
  /**
   * The rip_ ids lie between notification_ and select_dialog_ by name and by value. Code that
   * stores one of them, for instance in saved state, keeps only the number, so it must be read
   * back against the same build of this table.
   */
  public static final int rip_fragment_video = 2130903225;
  public static final int rip_surface = 2130903226;
  public static final int rip_texture = 2130903227;
  public static final int rip_view_detail_video_control = 2130903228;
  public static final int rip_view_video_control = 2130903229;
  public static final int rip_view_video_surface2 = 2130903230;
  public static final int rip_view_video_texture2 = 2130903231;
  public static final int select_dialog_item_material = 2130903232;
  public static final int select_dialog_multichoice_material = 2130903233;
  public static final int select_dialog_singlechoice_material = 2130903234;
  /**
   * This is the highest value in the class, 2130903237, still below Integer.MAX_VALUE
   * (2147483647), so every id here is a positive int.
   */
  public static final int support_simple_spinner_dropdown_item = 2130903237;
}
