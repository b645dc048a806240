/*
 * Maps resource names to fixed int identifiers, with one nested class per resource kind (anim,
 * attr, bool, color, dimen, layout, integer, id, style, styleable) and no methods or mutable
 * state. Most classes write their values in decimal; layout, integer and id write them in hex.
 * Once converted, the values fall into disjoint runs: 1–1012 across anim through dimen, 1212–1632
 * across id, integer and layout, 1731–1771 for style, and 2851–3139 for styleable. Each field is a
 * compile-time constant, so every class that reads one gets the number copied into it when
 * compiled. A changed value therefore only takes effect in classes that are recompiled. No call
 * order applies: callers just name R2.<kind>.<field>.
 */
package com.bokecc.sdk.mobile.push.example;

/**
 * Only nested holder classes are declared here. Because the class is final, nothing can extend it.
 * No constructor is written, so the implicit public one exists, but an instance carries no state
 * and adds nothing over the static fields.
 */
public final class R2 {

	/**
	 * Holds 20 constants numbered 1 to 20 in declaration order. Each one is exactly one more than
	 * the line before, so the numbers continue straight into attr at 21.
	 */
	public static final class anim {
		/**
		 * 1 is the lowest value anywhere in R2, and no constant in any nested class equals 0. A 0
		 * held in a variable therefore never matches one of these names.
		 */
		public static final int abc_fade_in = 1;
		public static final int abc_fade_out = 2;
		public static final int abc_grow_fade_in_from_bottom = 3;
		public static final int abc_popup_enter = 4;
		public static final int abc_popup_exit = 5;
		public static final int abc_shrink_fade_out_from_bottom = 6;
		public static final int abc_slide_in_bottom = 7;
		public static final int abc_slide_in_top = 8;
		public static final int abc_slide_out_bottom = 9;
		public static final int abc_slide_out_top = 10;
		public static final int abc_tooltip_enter = 11;
		public static final int abc_tooltip_exit = 12;
		/**
		 * The activity_ names come after every abc_ name, in alphabetical order, and take 13 to
		 * 16. If a name were inserted mid-class and the +1 pattern kept, every later value up to
		 * the end of dimen would move by one. dimen would then end at 1013, which is still below
		 * the next used value, 1212 in id.
		 */
		public static final int activity_finish_enter=13;
		public static final int activity_finish_exit = 14;
		public static final int activity_start_enter = 15;
		public static final int activity_start_exit=16;
		/**
		 * The last four anim entries (17–20) use the design_ prefix. Like the rest of the class,
		 * they are numbered by alphabetical position and not by prefix group.
		 */
		public static final int design_bottom_sheet_slide_in = 17;
		public static final int design_bottom_sheet_slide_out = 18;
		public static final int design_snackbar_in = 19;
		/**
		 * 20 is the top of this class. attr picks up at 21 with no gap, so the packed run from
		 * anim through dimen has no spare numbers inside it.
		 */
		public static final int design_snackbar_out = 20;
	}

/**
 * Resource identifier constants, grouped by resource type in nested classes.
 */
    public static final class attr {
        /**
         * The attr run starts at 21 and holds 604 constants, ending at 624 with windowNoTitle. The
         * values rise by one per declared line throughout, and the blank lines below do not skip a
         * number.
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
         * A field is named alpha here. A field with that simple name in another nested class would
         * be a separate constant, since every access is qualified by its class.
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
        /**
         * backColor (71) and backColorHov (72) reappear in styleable as ToggleButton_backColor
         * (3079) and ToggleButton_backColorHov (3080). The attr number and the styleable number
         * for the same attribute name are different ints and cannot be swapped.
         */
        public static final int backColor                      = 71;
        public static final int backColorHov                   = 72;
        public static final int background                     = 73;

        /**
         * Here the numbering goes on from 73 to 74 across the blank line. Blank lines in attr only
         * group the text and never mark a break in the values.
         */
        public static final int backgroundSplit                = 74;
        public static final int backgroundStacked              = 75;
        public static final int backgroundTint                 = 76;
        public static final int backgroundTintMode             = 77;
        public static final int barLength                      = 78;
        public static final int barrierAllowsGoneWidgets       = 79;
        public static final int barrierDirection               = 80;
        /**
         * The six behavior_ entries take 81 to 86 in a row, since they sort next to each other.
         */
        public static final int behavior_autoHide              = 81;
        public static final int behavior_fitToContents         = 82;
        public static final int behavior_hideable              = 83;
        public static final int behavior_overlapTop            = 84;
        public static final int behavior_peekHeight            = 85;
        public static final int behavior_skipCollapsed         = 86;
        public static final int borderWidth                    = 87;
        public static final int borderlessButtonStyle          = 88;
        public static final int bottomAppBarStyle              = 89;
        /**
         * bottomLineColor, bottomLineMarginEnd and bottomLineMarginStart (90–92) match the topLine
         * entries further down (600–602). Each trio is numbered by its own alphabetical spot, so
         * the two sets are far apart numerically.
         */
        public static final int bottomLineColor                = 90;
        public static final int bottomLineMarginEnd            = 91;
        public static final int bottomLineMarginStart          = 92;
        public static final int bottomNavigationStyle          = 93;
        public static final int bottomSheetDialogTheme         = 94;
        public static final int bottomSheetStyle               = 95;
        /**
         * The nine box entries (96–104) match TextInputLayout_boxBackgroundColor through
         * TextInputLayout_boxStrokeWidth (3049–3057) in the same order. The styleable value is
         * always the attr value plus 2953; for example, boxStrokeColor 103 pairs with 3056.
         */
        public static final int boxBackgroundColor             = 96;
        public static final int boxBackgroundMode              = 97;
        public static final int boxCollapsedPaddingTop         = 98;
        public static final int boxCornerRadiusBottomEnd       = 99;
        public static final int boxCornerRadiusBottomStart     = 100;
        public static final int boxCornerRadiusTopEnd          = 101;

