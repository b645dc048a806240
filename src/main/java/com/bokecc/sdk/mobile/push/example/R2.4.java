package com.bokecc.sdk.mobile.push.example;

/**
 * Resource identifier constants, grouped by resource type in nested classes.
 */
public final class R2 {
    /**
     * Each constant here is a compile-time int, so code that uses one gets the number copied into
     * its own class file when it is compiled. Changing a value only reaches users after they are
     * recompiled too.
     */
    public static final class attr {
        /**
         * This class starts at 21, not 0 or 1. Nothing shown here reads the numbers below 21, so
         * keep this lower bound unless every user of these constants is checked.
         */
        public static final int actionBarDivider               = 21;
        public static final int actionBarItemBackground        = 22;
        public static final int actionBarPopupTheme            = 23;
        public static final int actionBarSize                  = 24;
        public static final int actionBarSplitStyle            = 25;
        public static final int actionBarStyle                 = 26;
        public static final int actionBarTabBarStyle           = 27;
        public static final int actionBarTabStyle              = 28;
        public static final int actionBarTabTextStyle          = 29;
        public static final int actionBarTheme                 = 30;
        public static final int actionBarWidgetTheme           = 31;
        public static final int actionButtonStyle              = 32;
        public static final int actionDropDownStyle            = 33;
        public static final int actionLayout                   = 34;
        public static final int actionMenuTextAppearance       = 35;
        public static final int actionMenuTextColor            = 36;
        public static final int actionModeBackground           = 37;
        public static final int actionModeCloseButtonStyle     = 38;
        public static final int actionModeCloseDrawable        = 39;
        public static final int actionModeCopyDrawable         = 40;
        public static final int actionModeCutDrawable          = 41;
        public static final int actionModeFindDrawable         = 42;
        public static final int actionModePasteDrawable        = 43;
        public static final int actionModePopupWindowStyle     = 44;
        public static final int actionModeSelectAllDrawable    = 45;
        public static final int actionModeShareDrawable        = 46;
        public static final int actionModeSplitBackground      = 47;
        public static final int actionModeStyle                = 48;
        public static final int actionModeWebSearchDrawable    = 49;
        public static final int actionOverflowButtonStyle      = 50;
        public static final int actionOverflowMenuStyle        = 51;
        public static final int actionProviderClass            = 52;
        public static final int actionViewClass                = 53;
        public static final int activityChooserViewStyle       = 54;
        public static final int alertDialogButtonGroupStyle    = 55;
        public static final int alertDialogCenterButtons       = 56;
        public static final int alertDialogStyle               = 57;
        public static final int alertDialogTheme               = 58;
        public static final int allowStacking                  = 59;
        /**
         * Several names in this class, such as alpha, color, content and icon, match common Java
         * identifiers. Refer to them as R2.attr.alpha and so on, so a local variable or field of
         * the same name does not hide them.
         */
        public static final int alpha                          = 60;
        public static final int alphabeticModifiers            = 61;
        public static final int arrowHeadLength                = 62;
        public static final int arrowShaftLength               = 63;
        public static final int autoCompleteTextViewStyle      = 64;
        public static final int autoSizeMaxTextSize            = 65;
        public static final int autoSizeMinTextSize            = 66;
        public static final int autoSizePresetSizes            = 67;
        public static final int autoSizeStepGranularity        = 68;
        public static final int autoSizeTextType               = 69;
        public static final int autoplay                       = 70;
        public static final int backColor                      = 71;
        public static final int backColorHov                   = 72;
        /**
         * Blank lines inside this class do not mark groups or reset the numbering. The value after
         * a blank line is always one more than the value before it, as background 73 followed by
         * backgroundSplit 74 shows.
         */
        public static final int background                     = 73;

