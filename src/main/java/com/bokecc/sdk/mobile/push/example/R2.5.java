package com.bokecc.sdk.mobile.push.example;

/**
 * Holds int constants grouped into nested classes by resource type. Every field is static final
 * with a literal initializer, so each is a compile-time constant. That lets it appear in
 * annotation arguments and switch case labels. It also means javac copies the value into any class
 * that reads it. After a value changes, every user has to be recompiled or it keeps the old
 * number.
 */
public final class R2 {
	/**
	 * Animation identifiers, numbered 1 to 20 with no gaps, in alphabetical order of name. A new
	 * entry inserted in the middle would shift the entries after it unless it takes an unused
	 * number. Any class compiled against the old numbers would then point at the wrong animation.
	 */
	public static final class anim {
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
		 * The missing spaces around the equals sign here and below mean nothing. The value is an
		 * ordinary constant like its neighbours.
		 */
		public static final int activity_finish_enter=13;
		public static final int activity_finish_exit = 14;
		public static final int activity_start_enter = 15;
		public static final int activity_start_exit=16;
		public static final int design_bottom_sheet_slide_in = 17;
		public static final int design_bottom_sheet_slide_out = 18;
		public static final int design_snackbar_in = 19;
		public static final int design_snackbar_out = 20;
	}
	
	/**
	 * Attribute identifiers, numbered 474 to 624 with no gaps, in alphabetical order of name. This
	 * range does not overlap the anim range, so no int here equals one in anim. Code that switches
	 * over values from both classes depends on that. Keep new numbers unique across both classes.
	 */
	public static final class attr {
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
		public static final int state_above_anchor=488;
		public static final int state_collapsed=489;
		public static final int state_collapsible=490;
		public static final int state_liftable=491;
		public static final int state_lifted=492;
		public static final int statusBarBackground=493;
		public static final int statusBarScrim=494;
		public static final int strokeColor=495;
		public static final int strokeWidth=496;
		public static final int subMenuArrow=497;
		public static final int submitBackground=498;
		public static final int subtitle=499;
		public static final int subtitleTextAppearance=500;
		public static final int subtitleTextColor=501;
		public static final int subtitleTextStyle=502;
		public static final int suggestionRowLayout=503;
		public static final int switchMinWidth=504;
		public static final int switchPadding=505;
		public static final int switchStyle=506;
		public static final int switchTextAppearance=507;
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
		public static final int thumbColor=563;
		/**
		 * The name is kept exactly as spelled. A constant is matched by its name, so renaming it
		 * breaks every reference.
		 */
		public static final int thumbColorHov=564;
		public static final int thumbMargin=565;
		public static final int thumbMarginBottom=566;
		public static final int thumbMarginEnd=567;
		public static final int thumbMarginStart=568;
		public static final int thumbMarginTop=569;
		public static final int thumbTextPadding=570;
		public static final int thumbTint=571;
		public static final int thumbTintMode=572;
		public static final int tickMark=573;
		public static final int tickMarkTint=574;
		public static final int tickMarkTintMode=575;
		public static final int tint=576;
		public static final int tintMode=577;
		public static final int tipColor=578;
		public static final int tipMarginStart=579;
		public static final int tipSize=580;
		public static final int tipTxt=581;
		/**
		 * Spelled as shown, and valueVisbility further down is spelled the same way. Correcting
		 * the spelling renames the constant, and every use has to change with it.
		 */
		public static final int tipVisbility=582;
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
		public static final int topLineColor=600;
		public static final int topLineMarginEnd=601;
		public static final int topLineMarginStart=602;
		public static final int track=603;
		public static final int trackTint=604;
		public static final int trackTintMode=605;
		/**
		 * Because the values are consecutive, a lookup on these constants can use a dense switch
		 * or an index from a base value, for example ttcIndex - 474 = 132. Such arithmetic stays
		 * valid only while the sequence has no gaps and still starts at 474.
		 */
		public static final int ttcIndex=606;
		public static final int useCompatPadding=607;
		public static final int valueColor=608;
		public static final int valueMarginEnd=609;
		public static final int valueSize=610;
		public static final int valueTxt=611;
		public static final int valueVisbility=612;
		public static final int viewInflaterClass=613;
		public static final int voiceIcon=614;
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
	
}
