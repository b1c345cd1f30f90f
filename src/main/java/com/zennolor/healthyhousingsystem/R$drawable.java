/*
 * Maps each drawable resource name to a distinct int id, so code can ask the Android resource
 * system for a drawable by a named field rather than by a raw number. Every field is a public
 * static final int with a constant initializer, so the Java language treats each one as a
 * compile-time constant. That lets callers keep their own copy of the value and use it in switch
 * case labels. The values form one unbroken run from 0x7f080015 to 0x7f0801f8, rising by exactly
 * one from each field to the next. The class holds no mutable state and no behavior, and its only
 * member besides the fields is a private constructor.
 */
package com.zennolor.healthyhousingsystem;

/**
 * The class is final and its only constructor is private, so it can be neither extended nor
 * instantiated from outside; it serves as a namespace for static constants. The 484 fields below
 * all lie in 0x7f080015..0x7f0801f8. 0x1f8 minus 0x15 is 483, and adding one for the first field
 * gives 484, which matches the count of fields and shows the run has no gap and no repeat.
 */
public final class R$drawable {
  /**
   * This is the first and lowest id. In decimal, 0x7f080015 is 2130706432 (0x7f000000) plus 524288
   * (0x80000) plus 21 (0x15), which is 2131230741. That is below Integer.MAX_VALUE (2147483647),
   * so every value in this table is a positive int. Passing such an id to a Resources or
   * ContextCompat drawable lookup resolves the drawable for the current configuration.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080015;
  /**
   * Each field adds one to the field above it; here 0x7f080015 + 1 gives 0x7f080016. All 484
   * fields share the same high 16 bits, 0x7f08, so only the low 16 bits tell them apart. Those low
   * bits run from 0x0015 to 0x01f8.
   */
  public static final int abc_action_bar_item_background_material = 0x7f080016;
  /**
   * A class that reads a field such as this one (0x7f080017) keeps its own copy of the number.
   * This happens because a static final int with a constant initializer is a compile-time constant
   * in Java. As a result, a changed value here reaches that class only when that class is compiled
   * again.
   */
  public static final int abc_btn_borderless_material = 0x7f080017;
  public static final int abc_btn_check_material = 0x7f080018;
  public static final int abc_btn_check_material_anim = 0x7f080019;
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08001a;
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08001b;
  public static final int abc_btn_colored_material = 0x7f08001c;
  public static final int abc_btn_default_mtrl_shape = 0x7f08001d;
  public static final int abc_btn_radio_material = 0x7f08001e;
  public static final int abc_btn_radio_material_anim = 0x7f08001f;
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080020;
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080021;
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080022;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080023;
  public static final int abc_cab_background_internal_bg = 0x7f080024;
  public static final int abc_cab_background_top_material = 0x7f080025;
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080026;
  public static final int abc_control_background_material = 0x7f080027;
  public static final int abc_dialog_material_background = 0x7f080028;
  public static final int abc_edit_text_material = 0x7f080029;
  public static final int abc_ic_ab_back_material = 0x7f08002a;
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08002b;
  public static final int abc_ic_clear_material = 0x7f08002c;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08002d;
  public static final int abc_ic_go_search_api_material = 0x7f08002e;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08002f;
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080030;
  public static final int abc_ic_menu_overflow_material = 0x7f080031;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080032;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080033;
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080034;
  public static final int abc_ic_search_api_material = 0x7f080035;
  public static final int abc_ic_voice_search_api_material = 0x7f080036;
  public static final int abc_item_background_holo_dark = 0x7f080037;
  public static final int abc_item_background_holo_light = 0x7f080038;
  public static final int abc_list_divider_material = 0x7f080039;
  public static final int abc_list_divider_mtrl_alpha = 0x7f08003a;
  public static final int abc_list_focused_holo = 0x7f08003b;
  public static final int abc_list_longpressed_holo = 0x7f08003c;
  public static final int abc_list_pressed_holo_dark = 0x7f08003d;
  public static final int abc_list_pressed_holo_light = 0x7f08003e;
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f08003f;
  public static final int abc_list_selector_background_transition_holo_light = 0x7f080040;
  public static final int abc_list_selector_disabled_holo_dark = 0x7f080041;
  public static final int abc_list_selector_disabled_holo_light = 0x7f080042;
  public static final int abc_list_selector_holo_dark = 0x7f080043;
  public static final int abc_list_selector_holo_light = 0x7f080044;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080045;
  public static final int abc_popup_background_mtrl_mult = 0x7f080046;
  public static final int abc_ratingbar_indicator_material = 0x7f080047;
  public static final int abc_ratingbar_material = 0x7f080048;
  public static final int abc_ratingbar_small_material = 0x7f080049;
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08004a;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08004b;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08004c;
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08004d;
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f08004e;
  public static final int abc_seekbar_thumb_material = 0x7f08004f;
  public static final int abc_seekbar_tick_mark_material = 0x7f080050;
  public static final int abc_seekbar_track_material = 0x7f080051;
  public static final int abc_spinner_mtrl_am_alpha = 0x7f080052;
  public static final int abc_spinner_textfield_background_material = 0x7f080053;
  public static final int abc_star_black_48dp = 0x7f080054;
  public static final int abc_star_half_black_48dp = 0x7f080055;
  public static final int abc_switch_thumb_material = 0x7f080056;
  public static final int abc_switch_track_mtrl_alpha = 0x7f080057;
  public static final int abc_tab_indicator_material = 0x7f080058;
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f080059;
  public static final int abc_text_cursor_material = 0x7f08005a;
  public static final int abc_text_select_handle_left_mtrl = 0x7f08005b;
  public static final int abc_text_select_handle_middle_mtrl = 0x7f08005c;
  public static final int abc_text_select_handle_right_mtrl = 0x7f08005d;
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f08005e;
  public static final int abc_textfield_default_mtrl_alpha = 0x7f08005f;
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080060;
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080061;
  public static final int abc_textfield_search_material = 0x7f080062;
  /**
   * This is the last of the abc_ run, which covers 0x7f080015 through 0x7f080063. 0x63 minus 0x15
   * is 78, so the run holds 79 consecutive ids, one per field.
   */
  public static final int abc_vector_test = 0x7f080063;
  /**
   * As a position check, this field sits 79 places after the first. 0x7f080015 + 79 is 0x7f080015
   * + 0x4f, which gives 0x7f080064 (2131230820 in decimal) and matches its value. The same rule,
   * first value plus position, yields any field's id. That helps when a raw id turns up in a log
   * and its name has to be found.
   */
  public static final int add_family_btn_selector = 0x7f080064;
  public static final int add_selector = 0x7f080065;
  public static final int app_loading0 = 0x7f080066;
  public static final int app_loading1 = 0x7f080067;
  public static final int app_loading_anim = 0x7f080068;
  public static final int app_progress_dialog_bg = 0x7f080069;
  public static final int avd_hide_password = 0x7f08006a;
  public static final int avd_show_password = 0x7f08006b;
  public static final int bg_control_item = 0x7f08006c;
  public static final int bg_for_red_unread = 0x7f08006d;
  public static final int bg_left_round = 0x7f08006e;
  public static final int bg_left_round_selected = 0x7f08006f;
  public static final int bg_notify_round = 0x7f080070;
  public static final int bg_right_round = 0x7f080071;
  public static final int bg_right_round_selected = 0x7f080072;
  /**
   * Fields named btn_ from here down to btn_unclickable occupy 0x7f080073 through 0x7f080096. 0x96
   * minus 0x73 is 35, plus one gives 36 consecutive ids.
   */
  public static final int btn_1_bg = 0x7f080073;
  public static final int btn_1_text_color = 0x7f080074;
  public static final int btn_2_bg = 0x7f080075;
  public static final int btn_3_bg = 0x7f080076;
  public static final int btn_3_text_color = 0x7f080077;
  public static final int btn_4_bg = 0x7f080078;
  public static final int btn_4_text_color = 0x7f080079;
  public static final int btn_5_bg = 0x7f08007a;
  public static final int btn_5_text_color = 0x7f08007b;
  public static final int btn_6_bg = 0x7f08007c;
  public static final int btn_6_text_color = 0x7f08007d;
  public static final int btn_bg = 0x7f08007e;
  public static final int btn_bg_custom_select = 0x7f08007f;
  public static final int btn_bg_custom_select_black = 0x7f080080;
  public static final int btn_bg_custom_unselect = 0x7f080081;
  public static final int btn_bg_dress = 0x7f080082;
  public static final int btn_bg_nostroke = 0x7f080083;
  public static final int btn_black_background = 0x7f080084;
  public static final int btn_blue_checked = 0x7f080085;
  public static final int btn_blue_selector = 0x7f080086;
  public static final int btn_blue_unchecked = 0x7f080087;
  public static final int btn_checkbox_checked_mtrl = 0x7f080088;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080089;
  public static final int btn_checkbox_unchecked_mtrl = 0x7f08008a;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08008b;
  public static final int btn_common_bg = 0x7f08008c;
  public static final int btn_icon_selected_delete = 0x7f08008d;
  public static final int btn_icon_selected_login = 0x7f08008e;
  public static final int btn_icon_unselect_delete = 0x7f08008f;
  public static final int btn_icon_unselect_login = 0x7f080090;
  public static final int btn_radio_off_mtrl = 0x7f080091;
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080092;
  public static final int btn_radio_on_mtrl = 0x7f080093;
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080094;
  public static final int btn_unclick_bg = 0x7f080095;
  public static final int btn_unclickable = 0x7f080096;
  public static final int check_box_checked = 0x7f080097;
  public static final int check_box_circle_nor = 0x7f080098;
  public static final int check_box_circle_sel = 0x7f080099;
  public static final int check_box_square_nor = 0x7f08009a;
  public static final int check_box_square_sel = 0x7f08009b;
  public static final int check_box_style = 0x7f08009c;
  public static final int check_box_twocircle_sel = 0x7f08009d;
  public static final int clean_dialog = 0x7f08009e;
  /**
   * The low byte goes from 0x9f here to 0xa0 in the next field, which is an ordinary step of one.
   * In hex, 0x9f + 1 carries into the next digit to give 0xa0, just as 9 + 1 carries in decimal,
   * so the run has no jump here.
   */
  public static final int clife_loading_0 = 0x7f08009f;
  public static final int clife_loading_1 = 0x7f0800a0;
  /**
   * The common_ fields from here through common_toast take 0x7f0800a1 through 0x7f0800b7. 0xb7
   * minus 0xa1 is 22, plus one gives 23 ids. The field that follows common_toast starts with
   * "commonpregress", not "common_", so it falls outside this block.
   */
  public static final int common_bottomtab_circle = 0x7f0800a1;
  public static final int common_check_box_circle_style = 0x7f0800a2;
  public static final int common_check_box_square_style = 0x7f0800a3;
  public static final int common_check_box_twocircle_style = 0x7f0800a4;
  public static final int common_dev_room_title_line = 0x7f0800a5;
  public static final int common_dialog_bg = 0x7f0800a6;
  public static final int common_dialog_save_bg = 0x7f0800a7;
  public static final int common_edit_text_bg = 0x7f0800a8;
  public static final int common_edit_text_bg2 = 0x7f0800a9;
  public static final int common_edittext_color_cursor = 0x7f0800aa;
  public static final int common_icon_arrow_back = 0x7f0800ab;
  public static final int common_icon_arrow_right = 0x7f0800ac;
  public static final int common_icon_arrow_right2 = 0x7f0800ad;
  public static final int common_icon_close = 0x7f0800ae;
  public static final int common_icon_save_failure = 0x7f0800af;
  public static final int common_icon_save_success = 0x7f0800b0;
  public static final int common_icon_search = 0x7f0800b1;
  public static final int common_search_view_bg = 0x7f0800b2;
  public static final int common_selector_btn_press = 0x7f0800b3;
  public static final int common_selector_dialog_bg = 0x7f0800b4;
  public static final int common_selector_editext_delete = 0x7f0800b5;
  public static final int common_shape_oval_red = 0x7f0800b6;
  public static final int common_toast = 0x7f0800b7;
  public static final int commonpregress_loading_animation = 0x7f0800b8;
  public static final int confirm_dialog_bg = 0x7f0800b9;
  public static final int confirm_dialog_bg_style_2 = 0x7f0800ba;
  /**
   * Like every field here, cursor holds a nonzero value, 0x7f0800bb. Android treats a resource id
   * of 0 as "no resource", so an int field holding 0 can mean "no drawable chosen" without
   * clashing with any id in this table.
   */
  public static final int cursor = 0x7f0800bb;
  public static final int dcerv_bg_control_time_top = 0x7f0800bc;
  public static final int dcerv_ion_close_btn = 0x7f0800bd;
  public static final int design_fab_background = 0x7f0800be;
  public static final int design_ic_visibility = 0x7f0800bf;
  public static final int design_ic_visibility_off = 0x7f0800c0;
  public static final int design_password_eye = 0x7f0800c1;
  public static final int design_snackbar_background = 0x7f0800c2;
  public static final int dlg_bg = 0x7f0800c3;
  public static final int edittext_delete = 0x7f0800c4;
  public static final int empty_err_btn_selector = 0x7f0800c5;
  public static final int et_verification_code = 0x7f0800c6;
  public static final int fresh_air_item_bg = 0x7f0800c7;
  public static final int gif_product = 0x7f0800c8;
  public static final int header_pointer_x = 0x7f0800c9;
  public static final int health_data_list_item_gradient = 0x7f0800ca;
  /**
   * The ic_ fields from here through ic_mtrl_chip_close_circle run from 0x7f0800cb to 0x7f080114.
   * In decimal that is 203 to 276, which gives 276 − 203 + 1 = 74 ids.
   */
  public static final int ic_arrow_dropdown = 0x7f0800cb;
  public static final int ic_arrow_dropdown_40 = 0x7f0800cc;
  public static final int ic_arrow_dropdown_selector = 0x7f0800cd;
  public static final int ic_bg_home_empty_214x217 = 0x7f0800ce;
  public static final int ic_btn_icon_add_invalid_30x30 = 0x7f0800cf;
  public static final int ic_btn_icon_add_on_30x30 = 0x7f0800d0;
  public static final int ic_btn_icon_back_on_30x30 = 0x7f0800d1;
  public static final int ic_btn_icon_bignext_on_whitecard_30x30 = 0x7f0800d2;
  public static final int ic_btn_icon_bignext_on_whitecard_invalid_30x30 = 0x7f0800d3;
  public static final int ic_btn_icon_bignext_oncard_30x30 = 0x7f0800d4;
  public static final int ic_btn_icon_delete_22x22 = 0x7f0800d5;
  public static final int ic_btn_icon_discovery_off_30x30 = 0x7f0800d6;
  public static final int ic_btn_icon_discovery_on_30x30 = 0x7f0800d7;
  public static final int ic_btn_icon_equiment_off_30x30 = 0x7f0800d8;
  public static final int ic_btn_icon_equipment_on_30x30 = 0x7f0800d9;
  public static final int ic_btn_icon_intelligence_off_30x30 = 0x7f0800da;
  public static final int ic_btn_icon_intelligence_on_30x30 = 0x7f0800db;
  public static final int ic_btn_icon_last_16x16 = 0x7f0800dc;
  public static final int ic_btn_icon_last_invalid_16x16 = 0x7f0800dd;
  public static final int ic_btn_icon_message_invalid_30x30 = 0x7f0800de;
  public static final int ic_btn_icon_message_on_30x30 = 0x7f0800df;
  public static final int ic_btn_icon_next_16x16 = 0x7f0800e0;
  public static final int ic_btn_icon_next_black_16x16 = 0x7f0800e1;
  public static final int ic_btn_icon_next_invalid_16x16 = 0x7f0800e2;
  public static final int ic_btn_icon_scan_invalid_30x30 = 0x7f0800e3;
  public static final int ic_btn_icon_scan_on_30x30 = 0x7f0800e4;
  public static final int ic_btn_icon_selected_22x22 = 0x7f0800e5;
  public static final int ic_btn_icon_selected_oncard_22x22 = 0x7f0800e6;
  public static final int ic_btn_icon_setting_invalid_30x30 = 0x7f0800e7;
  public static final int ic_btn_icon_setting_on_30x30 = 0x7f0800e8;
  public static final int ic_btn_icon_unselect_22x22 = 0x7f0800e9;
  public static final int ic_btn_icon_unselect_oncard_22x22 = 0x7f0800ea;
  public static final int ic_btn_icon_user_off_30x30 = 0x7f0800eb;
  public static final int ic_btn_icon_user_on_30x30 = 0x7f0800ec;
  public static final int ic_card_ic_aircondition_120x100 = 0x7f0800ed;
  public static final int ic_card_ic_airconditioner_110x100 = 0x7f0800ee;
  public static final int ic_card_ic_airsystem_120x100 = 0x7f0800ef;
  public static final int ic_card_ic_control_120x100 = 0x7f0800f0;
  public static final int ic_card_ic_freshsystem_120x100 = 0x7f0800f1;
  public static final int ic_card_ic_humidifier_110x100 = 0x7f0800f2;
  public static final int ic_card_ic_quicksleep_120x100 = 0x7f0800f3;
  public static final int ic_card_ic_sleep_120x100 = 0x7f0800f4;
  public static final int ic_card_ic_toilet_120x100 = 0x7f0800f5;
  public static final int ic_chart_sleep_shallow_290x155 = 0x7f0800f6;
  public static final int ic_clock_black_24dp = 0x7f0800f7;
  public static final int ic_icon_about_app_90x90 = 0x7f0800f8;
  public static final int ic_icon_alerts_setting_22x22 = 0x7f0800f9;
  public static final int ic_icon_alerts_setwarning_22x22 = 0x7f0800fa;
  public static final int ic_icon_home_choice_72x47 = 0x7f0800fb;
  public static final int ic_icon_home_ifo_90x90 = 0x7f0800fc;
  public static final int ic_icon_member_20x20 = 0x7f0800fd;
  public static final int ic_icon_set_successfully_52x52 = 0x7f0800fe;
  public static final int ic_icon_software_update_90x90 = 0x7f0800ff;
  /**
   * Here the low 16 bits pass from 0x00ff in the previous field to 0x0100. The id still rises by
   * exactly one, from 2131230975 to 2131230976, because a carry into the third hex digit is an
   * ordinary increment.
   */
  public static final int ic_icon_user_50x50 = 0x7f080100;
  public static final int ic_icon_user_grey_50x50 = 0x7f080101;
  public static final int ic_keyboard_black_24dp = 0x7f080102;
  /**
   * Subtracting the first id, 0x7f080015, turns any field into a dense index from 0 to 483. For
   * this field, 0x7f080103 − 0x7f080015 = 0xee = 238, and its decimal value is 2131230979. Such an
   * index fits an array of length 484, whereas the raw ids are above two billion.
   */
  public static final int ic_launcher = 0x7f080103;
  public static final int ic_launcher_background = 0x7f080104;
  public static final int ic_launcher_foreground = 0x7f080105;
  public static final int ic_launcher_foreground_324x324 = 0x7f080106;
  public static final int ic_light_24x24 = 0x7f080107;
  public static final int ic_loading = 0x7f080108;
  public static final int ic_moden01_l = 0x7f080109;
  public static final int ic_moden02_l = 0x7f08010a;
  public static final int ic_moden03_l = 0x7f08010b;
  public static final int ic_moden04_l = 0x7f08010c;
  public static final int ic_moden_heart_l = 0x7f08010d;
  public static final int ic_moden_hot_l = 0x7f08010e;
  public static final int ic_moden_moon_l = 0x7f08010f;
  public static final int ic_moden_relax_l = 0x7f080110;
  public static final int ic_mtrl_checked_circle = 0x7f080111;
  public static final int ic_mtrl_chip_checked_black = 0x7f080112;
  public static final int ic_mtrl_chip_checked_circle = 0x7f080113;
  public static final int ic_mtrl_chip_close_circle = 0x7f080114;
  /**
   * The icon_ fields from here through icon_study_feedback_trend_hot_un_select span 0x7f080115 to
   * 0x7f080127. 0x127 minus 0x115 is 18, plus one gives 19 ids. These follow the ic_ block
   * directly, with no id left between the two blocks.
   */
  public static final int icon_inno_nanoe_logo = 0x7f080115;
  public static final int icon_loading_animation = 0x7f080116;
  public static final int icon_notify_delete = 0x7f080117;
  public static final int icon_study_feedback_cold_select = 0x7f080118;
  public static final int icon_study_feedback_cold_un_select = 0x7f080119;
  public static final int icon_study_feedback_comfortable_select = 0x7f08011a;
  public static final int icon_study_feedback_comfortable_un_select = 0x7f08011b;
  public static final int icon_study_feedback_hot_select = 0x7f08011c;
  public static final int icon_study_feedback_hot_un_select = 0x7f08011d;
  public static final int icon_study_feedback_time_after_select = 0x7f08011e;
  public static final int icon_study_feedback_time_after_un_select = 0x7f08011f;
  public static final int icon_study_feedback_time_before_select = 0x7f080120;
  public static final int icon_study_feedback_time_before_un_select = 0x7f080121;
  public static final int icon_study_feedback_time_un_know_off = 0x7f080122;
  public static final int icon_study_feedback_time_un_know_on = 0x7f080123;
  public static final int icon_study_feedback_trend_cold_select = 0x7f080124;
  public static final int icon_study_feedback_trend_cold_un_select = 0x7f080125;
  public static final int icon_study_feedback_trend_hot_select = 0x7f080126;
  public static final int icon_study_feedback_trend_hot_un_select = 0x7f080127;
  /**
   * The inno_ fields from here through inno_shape_timer_popup_bg run from 0x7f080128 to
   * 0x7f080178. 0x178 minus 0x128 is 0x50, or 80, plus one gives 81 ids. The first of them,
   * 0x7f080128, is 2131231016 in decimal.
   */
  public static final int inno_ai_hawaii = 0x7f080128;
  public static final int inno_ai_hokkaido = 0x7f080129;
  public static final int inno_ai_normal = 0x7f08012a;
  public static final int inno_ai_vacation = 0x7f08012b;
  public static final int inno_icon_add_disable = 0x7f08012c;
  public static final int inno_icon_add_enable = 0x7f08012d;
  public static final int inno_icon_ai_power_off = 0x7f08012e;
  public static final int inno_icon_ai_power_on = 0x7f08012f;
  public static final int inno_icon_air_humidity_manual_off = 0x7f080130;
  public static final int inno_icon_air_humidity_off = 0x7f080131;
  public static final int inno_icon_air_humidity_on = 0x7f080132;
  public static final int inno_icon_air_volume_mute_nopress = 0x7f080133;
  public static final int inno_icon_air_volume_mute_off = 0x7f080134;
  public static final int inno_icon_air_volume_mute_press = 0x7f080135;
  public static final int inno_icon_air_volume_strong_nopress = 0x7f080136;
  public static final int inno_icon_air_volume_strong_off = 0x7f080137;
  public static final int inno_icon_air_volume_strong_press = 0x7f080138;
  public static final int inno_icon_air_volume_weak_nopress = 0x7f080139;
  public static final int inno_icon_air_volume_weak_off = 0x7f08013a;
  public static final int inno_icon_air_volume_weak_press = 0x7f08013b;
  public static final int inno_icon_auto_eco_nopress = 0x7f08013c;
  public static final int inno_icon_auto_eco_press = 0x7f08013d;
  public static final int inno_icon_auto_eco_unenable = 0x7f08013e;
  public static final int inno_icon_home_exception = 0x7f08013f;
  public static final int inno_icon_home_exception_bg = 0x7f080140;
  public static final int inno_icon_humidity_manual_off = 0x7f080141;
  public static final int inno_icon_humidity_off = 0x7f080142;
  public static final int inno_icon_humidity_on = 0x7f080143;
  public static final int inno_icon_intelligent_hawaii_off = 0x7f080144;
  public static final int inno_icon_intelligent_hawaii_on = 0x7f080145;
  public static final int inno_icon_intelligent_hokkaido_off = 0x7f080146;
  public static final int inno_icon_intelligent_hokkaido_on = 0x7f080147;
  public static final int inno_icon_intelligent_normal_off = 0x7f080148;
  public static final int inno_icon_intelligent_normal_on = 0x7f080149;
  public static final int inno_icon_intelligent_vacation_off = 0x7f08014a;
  public static final int inno_icon_intelligent_vacation_on = 0x7f08014b;
  public static final int inno_icon_manual_bg = 0x7f08014c;
  public static final int inno_icon_manual_btn_press = 0x7f08014d;
  public static final int inno_icon_manual_two_btn_press = 0x7f08014e;
  public static final int inno_icon_minus_disable = 0x7f08014f;
  public static final int inno_icon_minus_enable = 0x7f080150;
  public static final int inno_icon_ordinary_ventilation_nopress = 0x7f080151;
  public static final int inno_icon_ordinary_ventilation_off = 0x7f080152;
  public static final int inno_icon_ordinary_ventilation_press = 0x7f080153;
  public static final int inno_icon_pro_chushuang = 0x7f080154;
  public static final int inno_icon_pro_dongjie = 0x7f080155;
  public static final int inno_icon_pro_fangjielu = 0x7f080156;
  public static final int inno_icon_pro_ganzao = 0x7f080157;
  public static final int inno_icon_pro_hum_jieshuang = 0x7f080158;
  public static final int inno_icon_thermal_cycle_nopress = 0x7f080159;
  public static final int inno_icon_thermal_cycle_off = 0x7f08015a;
  public static final int inno_icon_thermal_cycle_press = 0x7f08015b;
  public static final int inno_icon_time = 0x7f08015c;
  public static final int inno_icon_wind_manual_off = 0x7f08015d;
  public static final int inno_icon_wind_off = 0x7f08015e;
  public static final int inno_icon_wind_on = 0x7f08015f;
  public static final int inno_selector_ai_hawaii_img_bg = 0x7f080160;
  public static final int inno_selector_ai_hokkaido_img_bg = 0x7f080161;
  public static final int inno_selector_ai_normal_img_bg = 0x7f080162;
  public static final int inno_selector_ai_vacation_img_bg = 0x7f080163;
  public static final int inno_selector_air_volume_mute = 0x7f080164;
  public static final int inno_selector_air_volume_strong = 0x7f080165;
  public static final int inno_selector_air_volume_weak = 0x7f080166;
  public static final int inno_selector_auto_eco = 0x7f080167;
  public static final int inno_selector_keys_left_bg = 0x7f080168;
  public static final int inno_selector_keys_right_bg = 0x7f080169;
  public static final int inno_selector_manual_fresh_bg = 0x7f08016a;
  public static final int inno_selector_manual_fresh_two_bg = 0x7f08016b;
  public static final int inno_selector_manual_model_bg = 0x7f08016c;
  public static final int inno_selector_ordinary_ventilation = 0x7f08016d;
  public static final int inno_selector_temp_add_bg = 0x7f08016e;
  public static final int inno_selector_temp_minus_bg = 0x7f08016f;
  public static final int inno_selector_thermal_cycle = 0x7f080170;
  public static final int inno_shape_btn_bg = 0x7f080171;
  public static final int inno_shape_btn_fresh_bg_off = 0x7f080172;
  public static final int inno_shape_keys_btn_left_bg = 0x7f080173;
  public static final int inno_shape_keys_btn_left_bg_press = 0x7f080174;
  public static final int inno_shape_keys_btn_right_bg = 0x7f080175;
  public static final int inno_shape_keys_btn_right_bg_press = 0x7f080176;
  public static final int inno_shape_manual_btn_bg_off = 0x7f080177;
  public static final int inno_shape_timer_popup_bg = 0x7f080178;
  /**
   * The two innovation_ fields come straight after the inno_ run, at 0x7f080179 and 0x7f08017a.
   * Their names start with "inno" but not with "inno_". A name test using startsWith("inno_")
   * would therefore leave these two out, while startsWith("inno") would include them.
   */
  public static final int innovation_home_block_bg = 0x7f080179;
  public static final int innovation_item_bg = 0x7f08017a;
  public static final int ion_back_btn = 0x7f08017b;
  public static final int ion_location = 0x7f08017c;
  public static final int ion_massage_btn = 0x7f08017d;
  public static final int ion_more_btn = 0x7f08017e;
  public static final int item_blue_nor = 0x7f08017f;
  public static final int item_blue_sel = 0x7f080180;
  public static final int item_green_nor = 0x7f080181;
  public static final int item_green_sel = 0x7f080182;
  public static final int item_green_selector = 0x7f080183;
  public static final int item_half_transparent = 0x7f080184;
  public static final int item_orange_nor = 0x7f080185;
  public static final int item_orange_sel = 0x7f080186;
  public static final int item_orange_selector = 0x7f080187;
  public static final int launch_bg = 0x7f080188;
  public static final int left_img_selector = 0x7f080189;
  public static final int left_round_selector = 0x7f08018a;
  public static final int light_item_bg = 0x7f08018b;
  public static final int lighting_guest_gw_name_bg = 0x7f08018c;
  public static final int lighting_guest_gw_name_bg_40 = 0x7f08018d;
  public static final int lighting_gw1_nor = 0x7f08018e;
  public static final int lighting_gw1_sel = 0x7f08018f;
  public static final int lighting_gw2_nor = 0x7f080190;
  public static final int lighting_gw2_sel = 0x7f080191;
  /**
   * The material_ fields from here through material_ic_menu_arrow_up_black_24dp take 0x7f080192 to
   * 0x7f08019b, which is 10 ids.
   */
  public static final int material_cursor_drawable = 0x7f080192;
  public static final int material_ic_calendar_black_24dp = 0x7f080193;
  public static final int material_ic_clear_black_24dp = 0x7f080194;
  public static final int material_ic_edit_black_24dp = 0x7f080195;
  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080196;
  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f080197;
  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080198;
  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080199;
  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f08019a;
  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f08019b;
  public static final int mcv_action_next = 0x7f08019c;
  public static final int mcv_action_previous = 0x7f08019d;
  /**
   * The mtrl_ fields from here through mtrl_tabs_default_indicator take 0x7f08019e to 0x7f0801a7.
   * 0x1a7 minus 0x19e is 9, plus one gives 10 ids.
   */
  public static final int mtrl_dialog_background = 0x7f08019e;
  public static final int mtrl_dropdown_arrow = 0x7f08019f;
  public static final int mtrl_ic_arrow_drop_down = 0x7f0801a0;
  public static final int mtrl_ic_arrow_drop_up = 0x7f0801a1;
  public static final int mtrl_ic_cancel = 0x7f0801a2;
  public static final int mtrl_ic_error = 0x7f0801a3;
  public static final int mtrl_navigation_bar_item_background = 0x7f0801a4;
  public static final int mtrl_popupmenu_background = 0x7f0801a5;
  public static final int mtrl_popupmenu_background_dark = 0x7f0801a6;
  public static final int mtrl_tabs_default_indicator = 0x7f0801a7;
  public static final int navigation_empty_icon = 0x7f0801a8;
  public static final int next_selector = 0x7f0801a9;
  /**
   * The notification_ fields from here through notification_tile_bg span 0x7f0801aa to 0x7f0801b4,
   * which is 11 ids. The next field begins with notify_ and is not part of this group.
   */
  public static final int notification_action_background = 0x7f0801aa;
  public static final int notification_bg = 0x7f0801ab;
  public static final int notification_bg_low = 0x7f0801ac;
  public static final int notification_bg_low_normal = 0x7f0801ad;
  public static final int notification_bg_low_pressed = 0x7f0801ae;
  public static final int notification_bg_normal = 0x7f0801af;
  public static final int notification_bg_normal_pressed = 0x7f0801b0;
  public static final int notification_icon_background = 0x7f0801b1;
  public static final int notification_template_icon_bg = 0x7f0801b2;
  public static final int notification_template_icon_low_bg = 0x7f0801b3;
  public static final int notification_tile_bg = 0x7f0801b4;
  public static final int notify_panel_notification_icon_bg = 0x7f0801b5;
  public static final int notify_selector = 0x7f0801b6;
  /**
   * The permissionx_ fields take 0x7f0801b7 through 0x7f0801bc, which is six consecutive ids.
   */
  public static final int permissionx_default_dialog_bg = 0x7f0801b7;
  public static final int permissionx_ic_alert = 0x7f0801b8;
  public static final int permissionx_ic_install = 0x7f0801b9;
  public static final int permissionx_ic_location = 0x7f0801ba;
  public static final int permissionx_ic_setting = 0x7f0801bb;
  public static final int permissionx_ic_storage = 0x7f0801bc;
  public static final int picker_masker_bottom = 0x7f0801bd;
  public static final int picker_masker_bottom3 = 0x7f0801be;
  public static final int picker_masker_top = 0x7f0801bf;
  public static final int picker_masker_top3 = 0x7f0801c0;
  /**
   * Every field here is a compile-time constant and no two values match. So any of them can appear
   * together as case labels in one switch on an int id. A switch is rejected only when two labels
   * share a value, and the strictly rising run rules that out.
   */
  public static final int pop_btn_selector = 0x7f0801c1;
  public static final int popup_shape = 0x7f0801c2;
  public static final int progressbar_mini = 0x7f0801c3;
  public static final int psc_logo = 0x7f0801c4;
  public static final int radio_button_selector = 0x7f0801c5;
  public static final int radiobtn_homeid_selector = 0x7f0801c6;
  public static final int radiobtn_selector = 0x7f0801c7;
  public static final int right_img_selector = 0x7f0801c8;
  public static final int right_round_selector = 0x7f0801c9;
  public static final int scan_selector = 0x7f0801ca;
  public static final int scrollbar_vertical_thumb = 0x7f0801cb;
  public static final int search_clear_normal = 0x7f0801cc;
  public static final int search_clear_pressed = 0x7f0801cd;
  public static final int seekbar_circle = 0x7f0801ce;
  /**
   * The segment_tab_bg fields from here through segment_tab_bg_right_style take 0x7f0801cf to
   * 0x7f0801d8. 0x1d8 minus 0x1cf is 9, plus one gives 10 ids.
   */
  public static final int segment_tab_bg = 0x7f0801cf;
  public static final int segment_tab_bg_center_select = 0x7f0801d0;
  public static final int segment_tab_bg_center_select_false = 0x7f0801d1;
  public static final int segment_tab_bg_center_style = 0x7f0801d2;
  public static final int segment_tab_bg_left_select = 0x7f0801d3;
  public static final int segment_tab_bg_left_select_false = 0x7f0801d4;
  public static final int segment_tab_bg_left_style = 0x7f0801d5;
  public static final int segment_tab_bg_right_select = 0x7f0801d6;
  public static final int segment_tab_bg_right_select_false = 0x7f0801d7;
  public static final int segment_tab_bg_right_style = 0x7f0801d8;
  /**
   * Ids are plain ints, so two reads of the same field compare equal with ==. Ordering with < or >
   * reflects only position in this list. For example, select_day_circle_background (0x7f0801d9) is
   * one below select_day_selector (0x7f0801da).
   */
  public static final int select_day_circle_background = 0x7f0801d9;
  public static final int select_day_selector = 0x7f0801da;
  public static final int selector_pickerview_btn = 0x7f0801db;
  public static final int setting_selector = 0x7f0801dc;
  /**
   * The shape_ fields from here through shape_track_selector take 0x7f0801dd to 0x7f0801e8. 0x1e8
   * minus 0x1dd is 11, plus one gives 12 ids.
   */
  public static final int shape_awake = 0x7f0801dd;
  public static final int shape_deep_sleep = 0x7f0801de;
  public static final int shape_point = 0x7f0801df;
  public static final int shape_rect_angle_white = 0x7f0801e0;
  public static final int shape_round_rect_dark = 0x7f0801e1;
  public static final int shape_shallow_sleep = 0x7f0801e2;
  public static final int shape_thumb_off = 0x7f0801e3;
  public static final int shape_thumb_on = 0x7f0801e4;
  public static final int shape_thumb_selector = 0x7f0801e5;
  public static final int shape_track_off = 0x7f0801e6;
  public static final int shape_track_on = 0x7f0801e7;
  public static final int shape_track_selector = 0x7f0801e8;
  public static final int sleep_btn_bg = 0x7f0801e9;
  public static final int sleep_item_bg = 0x7f0801ea;
  public static final int sleep_un_btn_bg = 0x7f0801eb;
  public static final int smart_title_bg = 0x7f0801ec;
  public static final int test_custom_background = 0x7f0801ed;
  public static final int text_selector = 0x7f0801ee;
  public static final int toast_bg = 0x7f0801ef;
  public static final int today_circle_background = 0x7f0801f0;
  public static final int today_selector = 0x7f0801f1;
  public static final int tortevo_item_bg = 0x7f0801f2;
  /**
   * Ids follow the order in which the fields appear, and that order is not strictly alphabetical.
   * tortevo_item_bg above takes 0x7f0801f2 and this field takes 0x7f0801f3, even though "too"
   * sorts before "tor". A field's id therefore comes from its place in this list and cannot be
   * worked out from its name.
   */
  public static final int tooltip_frame_dark = 0x7f0801f3;
  public static final int tooltip_frame_light = 0x7f0801f4;
  public static final int up_shadow = 0x7f0801f5;
  public static final int user_bg = 0x7f0801f6;
  public static final int wheelview_bg = 0x7f0801f7;
  /**
   * This is the last and highest id. 0x7f0801f8 is 2130706432 + 524288 + 504, which gives
   * 2131231224. It sits 483 places after the first field, since 504 − 21 = 483. Its dense index,
   * after subtracting the first id, is 483, the last slot of a 484-entry array.
   */
  public static final int wheelview_val = 0x7f0801f8;

  /**
   * This empty constructor is the class's only constructor, and it is private. So no code outside
   * this class can create an instance, and all access goes through the static fields, as in
   * R$drawable.ic_launcher.
   */
  private R$drawable() {}
}
