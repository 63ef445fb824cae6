package com.module.servant;

// Resource-constant holder.
public final class R2 {
	/**
	 * Attribute identifiers: 159 values running from 45 to 203 (203 - 45 + 1 = 159), each one
	 * higher than the last, with no gaps and no repeats. Every value in this file is positive and
	 * none is zero.
	 */
	public static final class attr {
		/**
		 * Names are sorted by character code rather than by case-insensitive spelling. Uppercase
		 * comes before underscore, and underscore before lowercase. So arcProgressStyle (89)
		 * precedes arc_angle (90), and borderWidth (136) precedes borderlessButtonStyle (137).
		 * Inserting a name means renumbering everything after it to keep the run contiguous.
		 */
		public static final int actionBarDivider=45;
		/**
		 * Each field is a compile-time constant, so the Java compiler copies the number into every
		 * class that reads it. A changed value reaches those classes only after they are
		 * recompiled. Because these are constant expressions, they can serve as switch case
		 * labels. Two names with the same value in one switch would not compile.
		 */
		public static final int actionBarItemBackground=46;
		public static final int actionBarPopupTheme=47;
		public static final int actionBarSize=48;
		public static final int actionBarSplitStyle=49;
		public static final int actionBarStyle=50;
		public static final int actionBarTabBarStyle=51;
		public static final int actionBarTabStyle=52;
		public static final int actionBarTabTextStyle=53;
		public static final int actionBarTheme=54;
		public static final int actionBarWidgetTheme=55;
		public static final int actionButtonStyle=56;
		public static final int actionDropDownStyle=57;
		public static final int actionLayout=58;
		public static final int actionMenuTextAppearance=59;
		public static final int actionMenuTextColor=60;
		public static final int actionModeBackground=61;
		public static final int actionModeCloseButtonStyle=62;
		public static final int actionModeCloseDrawable=63;
		public static final int actionModeCopyDrawable=64;
		public static final int actionModeCutDrawable=65;
		public static final int actionModeFindDrawable=66;
		public static final int actionModePasteDrawable=67;
		public static final int actionModePopupWindowStyle=68;
		public static final int actionModeSelectAllDrawable=69;
		public static final int actionModeShareDrawable=70;
		public static final int actionModeSplitBackground=71;
		public static final int actionModeStyle=72;
		public static final int actionModeWebSearchDrawable=73;
		public static final int actionOverflowButtonStyle=74;
		public static final int actionOverflowMenuStyle=75;
		public static final int actionProviderClass=76;
		public static final int actionTextColorAlpha=77;
		public static final int actionViewClass=78;
		public static final int activityChooserViewStyle=79;
		public static final int alertDialogButtonGroupStyle=80;
		public static final int alertDialogCenterButtons=81;
		public static final int alertDialogStyle=82;
		public static final int alertDialogTheme=83;
		public static final int allowStacking=84;
		public static final int alpha=85;
		public static final int alphabeticModifiers=86;
		public static final int animationMode=87;
		public static final int appBarLayoutStyle=88;
		public static final int arcProgressStyle=89;
		public static final int arc_angle=90;
		public static final int arc_bottom_text=91;
		public static final int arc_bottom_text_size=92;
		public static final int arc_finished_color=93;
		public static final int arc_max=94;
		public static final int arc_progress=95;
		public static final int arc_stroke_width=96;
		public static final int arc_suffix_text=97;
		public static final int arc_suffix_text_padding=98;
		public static final int arc_suffix_text_size=99;
		public static final int arc_text_color=100;
		public static final int arc_text_size=101;
		public static final int arc_unfinished_color=102;
		public static final int arrowHeadLength=103;
		public static final int arrowShaftLength=104;
		public static final int autoCompleteTextViewStyle=105;
		public static final int autoSizeMaxTextSize=106;
		public static final int autoSizeMinTextSize=107;
		public static final int autoSizePresetSizes=108;
		public static final int autoSizeStepGranularity=109;
		public static final int autoSizeTextType=110;
		public static final int background=111;
		public static final int backgroundColor=112;
		public static final int backgroundInsetBottom=113;
		public static final int backgroundInsetEnd=114;
		public static final int backgroundInsetStart=115;
		public static final int backgroundInsetTop=116;
		public static final int backgroundOverlayColorAlpha=117;
		public static final int backgroundSplit=118;
		public static final int backgroundStacked=119;
		public static final int backgroundTint=120;
		public static final int backgroundTintMode=121;
		public static final int badgeGravity=122;
		public static final int badgeStyle=123;
		public static final int badgeTextColor=124;
		public static final int barLength=125;
		public static final int behavior_autoHide=126;
		public static final int behavior_autoShrink=127;
		public static final int behavior_expandedOffset=128;
		public static final int behavior_fitToContents=129;
		public static final int behavior_halfExpandedRatio=130;
		public static final int behavior_hideable=131;
		public static final int behavior_overlapTop=132;
		public static final int behavior_peekHeight=133;
		public static final int behavior_saveFlags=134;
		public static final int behavior_skipCollapsed=135;
		public static final int borderWidth=136;
		public static final int borderlessButtonStyle=137;
		public static final int bottomAppBarStyle=138;
		public static final int bottomNavigationStyle=139;
		public static final int bottomSheetDialogTheme=140;
		public static final int bottomSheetStyle=141;
		public static final int boxBackgroundColor=142;
		public static final int boxBackgroundMode=143;
		public static final int boxCollapsedPaddingTop=144;
		public static final int boxCornerRadiusBottomEnd=145;
		public static final int boxCornerRadiusBottomStart=146;
		public static final int boxCornerRadiusTopEnd=147;
		public static final int boxCornerRadiusTopStart=148;
		public static final int boxStrokeColor=149;
		public static final int boxStrokeWidth=150;
		public static final int boxStrokeWidthFocused=151;
		public static final int buttonBarButtonStyle=152;
		public static final int buttonBarNegativeButtonStyle=153;
		public static final int buttonBarNeutralButtonStyle=154;
		public static final int buttonBarPositiveButtonStyle=155;
		public static final int buttonBarStyle=156;
		public static final int buttonCompat=157;
		public static final int buttonGravity=158;
		public static final int buttonIconDimen=159;
		public static final int buttonPanelSideLayout=160;
		public static final int buttonStyle=161;
		public static final int buttonStyleSmall=162;
		public static final int buttonTint=163;
		public static final int buttonTintMode=164;
		public static final int cardBackgroundColor=165;
		public static final int cardCornerRadius=166;
		public static final int cardElevation=167;
		public static final int cardForegroundColor=168;
		public static final int cardMaxElevation=169;
		public static final int cardPreventCornerOverlap=170;
		public static final int cardUseCompatPadding=171;
		public static final int cardViewStyle=172;
		public static final int checkboxStyle=173;
		public static final int checkedButton=174;
		public static final int checkedChip=175;
		public static final int checkedIcon=176;
		public static final int checkedIconEnabled=177;
		public static final int checkedIconTint=178;
		public static final int checkedIconVisible=179;
		public static final int checkedTextViewStyle=180;
		public static final int chipBackgroundColor=181;
		public static final int chipCornerRadius=182;
		public static final int chipEndPadding=183;
		public static final int chipGroupStyle=184;
		public static final int chipIcon=185;
		public static final int chipIconEnabled=186;
		public static final int chipIconSize=187;
		public static final int chipIconTint=188;
		public static final int chipIconVisible=189;
		public static final int chipMinHeight=190;
		public static final int chipMinTouchTargetSize=191;
		public static final int chipSpacing=192;
		public static final int chipSpacingHorizontal=193;
		public static final int chipSpacingVertical=194;
		public static final int chipStandaloneStyle=195;
		public static final int chipStartPadding=196;
		public static final int chipStrokeColor=197;
		public static final int chipStrokeWidth=198;
		public static final int chipStyle=199;
		public static final int chipSurfaceColor=200;
		public static final int circleProgressStyle=201;
		public static final int circle_finished_color=202;
		/**
		 * Last attr value. Nothing in this file uses 204 through 831, since the bool group begins
		 * at 832. New attr entries can be appended above 203 without meeting bool, but only while
		 * they stay below 832.
		 */
		public static final int circle_max=203;
	}
	/**
	 * Boolean resource identifiers: six values, 832 through 837. This run ends exactly where color
	 * begins at 838. A new bool entry numbered 838 would collide with the first color constant
	 * unless color is shifted up as well.
	 */
	public static final class bool {
		public static final int abc_action_bar_embed_tabs=832;
		public static final int abc_allow_stacked_button_bar=833;
		public static final int abc_config_actionMenuItemAllCaps=834;
		public static final int abc_config_closeDialogWhenTouchOutside=835;
		public static final int abc_config_showMenuShortcutsWhenKeyboardPresent=836;
		/**
		 * Sorts after the abc_ entries because m follows a. At 837 it is the highest value this
		 * group can reach without touching color.
		 */
		public static final int mtrl_btn_textappearance_all_caps=837;
	}
	/**
	 * Color resource identifiers: 298 values from 838 to 1135 (1135 - 838 + 1 = 298), one per
	 * name, in the same character-code order as attr. bgF5f5f5 (869) comes before bg_color (870)
	 * because uppercase F sorts ahead of underscore.
	 */
	public static final class color {
		public static final int abc_background_cache_hint_selector_material_dark=838;
		public static final int abc_background_cache_hint_selector_material_light=839;
		public static final int abc_btn_colored_borderless_text_material=840;
		public static final int abc_btn_colored_text_material=841;
		public static final int abc_color_highlight_material=842;
		public static final int abc_hint_foreground_material_dark=843;
		public static final int abc_hint_foreground_material_light=844;
		public static final int abc_input_method_navigation_guard=845;
		public static final int abc_primary_text_disable_only_material_dark=846;
		public static final int abc_primary_text_disable_only_material_light=847;
		public static final int abc_primary_text_material_dark=848;
		public static final int abc_primary_text_material_light=849;
		public static final int abc_search_url_text=850;
		public static final int abc_search_url_text_normal=851;
		public static final int abc_search_url_text_pressed=852;
		public static final int abc_search_url_text_selected=853;
		public static final int abc_secondary_text_material_dark=854;
		public static final int abc_secondary_text_material_light=855;
		public static final int abc_tint_btn_checkable=856;
		public static final int abc_tint_default=857;
		public static final int abc_tint_edittext=858;
		public static final int abc_tint_seek_thumb=859;
		public static final int abc_tint_spinner=860;
		public static final int abc_tint_switch_thumb=861;
		public static final int abc_tint_switch_track=862;
		public static final int accent_material_dark=863;
		public static final int accent_material_light=864;
		public static final int background_floating_material_dark=865;
		public static final int background_floating_material_light=866;
		public static final int background_material_dark=867;
		public static final int background_material_light=868;
		public static final int bgF5f5f5=869;
		public static final int bg_color=870;
		public static final int bg_input=871;
		public static final int bg_item_pressed=872;
		public static final int bg_menu_pressed=873;
		public static final int bg_notice_degree=874;
		public static final int bg_notice_time=875;
		public static final int bg_reject=876;
		public static final int bg_skill_title=877;
		public static final int bright_foreground_disabled_material_dark=878;
		public static final int bright_foreground_disabled_material_light=879;
		public static final int bright_foreground_inverse_material_dark=880;
		public static final int bright_foreground_inverse_material_light=881;
		public static final int bright_foreground_material_dark=882;
		public static final int bright_foreground_material_light=883;
		public static final int btn_gray_n=884;
		public static final int btn_gray_p=885;
		public static final int button_material_dark=886;
		public static final int button_material_light=887;
		public static final int cardview_dark_background=888;
		public static final int cardview_light_background=889;
		public static final int cardview_shadow_end_color=890;
		public static final int cardview_shadow_start_color=891;
		public static final int checkbox_themeable_attribute_color=892;
		public static final int contents_text=893;
		public static final int cutline=894;
		public static final int cutline_calendar=895;
		public static final int cutline_input=896;
		public static final int cutline_menu=897;
		public static final int cutline_reject=898;
		public static final int cutline_tab=899;
		public static final int cutline_translucent=900;
		public static final int dailog_bg_f5f5f5=901;
		public static final int design_bottom_navigation_shadow_color=902;
		public static final int design_box_stroke_color=903;
		public static final int design_dark_default_color_background=904;
		public static final int design_dark_default_color_error=905;
		public static final int design_dark_default_color_on_background=906;
		public static final int design_dark_default_color_on_error=907;
		public static final int design_dark_default_color_on_primary=908;
		public static final int design_dark_default_color_on_secondary=909;
		public static final int design_dark_default_color_on_surface=910;
		public static final int design_dark_default_color_primary=911;
		public static final int design_dark_default_color_primary_dark=912;
		public static final int design_dark_default_color_primary_variant=913;
		public static final int design_dark_default_color_secondary=914;
		public static final int design_dark_default_color_secondary_variant=915;
		public static final int design_dark_default_color_surface=916;
		public static final int design_default_color_background=917;
		public static final int design_default_color_error=918;
		public static final int design_default_color_on_background=919;
		public static final int design_default_color_on_error=920;
		public static final int design_default_color_on_primary=921;
		public static final int design_default_color_on_secondary=922;
		public static final int design_default_color_on_surface=923;
		public static final int design_default_color_primary=924;
		public static final int design_default_color_primary_dark=925;
		public static final int design_default_color_primary_variant=926;
		public static final int design_default_color_secondary=927;
		public static final int design_default_color_secondary_variant=928;
		public static final int design_default_color_surface=929;
		public static final int design_error=930;
		public static final int design_fab_shadow_end_color=931;
		public static final int design_fab_shadow_mid_color=932;
		public static final int design_fab_shadow_start_color=933;
		public static final int design_fab_stroke_end_inner_color=934;
		public static final int design_fab_stroke_end_outer_color=935;
		public static final int design_fab_stroke_top_inner_color=936;
		public static final int design_fab_stroke_top_outer_color=937;
		public static final int design_icon_tint=938;
		public static final int design_snackbar_background_color=939;
		public static final int dim_foreground_disabled_material_dark=940;
		public static final int dim_foreground_disabled_material_light=941;
		public static final int dim_foreground_material_dark=942;
		public static final int dim_foreground_material_light=943;
		public static final int edit_hint=944;
		public static final int encode_view=945;
		public static final int error_color_material_dark=946;
		public static final int error_color_material_light=947;
		public static final int foreground_material_dark=948;
		public static final int foreground_material_light=949;
		public static final int gray_alph_ripple=950;
		public static final int gray_time_line=951;
		public static final int grgray=952;
		public static final int half_transparent=953;
		public static final int header=954;
		public static final int help_button_view=955;
		public static final int help_view=956;
		public static final int highlighted_text_material_dark=957;
		public static final int highlighted_text_material_light=958;
		public static final int home_blue=959;
		public static final int home_blue_pressed=960;
		public static final int home_green=961;
		public static final int input_btn_pressed=962;
		public static final int login_bg=963;
		public static final int login_bg2=964;
		public static final int login_btn_normal=965;
		public static final int login_btn_pressed=966;
		public static final int login_btn_text=967;
		public static final int login_btn_text_disable=968;
		public static final int login_edt_bg=969;
		public static final int login_edt_bg2=970;
		public static final int login_edt_hint=971;
		public static final int login_edt_hint2=972;
		public static final int login_edt_text=973;
		public static final int login_edt_text2=974;
		public static final int login_tv_cutline=975;
		public static final int login_tv_cutline2=976;
		public static final int login_tv_text_normal=977;
		public static final int login_tv_text_pressed=978;
		public static final int material_blue_grey_800=979;
		public static final int material_blue_grey_900=980;
		public static final int material_blue_grey_950=981;
		public static final int material_deep_teal_200=982;
		public static final int material_deep_teal_500=983;
		public static final int material_grey_100=984;
		public static final int material_grey_300=985;
		/**
		 * The order is by text, not by number. "50" sorts after "300" because '5' is greater than
		 * '3', so grey_50 sits between grey_300 and grey_600.
		 */
		public static final int material_grey_50=986;
		public static final int material_grey_600=987;
		public static final int material_grey_800=988;
		public static final int material_grey_850=989;
		public static final int material_grey_900=990;
		public static final int material_on_background_disabled=991;
		public static final int material_on_background_emphasis_high_type=992;
		public static final int material_on_background_emphasis_medium=993;
		public static final int material_on_primary_disabled=994;
		public static final int material_on_primary_emphasis_high_type=995;
		public static final int material_on_primary_emphasis_medium=996;
		public static final int material_on_surface_disabled=997;
		public static final int material_on_surface_emphasis_high_type=998;
		public static final int material_on_surface_emphasis_medium=999;
		public static final int mtrl_bottom_nav_colored_item_tint=1000;
		public static final int mtrl_bottom_nav_colored_ripple_color=1001;
		public static final int mtrl_bottom_nav_item_tint=1002;
		public static final int mtrl_bottom_nav_ripple_color=1003;
		public static final int mtrl_btn_bg_color_selector=1004;
		public static final int mtrl_btn_ripple_color=1005;
		public static final int mtrl_btn_stroke_color_selector=1006;
		public static final int mtrl_btn_text_btn_bg_color_selector=1007;
		public static final int mtrl_btn_text_btn_ripple_color=1008;
		public static final int mtrl_btn_text_color_disabled=1009;
		public static final int mtrl_btn_text_color_selector=1010;
		public static final int mtrl_btn_transparent_bg_color=1011;
		public static final int mtrl_calendar_item_stroke_color=1012;
		public static final int mtrl_calendar_selected_range=1013;
		public static final int mtrl_card_view_foreground=1014;
		public static final int mtrl_card_view_ripple=1015;
		public static final int mtrl_chip_background_color=1016;
		public static final int mtrl_chip_close_icon_tint=1017;
		public static final int mtrl_chip_ripple_color=1018;
		public static final int mtrl_chip_surface_color=1019;
		public static final int mtrl_chip_text_color=1020;
		public static final int mtrl_choice_chip_background_color=1021;
		public static final int mtrl_choice_chip_ripple_color=1022;
		public static final int mtrl_choice_chip_text_color=1023;
		public static final int mtrl_error=1024;
		public static final int mtrl_extended_fab_bg_color_selector=1025;
		public static final int mtrl_extended_fab_ripple_color=1026;
		public static final int mtrl_extended_fab_text_color_selector=1027;
		public static final int mtrl_fab_ripple_color=1028;
		public static final int mtrl_filled_background_color=1029;
		public static final int mtrl_filled_icon_tint=1030;
		public static final int mtrl_filled_stroke_color=1031;
		public static final int mtrl_indicator_text_color=1032;
		public static final int mtrl_navigation_item_background_color=1033;
		public static final int mtrl_navigation_item_icon_tint=1034;
		public static final int mtrl_navigation_item_text_color=1035;
		public static final int mtrl_on_primary_text_btn_text_color_selector=1036;
		public static final int mtrl_outlined_icon_tint=1037;
		public static final int mtrl_outlined_stroke_color=1038;
		public static final int mtrl_popupmenu_overlay_color=1039;
		public static final int mtrl_scrim_color=1040;
		public static final int mtrl_tabs_colored_ripple_color=1041;
		public static final int mtrl_tabs_icon_color_selector=1042;
		public static final int mtrl_tabs_icon_color_selector_colored=1043;
		public static final int mtrl_tabs_legacy_text_color_selector=1044;
		public static final int mtrl_tabs_ripple_color=1045;
		public static final int mtrl_text_btn_text_color_selector=1046;
		public static final int mtrl_textinput_default_box_stroke_color=1047;
		public static final int mtrl_textinput_disabled_color=1048;
		public static final int mtrl_textinput_filled_box_default_background_color=1049;
		public static final int mtrl_textinput_focused_box_stroke_color=1050;
		public static final int mtrl_textinput_hovered_box_stroke_color=1051;
		public static final int notification_action_color_filter=1052;
		public static final int notification_icon_bg_color=1053;
		public static final int notification_material_background_media_default_color=1054;
		public static final int pickerview_bgColor_default=1055;
		public static final int pickerview_bgColor_overlay=1056;
		public static final int pickerview_bg_topbar=1057;
		public static final int pickerview_timebtn_nor=1058;
		public static final int pickerview_timebtn_pre=1059;
		public static final int pickerview_topbar_title=1060;
		public static final int pickerview_wheelview_textcolor_center=1061;
		public static final int pickerview_wheelview_textcolor_divider=1062;
		public static final int pickerview_wheelview_textcolor_out=1063;
		public static final int possible_result_points=1064;
		public static final int primary_dark_material_dark=1065;
		public static final int primary_dark_material_light=1066;
		public static final int primary_material_dark=1067;
		public static final int primary_material_light=1068;
		public static final int primary_text_default_material_dark=1069;
		public static final int primary_text_default_material_light=1070;
		public static final int primary_text_disabled_material_dark=1071;
		public static final int primary_text_disabled_material_light=1072;
		public static final int reserve_a=1073;
		public static final int reserve_d=1074;
		public static final int reserve_three=1075;
		public static final int result_image_border=1076;
		public static final int result_minor_text=1077;
		public static final int result_points=1078;
		public static final int result_text=1079;
		public static final int result_view=1080;
		public static final int reverse_eight=1081;
		public static final int reverse_five=1082;
		public static final int reverse_four_444444=1083;
		public static final int reverse_nine=1084;
		public static final int reverse_six=1085;
		public static final int reverse_three=1086;
		public static final int ripple_material_dark=1087;
		public static final int ripple_material_light=1088;
		public static final int sbc_header_text=1089;
		public static final int sbc_header_view=1090;
		public static final int sbc_layout_view=1091;
		public static final int sbc_list_item=1092;
		public static final int sbc_page_number_text=1093;
		public static final int sbc_snippet_text=1094;
		public static final int secondary_text_default_material_dark=1095;
		public static final int secondary_text_default_material_light=1096;
		public static final int secondary_text_disabled_material_dark=1097;
		public static final int secondary_text_disabled_material_light=1098;
		public static final int semitransparent_theme_yellow=1099;
		public static final int share_text=1100;
		public static final int share_view=1101;
		public static final int status_text=1102;
		public static final int status_view=1103;
		public static final int switch_thumb_disabled_material_dark=1104;
		public static final int switch_thumb_disabled_material_light=1105;
		public static final int switch_thumb_material_dark=1106;
		public static final int switch_thumb_material_light=1107;
		public static final int switch_thumb_normal_material_dark=1108;
		public static final int switch_thumb_normal_material_light=1109;
		public static final int test_mtrl_calendar_day=1110;
		public static final int test_mtrl_calendar_day_selected=1111;
		public static final int theme_background=1112;
		public static final int theme_bg_gray=1113;
		public static final int theme_black=1114;
		public static final int theme_blue=1115;
		public static final int theme_gray=1116;
		public static final int theme_green=1117;
		public static final int theme_image_bg=1118;
		public static final int theme_red=1119;
		public static final int theme_red_pressed=1120;
		public static final int theme_white=1121;
		public static final int theme_white_pressed=1122;
		public static final int theme_yellow=1123;
		public static final int theme_yellow_pressed=1124;
		public static final int theme_yellow_translucent=1125;
		public static final int tooltip_background_dark=1126;
		public static final int tooltip_background_light=1127;
		public static final int transparent=1128;
		public static final int tv_pressed=1129;
		public static final int viewfinder_frame=1130;
		public static final int viewfinder_laser=1131;
		public static final int viewfinder_mask=1132;
		public static final int wallet_selector_check_box_text_color=1133;
		public static final int wallet_selector_labels_view_text_color=1134;
		/**
		 * Highest value in the file. Together the three groups span 45 to 1135, with every number
		 * taken at most once. The first free value above all of them is 1136.
		 */
		public static final int wallet_selector_text_color=1135;
	}
}