        /**
         * The blank line above breaks nothing: boxCornerRadiusTopEnd is 101 and
         * boxCornerRadiusTopStart goes on at 102.
         */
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
        /**
         * The card entries run 117 to 123 in a row. None of them has a styleable counterpart in
         * this class set.
         */
        public static final int cardBackgroundColor            = 117;
        public static final int cardCornerRadius               = 118;
        public static final int cardElevation                  = 119;
        public static final int cardMaxElevation               = 120;
        public static final int cardPreventCornerOverlap       = 121;
        public static final int cardUseCompatPadding           = 122;
        public static final int cardViewStyle                  = 123;
        public static final int chainUseRtl                    = 124;
        public static final int checkboxStyle                  = 125;
        /**
         * checkedChip, checkedIcon and their flags (126–129) sort before checkedTextViewStyle
         * (130), which is why the chip entries start only at 131.
         */
        public static final int checkedChip                    = 126;
        public static final int checkedIcon                    = 127;
        public static final int checkedIconEnabled             = 128;
        public static final int checkedIconVisible             = 129;
        public static final int checkedTextViewStyle           = 130;
        /**
         * The chip names take 131 to 148, eighteen constants. chipGroupStyle (134),
         * chipStandaloneStyle (144) and chipStyle (148) also appear in styleable as
         * MaterialComponentsTheme_ entries 2857, 2858 and 2859.
         */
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
        /**
         * The seven closeIcon entries take 149 to 155. closeItemLayout (156) follows them directly
         * because of alphabetical order.
         */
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
        /**
         * Inside the body of attr, the simple name color means this int field and not the nested
         * class color declared below. Under Java's scoping rules a variable name obscures a type
         * name. Code written inside attr must therefore write R2.color to reach that class, and
         * the same holds for the field layout at 333.
         */
        public static final int color                          = 161;
        /**
         * colorAccent (162), colorPrimary (169) and colorPrimaryDark (170) share their names with
         * fields of class color (671, 685 and 686). Each pair is two separate constants with
         * different numbers.
         */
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
        /**
         * constraintSet (174) comes before constraint_referenced_ids (175) because uppercase S
         * sorts before underscore in character order.
         */
        public static final int constraintSet                  = 174;
        public static final int constraint_referenced_ids      = 175;
        public static final int content                        = 176;
        public static final int contentDescription             = 177;
        /**
         * The contentInset entries run 178 to 183 across the blank line below without a gap.
         */
        public static final int contentInsetEnd                = 178;
        public static final int contentInsetEndWithActions     = 179;
        public static final int contentInsetLeft               = 180;

        public static final int contentInsetRight              = 181;
        public static final int contentInsetStart              = 182;
        public static final int contentInsetStartWithNavigation = 183;
        /**
         * The five contentPadding entries take 184 to 188.
         */
        public static final int contentPadding                 = 184;
        public static final int contentPaddingBottom           = 185;
        public static final int contentPaddingLeft             = 186;
        public static final int contentPaddingRight            = 187;
        public static final int contentPaddingTop              = 188;
        public static final int contentScrim                   = 189;
        public static final int controlBackground              = 190;
        public static final int coordinatorLayoutStyle         = 191;
        public static final int cornerRadius                   = 192;
        /**
         * The four counter entries (193–196) match TextInputLayout_counterEnabled through
         * TextInputLayout_counterTextAppearance (3058–3061), an offset of 2865.
         */
        public static final int counterEnabled                 = 193;
        public static final int counterMaxLength               = 194;
        public static final int counterOverflowTextAppearance  = 195;
        public static final int counterTextAppearance          = 196;
        public static final int customNavigationLayout         = 197;
        public static final int defaultQueryHint               = 198;
        public static final int dialogCornerRadius             = 199;
        public static final int dialogPreferredPadding         = 200;
        public static final int dialogTheme                    = 201;