        public static final int backgroundSplit                = 74;
        public static final int backgroundStacked              = 75;
        public static final int backgroundTint                 = 76;
        public static final int backgroundTintMode             = 77;
        public static final int barLength                      = 78;
        public static final int barrierAllowsGoneWidgets       = 79;
        public static final int barrierDirection               = 80;
        public static final int behavior_autoHide              = 81;
        public static final int behavior_fitToContents         = 82;
        public static final int behavior_hideable              = 83;
        public static final int behavior_overlapTop            = 84;
        public static final int behavior_peekHeight            = 85;
        public static final int behavior_skipCollapsed         = 86;
        public static final int borderWidth                    = 87;
        public static final int borderlessButtonStyle          = 88;
        public static final int bottomAppBarStyle              = 89;
        public static final int bottomLineColor                = 90;
        public static final int bottomLineMarginEnd            = 91;
        public static final int bottomLineMarginStart          = 92;
        public static final int bottomNavigationStyle          = 93;
        public static final int bottomSheetDialogTheme         = 94;
        public static final int bottomSheetStyle               = 95;
        public static final int boxBackgroundColor             = 96;
        public static final int boxBackgroundMode              = 97;
        public static final int boxCollapsedPaddingTop         = 98;
        public static final int boxCornerRadiusBottomEnd       = 99;
        public static final int boxCornerRadiusBottomStart     = 100;
        public static final int boxCornerRadiusTopEnd          = 101;

        public static final int boxCornerRadiusTopStart        = 102;
        public static final int boxStrokeColor                 = 103;
        public static final int boxStrokeWidth                 = 104;
        public static final int buttonBarButtonStyle           = 105;
        public static final int buttonBarNegativeButtonStyle   = 106;
        public static final int buttonBarNeutralButtonStyle    = 107;
        public static final int buttonBarPositiveButtonStyle   = 108;
        public static final int buttonBarStyle                 = 109;
        public static final int buttonGravity                  = 110;
        public static final int buttonIconDimen                = 111;
        public static final int buttonPanelSideLayout          = 112;
        public static final int buttonStyle                    = 113;
        public static final int buttonStyleSmall               = 114;
        public static final int buttonTint                     = 115;
        public static final int buttonTintMode                 = 116;
        public static final int cardBackgroundColor            = 117;
        public static final int cardCornerRadius               = 118;
        public static final int cardElevation                  = 119;
        public static final int cardMaxElevation               = 120;
        public static final int cardPreventCornerOverlap       = 121;
        public static final int cardUseCompatPadding           = 122;
        public static final int cardViewStyle                  = 123;
        public static final int chainUseRtl                    = 124;
        public static final int checkboxStyle                  = 125;
        public static final int checkedChip                    = 126;
        public static final int checkedIcon                    = 127;
        public static final int checkedIconEnabled             = 128;
        public static final int checkedIconVisible             = 129;
        public static final int checkedTextViewStyle           = 130;
        public static final int chipBackgroundColor            = 131;
        public static final int chipCornerRadius               = 132;
        public static final int chipEndPadding                 = 133;
        public static final int chipGroupStyle                 = 134;
        public static final int chipIcon                       = 135;
        public static final int chipIconEnabled                = 136;
        public static final int chipIconSize                   = 137;
        public static final int chipIconTint                   = 138;
        public static final int chipIconVisible                = 139;
        public static final int chipMinHeight                  = 140;
        public static final int chipSpacing                    = 141;
        public static final int chipSpacingHorizontal          = 142;
        public static final int chipSpacingVertical            = 143;
        public static final int chipStandaloneStyle            = 144;
        public static final int chipStartPadding               = 145;
        public static final int chipStrokeColor                = 146;
        public static final int chipStrokeWidth                = 147;
        public static final int chipStyle                      = 148;
        public static final int closeIcon                      = 149;
        public static final int closeIconEnabled               = 150;
        public static final int closeIconEndPadding            = 151;
        public static final int closeIconSize                  = 152;
        public static final int closeIconStartPadding          = 153;
        public static final int closeIconTint                  = 154;
        public static final int closeIconVisible               = 155;
        public static final int closeItemLayout                = 156;
        public static final int collapseContentDescription     = 157;
        public static final int collapseIcon                   = 158;
        public static final int collapsedTitleGravity          = 159;
        public static final int collapsedTitleTextAppearance   = 160;
        public static final int color                          = 161;
        public static final int colorAccent                    = 162;
        public static final int colorBackgroundFloating        = 163;
        public static final int colorButtonNormal              = 164;
        public static final int colorControlActivated          = 165;
        public static final int colorControlHighlight          = 166;
        public static final int colorControlNormal             = 167;
        public static final int colorError                     = 168;
        public static final int colorPrimary                   = 169;
        public static final int colorPrimaryDark               = 170;
        public static final int colorSecondary                 = 171;
        public static final int colorSwitchThumbNormal         = 172;
        public static final int commitIcon                     = 173;
        public static final int constraintSet                  = 174;
        /**
         * Upper-case letters sort before lower-case ones in this ordering, so constraintSet comes
         * before constraint_referenced_ids. The underscore is also placed after the letters here,
         * which differs from plain character-code order.
         */
        public static final int constraint_referenced_ids      = 175;
        public static final int content                        = 176;
        public static final int contentDescription             = 177;
        public static final int contentInsetEnd                = 178;
        public static final int contentInsetEndWithActions     = 179;
        public static final int contentInsetLeft               = 180;

