/*
 * Maps layout names to int identifiers that callers pass wherever a layout identifier is expected.
 * Every field is a public static final int set from a literal, so Java treats it as a compile-time
 * constant and copies the value into the code that uses it. Changing a value here therefore does
 * not reach already compiled callers until they are rebuilt. The class has no methods and no
 * mutable state, so nothing depends on call order.
 */
package com.brarofen.nirvana.card;

public final class R$layout {
  /**
   * Values from here through abc_simple_dropdown_hint rise by one per declaration, 2130903040 up
   * to 2130903064, so the abc_ layouts form one unbroken block of 25 identifiers.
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

  /**
   * This ends the consecutive block; the next declared value, nirvana_card_title at 2130903146,
   * jumps ahead by 82, so one identifier cannot be computed by adding an offset to another.
   */
  public static final int abc_simple_dropdown_hint = 2130903064;
  /**
   * From here on the values do not follow declaration order, for example nirvana_card_title
   * (2130903146) comes before nirvana_card_layout (2130903143), so a lookup from value back to
   * name must search by value rather than rely on field order.
   */
  public static final int nirvana_card_title = 2130903146;
  public static final int nirvana_card_layout = 2130903143;
  public static final int nirvana_card_mini = 2130903144;
  public static final int nirvana_checkable_view = 2130903147;
  public static final int nirvana_item_bg_with_mask = 2130903161;
  public static final int nirvana_provider = 2130903172;
  public static final int nirvana_single_tiny = 2130903199;
  public static final int nirvana_single_micro = 2130903190;
  public static final int nirvana_single_highlight = 2130903189;
  public static final int nirvana_text_venti = 2130903208;
  public static final int nirvana_navigation_item = 2130903171;
  public static final int nirvana_navigation_container = 2130903170;
  public static final int nirvana_single_right_footer = 2130903192;
  public static final int nirvana_single_center_footer = 2130903186;
  public static final int nirvana_single_section_title = 2130903193;
  public static final int nirvana_suitable_height_image = 2130903204;
  public static final int nirvana_light_line = 2130903165;
  public static final int nirvana_text = 2130903206;
  public static final int nirvana_description = 2130903149;
  public static final int nirvana_image = 2130903159;
  public static final int nirvana_group_line = 2130903157;
  public static final int nirvana_empty_view = 2130903153;
  public static final int nirvana_introduction_card = 2130903160;
  public static final int nirvana_single_tall = 2130903196;
  public static final int nirvana_search_history_item = 2130903175;
  public static final int nirvana_clean_history = 2130903148;
  public static final int nirvana_search_card = 2130903174;
  public static final int nirvana_single_header = 2130903188;
  public static final int nirvana_single_switch_tiny_header = 2130903195;
  public static final int nirvana_view_search_hot_item = 2130903213;
  /**
   * nirvana_alert_dialog holds 2130903136, the smallest of all nirvana_ values, although it is
   * declared well past the middle of them.
   */
  public static final int nirvana_alert_dialog = 2130903136;
  public static final int nirvana_bold_line = 2130903142;
  public static final int nirvana_card_mini_with_pos = 2130903145;
  public static final int nirvana_grand_card = 2130903156;
  public static final int nirvana_label = 2130903163;
  public static final int nirvana_label_no_margin = 2130903164;
  public static final int nirvana_lite_info_item = 2130903167;
  public static final int nirvana_multi_line_header = 2130903169;
  public static final int nirvana_rip_end = 2130903173;
  public static final int nirvana_section_auto_top_header = 2130903176;
  public static final int nirvana_section_bottom_more = 2130903177;
  public static final int nirvana_section_footer = 2130903178;
  public static final int nirvana_section_header_no_more = 2130903179;
  public static final int nirvana_section_header_with_more = 2130903180;
  public static final int nirvana_section_item_no_button_merge = 2130903181;
  public static final int nirvana_single_feedback = 2130903187;
  public static final int nirvana_single_mini = 2130903191;
  public static final int nirvana_single_switch_image_footer = 2130903194;
  public static final int nirvana_single_text = 2130903197;
  public static final int nirvana_single_tiny_no_button = 2130903200;
  public static final int nirvana_text_grande = 2130903207;
  /**
   * The select_dialog_ and support_ fields lie above every nirvana_ value, spanning 2130903232 to
   * 2130903237, with 2130903235 and 2130903236 taken by no field in this class.
   */
  public static final int select_dialog_item_material = 2130903232;
  public static final int select_dialog_multichoice_material = 2130903233;
  public static final int select_dialog_singlechoice_material = 2130903234;
  /**
   * No two fields in this class share a value, so a value found at runtime maps back to at most
   * one name here.
   */
  public static final int support_simple_spinner_dropdown_item = 2130903237;
}
