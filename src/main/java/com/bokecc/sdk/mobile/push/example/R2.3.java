package com.bokecc.sdk.mobile.push.example;

/**
 * Holds integer constants that name colors and dimensions. Every field is static final and set to
 * a literal, so each value is a compile-time constant. Java copies such values into every class
 * that reads them, so a class compiled against an older value keeps that value until it is
 * recompiled too. Code that needs a constant expression can use these fields, such as a case label
 * in a switch, or an annotation argument.
 */
public final class R2 {
    /**
     * The color ids run without a gap from 629 to 787, one per field, in the same order as the
     * names. No two fields here share a value, so an id maps back to exactly one name. Adding,
     * removing or renaming an entry without renumbering the rest can create a duplicate, and then
     * two colors compare equal.
     */
    public static final class color {
        /**
         * This is the lowest value in the color range. Anything that relies on the ranges of color
         * and dimen not overlapping depends on this start and on the end of the dimen range.
         */
        public static final int abc_background_cache_hint_selector_material_dark = 629;
        public static final int abc_background_cache_hint_selector_material_light = 630;
        public static final int abc_btn_colored_borderless_text_material = 631;
        public static final int abc_btn_colored_text_material = 632;
        public static final int abc_color_highlight_material = 633;
        public static final int abc_hint_foreground_material_dark = 634;
        public static final int abc_hint_foreground_material_light = 635;
        public static final int abc_input_method_navigation_guard = 636;
        public static final int abc_primary_text_disable_only_material_dark = 637;
        public static final int abc_primary_text_disable_only_material_light = 638;
        public static final int abc_primary_text_material_dark = 639;
        public static final int abc_primary_text_material_light = 640;
        public static final int abc_search_url_text = 641;
        public static final int abc_search_url_text_normal = 642;
        public static final int abc_search_url_text_pressed = 643;
        public static final int abc_search_url_text_selected = 644;
        public static final int abc_secondary_text_material_dark = 645;
        public static final int abc_secondary_text_material_light = 646;
        public static final int abc_tint_btn_checkable = 647;
        public static final int abc_tint_default = 648;
        public static final int abc_tint_edittext = 649;
        public static final int abc_tint_seek_thumb = 650;
        public static final int abc_tint_spinner = 651;
        public static final int abc_tint_switch_track = 652;
        public static final int accent_material_dark = 653;
        public static final int accent_material_light = 654;
        public static final int background_floating_material_dark = 655;
        public static final int background_floating_material_light = 656;
        public static final int background_material_dark = 657;
        public static final int background_material_light = 658;
        public static final int bright_foreground_disabled_material_dark = 659;
        public static final int bright_foreground_disabled_material_light = 660;
        public static final int bright_foreground_inverse_material_dark = 661;
        public static final int bright_foreground_inverse_material_light = 662;
        public static final int bright_foreground_material_dark = 663;
        public static final int bright_foreground_material_light = 664;
        public static final int button_material_dark = 665;
        public static final int button_material_light = 666;
        public static final int cardview_dark_background = 667;
        public static final int cardview_light_background = 668;
        public static final int cardview_shadow_end_color = 669;
        public static final int cardview_shadow_start_color = 670;
        /**
         * The names from here to colorTopTip use camel case, unlike the snake_case entries around
         * them. The order is still by name, so the numbering stays in the same sequence as the
         * names.
         */
        public static final int colorAccent = 671;
        public static final int colorBack = 672;
        public static final int colorBackHov = 673;
        public static final int colorBgDefault = 674;
        public static final int colorButtonBgDisble = 675;
        public static final int colorItemLine = 676;
        public static final int colorItemNormal = 677;
        public static final int colorItemPressed = 678;
        public static final int colorItemTip = 679;
        public static final int colorItemValue = 680;
        public static final int colorLoginBg = 681;
        public static final int colorOpenBtn = 682;
        public static final int colorPilotButtonBg = 683;
        public static final int colorPilotButtonPressBg = 684;
        public static final int colorPrimary = 685;
        public static final int colorPrimaryDark = 686;
        public static final int colorThumb = 687;
        public static final int colorThumbHov = 688;
        public static final int colorTitleBg = 689;
        public static final int colorTopTip = 690;
        public static final int design_bottom_navigation_shadow_color = 691;
        public static final int design_default_color_primary = 692;
        public static final int design_default_color_primary_dark = 693;
        public static final int design_error = 694;
        public static final int design_fab_shadow_end_color = 695;
        public static final int design_fab_shadow_mid_color = 696;
        public static final int design_fab_shadow_start_color = 697;
        public static final int design_fab_stroke_end_inner_color = 698;
        public static final int design_fab_stroke_end_outer_color = 699;
        public static final int design_fab_stroke_top_inner_color = 700;
        public static final int design_fab_stroke_top_outer_color = 701;
        public static final int design_snackbar_background_color = 702;
        public static final int design_tint_password_toggle = 703;
        public static final int dim_foreground_disabled_material_dark = 704;
        public static final int dim_foreground_disabled_material_light = 705;
        public static final int dim_foreground_material_dark = 706;
        public static final int dim_foreground_material_light = 707;
        public static final int divideLine = 708;
        public static final int dsb_disabled_color = 709;
        public static final int dsb_progress_color = 710;
        public static final int dsb_progress_color_list = 711;
        public static final int dsb_ripple_color_focused = 712;
        public static final int dsb_ripple_color_list = 713;
        public static final int dsb_ripple_color_pressed = 714;
        public static final int dsb_track_color = 715;
        public static final int dsb_track_color_list = 716;
        public static final int editTextHintColor = 717;
        public static final int error_color_material_dark = 718;
        public static final int error_color_material_light = 719;
        public static final int foreground_material_dark = 720;
        public static final int foreground_material_light = 721;
        public static final int highlighted_text_material_dark = 722;
        public static final int highlighted_text_material_light = 723;
        public static final int material_blue_grey_800 = 724;
        public static final int material_blue_grey_900 = 725;
        public static final int material_blue_grey_950 = 726;
        public static final int material_deep_teal_200 = 727;
        public static final int material_deep_teal_500 = 728;
        public static final int material_grey_100 = 729;
        public static final int material_grey_300 = 730;
        public static final int material_grey_50 = 731;
        public static final int material_grey_600 = 732;
        public static final int material_grey_800 = 733;
        public static final int material_grey_850 = 734;
        public static final int material_grey_900 = 735;
        public static final int mtrl_bottom_nav_colored_item_tint = 736;
        public static final int mtrl_bottom_nav_item_tint = 737;
        public static final int mtrl_btn_bg_color_disabled = 738;
        public static final int mtrl_btn_bg_color_selector = 739;
        public static final int mtrl_btn_ripple_color = 740;
        public static final int mtrl_btn_stroke_color_selector = 741;
        public static final int mtrl_btn_text_btn_ripple_color = 742;
        public static final int mtrl_btn_text_color_disabled = 743;
        public static final int mtrl_btn_text_color_selector = 744;
        public static final int mtrl_btn_transparent_bg_color = 745;
        public static final int mtrl_chip_background_color = 746;
        public static final int mtrl_chip_close_icon_tint = 747;
        public static final int mtrl_chip_ripple_color = 748;
        public static final int mtrl_chip_text_color = 749;
        public static final int mtrl_fab_ripple_color = 750;
        public static final int mtrl_scrim_color = 751;
        public static final int mtrl_tabs_colored_ripple_color = 752;
        public static final int mtrl_tabs_icon_color_selector = 753;
        public static final int mtrl_tabs_icon_color_selector_colored = 754;
        public static final int mtrl_tabs_legacy_text_color_selector = 755;
        public static final int mtrl_tabs_ripple_color = 756;
        public static final int mtrl_text_btn_text_color_selector = 757;
        public static final int mtrl_textinput_default_box_stroke_color = 758;
        public static final int mtrl_textinput_disabled_color = 759;
        public static final int mtrl_textinput_filled_box_default_background_color = 760;
        public static final int mtrl_textinput_hovered_box_stroke_color = 761;
        public static final int notification_action_color_filter = 762;
        public static final int notification_icon_bg_color = 763;
        public static final int possible_result_points = 764;
        public static final int primary_dark_material_dark = 765;
        public static final int primary_dark_material_light = 766;
        public static final int primary_material_dark = 767;
        public static final int primary_material_light = 768;
        public static final int primary_text_default_material_dark = 769;
        public static final int primary_text_default_material_light = 770;
        public static final int primary_text_disabled_material_dark = 771;
        public static final int primary_text_disabled_material_light = 772;
        public static final int ripple_material_dark = 773;
        public static final int ripple_material_light = 774;
        public static final int secondary_text_default_material_dark = 775;
        public static final int secondary_text_default_material_light = 776;
        public static final int secondary_text_disabled_material_dark = 777;
        public static final int secondary_text_disabled_material_light = 778;
        public static final int switch_thumb_disabled_material_dark = 779;
        public static final int switch_thumb_disabled_material_light = 780;
        public static final int switch_thumb_material_dark = 781;
        public static final int switch_thumb_material_light = 782;
        public static final int switch_thumb_normal_material_dark = 783;
        public static final int switch_thumb_normal_material_light = 784;
        public static final int tooltip_background_dark = 785;
        public static final int tooltip_background_light = 786;
        /**
         * This is the highest color value, 787. The dimen range begins at exactly the next
         * integer, 788, so extending this list means shifting every dimen value, or else the two
         * ranges collide.
         */
        public static final int viewfinder_mask = 787;
    }

