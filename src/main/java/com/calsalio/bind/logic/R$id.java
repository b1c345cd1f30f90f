/*
 * Holds integer handles for id resources, one public static final int per id name, declared in
 * ascending name order with ascending values. Each value has the Android resource id layout:
 * package byte 0x7F, type byte 0x09 for every field here, and a 16-bit entry index in the low
 * bits. The class carries no logic and no state. Readers compare or pass these ints, and since
 * each is a compile-time constant, Java copies the value into every class that uses it, so a
 * change here only takes effect in callers that are recompiled.
 */
package com.calsalio.bind.logic;

/**
 * Final with a private constructor, so it exists only as a holder for constants and cannot be
 * extended or instantiated.
 */
public final class R$id {
    /**
     * Worked layout: 0x7F090014 is package 0x7F, type 0x09 and entry index 0x14 (20). No field
     * here uses entries 0 to 19.
     */
    public static final int accessibility_action_clickable_span = 0x7F090014;
    /**
     * These suffixes are ordered as text, not as numbers. So _0 (0x15) is followed by _1 (0x16),
     * then _10 (0x17) through _19 (0x20), and only then _2 (0x21).
     */
    public static final int accessibility_custom_action_0 = 0x7F090015;
    public static final int accessibility_custom_action_1 = 0x7F090016;
    public static final int accessibility_custom_action_10 = 0x7F090017;
    public static final int accessibility_custom_action_11 = 0x7F090018;
    public static final int accessibility_custom_action_12 = 0x7F090019;
    public static final int accessibility_custom_action_13 = 0x7F09001A;
    public static final int accessibility_custom_action_14 = 0x7F09001B;
    public static final int accessibility_custom_action_15 = 0x7F09001C;
    public static final int accessibility_custom_action_16 = 0x7F09001D;
    public static final int accessibility_custom_action_17 = 0x7F09001E;
    public static final int accessibility_custom_action_18 = 0x7F09001F;
    public static final int accessibility_custom_action_19 = 0x7F090020;
    /**
     * Worked case of the text ordering: _19 is 0x7F090020, and this _2 entry is the next value,
     * 0x7F090021, not 0x7F090017. An action number cannot be turned into an id by adding it to the
     * _0 value.
     */
    public static final int accessibility_custom_action_2 = 0x7F090021;
    public static final int accessibility_custom_action_20 = 0x7F090022;
    public static final int accessibility_custom_action_21 = 0x7F090023;
    public static final int accessibility_custom_action_22 = 0x7F090024;
    public static final int accessibility_custom_action_23 = 0x7F090025;
    public static final int accessibility_custom_action_24 = 0x7F090026;
    public static final int accessibility_custom_action_25 = 0x7F090027;
    public static final int accessibility_custom_action_26 = 0x7F090028;
    public static final int accessibility_custom_action_27 = 0x7F090029;
    public static final int accessibility_custom_action_28 = 0x7F09002A;
    public static final int accessibility_custom_action_29 = 0x7F09002B;
    /**
     * _3 comes after _29 and before _30, again because the names are compared character by
     * character.
     */
    public static final int accessibility_custom_action_3 = 0x7F09002C;
    public static final int accessibility_custom_action_30 = 0x7F09002D;
    public static final int accessibility_custom_action_31 = 0x7F09002E;
    public static final int accessibility_custom_action_4 = 0x7F09002F;
    public static final int accessibility_custom_action_5 = 0x7F090030;
    public static final int accessibility_custom_action_6 = 0x7F090031;
    public static final int accessibility_custom_action_7 = 0x7F090032;
    public static final int accessibility_custom_action_8 = 0x7F090033;
    /**
     * The last of the 32 accessibility_custom_action entries, _0 through _31. Their values form an
     * unbroken block from 0x15 to 0x34.
     */
    public static final int accessibility_custom_action_9 = 0x7F090034;
    /**
     * action0 sits at 0x35 right after that block, and action_bar follows at 0x39. Indexes 0x36 to
     * 0x38 are undeclared, so the values are not contiguous.
     */
    public static final int action0 = 0x7F090035;
    public static final int action_bar = 0x7F090039;
    public static final int action_bar_activity_content = 0x7F09003A;
    public static final int action_bar_container = 0x7F09003B;
    public static final int action_bar_root = 0x7F09003C;
    public static final int action_bar_spinner = 0x7F09003D;
    public static final int action_bar_subtitle = 0x7F09003E;
    public static final int action_bar_title = 0x7F09003F;
    public static final int action_container = 0x7F090040;
    public static final int action_context_bar = 0x7F090041;
    public static final int action_divider = 0x7F090042;
    public static final int action_image = 0x7F090043;
    public static final int action_menu_divider = 0x7F090044;
    public static final int action_menu_presenter = 0x7F090045;
    public static final int action_mode_bar = 0x7F090046;
    public static final int action_mode_bar_stub = 0x7F090047;
    public static final int action_mode_close_button = 0x7F090048;
    public static final int action_text = 0x7F090049;
    public static final int actions = 0x7F09004A;
    public static final int activity_chooser_view_content = 0x7F09004B;
    /**
     * add (0x4C) is followed by alertTitle at 0x57, with the indexes in between unused.
     */
    public static final int add = 0x7F09004C;
    /**
     * This is the first mixed-case name. The ordering still holds because "ad" sorts before "al"
     * whatever case follows.
     */
    public static final int alertTitle = 0x7F090057;
    public static final int async = 0x7F090067;
    /**
     * The base_wheel_view entries are consecutive from 0x75 to 0x83. The plain name sorts before
     * its _text partner, so view_1 and view_1_text sit side by side.
     */
    public static final int base_wheel_view_1 = 0x7F090075;
    public static final int base_wheel_view_1_text = 0x7F090076;
    public static final int base_wheel_view_2 = 0x7F090077;
    public static final int base_wheel_view_2_text = 0x7F090078;
    public static final int base_wheel_view_3 = 0x7F090079;
    public static final int base_wheel_view_3_text = 0x7F09007A;
    public static final int base_wheel_view_bottom = 0x7F09007B;
    public static final int base_wheel_view_bottom_everyday = 0x7F09007C;
    public static final int base_wheel_view_bottom_repeat = 0x7F09007D;
    public static final int base_wheel_view_btn_left = 0x7F09007E;
    public static final int base_wheel_view_btn_right = 0x7F09007F;
    public static final int base_wheel_view_btn_title = 0x7F090080;
    public static final int base_wheel_view_content1 = 0x7F090081;
    public static final int base_wheel_view_content2 = 0x7F090082;
    public static final int base_wheel_view_content3 = 0x7F090083;
    /**
     * A gap follows here, from 0x83 on the line above to 0x8A, and another comes after bottom
     * (0x8F) before the btn_ entries start at 0x9E.
     */
    public static final int blocking = 0x7F09008A;
    public static final int bottom = 0x7F09008F;
    public static final int btn_comm_dialog_negative = 0x7F09009E;
    public static final int btn_comm_dialog_positive = 0x7F09009F;
    public static final int btn_divider = 0x7F0900A0;
    public static final int buttonPanel = 0x7F0900A8;
    public static final int cancel_action = 0x7F0900AB;
    /**
     * centerCrop and centerInside follow center. In text order the uppercase C (0x43) comes before
     * I (0x49), which matches 0xB5 and 0xB6.
     */
    public static final int center = 0x7F0900B4;
    public static final int centerCrop = 0x7F0900B5;
    public static final int centerInside = 0x7F0900B6;
    /**
     * "checkb" sorts before "checke", so checkbox (0xBD) precedes checked (0xBE).
     */
    public static final int checkbox = 0x7F0900BD;
    public static final int checked = 0x7F0900BE;
    public static final int chronometer = 0x7F0900C4;
    public static final int circle = 0x7F0900C5;
    /**
     * The common_ entries run in one unbroken block from 0xD1 to 0xE5, ending at common_top_bar.
     */
    public static final int common_banner_indicator = 0x7F0900D1;
    public static final int common_banner_viewpager = 0x7F0900D2;
    public static final int common_dialog_bottom = 0x7F0900D3;
    public static final int common_dialog_btn_line = 0x7F0900D4;
    public static final int common_dialog_content_container = 0x7F0900D5;
    public static final int common_dialog_edit_text = 0x7F0900D6;
    public static final int common_dialog_message = 0x7F0900D7;
    public static final int common_dialog_message2 = 0x7F0900D8;
    public static final int common_dialog_sheet_cancel = 0x7F0900D9;
    public static final int common_dialog_sheet_cancel_line = 0x7F0900DA;
    public static final int common_dialog_sheet_content = 0x7F0900DB;
    public static final int common_dialog_sheet_line = 0x7F0900DC;
    public static final int common_dialog_sheet_text = 0x7F0900DD;
    public static final int common_dialog_title = 0x7F0900DE;
    public static final int common_dialog_top = 0x7F0900DF;
    public static final int common_tab_bar_content = 0x7F0900E0;
    public static final int common_tab_bar_item_count = 0x7F0900E1;
    public static final int common_tab_bar_item_image = 0x7F0900E2;
    public static final int common_tab_bar_item_text = 0x7F0900E3;
    public static final int common_tab_bar_line = 0x7F0900E4;
    public static final int common_top_bar = 0x7F0900E5;
    public static final int content = 0x7F0900ED;
    public static final int contentPanel = 0x7F0900EE;
    public static final int contentView = 0x7F0900EF;
    public static final int custom = 0x7F090105;
    public static final int customPanel = 0x7F090106;
    public static final int decor_content_parent = 0x7F090111;
    public static final int default_activity_button = 0x7F090116;
    public static final int dialog_button = 0x7F090134;
    public static final int edit_query = 0x7F09014D;
    /**
     * end is at 0x152 and end_padder at 0x154, so index 0x153 has no name in this class.
     */
    public static final int end = 0x7F090152;
    public static final int end_padder = 0x7F090154;
    public static final int expand_activities_button = 0x7F090167;
    public static final int expanded_menu = 0x7F090168;
    /**
     * fitXY (0x180) sorts after fitStart (0x17E) because X comes after S, and 0x17F between them
     * is unused.
     */
    public static final int fitCenter = 0x7F09017C;
    public static final int fitEnd = 0x7F09017D;
    public static final int fitStart = 0x7F09017E;
    public static final int fitXY = 0x7F090180;
    public static final int focusCrop = 0x7F090184;
    public static final int forever = 0x7F090185;
    public static final int fragment_container_view_tag = 0x7F090186;
    public static final int group_divider = 0x7F090199;
    /**
     * home is at 0x1A8. The host_ entries then begin at 0x1C4, leaving a gap.
     */
    public static final int home = 0x7F0901A8;
    public static final int host_dialog_confirm = 0x7F0901C4;
    public static final int host_edit_id = 0x7F0901C5;
    /**
     * The numbered host_id_1 to host_id_5 entries are consecutive (0x1C6 to 0x1CA). They are the
     * only run here where adding one to a value always gives the next number in the name.
     */
    public static final int host_id_1 = 0x7F0901C6;
    public static final int host_id_2 = 0x7F0901C7;
    public static final int host_id_3 = 0x7F0901C8;
    public static final int host_id_4 = 0x7F0901C9;
    public static final int host_id_5 = 0x7F0901CA;
    public static final int icon = 0x7F0901D4;
    public static final int icon_group = 0x7F0901D5;
    public static final int image = 0x7F0901D9;
    public static final int immersion_fits_layout_overlap = 0x7F0901E3;
    public static final int immersion_navigation_bar_view = 0x7F0901E4;
    public static final int immersion_status_bar_view = 0x7F0901E5;
    public static final int info = 0x7F0901E7;
    /**
     * The index jumps from 0x1E7 (info) to 0x266 here, a wide unused range.
     */
    public static final int italic = 0x7F090266;
    public static final int item_icon_view_icon = 0x7F09026C;
    public static final int item_icon_view_mes = 0x7F09026D;
    public static final int item_icon_view_mes2 = 0x7F09026E;
    public static final int item_icon_view_right_image = 0x7F09026F;
    public static final int item_icon_view_title = 0x7F090270;
    public static final int item_view_left_image = 0x7F090275;
    public static final int item_view_left_text = 0x7F090276;
    public static final int item_view_right_image = 0x7F090277;
    public static final int item_view_right_text = 0x7F090278;
    public static final int item_view_top_text = 0x7F090279;
    public static final int left = 0x7F09028C;
    public static final int left_click = 0x7F09028E;
    public static final int left_image = 0x7F090290;
    /**
     * line1 (0x2A6) and line3 (0x2A7) are adjacent. No line2 is declared, so code must not expect
     * one.
     */
    public static final int line1 = 0x7F0902A6;
    public static final int line3 = 0x7F0902A7;
    /**
     * listMode sorts before list_item because uppercase M (0x4D) is below "_" (0x5F). This is why
     * camel-case names can come before underscore names that share their prefix.
     */
    public static final int listMode = 0x7F0902AB;
    public static final int list_item = 0x7F0902AC;
    public static final int ll_comm_dialog_title = 0x7F0902B1;
    public static final int ll_content = 0x7F0902B2;
    public static final int loading_animation = 0x7F0902BE;
    public static final int loading_root = 0x7F0902BF;
    public static final int media_actions = 0x7F0902E4;
    public static final int message = 0x7F0902E8;
    public static final int multiply = 0x7F090314;
    /**
     * Another jump: multiply is at 0x314 and none at 0x33A.
     */
    public static final int none = 0x7F09033A;
    public static final int normal = 0x7F09033B;
    public static final int notification_background = 0x7F09033E;
    public static final int notification_main_column = 0x7F09033F;
    public static final int notification_main_column_container = 0x7F090340;
    public static final int off = 0x7F090346;
    public static final int on = 0x7F090348;
    public static final int oneMes = 0x7F09034B;
    public static final int parentPanel = 0x7F09035B;
    public static final int process_loading_view_text = 0x7F090375;
    public static final int progress_circular = 0x7F090377;
    public static final int progress_horizontal = 0x7F090378;
    public static final int radio = 0x7F090380;
    public static final int red_dot = 0x7F09038D;
    public static final int right = 0x7F090397;
    public static final int right_click = 0x7F090399;
    public static final int right_icon = 0x7F09039A;
    public static final int right_img_one = 0x7F09039B;
    public static final int right_img_two = 0x7F09039C;
    public static final int right_side = 0x7F09039D;
    public static final int right_text = 0x7F09039E;
    public static final int round = 0x7F0903A8;
    public static final int screen = 0x7F0903CA;
    public static final int scrollIndicatorDown = 0x7F0903CC;
    public static final int scrollIndicatorUp = 0x7F0903CD;
    public static final int scrollView = 0x7F0903CE;
    public static final int search_badge = 0x7F0903D1;
    public static final int search_bar = 0x7F0903D2;
    public static final int search_button = 0x7F0903D3;
    public static final int search_cancel = 0x7F0903D4;
    public static final int search_close_btn = 0x7F0903D5;
    public static final int search_content1 = 0x7F0903D6;
    public static final int search_content2 = 0x7F0903D7;
    public static final int search_delete = 0x7F0903D8;
    public static final int search_edit = 0x7F0903D9;
    public static final int search_edit_frame = 0x7F0903DA;
    public static final int search_go_btn = 0x7F0903DB;
    public static final int search_icon = 0x7F0903DC;
    public static final int search_mag_icon = 0x7F0903DD;
    public static final int search_plate = 0x7F0903DE;
    public static final int search_src_text = 0x7F0903DF;
    public static final int search_voice_btn = 0x7F0903E0;
    public static final int select_dialog_listview = 0x7F0903E4;
    public static final int shortcut = 0x7F0903FA;
    public static final int spacer = 0x7F090451;
    public static final int special_effects_controller_view_tag = 0x7F090452;
    public static final int split_action_bar = 0x7F090454;
    /**
     * The three src_ entries are consecutive (0x459 to 0x45B), and start follows at 0x45D.
     */
    public static final int src_atop = 0x7F090459;
    public static final int src_in = 0x7F09045A;
    public static final int src_over = 0x7F09045B;
    public static final int start = 0x7F09045D;
    public static final int status_bar_latest_event_content = 0x7F09046B;
    public static final int status_img = 0x7F09046C;
    public static final int status_text = 0x7F09046D;
    public static final int submenuarrow = 0x7F090470;
    public static final int submit_area = 0x7F090471;
    /**
     * tabMode (0x48B) sorts before the tag_ block, since "tab" is below "tag".
     */
    public static final int tabMode = 0x7F09048B;
    /**
     * The tag_ entries are contiguous from 0x48D to 0x499.
     */
    public static final int tag_accessibility_actions = 0x7F09048D;
    public static final int tag_accessibility_clickable_spans = 0x7F09048E;
    public static final int tag_accessibility_heading = 0x7F09048F;
    public static final int tag_accessibility_pane_title = 0x7F090490;
    public static final int tag_on_apply_window_listener = 0x7F090491;
    public static final int tag_on_receive_content_listener = 0x7F090492;
    public static final int tag_on_receive_content_mime_types = 0x7F090493;
    public static final int tag_screen_reader_focusable = 0x7F090494;
    public static final int tag_state_description = 0x7F090495;
    public static final int tag_transition_group = 0x7F090496;
    public static final int tag_unhandled_key_event_manager = 0x7F090497;
    public static final int tag_unhandled_key_listeners = 0x7F090498;
    public static final int tag_window_insets_animation_callback = 0x7F090499;
    public static final int tempValue = 0x7F0904A0;
    public static final int text = 0x7F0904A9;
    public static final int text2 = 0x7F0904AA;
    /**
     * textSpacerNoButtons follows text2 because the digit 2 (0x32) is below uppercase S (0x53).
     */
    public static final int textSpacerNoButtons = 0x7F0904AD;
    public static final int textSpacerNoTitle = 0x7F0904AE;
    public static final int time = 0x7F0904D2;
    public static final int title = 0x7F0904D9;
    /**
     * titleDividerNoCustom sorts before title_template because uppercase D is below "_". Index
     * 0x4DA between them is unused.
     */
    public static final int titleDividerNoCustom = 0x7F0904DB;
    public static final int title_template = 0x7F0904E3;
    public static final int toast_image = 0x7F0904E7;
    public static final int toast_text = 0x7F0904EA;
    public static final int top = 0x7F0904F0;
    public static final int topPanel = 0x7F0904F1;
    /**
     * tvToast (0x500) comes before the tv_ entries because T (0x54) is below "_" (0x5F).
     */
    public static final int tvToast = 0x7F090500;
    public static final int tv_comm_dialog_message = 0x7F090504;
    public static final int tv_comm_dialog_title = 0x7F090505;
    public static final int tv_common_dialog_cancel = 0x7F090506;
    public static final int tv_common_dialog_confirm = 0x7F090507;
    public static final int tv_common_empty_hint = 0x7F090508;
    /**
     * The index jumps from 0x508 to 0x552 here.
     */
    public static final int twoMes = 0x7F090552;
    public static final int unchecked = 0x7F090553;
    public static final int uniform = 0x7F090554;
    public static final int up = 0x7F090559;
    public static final int uriPath = 0x7F09055A;
    public static final int view_tree_lifecycle_owner = 0x7F090568;
    public static final int view_tree_saved_state_registry_owner = 0x7F090569;
    public static final int view_tree_view_model_store_owner = 0x7F09056A;
    public static final int visible_removing_fragment_view_tag = 0x7F09056C;
    public static final int with_edittext = 0x7F090578;
    public static final int with_no_edittext = 0x7F090579;
    /**
     * Highest index in this class, 0x57F. Values between it and the previous entry, 0x579, are
     * unused.
     */
    public static final int wrap_content = 0x7F09057F;

    /**
     * Private, so no instance can be created. Every member is static and needs none.
     */
    private R$id() {
    }
}
