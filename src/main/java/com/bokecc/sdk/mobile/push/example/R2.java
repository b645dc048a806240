package com.bokecc.sdk.mobile.push.example;

/**
 * Holds every resource key as a public static final int initialised with a literal, so each one is
 * a compile-time constant. Java inlines such constants into any class that reads them, so a class
 * compiled against one set of values keeps those numbers until it is recompiled. After any value
 * here changes, rebuild every user, or lookups will resolve to whatever now sits at the old
 * number. Being constants, they may also appear where Java demands a constant expression, such as
 * annotation arguments and switch case labels.
 */
public final class R2 {

    /**
     * Style keys take the contiguous range 1731 to 1771, one number per entry. Each entry is one
     * above the one before, because the names are listed in order. A new entry must take an unused
     * number, or two styles will share a key and a lookup by number cannot tell them apart. None
     * of these numbers falls inside the styleable range, so a key from one class cannot collide
     * with a key from the other.
     */
    public static final class style {
        /**
         * This is the first value of the style block. If it or the block's size changes, check it
         * against 1771 and against the styleable block starting at 2851, so the ranges still do
         * not overlap.
         */
        public static final int ActivityAnim = 1731;
        public static final int AlertDialog_AppCompat = 1732;
        public static final int AlertDialog_AppCompat_Light = 1733;
        public static final int Animation_AppCompat_Dialog = 1734;
        public static final int Animation_AppCompat_DropDownUp = 1735;
        public static final int Animation_AppCompat_Tooltip = 1736;
        public static final int Animation_Design_BottomSheetDialog = 1737;
        public static final int AppTheme = 1738;
        public static final int AppTheme_AppBarOverlay = 1739;
        public static final int AppTheme_NoActionBar = 1740;
        public static final int AppTheme_PopupOverlay = 1741;
        public static final int Base_AlertDialog_AppCompat = 1742;
        public static final int Base_AlertDialog_AppCompat_Light = 1743;
        public static final int Base_Animation_AppCompat_Dialog = 1744;
        public static final int Base_Animation_AppCompat_DropDownUp = 1745;
        public static final int Base_Animation_AppCompat_Tooltip = 1746;
        public static final int Base_CardView = 1747;
        public static final int Base_DialogWindowTitleBackground_AppCompat = 1748;
        public static final int Base_DialogWindowTitle_AppCompat = 1749;
        public static final int Base_TextAppearance_AppCompat = 1750;
        public static final int Base_TextAppearance_AppCompat_Body1 = 1751;
        public static final int Base_TextAppearance_AppCompat_Body2 = 1752;
        public static final int Base_TextAppearance_AppCompat_Button = 1753;
        public static final int Base_TextAppearance_AppCompat_Caption = 1754;
        public static final int Base_TextAppearance_AppCompat_Display1 = 1755;
        public static final int Base_TextAppearance_AppCompat_Display2 = 1756;
        public static final int Base_TextAppearance_AppCompat_Display3 = 1757;
        public static final int Base_TextAppearance_AppCompat_Display4 = 1758;
        public static final int Base_TextAppearance_AppCompat_Headline = 1759;
        public static final int Base_TextAppearance_AppCompat_Inverse = 1760;
        public static final int Base_TextAppearance_AppCompat_Large = 1761;
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 1762;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 1763;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 1764;
        public static final int Base_TextAppearance_AppCompat_Medium = 1765;
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 1766;
        public static final int Base_TextAppearance_AppCompat_Menu = 1767;
        public static final int Base_TextAppearance_AppCompat_SearchResult = 1768;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 1769;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 1770;
        /**
         * This is the last style value, 1771. From 1731 through 1771 that is 41 entries, which
         * matches the 41 names listed here, so the block has no gaps and no repeated numbers.
         */
        public static final int Base_TextAppearance_AppCompat_Small = 1771;
    }