        public static final int contentInsetRight              = 181;
        public static final int contentInsetStart              = 182;
        public static final int contentInsetStartWithNavigation = 183;
        public static final int contentPadding                 = 184;
        public static final int contentPaddingBottom           = 185;
        public static final int contentPaddingLeft             = 186;
        public static final int contentPaddingRight            = 187;
        public static final int contentPaddingTop              = 188;
        public static final int contentScrim                   = 189;
        public static final int controlBackground              = 190;
        public static final int coordinatorLayoutStyle         = 191;
        public static final int cornerRadius                   = 192;
        public static final int counterEnabled                 = 193;
        public static final int counterMaxLength               = 194;
        public static final int counterOverflowTextAppearance  = 195;
        public static final int counterTextAppearance          = 196;
        public static final int customNavigationLayout         = 197;
        public static final int defaultQueryHint               = 198;
        public static final int dialogCornerRadius             = 199;
        public static final int dialogPreferredPadding         = 200;
        public static final int dialogTheme                    = 201;

        public static final int discreteSeekBarStyle           = 202;
        public static final int displayOptions                 = 203;
        public static final int dividLineColor                 = 204;
        public static final int dividLineHeight                = 205;
        public static final int divider                        = 206;
        public static final int dividerHorizontal              = 207;
        public static final int dividerPadding                 = 208;
        public static final int dividerVertical                = 209;
        public static final int dotsColor                      = 210;
        public static final int drawableSize                   = 211;
        public static final int drawerArrowStyle               = 212;
        public static final int dropDownListViewStyle          = 213;
        public static final int dropdownListPreferredItemHeight = 214;
        /**
         * The dsb_ names form one contiguous run, 215 to 231. Adding a name with that prefix
         * shifts every value after it by one.
         */
        public static final int dsb_allowTrackClickToDrag      = 215;
        public static final int dsb_indicatorColor             = 216;
        public static final int dsb_indicatorElevation         = 217;
        public static final int dsb_indicatorFormatter         = 218;
        public static final int dsb_indicatorPopupEnabled      = 219;
        public static final int dsb_indicatorSeparation        = 220;
        public static final int dsb_indicatorTextAppearance    = 221;
        public static final int dsb_max                        = 222;
        public static final int dsb_min                        = 223;
        public static final int dsb_mirrorForRtl               = 224;
        public static final int dsb_progressColor              = 225;
        public static final int dsb_rippleColor                = 226;
        public static final int dsb_scrubberHeight             = 227;
        public static final int dsb_thumbSize                  = 228;
        public static final int dsb_trackColor                 = 229;
        public static final int dsb_trackHeight                = 230;
        public static final int dsb_value                      = 231;
        public static final int editTextBackground             = 232;
        public static final int editTextColor                  = 233;
        public static final int editTextStyle                  = 234;
        public static final int elevation                      = 235;
        public static final int emptyVisibility                = 236;
        public static final int enforceMaterialTheme           = 237;
        public static final int enforceTextAppearance          = 238;
        public static final int errorEnabled                   = 239;
        public static final int errorTextAppearance            = 240;
        public static final int expandActivityOverflowButtonDrawable = 241;