    /**
     * The dimen ids run without a gap from 788 to 1012, one per field, in the same order as the
     * names. That is 1012 - 788 + 1 = 225 entries. Together with the 159 color entries (787 - 629
     * + 1), the two classes cover 629 through 1012 with no repeats.
     */
    public static final class dimen {
        /**
         * This is the lowest dimen value, exactly one past the last color value. Because the
         * ranges are disjoint, an id from this class never equals an id from color.
         */
        public static final int abc_action_bar_content_inset_material = 788;
        public static final int abc_action_bar_content_inset_with_nav = 789;
        public static final int abc_action_bar_default_height_material = 790;
        public static final int abc_action_bar_default_padding_end_material = 791;
        public static final int abc_action_bar_default_padding_start_material = 792;
        public static final int abc_action_bar_elevation_material = 793;
        public static final int abc_action_bar_icon_vertical_padding_material = 794;
        public static final int abc_action_bar_overflow_padding_end_material = 795;
        public static final int abc_action_bar_overflow_padding_start_material = 796;
        public static final int abc_action_bar_stacked_max_height = 797;
        public static final int abc_action_bar_stacked_tab_max_width = 798;
        public static final int abc_action_bar_subtitle_bottom_margin_material = 799;
        public static final int abc_action_bar_subtitle_top_margin_material = 800;
        public static final int abc_action_button_min_height_material = 801;
        public static final int abc_action_button_min_width_material = 802;
        public static final int abc_action_button_min_width_overflow_material = 803;
        public static final int abc_alert_dialog_button_bar_height = 804;
        public static final int abc_alert_dialog_button_dimen = 805;
        public static final int abc_button_inset_horizontal_material = 806;
        public static final int abc_button_inset_vertical_material = 807;
        public static final int abc_button_padding_horizontal_material = 808;
        public static final int abc_button_padding_vertical_material = 809;
        public static final int abc_cascading_menus_min_smallest_width = 810;
        public static final int abc_config_prefDialogWidth = 811;
        public static final int abc_control_corner_material = 812;
        public static final int abc_control_inset_material = 813;
        public static final int abc_control_padding_material = 814;
        public static final int abc_dialog_corner_radius_material = 815;
        public static final int abc_dialog_fixed_height_major = 816;
        public static final int abc_dialog_fixed_height_minor = 817;
        public static final int abc_dialog_fixed_width_major = 818;
        public static final int abc_dialog_fixed_width_minor = 819;
        public static final int abc_dialog_list_padding_bottom_no_buttons = 820;
        public static final int abc_dialog_list_padding_top_no_title = 821;
        public static final int abc_dialog_min_width_major = 822;
        public static final int abc_dialog_min_width_minor = 823;
        public static final int abc_dialog_padding_material = 824;
        public static final int abc_dialog_padding_top_material = 825;
        public static final int abc_dialog_title_divider_material = 826;
        public static final int abc_disabled_alpha_material_dark = 827;
        public static final int abc_disabled_alpha_material_light = 828;
        public static final int abc_dropdownitem_icon_width = 829;
        public static final int abc_dropdownitem_text_padding_left = 830;
        public static final int abc_dropdownitem_text_padding_right = 831;
        public static final int abc_edit_text_inset_bottom_material = 832;
        public static final int abc_edit_text_inset_horizontal_material = 833;
        public static final int abc_edit_text_inset_top_material = 834;
        public static final int abc_floating_window_z = 835;
        public static final int abc_list_item_padding_horizontal_material = 836;
        public static final int abc_panel_menu_list_width = 837;
        public static final int abc_progress_bar_height_material = 838;
        public static final int abc_search_view_preferred_height = 839;
        public static final int abc_search_view_preferred_width = 840;
        public static final int abc_seekbar_track_background_height_material = 841;
        public static final int abc_seekbar_track_progress_height_material = 842;
        public static final int abc_select_dialog_padding_start_material = 843;
        public static final int abc_switch_padding = 844;
        public static final int abc_text_size_body_1_material = 845;
        public static final int abc_text_size_body_2_material = 846;
        public static final int abc_text_size_button_material = 847;
        public static final int abc_text_size_caption_material = 848;
        public static final int abc_text_size_display_1_material = 849;
        public static final int abc_text_size_display_2_material = 850;
        public static final int abc_text_size_display_3_material = 851;
        public static final int abc_text_size_display_4_material = 852;
        public static final int abc_text_size_headline_material = 853;
        public static final int abc_text_size_large_material = 854;
        public static final int abc_text_size_medium_material = 855;
        public static final int abc_text_size_menu_header_material = 856;
        public static final int abc_text_size_menu_material = 857;
        public static final int abc_text_size_small_material = 858;
        public static final int abc_text_size_subhead_material = 859;
        public static final int abc_text_size_subtitle_material_toolbar = 860;
        public static final int abc_text_size_title_material = 861;
        public static final int abc_text_size_title_material_toolbar = 862;
        /**
         * The names from activity_top_tip_margin_bottom through activity_top_tip_size sit in name
         * order between the abc_ and cardview_ groups. Their values follow on without a gap like
         * the rest.
         */
        public static final int activity_top_tip_margin_bottom = 863;
        public static final int activity_top_tip_margin_start = 864;
        public static final int activity_top_tip_margin_top = 865;
        public static final int activity_top_tip_size = 866;
        public static final int cardview_compat_inset_shadow = 867;
        public static final int cardview_default_elevation = 868;
        public static final int cardview_default_radius = 869;
        public static final int compat_button_inset_horizontal_material = 870;
        public static final int compat_button_inset_vertical_material = 871;
        public static final int compat_button_padding_horizontal_material = 872;
        public static final int compat_button_padding_vertical_material = 873;
        public static final int compat_control_corner_material = 874;
        public static final int compat_notification_large_icon_max_height = 875;
        public static final int compat_notification_large_icon_max_width = 876;
        public static final int design_appbar_elevation = 877;
        public static final int design_bottom_navigation_active_item_max_width = 878;
        public static final int design_bottom_navigation_active_item_min_width = 879;
        public static final int design_bottom_navigation_active_text_size = 880;
        public static final int design_bottom_navigation_elevation = 881;
        public static final int design_bottom_navigation_height = 882;
        public static final int design_bottom_navigation_icon_size = 883;
        public static final int design_bottom_navigation_item_max_width = 884;
        public static final int design_bottom_navigation_item_min_width = 885;
        public static final int design_bottom_navigation_margin = 886;
        public static final int design_bottom_navigation_shadow_height = 887;
        public static final int design_bottom_navigation_text_size = 888;
        public static final int design_bottom_sheet_modal_elevation = 889;
        public static final int design_bottom_sheet_peek_height_min = 890;
        public static final int design_fab_border_width = 891;
        public static final int design_fab_elevation = 892;
        public static final int design_fab_image_size = 893;
        public static final int design_fab_size_mini = 894;
        public static final int design_fab_size_normal = 895;
        public static final int design_fab_translation_z_hovered_focused = 896;
        public static final int design_fab_translation_z_pressed = 897;
        public static final int design_navigation_elevation = 898;
        public static final int design_navigation_icon_padding = 899;
        public static final int design_navigation_icon_size = 900;
        public static final int design_navigation_item_horizontal_padding = 901;
        public static final int design_navigation_item_icon_padding = 902;
        public static final int design_navigation_max_width = 903;
        public static final int design_navigation_padding_bottom = 904;
        public static final int design_navigation_separator_vertical_padding = 905;
        public static final int design_snackbar_action_inline_max_width = 906;
        public static final int design_snackbar_background_corner_radius = 907;
        public static final int design_snackbar_elevation = 908;
        public static final int design_snackbar_extra_spacing_horizontal = 909;
        public static final int design_snackbar_max_width = 910;
        public static final int design_snackbar_min_width = 911;
        public static final int design_snackbar_padding_horizontal = 912;
        public static final int design_snackbar_padding_vertical = 913;
        public static final int design_snackbar_padding_vertical_2lines = 914;
        public static final int design_snackbar_text_size = 915;
        public static final int design_tab_max_width = 916;
        public static final int design_tab_scrollable_min_width = 917;
        public static final int design_tab_text_size = 918;
        public static final int design_tab_text_size_2line = 919;
        public static final int design_textinput_caption_translate_y = 920;
        public static final int disabled_alpha_material_dark = 921;
        public static final int disabled_alpha_material_light = 922;
        public static final int fastscroll_default_thickness = 923;
        public static final int fastscroll_margin = 924;
        public static final int fastscroll_minimum_range = 925;
        public static final int highlight_alpha_material_colored = 926;
        public static final int highlight_alpha_material_dark = 927;
        public static final int highlight_alpha_material_light = 928;
        public static final int hint_alpha_material_dark = 929;
        public static final int hint_alpha_material_light = 930;
        public static final int hint_pressed_alpha_material_dark = 931;
        public static final int hint_pressed_alpha_material_light = 932;
        /**
         * The item_ names keep their place in the sequence. Values increase by one per field here
         * as everywhere else in this class.
         */
        public static final int item_height = 933;
        public static final int item_margin_end = 934;
        public static final int item_margin_start = 935;
        public static final int item_tip_size = 936;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 937;
        public static final int item_touch_helper_swipe_escape_max_velocity = 938;
        public static final int item_touch_helper_swipe_escape_velocity = 939;
        public static final int item_value_size = 940;
        public static final int line = 941;
        public static final int mtrl_bottomappbar_fabOffsetEndMode = 942;
        public static final int mtrl_bottomappbar_fab_cradle_margin = 943;
        public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 944;
        public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 945;
        public static final int mtrl_bottomappbar_height = 946;
        public static final int mtrl_btn_corner_radius = 947;
        public static final int mtrl_btn_dialog_btn_min_width = 948;
        public static final int mtrl_btn_disabled_elevation = 949;
        public static final int mtrl_btn_disabled_z = 950;
        public static final int mtrl_btn_elevation = 951;
        public static final int mtrl_btn_focused_z = 952;
        public static final int mtrl_btn_hovered_z = 953;
        public static final int mtrl_btn_icon_btn_padding_left = 954;
        public static final int mtrl_btn_icon_padding = 955;
        public static final int mtrl_btn_inset = 956;
        public static final int mtrl_btn_letter_spacing = 957;
        public static final int mtrl_btn_padding_bottom = 958;
        public static final int mtrl_btn_padding_left = 959;
        public static final int mtrl_btn_padding_right = 960;
        public static final int mtrl_btn_padding_top = 961;
        public static final int mtrl_btn_pressed_z = 962;
        public static final int mtrl_btn_stroke_size = 963;
        public static final int mtrl_btn_text_btn_icon_padding = 964;
        public static final int mtrl_btn_text_btn_padding_left = 965;
        public static final int mtrl_btn_text_btn_padding_right = 966;
        public static final int mtrl_btn_text_size = 967;
        public static final int mtrl_btn_z = 968;
        public static final int mtrl_card_elevation = 969;
        public static final int mtrl_card_spacing = 970;
        public static final int mtrl_chip_pressed_translation_z = 971;
        public static final int mtrl_chip_text_size = 972;
        public static final int mtrl_fab_elevation = 973;
        public static final int mtrl_fab_translation_z_hovered_focused = 974;
        public static final int mtrl_fab_translation_z_pressed = 975;
        public static final int mtrl_navigation_elevation = 976;
        public static final int mtrl_navigation_item_horizontal_padding = 977;
        public static final int mtrl_navigation_item_icon_padding = 978;
        public static final int mtrl_snackbar_background_corner_radius = 979;
        public static final int mtrl_snackbar_margin = 980;
        public static final int mtrl_textinput_box_bottom_offset = 981;
        public static final int mtrl_textinput_box_corner_radius_medium = 982;
        public static final int mtrl_textinput_box_corner_radius_small = 983;
        public static final int mtrl_textinput_box_label_cutout_padding = 984;
        public static final int mtrl_textinput_box_padding_end = 985;
        public static final int mtrl_textinput_box_stroke_width_default = 986;
        public static final int mtrl_textinput_box_stroke_width_focused = 987;
        public static final int mtrl_textinput_outline_box_expanded_padding = 988;
        public static final int mtrl_toolbar_default_height = 989;
        public static final int notification_action_icon_size = 990;
        public static final int notification_action_text_size = 991;
        public static final int notification_big_circle_margin = 992;
        public static final int notification_content_margin_start = 993;
        public static final int notification_large_icon_height = 994;
        public static final int notification_large_icon_width = 995;
        public static final int notification_main_column_padding_top = 996;
        public static final int notification_media_narrow_margin = 997;
        public static final int notification_right_icon_size = 998;
        public static final int notification_right_side_padding_top = 999;
        public static final int notification_small_icon_background_padding = 1000;
        public static final int notification_small_icon_size_as_large = 1001;
        public static final int notification_subtext_size = 1002;
        public static final int notification_top_pad = 1003;
        public static final int notification_top_pad_large_text = 1004;
        public static final int tooltip_corner_radius = 1005;
        public static final int tooltip_horizontal_padding = 1006;
        public static final int tooltip_margin = 1007;
        public static final int tooltip_precise_anchor_extra_offset = 1008;
        public static final int tooltip_precise_anchor_threshold = 1009;
        public static final int tooltip_vertical_padding = 1010;
        public static final int tooltip_y_offset_non_touch = 1011;
        /**
         * This is the highest value in the class, 1012. Any new dimen entry sorted after this name
         * would take 1013. An entry sorted earlier would shift every following value up by one,
         * and every class that reads those values would then need recompiling.
         */
        public static final int tooltip_y_offset_touch = 1012;
    }
}
