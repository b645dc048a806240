package com.bokecc.sdk.mobile.push.example;

/**
 * Holds int constants that name resources by their resource names, grouped by resource type in
 * nested classes. Every field is static final and set from a literal, so it is a compile-time
 * constant. It can be used in switch cases and annotation values, and Java copies its value into
 * each class that reads it. If a value changes, every class that uses it must be recompiled, or it
 * keeps the old number. The three groups share one run of numbers with no gaps and no overlap: id
 * covers 0x04bc to 0x05fd, integer covers 0x05fe to 0x060c, and layout covers 0x060d to 0x0660. No
 * value appears twice in the file, so a switch can mix constants from different groups without a
 * duplicate case label.
 */
public final class R2 {
    /**
     * Layout constants start at 0x060d, one past the last integer constant (0x060c), and rise by
     * one in name order. For example, abc_action_bar_title_item is 0x060d and txt_loading_layout
     * is 0x0660, which gives 84 entries. Adding a name in the middle shifts every later value by
     * one, and the shift carries into any group placed after this one.
     */
    public static final class layout {
        public static final int abc_action_bar_title_item = 0x060d;
        public static final int abc_action_bar_up_container = 0x060e;
        public static final int abc_action_menu_item_layout = 0x060f;
        public static final int abc_action_menu_layout = 0x0610;
        public static final int abc_action_mode_bar = 0x0611;
        public static final int abc_action_mode_close_item_material = 0x0612;
        public static final int abc_activity_chooser_view = 0x0613;
        public static final int abc_activity_chooser_view_list_item = 0x0614;
        public static final int abc_alert_dialog_button_bar_material = 0x0615;
        public static final int abc_alert_dialog_material = 0x0616;
        public static final int abc_alert_dialog_title_material = 0x0617;
        public static final int abc_cascading_menu_item_layout = 0x0618;
        public static final int abc_dialog_title_material = 0x0619;
        public static final int abc_expanded_menu_layout = 0x061a;
        public static final int abc_list_menu_item_checkbox = 0x061b;
        public static final int abc_list_menu_item_icon = 0x061c;
        public static final int abc_list_menu_item_layout = 0x061d;
        public static final int abc_list_menu_item_radio = 0x061e;
        public static final int abc_popup_menu_header_item_layout = 0x061f;
        public static final int abc_popup_menu_item_layout = 0x0620;
        public static final int abc_screen_content_include = 0x0621;
        public static final int abc_screen_simple = 0x0622;
        public static final int abc_screen_simple_overlay_action_mode = 0x0623;
        public static final int abc_screen_toolbar = 0x0624;
        public static final int abc_search_dropdown_item_icons_2line = 0x0625;
        public static final int abc_search_view = 0x0626;
        public static final int abc_select_dialog_material = 0x0627;
        public static final int abc_tooltip = 0x0628;
        /**
         * Fields from here on are app-specific names, mixed into the same sorted sequence as the
         * library-style abc_, design_ and mtrl_ names. Order is by name, not by origin.
         */
        public static final int activity_capture = 0x0629;
        public static final int activity_cc_push_login = 0x062a;
        public static final int activity_cc_push_module_settings = 0x062b;
        public static final int activity_cc_push_title = 0x062c;
        public static final int activity_push = 0x062d;
        public static final int activity_scan_title = 0x062e;
        public static final int activity_seek_bar = 0x062f;
        /**
         * activity_select also exists in id with the value 0x04d7. The two fields are separate
         * constants in separate nested classes, so each use must pick the right class.
         */
        public static final int activity_select = 0x0630;
        public static final int activity_splash = 0x0631;
        public static final int common_layout = 0x0632;
        public static final int common_oper_btn_layout = 0x0633;
        public static final int design_bottom_navigation_item = 0x0634;
        public static final int design_bottom_sheet_dialog = 0x0635;
        public static final int design_layout_snackbar = 0x0636;
        public static final int design_layout_snackbar_include = 0x0637;
        public static final int design_layout_tab_icon = 0x0638;
        public static final int design_layout_tab_text = 0x0639;
        /**
         * design_menu_item_action_area also exists in id with the value 0x04f1. The layout
         * constant and the id constant are different numbers, so they are not interchangeable.
         */
        public static final int design_menu_item_action_area = 0x063a;
        public static final int design_navigation_item = 0x063b;
        public static final int design_navigation_item_header = 0x063c;
        public static final int design_navigation_item_separator = 0x063d;
        public static final int design_navigation_item_subheader = 0x063e;
        public static final int design_navigation_menu = 0x063f;
        public static final int design_navigation_menu_item = 0x0640;
        public static final int design_text_input_password_icon = 0x0641;
        public static final int item_emoji = 0x0642;
        public static final int item_layout = 0x0643;
        public static final int item_server = 0x0644;
        public static final int item_string = 0x0645;
        public static final int loading_layout = 0x0646;
        public static final int mtrl_layout_snackbar = 0x0647;
        public static final int mtrl_layout_snackbar_include = 0x0648;
        public static final int notification_action = 0x0649;
        public static final int notification_action_tombstone = 0x064a;
        public static final int notification_template_custom_big = 0x064b;
        public static final int notification_template_icon_group = 0x064c;
        public static final int notification_template_part_chronometer = 0x064d;
        public static final int notification_template_part_time = 0x064e;
        public static final int private_come_cc_push_module = 0x064f;
        public static final int private_self_cc_push_module = 0x0650;
        public static final int private_user_item_cc_push_module = 0x0651;
        public static final int progress_dialog = 0x0652;
        public static final int push_beautiful_setting_layout = 0x0653;
        public static final int push_chat_item_layout = 0x0654;
        public static final int push_setting_item_layout = 0x0655;
        public static final int push_volume_setting_layout = 0x0656;
        public static final int select_dialog_item_material = 0x0657;
        public static final int select_dialog_multichoice_material = 0x0658;
        public static final int select_dialog_singlechoice_material = 0x0659;
        public static final int simple_item_layout = 0x065a;
        public static final int single_btn_layout = 0x065b;
        public static final int single_btn_oper_layout = 0x065c;
        public static final int single_choose_layout = 0x065d;
        public static final int speed_result_layout = 0x065e;
        public static final int support_simple_spinner_dropdown_item = 0x065f;
        public static final int txt_loading_layout = 0x0660;
    }
    /**
     * Integer constants fill the gap between id and layout, from 0x05fe to 0x060c, which gives 15
     * entries. Changing how many are here moves the start of layout.
     */
    public static final class integer {
        public static final int abc_config_activityDefaultDur = 0x05fe;
        public static final int abc_config_activityShortDur = 0x05ff;
        public static final int app_bar_elevation_anim_duration = 0x0600;
        public static final int bottom_sheet_slide_duration = 0x0601;
        public static final int cancel_button_image_alpha = 0x0602;
        public static final int config_tooltipAnimTime = 0x0603;
        public static final int design_snackbar_text_max_lines = 0x0604;
        public static final int design_tab_indicator_anim_duration_ms = 0x0605;
        public static final int hide_password_duration = 0x0606;
        public static final int mtrl_btn_anim_delay_ms = 0x0607;
        public static final int mtrl_btn_anim_duration_ms = 0x0608;
        public static final int mtrl_chip_anim_duration = 0x0609;
        public static final int mtrl_tab_indicator_anim_duration_ms = 0x060a;
        public static final int show_password_duration = 0x060b;
        public static final int status_bar_notification_info_maxnum = 0x060c;
    }
    /**
     * Id constants begin the numbering at 0x04bc and end at 0x05fd, which gives 322 entries. The
     * next group starts at the very next number. The upper-case names sort before the lower-case
     * ones because the order is by character code.
     */
    public static final class id {
        /**
         * These seven upper-case names share words with lower-case fields further down, for
         * example GONE (0x04be) and gone (0x0500). The names differ only by case, so they are
         * distinct constants with distinct values, and the two spellings cannot be swapped.
         */
        public static final int BOTH = 0x04bc;
        public static final int BOTTOM = 0x04bd;
        public static final int GONE = 0x04be;
        public static final int INVISIBLE = 0x04bf;
        public static final int NONE = 0x04c0;
        public static final int TOP = 0x04c1;
        public static final int VISIBLE = 0x04c2;
        public static final int about_version_code = 0x04c3;
        public static final int action_bar = 0x04c4;
        public static final int action_bar_activity_content = 0x04c5;
        public static final int action_bar_container = 0x04c6;
        public static final int action_bar_root = 0x04c7;
        public static final int action_bar_spinner = 0x04c8;
        public static final int action_bar_subtitle = 0x04c9;
        public static final int action_bar_title = 0x04ca;
        public static final int action_container = 0x04cb;
        public static final int action_context_bar = 0x04cc;
        public static final int action_divider = 0x04cd;
        public static final int action_image = 0x04ce;
        public static final int action_menu_divider = 0x04cf;
        public static final int action_menu_presenter = 0x04d0;
        public static final int action_mode_bar = 0x04d1;
        public static final int action_mode_bar_stub = 0x04d2;
        public static final int action_mode_close_button = 0x04d3;
        public static final int action_text = 0x04d4;
        public static final int actions = 0x04d5;
        public static final int activity_chooser_view_content = 0x04d6;
        /**
         * This is the id counterpart of the layout activity_select (0x0630). It has the same name
         * but a different value.
         */
        public static final int activity_select = 0x04d7;
        public static final int add = 0x04d8;
        public static final int alertTitle = 0x04d9;
        public static final int async = 0x04da;
        public static final int auto = 0x04db;
        public static final int auto_focus = 0x04dc;
        public static final int blocking = 0x04dd;
        public static final int bottom = 0x04de;
        public static final int btn_save_setting = 0x04df;
        public static final int btn_to_push = 0x04e0;
        public static final int buttonPanel = 0x04e1;
        public static final int center = 0x04e2;
        public static final int checkbox = 0x04e3;
        public static final int chronometer = 0x04e4;
        public static final int container = 0x04e5;
        public static final int content = 0x04e6;
        public static final int contentPanel = 0x04e7;
        public static final int coordinator = 0x04e8;
        public static final int custom = 0x04e9;
        public static final int customPanel = 0x04ea;
        public static final int decode = 0x04eb;
        public static final int decode_failed = 0x04ec;
        public static final int decode_succeeded = 0x04ed;
        public static final int decor_content_parent = 0x04ee;
        public static final int default_activity_button = 0x04ef;
        public static final int design_bottom_sheet = 0x04f0;
        public static final int design_menu_item_action_area = 0x04f1;
        public static final int design_menu_item_action_area_stub = 0x04f2;
        public static final int design_menu_item_text = 0x04f3;
        public static final int design_navigation_view = 0x04f4;
        public static final int edit_query = 0x04f5;
        public static final int encode_failed = 0x04f6;
        public static final int encode_succeeded = 0x04f7;
        public static final int end = 0x04f8;
        public static final int expand_activities_button = 0x04f9;
        public static final int expanded_menu = 0x04fa;
        public static final int fill = 0x04fb;
        public static final int filled = 0x04fc;
        public static final int fixed = 0x04fd;
        public static final int forever = 0x04fe;
        public static final int ghost_view = 0x04ff;
        public static final int gone = 0x0500;
        public static final int gridview = 0x0501;
        public static final int group_divider = 0x0502;
        public static final int home = 0x0503;
        public static final int icon = 0x0504;
        public static final int icon_group = 0x0505;
        /**
         * The id_ prefix here is part of the field name itself. These fields sort among the other
         * i names, between icon_group and image.
         */
        public static final int id_beautiful_pink = 0x0506;
        public static final int id_beautiful_pink_tip = 0x0507;
        public static final int id_beautiful_skin = 0x0508;
        public static final int id_beautiful_skin_tip = 0x0509;
        public static final int id_beautiful_white = 0x050a;
        public static final int id_beautiful_white_tip = 0x050b;
        public static final int id_chat_input_layout = 0x050c;
        public static final int id_chat_item_content = 0x050d;
        public static final int id_chat_send_input_layout = 0x050e;
        public static final int id_choose_dialog_cancel = 0x050f;
        public static final int id_choose_dialog_line = 0x0510;
        public static final int id_choose_dialog_ok = 0x0511;
        public static final int id_choose_dialog_tip = 0x0512;
        public static final int id_item_arrow = 0x0513;
        public static final int id_item_beauty = 0x0514;
        public static final int id_item_bottom_line = 0x0515;
        public static final int id_item_emoji = 0x0516;
        public static final int id_item_icon = 0x0517;
        public static final int id_item_left = 0x0518;
        public static final int id_item_orientation = 0x0519;
        public static final int id_item_right = 0x051a;
        public static final int id_item_tip = 0x051b;
        public static final int id_item_top_line = 0x051c;
        public static final int id_item_value = 0x051d;
        public static final int id_list_back = 0x051e;
        public static final int id_list_right = 0x051f;
        public static final int id_list_title = 0x0520;
        public static final int id_loading_dots = 0x0521;
        public static final int id_loading_tip = 0x0522;
        public static final int id_login_submit = 0x0523;
        public static final int id_orientation = 0x0524;
        public static final int id_password_icon = 0x0525;
        public static final int id_popup_window_anim_view = 0x0526;
        public static final int id_popup_window_outside_view = 0x0527;
        public static final int id_preview_beauty = 0x0528;
        public static final int id_preview_camera = 0x0529;
        public static final int id_preview_layout = 0x052a;
        public static final int id_private_chat_back = 0x052b;
        public static final int id_private_chat_close = 0x052c;
        public static final int id_private_chat_list = 0x052d;
        public static final int id_private_chat_msg_layout = 0x052e;
        public static final int id_private_chat_title = 0x052f;
        public static final int id_private_chat_user_close = 0x0530;
        public static final int id_private_chat_user_layout = 0x0531;
        public static final int id_private_chat_user_list = 0x0532;
        public static final int id_private_head = 0x0533;
        public static final int id_private_msg = 0x0534;
        public static final int id_private_time = 0x0535;
        public static final int id_private_user_head = 0x0536;
        public static final int id_private_user_name = 0x0537;
        public static final int id_push_beautiful_window = 0x0538;
        public static final int id_push_beauty = 0x0539;
        public static final int id_push_camera = 0x053a;
        public static final int id_push_chat = 0x053b;
        public static final int id_push_chat_content = 0x053c;
        public static final int id_push_chat_emoji = 0x053d;
        public static final int id_push_chat_layout = 0x053e;
        public static final int id_push_chat_list = 0x053f;
        public static final int id_push_chat_send = 0x0540;
        public static final int id_push_close = 0x0541;
        public static final int id_push_emoji_grid = 0x0542;
        public static final int id_push_gl_surface = 0x0543;
        public static final int id_push_info = 0x0544;
        public static final int id_push_layout = 0x0545;
        public static final int id_push_mask_layer = 0x0546;
        public static final int id_push_net = 0x0547;
        public static final int id_push_oper = 0x0548;
        public static final int id_push_private_chat = 0x0549;
        public static final int id_push_record = 0x054a;
        public static final int id_push_root = 0x054b;
        public static final int id_push_screen = 0x054c;
        public static final int id_push_screen_label = 0x054d;
        public static final int id_push_screen_layout = 0x054e;
        public static final int id_push_setting = 0x054f;
        public static final int id_push_setting_back = 0x0550;
        public static final int id_push_status = 0x0551;
        public static final int id_push_stop_record = 0x0552;
        public static final int id_push_temp_frame = 0x0553;
        public static final int id_push_time = 0x0554;
        public static final int id_push_username = 0x0555;
        public static final int id_push_volume = 0x0556;
        public static final int id_push_volume_window = 0x0557;
        public static final int id_push_watch_count = 0x0558;
        public static final int id_record_status = 0x0559;
        public static final int id_roomid_icon = 0x055a;
        public static final int id_seek_bar = 0x055b;
        public static final int id_seek_max_value = 0x055c;
        public static final int id_seek_min_value = 0x055d;
        public static final int id_seek_oper_zero = 0x055e;
        public static final int id_seek_tip = 0x055f;
        public static final int id_seek_value = 0x0560;
        public static final int id_select_datas = 0x0561;
        public static final int id_select_tip = 0x0562;
        public static final int id_server_item = 0x0563;
        public static final int id_setting_bitrate = 0x0564;
        public static final int id_setting_camera = 0x0565;
        public static final int id_setting_fps = 0x0566;
        public static final int id_setting_resolution = 0x0567;
        public static final int id_setting_server = 0x0568;
        public static final int id_simple_item_icon = 0x0569;
        public static final int id_simple_item_tip = 0x056a;
        public static final int id_single_choose_group = 0x056b;
        public static final int id_single_choose_line = 0x056c;
        public static final int id_single_choose_title = 0x056d;
        public static final int id_speed_result_connect_time = 0x056e;
        public static final int id_speed_result_desc = 0x056f;
        public static final int id_speed_result_icon = 0x0570;
        public static final int id_speed_result_recommend = 0x0571;
        public static final int id_stop_push_screen = 0x0572;
        public static final int id_string_icon = 0x0573;
        public static final int id_string_tip = 0x0574;
        public static final int id_title_content_layout = 0x0575;
        public static final int id_title_left_image = 0x0576;
        public static final int id_title_right_image = 0x0577;
        public static final int id_title_text = 0x0578;
        public static final int id_title_tool_bar = 0x0579;
        public static final int id_txt_loading_img = 0x057a;
        public static final int id_user_id_icon = 0x057b;
        public static final int id_username_icon = 0x057c;
        public static final int id_volume_seek = 0x057d;
        public static final int image = 0x057e;
        /**
         * Names that end in digits, such as include1, line1, line3 and text2, sort by character.
         * That is why line3 comes straight after line1 with no line2 in between.
         */
        public static final int include1 = 0x057f;
        public static final int info = 0x0580;
        public static final int invisible = 0x0581;
        public static final int italic = 0x0582;
        public static final int item_touch_helper_previous_elevation = 0x0583;
        public static final int iv_back = 0x0584;
        public static final int labeled = 0x0585;
        public static final int largeLabel = 0x0586;
        public static final int launch_product_query = 0x0587;
        public static final int left = 0x0588;
        public static final int line1 = 0x0589;
        public static final int line3 = 0x058a;
        public static final int listMode = 0x058b;
        public static final int list_item = 0x058c;
        public static final int lll_login_push_name = 0x058d;
        public static final int lll_login_push_password = 0x058e;
        public static final int lll_login_push_roomid = 0x058f;
        public static final int lll_login_push_uid = 0x0590;
        public static final int masked = 0x0591;
        public static final int message = 0x0592;
        public static final int mini = 0x0593;
        public static final int mtrl_child_content_container = 0x0594;
        public static final int mtrl_internal_children_alpha_tag = 0x0595;
        public static final int multiply = 0x0596;
        public static final int navigation_header_container = 0x0597;
        public static final int none = 0x0598;
        public static final int normal = 0x0599;
        public static final int notification_background = 0x059a;
        public static final int notification_main_column = 0x059b;
        public static final int notification_main_column_container = 0x059c;
        public static final int outline = 0x059d;
        public static final int packed = 0x059e;
        public static final int parallax = 0x059f;
        public static final int parent = 0x05a0;
        public static final int parentPanel = 0x05a1;
        public static final int parent_matrix = 0x05a2;
        public static final int percent = 0x05a3;
        public static final int pin = 0x05a4;
        public static final int preview_view = 0x05a5;
        public static final int progress_circular = 0x05a6;
        public static final int progress_horizontal = 0x05a7;
        public static final int push_screen_timer = 0x05a8;
        public static final int quit = 0x05a9;
        public static final int radio = 0x05aa;
        public static final int restart_preview = 0x05ab;
        public static final int return_scan_result = 0x05ac;
        public static final int right = 0x05ad;
        public static final int right_icon = 0x05ae;
        public static final int right_side = 0x05af;
        public static final int room_title = 0x05b0;
        public static final int save_image_matrix = 0x05b1;
        public static final int save_non_transition_alpha = 0x05b2;
        public static final int save_scale_type = 0x05b3;
        public static final int screen = 0x05b4;
        public static final int scrollIndicatorDown = 0x05b5;
        public static final int scrollIndicatorUp = 0x05b6;
        public static final int scrollView = 0x05b7;
        public static final int scrollable = 0x05b8;
        public static final int search_badge = 0x05b9;
        public static final int search_bar = 0x05ba;
        public static final int search_book_contents_failed = 0x05bb;
        public static final int search_book_contents_succeeded = 0x05bc;
        public static final int search_button = 0x05bd;
        public static final int search_close_btn = 0x05be;
        public static final int search_edit_frame = 0x05bf;
        public static final int search_go_btn = 0x05c0;
        public static final int search_mag_icon = 0x05c1;
        public static final int search_plate = 0x05c2;
        public static final int search_src_text = 0x05c3;
        public static final int search_voice_btn = 0x05c4;
        public static final int select_dialog_listview = 0x05c5;
        public static final int selected = 0x05c6;
        public static final int shortcut = 0x05c7;
        public static final int smallLabel = 0x05c8;
        public static final int snackbar_action = 0x05c9;
        public static final int snackbar_text = 0x05ca;
        public static final int spacer = 0x05cb;
        public static final int split = 0x05cc;
        public static final int split_action_bar = 0x05cd;
        public static final int spread = 0x05ce;
        public static final int spread_inside = 0x05cf;
        public static final int src_atop = 0x05d0;
        public static final int src_in = 0x05d1;
        public static final int src_over = 0x05d2;
        public static final int start = 0x05d3;
        public static final int stretch = 0x05d4;
        public static final int submenuarrow = 0x05d5;
        public static final int submit_area = 0x05d6;
        public static final int tabMode = 0x05d7;
        public static final int tag_transition_group = 0x05d8;
        public static final int tag_unhandled_key_event_manager = 0x05d9;
        public static final int tag_unhandled_key_listeners = 0x05da;
        public static final int text = 0x05db;
        public static final int text2 = 0x05dc;
        public static final int textSpacerNoButtons = 0x05dd;
        public static final int textSpacerNoTitle = 0x05de;
        public static final int text_input_password_toggle = 0x05df;
        public static final int textinput_counter = 0x05e0;
        public static final int textinput_error = 0x05e1;
        public static final int textinput_helper_text = 0x05e2;
        public static final int time = 0x05e3;
        public static final int title = 0x05e4;
        public static final int titleDividerNoCustom = 0x05e5;
        public static final int title_template = 0x05e6;
        public static final int toolbar = 0x05e7;
        public static final int top = 0x05e8;
        public static final int topPanel = 0x05e9;
        public static final int top_tip = 0x05ea;
        public static final int touch_outside = 0x05eb;
        public static final int transition_current_scene = 0x05ec;
        public static final int transition_layout_save = 0x05ed;
        public static final int transition_position = 0x05ee;
        public static final int transition_scene_layoutid_cache = 0x05ef;
        public static final int transition_transform = 0x05f0;
        public static final int tv_nav_title = 0x05f1;
        public static final int tv_photo = 0x05f2;
        public static final int uniform = 0x05f3;
        public static final int unlabeled = 0x05f4;
        public static final int up = 0x05f5;
        public static final int version = 0x05f6;
        public static final int view_offset_helper = 0x05f7;
        public static final int viewfinder_view = 0x05f8;
        /**
         * This is the lower-case visible (0x05f9). It is separate from VISIBLE (0x04c2) at the top
         * of this class.
         */
        public static final int visible = 0x05f9;
        public static final int wave_view = 0x05fa;
        public static final int webview = 0x05fb;
        public static final int wrap = 0x05fc;
        /**
         * This is the last id value, 0x05fd. The integer group depends on it by starting at
         * 0x05fe.
         */
        public static final int wrap_content = 0x05fd;
    }
}