        /**
         * discreteSeekBarStyle is 202 here and 3075 in styleable under Theme_discreteSeekBarStyle.
         */
        public static final int discreteSeekBarStyle           = 202;
        public static final int displayOptions                 = 203;
        /**
         * dividLineColor (204) and dividLineHeight (205) pair with
         * SingleChooseHorizontalLayout_dividLineColor (2973) and
         * SingleChooseHorizontalLayout_dividLineHeight (2974), an offset of 2769. Callers must
         * spell these names exactly as written.
         */
        public static final int dividLineColor                 = 204;
        public static final int dividLineHeight                = 205;
        public static final int divider                        = 206;
        public static final int dividerHorizontal              = 207;
        public static final int dividerPadding                 = 208;
        public static final int dividerVertical                = 209;
        /**
         * dotsColor (210) pairs with WaitingDots_dotsColor (3129) in styleable. The other
         * WaitingDots entries map to autoplay (70), jumpHeight (329) and period (442), so they
         * have no single fixed offset.
         */
        public static final int dotsColor                      = 210;
        public static final int drawableSize                   = 211;
        public static final int drawerArrowStyle               = 212;
        public static final int dropDownListViewStyle          = 213;
        public static final int dropdownListPreferredItemHeight = 214;
        /**
         * The dsb_ entries run in a row from 215 to 231, seventeen constants. No styleable name in
         * R2 carries the dsb_ prefix.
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
        /**
         * editTextStyle (234) has a styleable match in MaterialComponentsTheme_editTextStyle
         * (2865).
         */
        public static final int editTextBackground             = 232;
        public static final int editTextColor                  = 233;
        public static final int editTextStyle                  = 234;
        public static final int elevation                      = 235;
        public static final int emptyVisibility                = 236;
        public static final int enforceMaterialTheme           = 237;
        public static final int enforceTextAppearance          = 238;
        /**
         * errorEnabled (239) and errorTextAppearance (240) pair with TextInputLayout_errorEnabled
         * (3062) and TextInputLayout_errorTextAppearance (3063).
         */
        public static final int errorEnabled                   = 239;
        public static final int errorTextAppearance            = 240;
        public static final int expandActivityOverflowButtonDrawable = 241;

        /**
         * The blank line above skips nothing: expandActivityOverflowButtonDrawable is 241 and
         * expanded is 242.
         */
        public static final int expanded                       = 242;
        public static final int expandedTitleGravity           = 243;
        public static final int expandedTitleMargin            = 244;
        public static final int expandedTitleMarginBottom      = 245;
        public static final int expandedTitleMarginEnd         = 246;
        public static final int expandedTitleMarginStart       = 247;
        public static final int expandedTitleMarginTop         = 248;
        public static final int expandedTitleTextAppearance    = 249;
        /**
         * The fab names take 250 to 255, six constants in sorted order.
         */
        public static final int fabAlignmentMode               = 250;
        public static final int fabCradleMargin                = 251;
        public static final int fabCradleRoundedCornerRadius   = 252;
        public static final int fabCradleVerticalOffset        = 253;
        public static final int fabCustomSize                  = 254;
        public static final int fabSize                        = 255;
        /**
         * The five fastScroll entries (256–260) pair with RecyclerView_fastScrollEnabled through
         * RecyclerView_fastScrollVerticalTrackDrawable (2945–2949), each exactly 2689 higher.
         */
        public static final int fastScrollEnabled              = 256;
        public static final int fastScrollHorizontalThumbDrawable = 257;
        public static final int fastScrollHorizontalTrackDrawable = 258;
        public static final int fastScrollVerticalThumbDrawable = 259;
        public static final int fastScrollVerticalTrackDrawable = 260;

        public static final int firstBaselineToTopHeight       = 261;
        public static final int floatingActionButtonStyle      = 262;
        /**
         * font through fontWeight fill 263 to 273, eleven constants. Of these, only fontFamily has
         * a styleable twin, TextAppearance_fontFamily at 3045.
         */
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
        /**
         * The three helperText entries (279–281) pair with TextInputLayout_helperText through
         * TextInputLayout_helperTextTextAppearance (3064–3066), an offset of 2785.
         */
        public static final int helperText                     = 279;
        public static final int helperTextEnabled              = 280;
        public static final int helperTextTextAppearance       = 281;
        public static final int hideMotionSpec                 = 282;
        public static final int hideOnContentScroll            = 283;
        public static final int hideOnScroll                   = 284;
        /**
         * The three hint entries (285–287) pair with TextInputLayout_hintAnimationEnabled through
         * TextInputLayout_hintTextAppearance (3067–3069), an offset of 2782. For example, 286 plus
         * 2782 gives 3068.
         */
        public static final int hintAnimationEnabled           = 285;
        public static final int hintEnabled                    = 286;
        public static final int hintTextAppearance             = 287;
        public static final int homeAsUpIndicator              = 288;
        public static final int homeLayout                     = 289;
        public static final int hoveredFocusedTranslationZ     = 290;
        /**
         * The four hv_ entries take 291 to 294. No styleable name in R2 matches them.
         */
        public static final int hv_border_color                = 291;
        public static final int hv_border_width                = 292;
        public static final int hv_shadow_color                = 293;
        public static final int hv_shadow_width                = 294;
        /**
         * attr.icon (295) and id.icon (0x0504, which is 1284) share a simple name. They are
         * unrelated constants told apart only by the enclosing class.
         */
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
        /**
         * The eight inner_ entries (307–314) match innerrect_inner_corner_color through
         * innerrect_inner_width (3132–3139) in the same order, each 2825 higher. For example,
         * inner_scan_speed 313 plus 2825 gives 3138.
         */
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
        /**
         * itemBackground through itemTextColor fill 317 to 328. NavigationView_itemBackground
         * (2930) and NavigationView_itemTextColor (2935) reuse these names with their own numbers.
         */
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
        /**
         * jumpHeight (329) pairs with WaitingDots_jumpHeight (3130) in styleable.
         */
        public static final int jumpHeight                     = 329;
        public static final int keylines                       = 330;
        public static final int labelVisibilityMode            = 331;
        public static final int lastBaselineToBottomHeight     = 332;
        /**
         * Like color at 175, this field named layout obscures the nested class layout for any code
         * placed inside attr.
         */
        public static final int layout                         = 333;
        public static final int layoutManager                  = 334;
        /**
         * The layout_ entries run from 335 to 394, sixty constants. The layout_constraint subset
         * sits inside them at 342 to 380, thirty-nine constants. Adding a constraint name in
         * sorted order would push every attr value after it, and everything up to dimen, by one.
         */
        public static final int layout_anchor                  = 335;
        public static final int layout_anchorGravity           = 336;
        public static final int layout_behavior                = 337;
        public static final int layout_collapseMode            = 338;
        public static final int layout_collapseParallaxMultiplier = 339;
        public static final int layout_constrainedHeight       = 340;
        public static final int layout_constrainedWidth        = 341;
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
        /**
         * layout_editor_absoluteX (382) and layout_editor_absoluteY (383) sit between the
         * constraint and goneMargin names only because of alphabetical order.
         */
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
        /**
         * leftMarginEnd, leftMarginStart, leftSrc and leftVisbility (395–398) mirror the right
         * entries at 457 to 460. The two sets are separated by everything that sorts between the
         * letters l and r.
         */
        public static final int leftMarginEnd                  = 395;
        public static final int leftMarginStart                = 396;
        public static final int leftSrc                        = 397;
        public static final int leftVisbility                  = 398;
        public static final int liftOnScroll                   = 399;
        public static final int lineHeight                     = 400;
        /**
         * lineHeight, lineMode and lineSpacing take 400 to 402.
         */
        public static final int lineMode                       = 401;
        public static final int lineSpacing                    = 402;
        public static final int listChoiceBackgroundIndicator  = 403;
        public static final int listDividerAlertDialog         = 404;
        public static final int listItemLayout                 = 405;
        public static final int listLayout                     = 406;
        public static final int listMenuViewStyle              = 407;
        public static final int listPopupWindowStyle           = 408;