        public static final int expanded                       = 242;
        public static final int expandedTitleGravity           = 243;
        public static final int expandedTitleMargin            = 244;
        public static final int expandedTitleMarginBottom      = 245;
        public static final int expandedTitleMarginEnd         = 246;
        public static final int expandedTitleMarginStart       = 247;
        public static final int expandedTitleMarginTop         = 248;
        public static final int expandedTitleTextAppearance    = 249;
        public static final int fabAlignmentMode               = 250;
        public static final int fabCradleMargin                = 251;
        public static final int fabCradleRoundedCornerRadius   = 252;
        public static final int fabCradleVerticalOffset        = 253;
        public static final int fabCustomSize                  = 254;
        public static final int fabSize                        = 255;
        public static final int fastScrollEnabled              = 256;
        public static final int fastScrollHorizontalThumbDrawable = 257;
        public static final int fastScrollHorizontalTrackDrawable = 258;
        public static final int fastScrollVerticalThumbDrawable = 259;
        public static final int fastScrollVerticalTrackDrawable = 260;

        public static final int firstBaselineToTopHeight       = 261;
        public static final int floatingActionButtonStyle      = 262;
        public static final int font                           = 263;
        public static final int fontFamily                     = 264;
        public static final int fontProviderAuthority          = 265;
        public static final int fontProviderCerts              = 266;
        public static final int fontProviderFetchStrategy      = 267;
        public static final int fontProviderFetchTimeout       = 268;
        public static final int fontProviderPackage            = 269;
        public static final int fontProviderQuery              = 270;
        public static final int fontStyle                      = 271;
        public static final int fontVariationSettings          = 272;
        public static final int fontWeight                     = 273;
        public static final int foregroundInsidePadding        = 274;
        public static final int gapBetweenBars                 = 275;
        public static final int goIcon                         = 276;
        public static final int headerLayout                   = 277;
        public static final int height                         = 278;
        public static final int helperText                     = 279;
        public static final int helperTextEnabled              = 280;
        public static final int helperTextTextAppearance       = 281;
        public static final int hideMotionSpec                 = 282;
        public static final int hideOnContentScroll            = 283;
        public static final int hideOnScroll                   = 284;
        public static final int hintAnimationEnabled           = 285;
        public static final int hintEnabled                    = 286;
        public static final int hintTextAppearance             = 287;
        public static final int homeAsUpIndicator              = 288;
        public static final int homeLayout                     = 289;
        public static final int hoveredFocusedTranslationZ     = 290;
        /**
         * Names spelled with underscores and lower-case words, like hv_border_color here and
         * inner_corner_color below, are still sorted by the same alphabetical rule as the
         * camel-case names. They are not kept in a separate range.
         */
        public static final int hv_border_color                = 291;
        public static final int hv_border_width                = 292;
        public static final int hv_shadow_color                = 293;
        public static final int hv_shadow_width                = 294;
        public static final int icon                           = 295;
        public static final int iconEndPadding                 = 296;
        public static final int iconGravity                    = 297;

        public static final int iconPadding                    = 298;
        public static final int iconSize                       = 299;
        public static final int iconStartPadding               = 300;
        public static final int iconTint                       = 301;
        public static final int iconTintMode                   = 302;
        public static final int iconifiedByDefault             = 303;
        public static final int imageButtonStyle               = 304;
        public static final int indeterminateProgressStyle     = 305;
        public static final int initialActivityCount           = 306;
        public static final int inner_corner_color             = 307;
        public static final int inner_corner_length            = 308;
        public static final int inner_corner_width             = 309;
        public static final int inner_height                   = 310;
        public static final int inner_margintop                = 311;
        public static final int inner_scan_bitmap              = 312;
        public static final int inner_scan_speed               = 313;
        public static final int inner_width                    = 314;