    /**
     * Styleable keys take the contiguous range 2851 to 3139, which is 289 numbers for 289 names.
     * Names are listed in plain character order, where uppercase letters sort before '_', and '_'
     * before lowercase. Numbers are handed out group by group, with a shorter group name coming
     * before a longer one that extends it. So line order and number order differ wherever one
     * group name is a prefix of another. Never work out a key from its neighbour's line. Read the
     * literal itself.
     */
    public static final class styleable {
        /**
         * The first styleable value, 2851, starts well above the style range. This keeps the two
         * classes' numbers apart, so a value logged or compared on its own still identifies one
         * entry.
         */
        public static final int MaterialButton_strokeColor = 2851;
        public static final int MaterialButton_strokeWidth = 2852;
        public static final int MaterialCardView_strokeColor = 2853;
        public static final int MaterialCardView_strokeWidth = 2854;
        public static final int MaterialComponentsTheme_bottomSheetDialogTheme = 2855;
        public static final int MaterialComponentsTheme_bottomSheetStyle = 2856;
        public static final int MaterialComponentsTheme_chipGroupStyle = 2857;
        public static final int MaterialComponentsTheme_chipStandaloneStyle = 2858;
        public static final int MaterialComponentsTheme_chipStyle = 2859;
        public static final int MaterialComponentsTheme_colorAccent = 2860;
        public static final int MaterialComponentsTheme_colorBackgroundFloating = 2861;
        public static final int MaterialComponentsTheme_colorPrimary = 2862;
        public static final int MaterialComponentsTheme_colorPrimaryDark = 2863;
        public static final int MaterialComponentsTheme_colorSecondary = 2864;
        public static final int MaterialComponentsTheme_editTextStyle = 2865;
        public static final int MaterialComponentsTheme_floatingActionButtonStyle = 2866;
        public static final int MaterialComponentsTheme_materialButtonStyle = 2867;
        public static final int MaterialComponentsTheme_materialCardViewStyle = 2868;
        public static final int MaterialComponentsTheme_navigationViewStyle = 2869;
        public static final int MaterialComponentsTheme_scrimBackground = 2870;
        public static final int MaterialComponentsTheme_snackbarButtonStyle = 2871;
        public static final int MaterialComponentsTheme_tabStyle = 2872;
        public static final int MaterialComponentsTheme_textAppearanceBody1 = 2873;
        public static final int MaterialComponentsTheme_textAppearanceBody2 = 2874;
        public static final int MaterialComponentsTheme_textAppearanceButton = 2875;
        public static final int MaterialComponentsTheme_textAppearanceCaption = 2876;
        public static final int MaterialComponentsTheme_textAppearanceHeadline1 = 2877;
        public static final int MaterialComponentsTheme_textAppearanceHeadline2 = 2878;
        public static final int MaterialComponentsTheme_textAppearanceHeadline3 = 2879;
        public static final int MaterialComponentsTheme_textAppearanceHeadline4 = 2880;
        public static final int MaterialComponentsTheme_textAppearanceHeadline5 = 2881;
        public static final int MaterialComponentsTheme_textAppearanceHeadline6 = 2882;
        public static final int MaterialComponentsTheme_textAppearanceOverline = 2883;
        public static final int MaterialComponentsTheme_textAppearanceSubtitle1 = 2884;
        public static final int MaterialComponentsTheme_textAppearanceSubtitle2 = 2885;
        public static final int MaterialComponentsTheme_textInputStyle = 2886;
        /**
         * Attributes whose names contain "android_" are keys for platform attributes within the
         * group, mixed into the same sequence as the group's own attributes. They get no separate
         * range. MenuGroup runs from 2887 to 2892 with nothing else in between.
         */
        public static final int MenuGroup_android_checkableBehavior = 2887;
        public static final int MenuGroup_android_enabled = 2888;
        public static final int MenuGroup_android_id = 2889;
        public static final int MenuGroup_android_menuCategory = 2890;
        public static final int MenuGroup_android_orderInCategory = 2891;
        public static final int MenuGroup_android_visible = 2892;
        public static final int MenuItem_actionLayout = 2893;
        public static final int MenuItem_actionProviderClass = 2894;
        public static final int MenuItem_actionViewClass = 2895;
        public static final int MenuItem_alphabeticModifiers = 2896;
        public static final int MenuItem_android_alphabeticShortcut = 2897;
        public static final int MenuItem_android_checkable = 2898;
        public static final int MenuItem_android_checked = 2899;
        public static final int MenuItem_android_enabled = 2900;
        public static final int MenuItem_android_icon = 2901;
        public static final int MenuItem_android_id = 2902;
        public static final int MenuItem_android_menuCategory = 2903;
        public static final int MenuItem_android_numericShortcut = 2904;
        public static final int MenuItem_android_onClick = 2905;
        public static final int MenuItem_android_orderInCategory = 2906;
        public static final int MenuItem_android_title = 2907;
        public static final int MenuItem_android_titleCondensed = 2908;
        public static final int MenuItem_android_visible = 2909;
        public static final int MenuItem_contentDescription = 2910;
        public static final int MenuItem_iconTint = 2911;
        public static final int MenuItem_iconTintMode = 2912;
        public static final int MenuItem_numericModifiers = 2913;
        public static final int MenuItem_showAsAction = 2914;
        public static final int MenuItem_tooltipText = 2915;
        public static final int MenuView_android_headerBackground = 2916;
        public static final int MenuView_android_horizontalDivider = 2917;
        public static final int MenuView_android_itemBackground = 2918;
        public static final int MenuView_android_itemIconDisabledAlpha = 2919;
        public static final int MenuView_android_itemTextAppearance = 2920;
        public static final int MenuView_android_verticalDivider = 2921;
        public static final int MenuView_android_windowAnimationStyle = 2922;
        public static final int MenuView_preserveIconSpacing = 2923;
        public static final int MenuView_subMenuArrow = 2924;
        public static final int NavigationView_android_background = 2925;
        public static final int NavigationView_android_fitsSystemWindows = 2926;
        public static final int NavigationView_android_maxWidth = 2927;
        public static final int NavigationView_elevation = 2928;
        public static final int NavigationView_headerLayout = 2929;
        public static final int NavigationView_itemBackground = 2930;
        public static final int NavigationView_itemHorizontalPadding = 2931;
        public static final int NavigationView_itemIconPadding = 2932;
        public static final int NavigationView_itemIconTint = 2933;
        public static final int NavigationView_itemTextAppearance = 2934;
        public static final int NavigationView_itemTextColor = 2935;
        public static final int NavigationView_menu = 2936;
        /**
         * This entry is 2940 but is listed before 2937 to 2939. "PopupWindowBackgroundState" sorts
         * ahead of "PopupWindow_" by name, yet its number comes after the whole PopupWindow group.
         * Adding an attribute to PopupWindow would shift this number too.
         */
        public static final int PopupWindowBackgroundState_state_above_anchor = 2940;
        public static final int PopupWindow_android_popupAnimationStyle = 2937;
        public static final int PopupWindow_android_popupBackground = 2938;
        public static final int PopupWindow_overlapAnchor = 2939;
        /**
         * Numbering picks up again at 2941, right after the out-of-order 2940 above. The sequence
         * stays unbroken in number even where the lines jump.
         */
        public static final int RecycleListView_paddingBottomNoButtons = 2941;
        public static final int RecycleListView_paddingTopNoTitle = 2942;
        public static final int RecyclerView_android_descendantFocusability = 2943;
        public static final int RecyclerView_android_orientation = 2944;
        public static final int RecyclerView_fastScrollEnabled = 2945;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 2946;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 2947;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 2948;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 2949;
        public static final int RecyclerView_layoutManager = 2950;
        public static final int RecyclerView_reverseLayout = 2951;
        public static final int RecyclerView_spanCount = 2952;
        public static final int RecyclerView_stackFromEnd = 2953;
        public static final int ScrimInsetsFrameLayout_insetForeground = 2954;
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 2955;
        public static final int SearchView_android_focusable = 2956;
        public static final int SearchView_android_imeOptions = 2957;
        public static final int SearchView_android_inputType = 2958;
        public static final int SearchView_android_maxWidth = 2959;
        public static final int SearchView_closeIcon = 2960;
        public static final int SearchView_commitIcon = 2961;
        public static final int SearchView_defaultQueryHint = 2962;
        public static final int SearchView_goIcon = 2963;
        public static final int SearchView_iconifiedByDefault = 2964;
        public static final int SearchView_layout = 2965;
        public static final int SearchView_queryBackground = 2966;
        public static final int SearchView_queryHint = 2967;
        public static final int SearchView_searchHintIcon = 2968;
        public static final int SearchView_searchIcon = 2969;
        public static final int SearchView_submitBackground = 2970;
        public static final int SearchView_suggestionRowLayout = 2971;
        public static final int SearchView_voiceIcon = 2972;
        public static final int SingleChooseHorizontalLayout_dividLineColor = 2973;
        public static final int SingleChooseHorizontalLayout_dividLineHeight = 2974;
        /**
         * The SnackbarLayout entries are 2977 to 2979, listed ahead of the Snackbar entries at
         * 2975 and 2976. This is the same prefix case as PopupWindow: the shorter group name is
         * numbered first, but the longer name is listed first.
         */
        public static final int SnackbarLayout_android_maxWidth = 2977;
        public static final int SnackbarLayout_elevation = 2978;
        public static final int SnackbarLayout_maxActionInlineWidth = 2979;
        /**
         * Snackbar takes 2975 and 2976, just below SnackbarLayout's 2977, even though it appears
         * after it here.
         */
        public static final int Snackbar_snackbarButtonStyle = 2975;
        public static final int Snackbar_snackbarStyle = 2976;
        public static final int Spinner_android_dropDownWidth = 2980;
        public static final int Spinner_android_entries = 2981;
        public static final int Spinner_android_popupBackground = 2982;
        public static final int Spinner_android_prompt = 2983;
        public static final int Spinner_popupTheme = 2984;
        /**
         * StateListDrawableItem is listed first but numbered last, at 2991. It follows the six
         * StateListDrawable entries, 2985 to 2990, which appear after it.
         */
        public static final int StateListDrawableItem_android_drawable = 2991;
        public static final int StateListDrawable_android_constantSize = 2985;
        public static final int StateListDrawable_android_dither = 2986;
        public static final int StateListDrawable_android_enterFadeDuration = 2987;
        public static final int StateListDrawable_android_exitFadeDuration = 2988;
        public static final int StateListDrawable_android_variablePadding = 2989;
        public static final int StateListDrawable_android_visible = 2990;
        public static final int SwitchCompat_android_textOff = 2992;
        public static final int SwitchCompat_android_textOn = 2993;
        public static final int SwitchCompat_android_thumb = 2994;
        public static final int SwitchCompat_showText = 2995;
        public static final int SwitchCompat_splitTrack = 2996;
        public static final int SwitchCompat_switchMinWidth = 2997;
        public static final int SwitchCompat_switchPadding = 2998;
        public static final int SwitchCompat_switchTextAppearance = 2999;
        public static final int SwitchCompat_thumbTextPadding = 3000;
        public static final int SwitchCompat_thumbTint = 3001;
        public static final int SwitchCompat_thumbTintMode = 3002;
        public static final int SwitchCompat_track = 3003;
        public static final int SwitchCompat_trackTint = 3004;
        public static final int SwitchCompat_trackTintMode = 3005;
        public static final int TabItem_android_icon = 3006;
        public static final int TabItem_android_layout = 3007;
        public static final int TabItem_android_text = 3008;
        public static final int TabLayout_tabBackground = 3009;
        public static final int TabLayout_tabContentStart = 3010;
        public static final int TabLayout_tabGravity = 3011;
        public static final int TabLayout_tabIconTint = 3012;
        public static final int TabLayout_tabIconTintMode = 3013;
        public static final int TabLayout_tabIndicator = 3014;
        public static final int TabLayout_tabIndicatorAnimationDuration = 3015;
        public static final int TabLayout_tabIndicatorColor = 3016;
        public static final int TabLayout_tabIndicatorFullWidth = 3017;
        public static final int TabLayout_tabIndicatorGravity = 3018;
        public static final int TabLayout_tabIndicatorHeight = 3019;
        public static final int TabLayout_tabInlineLabel = 3020;
        public static final int TabLayout_tabMaxWidth = 3021;
        public static final int TabLayout_tabMinWidth = 3022;
        public static final int TabLayout_tabMode = 3023;
        public static final int TabLayout_tabPadding = 3024;
        public static final int TabLayout_tabPaddingBottom = 3025;
        public static final int TabLayout_tabPaddingEnd = 3026;
        public static final int TabLayout_tabPaddingStart = 3027;
        public static final int TabLayout_tabPaddingTop = 3028;
        public static final int TabLayout_tabRippleColor = 3029;
        public static final int TabLayout_tabSelectedTextColor = 3030;
        public static final int TabLayout_tabTextAppearance = 3031;
        public static final int TabLayout_tabTextColor = 3032;
        public static final int TabLayout_tabUnboundedRipple = 3033;
        public static final int TextAppearance_android_fontFamily = 3034;
        public static final int TextAppearance_android_shadowColor = 3035;
        public static final int TextAppearance_android_shadowDx = 3036;
        public static final int TextAppearance_android_shadowDy = 3037;
        public static final int TextAppearance_android_shadowRadius = 3038;
        public static final int TextAppearance_android_textColor = 3039;
        public static final int TextAppearance_android_textColorHint = 3040;
        public static final int TextAppearance_android_textColorLink = 3041;
        public static final int TextAppearance_android_textSize = 3042;
        public static final int TextAppearance_android_textStyle = 3043;
        public static final int TextAppearance_android_typeface = 3044;
        public static final int TextAppearance_fontFamily = 3045;
        public static final int TextAppearance_textAllCaps = 3046;
        public static final int TextInputLayout_android_hint = 3047;
        public static final int TextInputLayout_android_textColorHint = 3048;
        public static final int TextInputLayout_boxBackgroundColor = 3049;
        public static final int TextInputLayout_boxBackgroundMode = 3050;
        public static final int TextInputLayout_boxCollapsedPaddingTop = 3051;
        public static final int TextInputLayout_boxCornerRadiusBottomEnd = 3052;
        public static final int TextInputLayout_boxCornerRadiusBottomStart = 3053;
        public static final int TextInputLayout_boxCornerRadiusTopEnd = 3054;
        public static final int TextInputLayout_boxCornerRadiusTopStart = 3055;
        public static final int TextInputLayout_boxStrokeColor = 3056;
        public static final int TextInputLayout_boxStrokeWidth = 3057;
        public static final int TextInputLayout_counterEnabled = 3058;
        public static final int TextInputLayout_counterMaxLength = 3059;
        public static final int TextInputLayout_counterOverflowTextAppearance = 3060;
        public static final int TextInputLayout_counterTextAppearance = 3061;
        public static final int TextInputLayout_errorEnabled = 3062;
        public static final int TextInputLayout_errorTextAppearance = 3063;
        public static final int TextInputLayout_helperText = 3064;
        public static final int TextInputLayout_helperTextEnabled = 3065;
        public static final int TextInputLayout_helperTextTextAppearance = 3066;
        public static final int TextInputLayout_hintAnimationEnabled = 3067;
        public static final int TextInputLayout_hintEnabled = 3068;
        public static final int TextInputLayout_hintTextAppearance = 3069;
        public static final int TextInputLayout_passwordToggleContentDescription = 3070;
        public static final int TextInputLayout_passwordToggleDrawable = 3071;
        public static final int TextInputLayout_passwordToggleEnabled = 3072;
        public static final int TextInputLayout_passwordToggleTint = 3073;
        public static final int TextInputLayout_passwordToggleTintMode = 3074;
        /**
         * The ThemeEnforcement entries, 3076 to 3078, are listed before Theme_discreteSeekBarStyle
         * at 3075. The single Theme entry is numbered first because "Theme" is the shorter group
         * name.
         */
        public static final int ThemeEnforcement_android_textAppearance = 3076;
        public static final int ThemeEnforcement_enforceMaterialTheme = 3077;
        public static final int ThemeEnforcement_enforceTextAppearance = 3078;
        /**
         * This is the only Theme entry, 3075. It sits between TextInputLayout's last value, 3074,
         * and ThemeEnforcement's first, 3076.
         */
        public static final int Theme_discreteSeekBarStyle = 3075;
        public static final int ToggleButton_backColor = 3079;
        public static final int ToggleButton_backColorHov = 3080;
        public static final int ToggleButton_thumbColor = 3081;
        public static final int ToggleButton_thumbColorHov = 3082;
        public static final int ToggleButton_thumbMargin = 3083;
        public static final int ToggleButton_thumbMarginBottom = 3084;
        public static final int ToggleButton_thumbMarginEnd = 3085;
        public static final int ToggleButton_thumbMarginStart = 3086;
        public static final int ToggleButton_thumbMarginTop = 3087;
        public static final int Toolbar_android_gravity = 3088;
        public static final int Toolbar_android_minHeight = 3089;
        public static final int Toolbar_buttonGravity = 3090;
        public static final int Toolbar_collapseContentDescription = 3091;
        public static final int Toolbar_collapseIcon = 3092;
        public static final int Toolbar_contentInsetEnd = 3093;
        public static final int Toolbar_contentInsetEndWithActions = 3094;
        public static final int Toolbar_contentInsetLeft = 3095;
        public static final int Toolbar_contentInsetRight = 3096;
        public static final int Toolbar_contentInsetStart = 3097;
        public static final int Toolbar_contentInsetStartWithNavigation = 3098;
        public static final int Toolbar_logo = 3099;
        public static final int Toolbar_logoDescription = 3100;
        public static final int Toolbar_maxButtonHeight = 3101;
        public static final int Toolbar_navigationContentDescription = 3102;
        public static final int Toolbar_navigationIcon = 3103;
        public static final int Toolbar_popupTheme = 3104;
        public static final int Toolbar_subtitle = 3105;
        public static final int Toolbar_subtitleTextAppearance = 3106;
        public static final int Toolbar_subtitleTextColor = 3107;
        public static final int Toolbar_title = 3108;
        public static final int Toolbar_titleMargin = 3109;
        public static final int Toolbar_titleMarginBottom = 3110;
        public static final int Toolbar_titleMarginEnd = 3111;
        public static final int Toolbar_titleMarginStart = 3112;
        public static final int Toolbar_titleMarginTop = 3113;
        public static final int Toolbar_titleMargins = 3114;
        public static final int Toolbar_titleTextAppearance = 3115;
        public static final int Toolbar_titleTextColor = 3116;
        /**
         * The ViewBackgroundHelper (3122 to 3124) and ViewStubCompat (3125 to 3127) entries come
         * before the View entries in the listing. All of them are numbered after View's 3117 to
         * 3121, because "View" is the shorter group name.
         */
        public static final int ViewBackgroundHelper_android_background = 3122;
        public static final int ViewBackgroundHelper_backgroundTint = 3123;
        public static final int ViewBackgroundHelper_backgroundTintMode = 3124;
        public static final int ViewStubCompat_android_id = 3125;
        public static final int ViewStubCompat_android_inflatedId = 3126;
        public static final int ViewStubCompat_android_layout = 3127;
        /**
         * View takes 3117 to 3121, directly after Toolbar's last value, 3116. This shows each
         * group is numbered as one block.
         */
        public static final int View_android_focusable = 3117;
        public static final int View_android_theme = 3118;
        public static final int View_paddingEnd = 3119;
        public static final int View_paddingStart = 3120;
        public static final int View_theme = 3121;
        public static final int WaitingDots_autoplay = 3128;
        public static final int WaitingDots_dotsColor = 3129;
        public static final int WaitingDots_jumpHeight = 3130;
        public static final int WaitingDots_period = 3131;
        /**
         * The lowercase "innerrect" group is listed last because lowercase letters sort after
         * every uppercase name. It also holds the highest numbers, 3132 to 3139, so here line
         * order and number order agree.
         */
        public static final int innerrect_inner_corner_color = 3132;
        public static final int innerrect_inner_corner_length = 3133;
        public static final int innerrect_inner_corner_width = 3134;
        public static final int innerrect_inner_height = 3135;
        public static final int innerrect_inner_margintop = 3136;
        public static final int innerrect_inner_scan_bitmap = 3137;
        public static final int innerrect_inner_scan_speed = 3138;
        /**
         * This is the last styleable value, 3139. From 2851 through 3139 that is 289 numbers, one
         * for each name, so any new entry needs a number outside both existing ranges.
         */
        public static final int innerrect_inner_width = 3139;
    }
}
