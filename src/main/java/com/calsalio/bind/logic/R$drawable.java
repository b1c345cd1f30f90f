/*
 * Holds integer handles for drawable resources, one public static final int per drawable name, so
 * code can refer to a drawable by a constant instead of a string. Each value follows the Android
 * resource id layout: the top byte is the package (0x7F here), the next byte is the resource type
 * (0x08 for every field in this class), and the low 16 bits are the entry index. There is no
 * behaviour and no mutable state. Since the fields are compile-time constants, Java inlines them
 * into every class that reads them, so changing a value here does not reach callers compiled
 * against the old one.
 */
package com.calsalio.bind.logic;

/**
 * Final with a private constructor, so the class serves only as a namespace for its constants and
 * can be neither subclassed nor instantiated.
 */
public final class R$drawable {
    /**
     * Worked layout for this first entry: 0x7F080015 splits into package 0x7F, type 0x08 and entry
     * index 0x0015 (21). Entries 0 to 20 of this type are not declared here, so code must not
     * assume numbering starts at zero.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7F080015;
    public static final int abc_action_bar_item_background_material = 0x7F080016;
    public static final int abc_btn_borderless_material = 0x7F080017;
    public static final int abc_btn_check_material = 0x7F080018;
    public static final int abc_btn_check_material_anim = 0x7F080019;
    /**
     * The _000 and _015 suffixes sort as text, and the values rise with that order: 0x7F08001A
     * here, then 0x7F08001B on the next line.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7F08001A;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7F08001B;
    public static final int abc_btn_colored_material = 0x7F08001C;
    public static final int abc_btn_default_mtrl_shape = 0x7F08001D;
    public static final int abc_btn_radio_material = 0x7F08001E;
    public static final int abc_btn_radio_material_anim = 0x7F08001F;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7F080020;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7F080021;
    /**
     * The values keep rising by one in name order across this run, so any value edited by hand
     * must stay unique within type 0x08, or two names would resolve to the same drawable.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7F080022;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7F080023;
    public static final int abc_cab_background_internal_bg = 0x7F080024;
    public static final int abc_cab_background_top_material = 0x7F080025;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7F080026;
    public static final int abc_control_background_material = 0x7F080027;
    public static final int abc_dialog_material_background = 0x7F080028;
    public static final int abc_edit_text_material = 0x7F080029;
    public static final int abc_ic_ab_back_material = 0x7F08002A;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7F08002B;
    public static final int abc_ic_clear_material = 0x7F08002C;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7F08002D;
    public static final int abc_ic_go_search_api_material = 0x7F08002E;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7F08002F;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7F080030;
    public static final int abc_ic_menu_overflow_material = 0x7F080031;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7F080032;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7F080033;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7F080034;
    public static final int abc_ic_search_api_material = 0x7F080035;
    public static final int abc_ic_voice_search_api_material = 0x7F080036;
    public static final int abc_item_background_holo_dark = 0x7F080037;
    public static final int abc_item_background_holo_light = 0x7F080038;
    public static final int abc_list_divider_material = 0x7F080039;
    public static final int abc_list_divider_mtrl_alpha = 0x7F08003A;
    public static final int abc_list_focused_holo = 0x7F08003B;
    public static final int abc_list_longpressed_holo = 0x7F08003C;
    public static final int abc_list_pressed_holo_dark = 0x7F08003D;
    public static final int abc_list_pressed_holo_light = 0x7F08003E;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7F08003F;
    public static final int abc_list_selector_background_transition_holo_light = 0x7F080040;
    public static final int abc_list_selector_disabled_holo_dark = 0x7F080041;
    public static final int abc_list_selector_disabled_holo_light = 0x7F080042;
    public static final int abc_list_selector_holo_dark = 0x7F080043;
    public static final int abc_list_selector_holo_light = 0x7F080044;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7F080045;
    public static final int abc_popup_background_mtrl_mult = 0x7F080046;
    public static final int abc_ratingbar_indicator_material = 0x7F080047;
    public static final int abc_ratingbar_material = 0x7F080048;
    public static final int abc_ratingbar_small_material = 0x7F080049;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7F08004A;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7F08004B;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7F08004C;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7F08004D;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7F08004E;
    public static final int abc_seekbar_thumb_material = 0x7F08004F;
    public static final int abc_seekbar_tick_mark_material = 0x7F080050;
    public static final int abc_seekbar_track_material = 0x7F080051;
    public static final int abc_spinner_mtrl_am_alpha = 0x7F080052;
    public static final int abc_spinner_textfield_background_material = 0x7F080053;
    public static final int abc_star_black_48dp = 0x7F080054;
    public static final int abc_star_half_black_48dp = 0x7F080055;
    public static final int abc_switch_thumb_material = 0x7F080056;
    public static final int abc_switch_track_mtrl_alpha = 0x7F080057;
    public static final int abc_tab_indicator_material = 0x7F080058;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7F080059;
    public static final int abc_text_cursor_material = 0x7F08005A;
    public static final int abc_text_select_handle_left_mtrl = 0x7F08005B;
    public static final int abc_text_select_handle_middle_mtrl = 0x7F08005C;
    public static final int abc_text_select_handle_right_mtrl = 0x7F08005D;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7F08005E;
    public static final int abc_textfield_default_mtrl_alpha = 0x7F08005F;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7F080060;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7F080061;
    public static final int abc_textfield_search_material = 0x7F080062;
    /**
     * Entry index 0x63 (99) is followed on the next line by 0x66 (102), so indexes 100 and 101
     * have no field here. Deriving a neighbour's id by adding one to a field would land on an
     * undeclared entry.
     */
    public static final int abc_vector_test = 0x7F080063;
    /**
     * The numbered app_loading0 and app_loading1 entries are consecutive (0x66 and 0x67), but
     * nothing in this class links them. Code that steps through frames has to list the constants
     * itself.
     */
    public static final int app_loading0 = 0x7F080066;
    public static final int app_loading1 = 0x7F080067;
    public static final int app_loading_anim = 0x7F080068;
    public static final int app_progress_dialog_bg = 0x7F080069;
    /**
     * The index jumps from 0x69 on the line above to 0x73 here, another stretch with no declared
     * names. The order stays alphabetical because "app_" sorts before "btn_".
     */
    public static final int btn_1_bg = 0x7F080073;
    /**
     * The _bg and _text_color names form pairs per button number, but btn_2 has only a _bg entry,
     * so code must not assume every number has both.
     */
    public static final int btn_1_text_color = 0x7F080074;
    public static final int btn_2_bg = 0x7F080075;
    public static final int btn_3_bg = 0x7F080076;
    public static final int btn_3_text_color = 0x7F080077;
    public static final int btn_4_bg = 0x7F080078;
    public static final int btn_4_text_color = 0x7F080079;
    public static final int btn_5_bg = 0x7F08007A;
    public static final int btn_5_text_color = 0x7F08007B;
    public static final int btn_6_bg = 0x7F08007C;
    public static final int btn_6_text_color = 0x7F08007D;
    /**
     * The index jumps from 0x7D to 0x85 here. The digit "6" in btn_6 sorts before the letter "b"
     * in btn_blue, which matches the rising values.
     */
    public static final int btn_blue_checked = 0x7F080085;
    public static final int btn_blue_selector = 0x7F080086;
    public static final int btn_blue_unchecked = 0x7F080087;
    public static final int btn_checkbox_checked_mtrl = 0x7F080088;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7F080089;
    public static final int btn_checkbox_unchecked_mtrl = 0x7F08008A;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7F08008B;
    /**
     * Another break in the indexes, from 0x8B to 0x91, between the checkbox and radio groups.
     */
    public static final int btn_radio_off_mtrl = 0x7F080091;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7F080092;
    public static final int btn_radio_on_mtrl = 0x7F080093;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7F080094;
    /**
     * Each of these int handles can be passed to the platform's resource lookups, for example
     * Resources.getDrawable. Those lookups throw Resources.NotFoundException when an id has no
     * entry in the packaged resource table, so these numbers must stay in step with that table.
     */
    public static final int check_box_checked = 0x7F080097;
    public static final int check_box_circle_nor = 0x7F080098;
    public static final int check_box_circle_sel = 0x7F080099;
    public static final int check_box_square_nor = 0x7F08009A;
    public static final int check_box_square_sel = 0x7F08009B;
    /**
     * Index 0x9C is skipped between check_box_square_sel (0x9B) and this entry (0x9D).
     */
    public static final int check_box_twocircle_sel = 0x7F08009D;
    public static final int clife_loading_0 = 0x7F08009F;
    public static final int clife_loading_1 = 0x7F0800A0;
    public static final int common_bottomtab_circle = 0x7F0800A1;
    public static final int common_check_box_circle_style = 0x7F0800A2;
    public static final int common_check_box_square_style = 0x7F0800A3;
    public static final int common_check_box_twocircle_style = 0x7F0800A4;
    public static final int common_dialog_bg = 0x7F0800A6;
    public static final int common_dialog_save_bg = 0x7F0800A7;
    /**
     * The names common_edit_text_bg and common_edit_text_bg2 differ only by a trailing digit and
     * have neighbouring values, 0xA8 and 0xA9. Take care to use the intended one.
     */
    public static final int common_edit_text_bg = 0x7F0800A8;
    public static final int common_edit_text_bg2 = 0x7F0800A9;
    /**
     * In name order "common_edit_" sorts before "common_editt" because "_" (0x5F) is below "t"
     * (0x74). That is why this entry follows the two common_edit_text_ entries.
     */
    public static final int common_edittext_color_cursor = 0x7F0800AA;
    public static final int common_icon_arrow_back = 0x7F0800AB;
    public static final int common_icon_arrow_right = 0x7F0800AC;
    public static final int common_icon_arrow_right2 = 0x7F0800AD;
    public static final int common_icon_close = 0x7F0800AE;
    public static final int common_icon_save_failure = 0x7F0800AF;
    public static final int common_icon_save_success = 0x7F0800B0;
    public static final int common_icon_search = 0x7F0800B1;
    public static final int common_search_view_bg = 0x7F0800B2;
    public static final int common_selector_btn_press = 0x7F0800B3;
    public static final int common_selector_dialog_bg = 0x7F0800B4;
    public static final int common_selector_editext_delete = 0x7F0800B5;
    public static final int common_shape_oval_red = 0x7F0800B6;
    public static final int common_toast = 0x7F0800B7;
    /**
     * "commonpregress" sorts after every "common_" name because "_" is below "p", so it closes the
     * common group at 0xB8.
     */
    public static final int commonpregress_loading_animation = 0x7F0800B8;
    public static final int dlg_bg = 0x7F0800C3;
    public static final int edittext_delete = 0x7F0800C4;
    public static final int empty_err_btn_selector = 0x7F0800C5;
    /**
     * The index jumps from 0xC5 to 0x103 here, leaving a large gap. The ids cannot double as
     * positions in an array.
     */
    public static final int ic_launcher = 0x7F080103;
    public static final int icon_loading_animation = 0x7F080116;
    /**
     * The notification entries restart after another jump, from 0x116 to 0x1AA, and then run one
     * after another up to 0x1B5.
     */
    public static final int notification_action_background = 0x7F0801AA;
    public static final int notification_bg = 0x7F0801AB;
    public static final int notification_bg_low = 0x7F0801AC;
    public static final int notification_bg_low_normal = 0x7F0801AD;
    public static final int notification_bg_low_pressed = 0x7F0801AE;
    public static final int notification_bg_normal = 0x7F0801AF;
    public static final int notification_bg_normal_pressed = 0x7F0801B0;
    public static final int notification_icon_background = 0x7F0801B1;
    public static final int notification_template_icon_bg = 0x7F0801B2;
    public static final int notification_template_icon_low_bg = 0x7F0801B3;
    public static final int notification_tile_bg = 0x7F0801B4;
    public static final int notify_panel_notification_icon_bg = 0x7F0801B5;
    /**
     * Lone entry at 0x1C3, after a gap from 0x1B5. The search_clear pair that follows begins at
     * 0x1CC.
     */
    public static final int progressbar_mini = 0x7F0801C3;
    public static final int search_clear_normal = 0x7F0801CC;
    public static final int search_clear_pressed = 0x7F0801CD;
    public static final int seekbar_circle = 0x7F0801CE;
    /**
     * The segment_tab_bg entries cover center, left and right, each with _select, _select_false
     * and _style. They are consecutive from 0x1CF to 0x1D8.
     */
    public static final int segment_tab_bg = 0x7F0801CF;
    public static final int segment_tab_bg_center_select = 0x7F0801D0;
    public static final int segment_tab_bg_center_select_false = 0x7F0801D1;
    public static final int segment_tab_bg_center_style = 0x7F0801D2;
    public static final int segment_tab_bg_left_select = 0x7F0801D3;
    public static final int segment_tab_bg_left_select_false = 0x7F0801D4;
    public static final int segment_tab_bg_left_style = 0x7F0801D5;
    public static final int segment_tab_bg_right_select = 0x7F0801D6;
    public static final int segment_tab_bg_right_select_false = 0x7F0801D7;
    public static final int segment_tab_bg_right_style = 0x7F0801D8;
    public static final int shape_rect_angle_white = 0x7F0801E0;
    public static final int shape_round_rect_dark = 0x7F0801E1;
    /**
     * The two tooltip frames, dark and light, are consecutive (0x1F3 and 0x1F4), following a gap
     * after 0x1E1.
     */
    public static final int tooltip_frame_dark = 0x7F0801F3;
    public static final int tooltip_frame_light = 0x7F0801F4;
    public static final int wheelview_bg = 0x7F0801F7;
    /**
     * Highest index in this class, 0x1F8, which gives the last wheelview entry.
     */
    public static final int wheelview_val = 0x7F0801F8;

    /**
     * Blocks instantiation. Every member is static, so no instance would ever be needed.
     */
    private R$drawable() {
    }
}