        public static final int insetForeground                = 315;
        public static final int isLightTheme                   = 316;
        public static final int itemBackground                 = 317;
        public static final int itemHorizontalPadding          = 318;
        public static final int itemHorizontalTranslationEnabled = 319;
        public static final int itemIconPadding                = 320;
        public static final int itemIconSize                   = 321;
        public static final int itemIconTint                   = 322;
        public static final int itemPadding                    = 323;
        public static final int itemSpacing                    = 324;
        public static final int itemTextAppearance             = 325;
        public static final int itemTextAppearanceActive       = 326;
        public static final int itemTextAppearanceInactive     = 327;
        public static final int itemTextColor                  = 328;
        public static final int jumpHeight                     = 329;
        public static final int keylines                       = 330;
        public static final int labelVisibilityMode            = 331;
        public static final int lastBaselineToBottomHeight     = 332;
        public static final int layout                         = 333;
        public static final int layoutManager                  = 334;
        public static final int layout_anchor                  = 335;
        public static final int layout_anchorGravity           = 336;
        public static final int layout_behavior                = 337;
        public static final int layout_collapseMode            = 338;
        public static final int layout_collapseParallaxMultiplier = 339;
        public static final int layout_constrainedHeight       = 340;
        public static final int layout_constrainedWidth        = 341;
        /**
         * The layout_constraint names fill 342 to 380 with no gaps, one value for each side,
         * creator, bias, weight and size entry. A lookup by number within this span reaches
         * exactly one name.
         */
        public static final int layout_constraintBaseline_creator = 342;
        public static final int layout_constraintBaseline_toBaselineOf = 343;
        public static final int layout_constraintBottom_creator = 344;
        public static final int layout_constraintBottom_toBottomOf = 345;
        public static final int layout_constraintBottom_toTopOf = 346;
        public static final int layout_constraintCircle        = 347;
        public static final int layout_constraintCircleAngle   = 348;
        public static final int layout_constraintCircleRadius  = 349;
        public static final int layout_constraintDimensionRatio = 350;
        public static final int layout_constraintEnd_toEndOf   = 351;
        public static final int layout_constraintEnd_toStartOf = 352;
        public static final int layout_constraintGuide_begin   = 353;
        public static final int layout_constraintGuide_end     = 354;
        public static final int layout_constraintGuide_percent = 355;
        public static final int layout_constraintHeight_default = 356;
        public static final int layout_constraintHeight_max    = 357;
        public static final int layout_constraintHeight_min    = 358;
        public static final int layout_constraintHeight_percent = 359;
        public static final int layout_constraintHorizontal_bias = 360;
        public static final int layout_constraintHorizontal_chainStyle = 361;
        public static final int layout_constraintHorizontal_weight = 362;
        public static final int layout_constraintLeft_creator  = 363;
        public static final int layout_constraintLeft_toLeftOf = 364;
        public static final int layout_constraintLeft_toRightOf = 365;
        public static final int layout_constraintRight_creator = 366;
        public static final int layout_constraintRight_toLeftOf = 367;
        public static final int layout_constraintRight_toRightOf = 368;
        public static final int layout_constraintStart_toEndOf = 369;
        public static final int layout_constraintStart_toStartOf = 370;
        public static final int layout_constraintTop_creator   = 371;
        public static final int layout_constraintTop_toBottomOf = 372;
        public static final int layout_constraintTop_toTopOf   = 373;
        public static final int layout_constraintVertical_bias = 374;
        public static final int layout_constraintVertical_chainStyle = 375;
        public static final int layout_constraintVertical_weight = 376;
        public static final int layout_constraintWidth_default = 377;
        public static final int layout_constraintWidth_max     = 378;
        public static final int layout_constraintWidth_min     = 379;
        public static final int layout_constraintWidth_percent = 380;
        public static final int layout_dodgeInsetEdges         = 381;
        public static final int layout_editor_absoluteX        = 382;
        public static final int layout_editor_absoluteY        = 383;
        public static final int layout_goneMarginBottom        = 384;
        public static final int layout_goneMarginEnd           = 385;
        public static final int layout_goneMarginLeft          = 386;
        public static final int layout_goneMarginRight         = 387;
        public static final int layout_goneMarginStart         = 388;
        public static final int layout_goneMarginTop           = 389;
        public static final int layout_insetEdge               = 390;
        public static final int layout_keyline                 = 391;
        public static final int layout_optimizationLevel       = 392;
        public static final int layout_scrollFlags             = 393;
        public static final int layout_scrollInterpolator      = 394;
        public static final int leftMarginEnd                  = 395;
        public static final int leftMarginStart                = 396;
        public static final int leftSrc                        = 397;
        public static final int leftVisbility                  = 398;
        public static final int liftOnScroll                   = 399;
        public static final int lineHeight                     = 400;
        public static final int lineMode                       = 401;
        public static final int lineSpacing                    = 402;
        public static final int listChoiceBackgroundIndicator  = 403;
        public static final int listDividerAlertDialog         = 404;
        public static final int listItemLayout                 = 405;
        public static final int listLayout                     = 406;
        public static final int listMenuViewStyle              = 407;
        public static final int listPopupWindowStyle           = 408;