        /**
         * The listPreferred entries run 409 to 413 with no gap across the blank line above.
         */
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
        /**
         * paddingEnd (431) and paddingStart (432) pair with View_paddingEnd (3119) and
         * View_paddingStart (3120), an offset of 2688.
         */
        public static final int paddingBottomNoButtons         = 430;
        public static final int paddingEnd                     = 431;
        public static final int paddingStart                   = 432;
        public static final int paddingTopNoTitle              = 433;
        public static final int panelBackground                = 434;
        public static final int panelMenuListTheme             = 435;
        public static final int panelMenuListWidth             = 436;
        /**
         * The five passwordToggle entries (437–441) pair with
         * TextInputLayout_passwordToggleContentDescription through
         * TextInputLayout_passwordToggleTintMode (3070–3074), an offset of 2633.
         */
        public static final int passwordToggleContentDescription = 437;
        public static final int passwordToggleDrawable         = 438;
        public static final int passwordToggleEnabled          = 439;
        public static final int passwordToggleTint             = 440;

        public static final int passwordToggleTintMode         = 441;
        /**
         * period (442) pairs with WaitingDots_period (3131).
         */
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
        /**
         * The three scrim entries take 462 to 464. scrimBackground (463) also appears as
         * MaterialComponentsTheme_scrimBackground (2870).
         */
        public static final int scrimAnimationDuration         = 462;
        public static final int scrimBackground                = 463;
        public static final int scrimVisibleHeightTrigger      = 464;
        /**
         * searchHintIcon and searchIcon (465, 466) pair with SearchView_searchHintIcon and
         * SearchView_searchIcon (2968, 2969).
         */
        public static final int searchHintIcon                 = 465;
        public static final int searchIcon                     = 466;
        public static final int searchViewStyle                = 467;
        public static final int seekBarStyle                   = 468;
        public static final int selectableItemBackground       = 469;
        public static final int selectableItemBackgroundBorderless = 470;
        public static final int showAsAction                   = 471;
        public static final int showDividers                   = 472;
        public static final int showMotionSpec                 = 473;
		/**
		 * From here to the end of attr, fields are written with tabs and no spaces around the
		 * equals sign. The values simply continue from 473 to 474, so layout style has no effect
		 * on numbering.
		 */
		public static final int showText=474;
		public static final int showTitle=475;
		public static final int singleChoiceItemLayout=476;
		public static final int singleLine=477;
		public static final int singleSelection=478;
		public static final int snackbarButtonStyle=479;
		public static final int snackbarStyle=480;
		public static final int spanCount=481;
		public static final int spinBars=482;
		public static final int spinnerDropDownItemStyle=483;
		public static final int spinnerStyle=484;
		public static final int splitTrack=485;
		public static final int srcCompat=486;
		public static final int stackFromEnd=487;
		/**
		 * The five state_ entries take 488 to 492. state_above_anchor (488) reappears as
		 * PopupWindowBackgroundState_state_above_anchor (2940).
		 */
		public static final int state_above_anchor=488;
		public static final int state_collapsed=489;
		public static final int state_collapsible=490;
		public static final int state_liftable=491;
		public static final int state_lifted=492;
		public static final int statusBarBackground=493;
		public static final int statusBarScrim=494;
		/**
		 * strokeColor (495) maps to two styleable constants, MaterialButton_strokeColor (2851) and
		 * MaterialCardView_strokeColor (2853). strokeWidth (496) likewise maps to 2852 and 2854.
		 * One attr entry can therefore correspond to several styleable entries.
		 */
		public static final int strokeColor=495;
		public static final int strokeWidth=496;
		public static final int subMenuArrow=497;
		public static final int submitBackground=498;
		public static final int subtitle=499;
		public static final int subtitleTextAppearance=500;
		public static final int subtitleTextColor=501;
		public static final int subtitleTextStyle=502;
		public static final int suggestionRowLayout=503;
		/**
		 * The four switch entries (504–507) pair with SwitchCompat_switchMinWidth through
		 * SwitchCompat_switchTextAppearance (2997–2999), but switchStyle (506) has no SwitchCompat
		 * twin.
		 */
		public static final int switchMinWidth=504;
		public static final int switchPadding=505;
		public static final int switchStyle=506;
		public static final int switchTextAppearance=507;
		/**
		 * The tab names fill 508 to 533, twenty-six constants, while styleable has twenty-five
		 * TabLayout_tab entries (3009–3033). tabStyle (530) belongs to
		 * MaterialComponentsTheme_tabStyle (2872) instead. As a result the offset is 2501 up to
		 * tabSelectedTextColor (529 to 3030) and 2500 from tabTextAppearance on (531 to 3031).
		 */
		public static final int tabBackground=508;
		public static final int tabContentStart=509;
		public static final int tabGravity=510;
		public static final int tabIconTint=511;
		public static final int tabIconTintMode=512;
		public static final int tabIndicator=513;
		public static final int tabIndicatorAnimationDuration=514;
		public static final int tabIndicatorColor=515;
		public static final int tabIndicatorFullWidth=516;
		public static final int tabIndicatorGravity=517;
		public static final int tabIndicatorHeight=518;
		public static final int tabInlineLabel=519;
		public static final int tabMaxWidth=520;
		public static final int tabMinWidth=521;
		public static final int tabMode=522;
		public static final int tabPadding=523;
		public static final int tabPaddingBottom=524;
		public static final int tabPaddingEnd=525;
		public static final int tabPaddingStart=526;
		public static final int tabPaddingTop=527;
		public static final int tabRippleColor=528;
		public static final int tabSelectedTextColor=529;
		public static final int tabStyle=530;
		public static final int tabTextAppearance=531;
		public static final int tabTextColor=532;
		public static final int tabUnboundedRipple=533;
		/**
		 * textAllCaps (534) is followed by the textAppearance entries at 535 to 555. Those with
		 * Body, Button, Caption, Headline, Overline or Subtitle in the name also appear in
		 * MaterialComponentsTheme_ at 2873 to 2885.
		 */
		public static final int textAllCaps=534;
		public static final int textAppearanceBody1=535;
		public static final int textAppearanceBody2=536;
		public static final int textAppearanceButton=537;
		public static final int textAppearanceCaption=538;
		public static final int textAppearanceHeadline1=539;
		public static final int textAppearanceHeadline2=540;
		public static final int textAppearanceHeadline3=541;
		public static final int textAppearanceHeadline4=542;
		public static final int textAppearanceHeadline5=543;
		public static final int textAppearanceHeadline6=544;
		public static final int textAppearanceLargePopupMenu=545;
		public static final int textAppearanceListItem=546;
		public static final int textAppearanceListItemSecondary=547;
		public static final int textAppearanceListItemSmall=548;
		public static final int textAppearanceOverline=549;
		public static final int textAppearancePopupMenuHeader=550;
		public static final int textAppearanceSearchResultSubtitle=551;
		public static final int textAppearanceSearchResultTitle=552;
		public static final int textAppearanceSmallPopupMenu=553;
		public static final int textAppearanceSubtitle1=554;
		public static final int textAppearanceSubtitle2=555;
		public static final int textColorAlertDialogListItem=556;
		public static final int textColorSearchUrl=557;
		public static final int textEndPadding=558;
		public static final int textInputStyle=559;
		public static final int textStartPadding=560;
		public static final int theme=561;
		public static final int thickness=562;
		/**
		 * thumbColor, thumbColorHov and the five thumbMargin entries (563–569) pair with
		 * ToggleButton_thumbColor through ToggleButton_thumbMarginTop (3081–3087), each 2518
		 * higher.
		 */
		public static final int thumbColor=563;
		public static final int thumbColorHov=564;
		public static final int thumbMargin=565;
		public static final int thumbMarginBottom=566;
		public static final int thumbMarginEnd=567;
		public static final int thumbMarginStart=568;
		public static final int thumbMarginTop=569;
		/**
		 * thumbTextPadding, thumbTint and thumbTintMode (570–572) pair with
		 * SwitchCompat_thumbTextPadding, SwitchCompat_thumbTint and SwitchCompat_thumbTintMode
		 * (3000–3002), an offset of 2430. The same thumb prefix thus maps into two different
		 * styleable groups.
		 */
		public static final int thumbTextPadding=570;
		public static final int thumbTint=571;
		public static final int thumbTintMode=572;
		public static final int tickMark=573;
		public static final int tickMarkTint=574;
		public static final int tickMarkTintMode=575;
		public static final int tint=576;
		public static final int tintMode=577;
		/**
		 * The five tip entries take 578 to 582, spelled exactly as written.
		 */
		public static final int tipColor=578;
		public static final int tipMarginStart=579;
		public static final int tipSize=580;
		public static final int tipTxt=581;
		public static final int tipVisbility=582;
		/**
		 * title through titleTextStyle fill 583 to 593, but only nine have Toolbar_ twins. title
		 * maps to 3108, an offset of 2525. titleEnabled (584) has no twin, so titleMargin through
		 * titleTextColor map with an offset of 2524, for example 592 to 3116. titleTextStyle (593)
		 * has no twin either.
		 */
		public static final int title=583;
		public static final int titleEnabled=584;
		public static final int titleMargin=585;
		public static final int titleMarginBottom=586;
		public static final int titleMarginEnd=587;
		public static final int titleMarginStart=588;
		public static final int titleMarginTop=589;
		public static final int titleMargins=590;
		public static final int titleTextAppearance=591;
		public static final int titleTextColor=592;
		public static final int titleTextStyle=593;
		public static final int toolbarId=594;
		public static final int toolbarNavigationButtonStyle=595;
		public static final int toolbarStyle=596;
		public static final int tooltipForegroundColor=597;
		public static final int tooltipFrameBackground=598;
		public static final int tooltipText=599;
		/**
		 * topLineColor, topLineMarginEnd and topLineMarginStart (600–602) complete the top,
		 * bottom, left and right naming sets, each numbered where it falls alphabetically.
		 */
		public static final int topLineColor=600;
		public static final int topLineMarginEnd=601;
		public static final int topLineMarginStart=602;
		/**
		 * track, trackTint and trackTintMode (603–605) pair with SwitchCompat_track,
		 * SwitchCompat_trackTint and SwitchCompat_trackTintMode (3003–3005), an offset of 2400.
		 */
		public static final int track=603;
		public static final int trackTint=604;
		public static final int trackTintMode=605;
		public static final int ttcIndex=606;
		public static final int useCompatPadding=607;
		/**
		 * The five value entries take 608 to 612.
		 */
		public static final int valueColor=608;
		public static final int valueMarginEnd=609;
		public static final int valueSize=610;
		public static final int valueTxt=611;
		public static final int valueVisbility=612;
		public static final int viewInflaterClass=613;
		public static final int voiceIcon=614;
		/**
		 * The window entries end attr at 624. bool continues at 625, keeping the packed run
		 * unbroken.
		 */
		public static final int windowActionBar=615;
		public static final int windowActionBarOverlay=616;
		public static final int windowActionModeOverlay=617;
		public static final int windowFixedHeightMajor=618;
		public static final int windowFixedHeightMinor=619;
		public static final int windowFixedWidthMajor=620;
		public static final int windowFixedWidthMinor=621;
		public static final int windowMinWidthMajor=622;
		public static final int windowMinWidthMinor=623;
		public static final int windowNoTitle=624;
	}

    /**
     * Holds four constants, 625 to 628, bridging attr and color with no gap.
     */
    public static final class bool {
        public static final int abc_action_bar_embed_tabs        = 625;
        public static final int abc_allow_stacked_button_bar    = 626;
        public static final int abc_config_actionMenuItemAllCaps = 627;
        public static final int mtrl_btn_textappearance_all_caps = 628;
    }

    /**
     * The 159 color constants run from 629 to 787 in declaration order, one per line.
     */
    public static final class color {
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
         * colorAccent through colorTopTip take 671 to 690, twenty constants that sort between
         * cardview and design.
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
        /**
         * divideLine (708) is spelled differently from the attr names dividLineColor and
         * dividLineHeight, so lookups must use each exact spelling.
         */
        public static final int divideLine = 708;
        /**
         * The dsb_ color entries run 709 to 716, separate from the dsb_ attr entries at 215 to
         * 231.
         */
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
        /**
         * The material_ colors take 724 to 735, ordered as strings: material_grey_50 (731) comes
         * after material_grey_300 (730) because character 5 sorts after 3.
         */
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
        /**
         * The mtrl_ colors run 736 to 761, twenty-six constants.
         */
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
         * viewfinder_mask (787) is the last color. dimen starts at 788.
         */
        public static final int viewfinder_mask = 787;
    }