        public static final int listPreferredItemHeight        = 409;
        public static final int listPreferredItemHeightLarge   = 410;
        public static final int listPreferredItemHeightSmall   = 411;
        public static final int listPreferredItemPaddingLeft   = 412;
        public static final int listPreferredItemPaddingRight  = 413;
        public static final int logo                           = 414;
        public static final int logoDescription                = 415;
        public static final int materialButtonStyle            = 416;
        public static final int materialCardViewStyle          = 417;
        public static final int maxActionInlineWidth           = 418;
        public static final int maxButtonHeight                = 419;
        public static final int maxImageSize                   = 420;
        public static final int measureWithLargestChild        = 421;
        public static final int menu                           = 422;
        public static final int multiChoiceItemLayout          = 423;
        public static final int navigationContentDescription   = 424;
        public static final int navigationIcon                 = 425;
        public static final int navigationMode                 = 426;
        public static final int navigationViewStyle            = 427;
        public static final int numericModifiers               = 428;
        public static final int overlapAnchor                  = 429;
        public static final int paddingBottomNoButtons         = 430;
        public static final int paddingEnd                     = 431;
        public static final int paddingStart                   = 432;
        public static final int paddingTopNoTitle              = 433;
        public static final int panelBackground                = 434;
        public static final int panelMenuListTheme             = 435;
        public static final int panelMenuListWidth             = 436;
        public static final int passwordToggleContentDescription = 437;
        public static final int passwordToggleDrawable         = 438;
        public static final int passwordToggleEnabled          = 439;
        public static final int passwordToggleTint             = 440;

        public static final int passwordToggleTintMode         = 441;
        public static final int period                         = 442;
        public static final int popupMenuStyle                 = 443;
        public static final int popupTheme                     = 444;
        public static final int popupWindowStyle               = 445;
        public static final int preserveIconSpacing            = 446;
        public static final int pressedTranslationZ            = 447;
        public static final int progressBarPadding             = 448;
        public static final int progressBarStyle               = 449;
        public static final int queryBackground                = 450;
        public static final int queryHint                      = 451;
        public static final int radioButtonStyle               = 452;
        public static final int ratingBarStyle                 = 453;
        public static final int ratingBarStyleIndicator        = 454;
        public static final int ratingBarStyleSmall            = 455;
        public static final int reverseLayout                  = 456;
        public static final int rightMarginEnd                 = 457;
        public static final int rightMarginStart               = 458;
        public static final int rightSrc                       = 459;
        public static final int rightVisbility                 = 460;
        public static final int rippleColor                    = 461;
        public static final int scrimAnimationDuration         = 462;
        public static final int scrimBackground                = 463;
        public static final int scrimVisibleHeightTrigger      = 464;
        public static final int searchHintIcon                 = 465;
        public static final int searchIcon                     = 466;
        public static final int searchViewStyle                = 467;
        public static final int seekBarStyle                   = 468;
        public static final int selectableItemBackground       = 469;
        public static final int selectableItemBackgroundBorderless = 470;
        public static final int showAsAction                   = 471;
        public static final int showDividers                   = 472;
        public static final int showMotionSpec                 = 473;
    }

    /**
     * Values in this class continue from 625 and rise by one per entry, and they never overlap the
     * 21 to 473 range used by attr. Code that tells the two groups apart only by number depends on
     * that gap. Adding attr entries past 624 would break it.
     */
    public static final class bool {
        /**
         * Each value in this class is exactly one more than the one before it, from 625 to 628. A
         * new entry at the end would take 629.
         */
        public static final int abc_action_bar_embed_tabs        = 625;
        public static final int abc_allow_stacked_button_bar    = 626;
        public static final int abc_config_actionMenuItemAllCaps = 627;
        /**
         * mtrl_btn_textappearance_all_caps at 628 is the last value in this class and the highest
         * in the file.
         */
        public static final int mtrl_btn_textappearance_all_caps = 628;
    }
}