    /**
     * The 225 dimen constants run from 788 to 1012. 1012 is the top of the packed run that began
     * at 1 in anim.
     */
    public static final class dimen {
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
         * The four activity_top_tip entries take 863 to 866.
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
         * The item_ dimens run 933 to 940, and item_touch_helper (937–939) sits between
         * item_tip_size (936) and item_value_size (940). Numbering follows full-name order, not
         * prefix grouping.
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
         * 1012 is the highest value in the anim through dimen run. The next value in use is 1212,
         * the first id, so 1013 to 1211 are taken by no constant in R2.
         */
        public static final int tooltip_y_offset_touch = 1012;
    }

    /**
     * Values from here on are written in hex. 0x060d is 1549, one more than integer's last value
     * 0x060c (1548), even though integer is declared after this class. Numerically the order is id
     * (from 1212), then integer (from 1534), then layout (from 1549), the reverse of how they are
     * declared.
     */
    public static final class layout {
        /**
         * The 84 layout constants run from 0x060d to 0x0660 (1549 to 1632), rising by one per
         * line.
         */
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
         * activity_capture through activity_splash take 0x0629 to 0x0631. activity_select (0x0630)
         * has the same name as id.activity_select (0x04d7), a different number.
         */
        public static final int activity_capture = 0x0629;
        public static final int activity_cc_push_login = 0x062a;
        public static final int activity_cc_push_module_settings = 0x062b;
        public static final int activity_cc_push_title = 0x062c;
        public static final int activity_push = 0x062d;
        public static final int activity_scan_title = 0x062e;
        public static final int activity_seek_bar = 0x062f;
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
        /**
         * The three private_ layouts take 0x064f to 0x0651.
         */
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
        /**
         * 0x0660, which is 1632, is the highest value in the run shared by id, integer and layout.
         * The next value in use is style's 1731, so 1633 to 1730 are unassigned in R2.
         */
        public static final int txt_loading_layout = 0x0660;
    }
    /**
     * The 15 integer constants run from 0x05fe to 0x060c (1534 to 1548). They start right after
     * id's last value 0x05fd and end right before layout's first value 0x060d.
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
     * The 322 id constants run from 0x04bc to 0x05fd (1212 to 1533), one per line in sorted order.
     */
    public static final class id {
        /**
         * The uppercase names come first because uppercase letters sort before lowercase ones.
         * Java names are case sensitive, so GONE (0x04be) and gone (0x0500) are distinct
         * constants, as are VISIBLE (0x04c2) and visible (0x05f9), and TOP (0x04c1) and top
         * (0x05e8).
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
         * id.activity_select (0x04d7) and layout.activity_select (0x0630) share a name but not a
         * value.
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
        /**
         * id.content (0x04e6, which is 1254) and attr.content (176) are unrelated constants with
         * the same simple name.
         */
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
         * The id_ names fill 0x0506 to 0x057d (1286 to 1405), one hundred twenty constants in a
         * row.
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
        /**
         * The id_push_ group runs from 0x0538 to 0x0558, thirty-three constants, inside the larger
         * id_ block.
         */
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
        /**
         * The four lll_login_push_ ids take 0x058d to 0x0590, sorted by suffix.
         */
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
        /**
         * id.title (0x05e4) and attr.title (583) share a name, which is why title references must
         * be qualified by class.
         */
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
        public static final int visible = 0x05f9;
        public static final int wave_view = 0x05fa;
        public static final int webview = 0x05fb;
        public static final int wrap = 0x05fc;
        /**
         * wrap_content at 0x05fd (1533) is the last id. integer resumes at 0x05fe (1534).
         */
        public static final int wrap_content = 0x05fd;
    }

    /**
     * Values return to decimal here. The 41 style constants run from 1731 to 1771, and 1633 to
     * 1730 lie unused between this class and layout.
     */
    public static final class style {
        public static final int ActivityAnim = 1731;
        public static final int AlertDialog_AppCompat = 1732;
        public static final int AlertDialog_AppCompat_Light = 1733;
        public static final int Animation_AppCompat_Dialog = 1734;
        public static final int Animation_AppCompat_DropDownUp = 1735;
        public static final int Animation_AppCompat_Tooltip = 1736;
        public static final int Animation_Design_BottomSheetDialog = 1737;
        /**
         * The four AppTheme entries take 1738 to 1741 and sort after Animation_ and before Base_.
         */
        public static final int AppTheme = 1738;
        public static final int AppTheme_AppBarOverlay = 1739;
        public static final int AppTheme_NoActionBar = 1740;
        public static final int AppTheme_PopupOverlay = 1741;
        /**
         * The Base_ entries fill the rest of the class, 1742 to 1771, thirty constants.
         */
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
         * 1771 is the last style value. styleable starts at 2851, so 1772 to 2850 are unused in
         * R2.
         */
        public static final int Base_TextAppearance_AppCompat_Small = 1771;
    }

    /**
     * Holds 289 plain int constants covering 2851 to 3139, named group_attribute. No int arrays
     * are declared alongside them. Unlike every other class, value order does not always match
     * line order, so finding an entry by reading down from its numeric neighbour can fail.
     */
    public static final class styleable {
        /**
         * MaterialButton and MaterialCardView share their attribute names (strokeColor,
         * strokeWidth) but take separate numbers, 2851 and 2852 against 2853 and 2854.
         */
        public static final int MaterialButton_strokeColor = 2851;
        public static final int MaterialButton_strokeWidth = 2852;
        public static final int MaterialCardView_strokeColor = 2853;
        public static final int MaterialCardView_strokeWidth = 2854;
        /**
         * The thirty-two MaterialComponentsTheme entries take 2855 to 2886. Each has an attr twin,
         * but the offsets vary because the attr names are scattered alphabetically.
         */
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
         * Entries whose names contain android_ have no matching field in attr. For example, attr
         * has no checkableBehavior, so these numbers stand alone.
         */
        public static final int MenuGroup_android_checkableBehavior = 2887;
        public static final int MenuGroup_android_enabled = 2888;
        public static final int MenuGroup_android_id = 2889;
        public static final int MenuGroup_android_menuCategory = 2890;
        public static final int MenuGroup_android_orderInCategory = 2891;
        public static final int MenuGroup_android_visible = 2892;
        /**
         * The MenuItem entries run 2893 to 2915, mixing android_ names with names that do exist in
         * attr, such as actionLayout (34).
         */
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
        /**
         * The twelve NavigationView entries take 2925 to 2936.
         */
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
         * PopupWindowBackgroundState_state_above_anchor is 2940 but is written before PopupWindow_
         * entries 2937 to 2939. In the text, uppercase B sorts before underscore, while the values
         * place the PopupWindow group first.
         */
        public static final int PopupWindowBackgroundState_state_above_anchor = 2940;
        public static final int PopupWindow_android_popupAnimationStyle = 2937;
        public static final int PopupWindow_android_popupBackground = 2938;
        public static final int PopupWindow_overlapAnchor = 2939;
        /**
         * RecycleListView (2941–2942) comes before RecyclerView (2943–2953) both by name and by
         * value, since uppercase L sorts before lowercase r.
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
        /**
         * The SearchView entries take 2956 to 2972, seventeen constants.
         */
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
         * SnackbarLayout entries (2977–2979) are written before Snackbar_ entries (2975–2976). The
         * values put Snackbar first, the reverse of the text order, again because uppercase L
         * sorts before underscore.
         */
        public static final int SnackbarLayout_android_maxWidth = 2977;
        public static final int SnackbarLayout_elevation = 2978;
        public static final int SnackbarLayout_maxActionInlineWidth = 2979;
        public static final int Snackbar_snackbarButtonStyle = 2975;
        public static final int Snackbar_snackbarStyle = 2976;
        public static final int Spinner_android_dropDownWidth = 2980;
        public static final int Spinner_android_entries = 2981;
        public static final int Spinner_android_popupBackground = 2982;
        public static final int Spinner_android_prompt = 2983;
        public static final int Spinner_popupTheme = 2984;
        /**
         * StateListDrawableItem_android_drawable (2991) is written before the StateListDrawable_
         * entries 2985 to 2990, so its value is higher than the six lines after it.
         */
        public static final int StateListDrawableItem_android_drawable = 2991;
        public static final int StateListDrawable_android_constantSize = 2985;
        public static final int StateListDrawable_android_dither = 2986;
        public static final int StateListDrawable_android_enterFadeDuration = 2987;
        public static final int StateListDrawable_android_exitFadeDuration = 2988;
        public static final int StateListDrawable_android_variablePadding = 2989;
        public static final int StateListDrawable_android_visible = 2990;
        /**
         * The fourteen SwitchCompat entries take 2992 to 3005 in line order.
         */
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
        /**
         * TabItem (3006–3008) precedes TabLayout (3009–3033). Both text and value order agree
         * here.
         */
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
        /**
         * TextAppearance_android_fontFamily (3034) and TextAppearance_fontFamily (3045) are
         * distinct constants that differ only by the android_ part of the name.
         */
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
        /**
         * The twenty-eight TextInputLayout entries run 3047 to 3074 with no gap.
         */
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
         * ThemeEnforcement entries (3076–3078) are written before Theme_discreteSeekBarStyle
         * (3075), so the one Theme_ value is lower than the three lines above it.
         */
        public static final int ThemeEnforcement_android_textAppearance = 3076;
        public static final int ThemeEnforcement_enforceMaterialTheme = 3077;
        public static final int ThemeEnforcement_enforceTextAppearance = 3078;
        public static final int Theme_discreteSeekBarStyle = 3075;
        /**
         * The nine ToggleButton entries take 3079 to 3087 and map back to attr names at 71, 72 and
         * 563 to 569.
         */
        public static final int ToggleButton_backColor = 3079;
        public static final int ToggleButton_backColorHov = 3080;
        public static final int ToggleButton_thumbColor = 3081;
        public static final int ToggleButton_thumbColorHov = 3082;
        public static final int ToggleButton_thumbMargin = 3083;
        public static final int ToggleButton_thumbMarginBottom = 3084;
        public static final int ToggleButton_thumbMarginEnd = 3085;
        public static final int ToggleButton_thumbMarginStart = 3086;
        public static final int ToggleButton_thumbMarginTop = 3087;
        /**
         * The twenty-nine Toolbar entries run 3088 to 3116.
         */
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
         * ViewBackgroundHelper (3122–3124) and ViewStubCompat (3125–3127) are written before View_
         * (3117–3121), but their values come after it. These six lines are therefore higher than
         * the five that follow.
         */
        public static final int ViewBackgroundHelper_android_background = 3122;
        public static final int ViewBackgroundHelper_backgroundTint = 3123;
        public static final int ViewBackgroundHelper_backgroundTintMode = 3124;
        public static final int ViewStubCompat_android_id = 3125;
        public static final int ViewStubCompat_android_inflatedId = 3126;
        public static final int ViewStubCompat_android_layout = 3127;
        /**
         * The View_ entries resume the lower numbers, 3117 to 3121, after the six higher ones
         * above.
         */
        public static final int View_android_focusable = 3117;
        public static final int View_android_theme = 3118;
        public static final int View_paddingEnd = 3119;
        public static final int View_paddingStart = 3120;
        public static final int View_theme = 3121;
        /**
         * The four WaitingDots entries take 3128 to 3131 and map to attr autoplay, dotsColor,
         * jumpHeight and period.
         */
        public static final int WaitingDots_autoplay = 3128;
        public static final int WaitingDots_dotsColor = 3129;
        public static final int WaitingDots_jumpHeight = 3130;
        public static final int WaitingDots_period = 3131;
        /**
         * The lowercase group name innerrect sorts after every uppercase group name and so comes
         * last. Its values 3132 to 3139 are the top of styleable.
         */
        public static final int innerrect_inner_corner_color = 3132;
        public static final int innerrect_inner_corner_length = 3133;
        public static final int innerrect_inner_corner_width = 3134;
        public static final int innerrect_inner_height = 3135;
        public static final int innerrect_inner_margintop = 3136;
        public static final int innerrect_inner_scan_bitmap = 3137;
        public static final int innerrect_inner_scan_speed = 3138;
        /**
         * 3139 is the largest value in R2, and no other constant shares it.
         */
        public static final int innerrect_inner_width = 3139;
    }
}
