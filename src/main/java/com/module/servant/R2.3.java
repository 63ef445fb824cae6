package com.module.servant;

/**
 * Holds only compile-time constants and no behaviour. Because every field is a static final int
 * with a literal value, the compiler copies each value into every class that reads it. Changing a
 * number here has no effect on those classes until they are recompiled as well.
 */
public final class R2 {
    /**
     * The constants are constant expressions, so they can be used where Java requires one, such as
     * annotation element values and switch case labels. A switch over several of them compiles
     * only while their values stay distinct, which holds for every entry shown.
     */
    public final static class styleable {
        /**
         * The values run from 4840 here to 5182 at the last entry, which is 343 constants for 343
         * integers. Every integer in that range is used exactly once, with no gaps and no repeats.
         * Adding or removing an entry without renumbering breaks that one-to-one run.
         */
        public static final int NavigationView_android_background = 4840;
        public static final int NavigationView_android_fitsSystemWindows = 4841;
        public static final int NavigationView_android_maxWidth = 4842;
        public static final int NavigationView_elevation = 4843;
        public static final int NavigationView_headerLayout = 4844;
        public static final int NavigationView_itemBackground = 4845;
        public static final int NavigationView_itemHorizontalPadding = 4846;
        public static final int NavigationView_itemIconPadding = 4847;
        public static final int NavigationView_itemIconSize = 4848;
        public static final int NavigationView_itemIconTint = 4849;
        public static final int NavigationView_itemMaxLines = 4850;
        public static final int NavigationView_itemShapeAppearance = 4851;
        public static final int NavigationView_itemShapeAppearanceOverlay = 4852;
        public static final int NavigationView_itemShapeFillColor = 4853;
        public static final int NavigationView_itemShapeInsetBottom = 4854;
        public static final int NavigationView_itemShapeInsetEnd = 4855;
        public static final int NavigationView_itemShapeInsetStart = 4856;
        public static final int NavigationView_itemShapeInsetTop = 4857;
        public static final int NavigationView_itemTextAppearance = 4858;
        public static final int NavigationView_itemTextColor = 4859;
        public static final int NavigationView_menu = 4860;
        public static final int PopupWindow_android_popupAnimationStyle = 4861;
        public static final int PopupWindow_android_popupBackground = 4862;
        public static final int PopupWindow_overlapAnchor = 4863;
        /**
         * This is a separate group from the PopupWindow_ entries above. Its single value continues
         * the sequence at 4864, right after PopupWindow_overlapAnchor at 4863.
         */
        public static final int PopupWindowBackgroundState_state_above_anchor = 4864;
        public static final int RecycleListView_paddingBottomNoButtons = 4865;
        public static final int RecycleListView_paddingTopNoTitle = 4866;
        public static final int RecyclerView_android_clipToPadding = 4867;
        public static final int RecyclerView_android_descendantFocusability = 4868;
        public static final int RecyclerView_android_orientation = 4869;
        public static final int RecyclerView_fastScrollEnabled = 4870;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 4871;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4872;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 4873;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 4874;
        public static final int RecyclerView_layoutManager = 4875;
        public static final int RecyclerView_reverseLayout = 4876;
        public static final int RecyclerView_spanCount = 4877;
        public static final int RecyclerView_stackFromEnd = 4878;
        public static final int ScrimInsetsFrameLayout_insetForeground = 4879;
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 4880;
        public static final int SearchView_android_focusable = 4881;
        public static final int SearchView_android_imeOptions = 4882;
        public static final int SearchView_android_inputType = 4883;
        public static final int SearchView_android_maxWidth = 4884;
        public static final int SearchView_closeIcon = 4885;
        public static final int SearchView_commitIcon = 4886;
        public static final int SearchView_defaultQueryHint = 4887;
        public static final int SearchView_goIcon = 4888;
        public static final int SearchView_iconifiedByDefault = 4889;
        public static final int SearchView_layout = 4890;
        public static final int SearchView_queryBackground = 4891;
        public static final int SearchView_queryHint = 4892;
        public static final int SearchView_searchHintIcon = 4893;
        public static final int SearchView_searchIcon = 4894;
        public static final int SearchView_submitBackground = 4895;
        public static final int SearchView_suggestionRowLayout = 4896;
        public static final int SearchView_voiceIcon = 4897;
        public static final int SegmentTabLayout_tl_bar_color = 4898;
        public static final int SegmentTabLayout_tl_bar_stroke_color = 4899;
        public static final int SegmentTabLayout_tl_bar_stroke_width = 4900;
        public static final int SegmentTabLayout_tl_divider_color = 4901;
        public static final int SegmentTabLayout_tl_divider_padding = 4902;
        public static final int SegmentTabLayout_tl_divider_width = 4903;
        public static final int SegmentTabLayout_tl_indicator_anim_duration = 4904;
        public static final int SegmentTabLayout_tl_indicator_anim_enable = 4905;
        public static final int SegmentTabLayout_tl_indicator_bounce_enable = 4906;
        public static final int SegmentTabLayout_tl_indicator_color = 4907;
        public static final int SegmentTabLayout_tl_indicator_corner_radius = 4908;
        public static final int SegmentTabLayout_tl_indicator_height = 4909;
        public static final int SegmentTabLayout_tl_indicator_margin_bottom = 4910;
        public static final int SegmentTabLayout_tl_indicator_margin_left = 4911;
        public static final int SegmentTabLayout_tl_indicator_margin_right = 4912;
        public static final int SegmentTabLayout_tl_indicator_margin_top = 4913;
        public static final int SegmentTabLayout_tl_tab_padding = 4914;
        public static final int SegmentTabLayout_tl_tab_space_equal = 4915;
        public static final int SegmentTabLayout_tl_tab_width = 4916;
        public static final int SegmentTabLayout_tl_textAllCaps = 4917;
        public static final int SegmentTabLayout_tl_textBold = 4918;
        public static final int SegmentTabLayout_tl_textSelectColor = 4919;
        public static final int SegmentTabLayout_tl_textUnselectColor = 4920;
        public static final int SegmentTabLayout_tl_textsize = 4921;
        public static final int ShapeAppearance_cornerFamily = 4922;
        public static final int ShapeAppearance_cornerFamilyBottomLeft = 4923;
        public static final int ShapeAppearance_cornerFamilyBottomRight = 4924;
        public static final int ShapeAppearance_cornerFamilyTopLeft = 4925;
        public static final int ShapeAppearance_cornerFamilyTopRight = 4926;
        public static final int ShapeAppearance_cornerSize = 4927;
        public static final int ShapeAppearance_cornerSizeBottomLeft = 4928;
        public static final int ShapeAppearance_cornerSizeBottomRight = 4929;
        public static final int ShapeAppearance_cornerSizeTopLeft = 4930;
        public static final int ShapeAppearance_cornerSizeTopRight = 4931;
        public static final int SlidingTabLayout_tl_divider_color = 4932;
        public static final int SlidingTabLayout_tl_divider_padding = 4933;
        public static final int SlidingTabLayout_tl_divider_width = 4934;
        public static final int SlidingTabLayout_tl_indicator_color = 4935;
        public static final int SlidingTabLayout_tl_indicator_corner_radius = 4936;
        public static final int SlidingTabLayout_tl_indicator_gravity = 4937;
        public static final int SlidingTabLayout_tl_indicator_height = 4938;
        public static final int SlidingTabLayout_tl_indicator_margin_bottom = 4939;
        public static final int SlidingTabLayout_tl_indicator_margin_left = 4940;
        public static final int SlidingTabLayout_tl_indicator_margin_right = 4941;
        public static final int SlidingTabLayout_tl_indicator_margin_top = 4942;
        public static final int SlidingTabLayout_tl_indicator_style = 4943;
        public static final int SlidingTabLayout_tl_indicator_width = 4944;
        public static final int SlidingTabLayout_tl_indicator_width_equal_title = 4945;
        public static final int SlidingTabLayout_tl_tab_padding = 4946;
        public static final int SlidingTabLayout_tl_tab_space_equal = 4947;
        public static final int SlidingTabLayout_tl_tab_width = 4948;
        public static final int SlidingTabLayout_tl_textAllCaps = 4949;
        public static final int SlidingTabLayout_tl_textBold = 4950;
        public static final int SlidingTabLayout_tl_textSelectColor = 4951;
        public static final int SlidingTabLayout_tl_textUnselectColor = 4952;
        public static final int SlidingTabLayout_tl_textsize = 4953;
        public static final int SlidingTabLayout_tl_underline_color = 4954;
        public static final int SlidingTabLayout_tl_underline_gravity = 4955;
        public static final int SlidingTabLayout_tl_underline_height = 4956;
        /**
         * The listing puts these two SmartRefreshLayout_Layout_ entries ahead of the
         * SmartRefreshLayout_android_ ones. Their numbers, 4994 and 4995, come only after
         * SmartRefreshLayout_srlReboundDuration at 4993. Listing order and numeric order differ
         * here, so no value can be inferred from the entry above or below it.
         */
        public static final int SmartRefreshLayout_Layout_layout_srlBackgroundColor = 4994;
        public static final int SmartRefreshLayout_Layout_layout_srlSpinnerStyle = 4995;
        /**
         * The other SmartRefreshLayout entries start at 4957, right after
         * SlidingTabLayout_tl_underline_height at 4956. They ascend one by one to 4993 in listing
         * order.
         */
        public static final int SmartRefreshLayout_android_clipChildren = 4957;
        public static final int SmartRefreshLayout_android_clipToPadding = 4958;
        public static final int SmartRefreshLayout_srlAccentColor = 4959;
        public static final int SmartRefreshLayout_srlDisableContentWhenLoading = 4960;
        public static final int SmartRefreshLayout_srlDisableContentWhenRefresh = 4961;
        public static final int SmartRefreshLayout_srlDragRate = 4962;
        public static final int SmartRefreshLayout_srlEnableAutoLoadMore = 4963;
        public static final int SmartRefreshLayout_srlEnableClipFooterWhenFixedBehind = 4964;
        public static final int SmartRefreshLayout_srlEnableClipHeaderWhenFixedBehind = 4965;
        public static final int SmartRefreshLayout_srlEnableFooterFollowWhenLoadFinished = 4966;
        public static final int SmartRefreshLayout_srlEnableFooterFollowWhenNoMoreData = 4967;
        public static final int SmartRefreshLayout_srlEnableFooterTranslationContent = 4968;
        public static final int SmartRefreshLayout_srlEnableHeaderTranslationContent = 4969;
        public static final int SmartRefreshLayout_srlEnableLoadMore = 4970;
        public static final int SmartRefreshLayout_srlEnableLoadMoreWhenContentNotFull = 4971;
        public static final int SmartRefreshLayout_srlEnableNestedScrolling = 4972;
        public static final int SmartRefreshLayout_srlEnableOverScrollBounce = 4973;
        public static final int SmartRefreshLayout_srlEnableOverScrollDrag = 4974;
        public static final int SmartRefreshLayout_srlEnablePreviewInEditMode = 4975;
        public static final int SmartRefreshLayout_srlEnablePureScrollMode = 4976;
        public static final int SmartRefreshLayout_srlEnableRefresh = 4977;
        public static final int SmartRefreshLayout_srlEnableScrollContentWhenLoaded = 4978;
        public static final int SmartRefreshLayout_srlEnableScrollContentWhenRefreshed = 4979;
        public static final int SmartRefreshLayout_srlFixedFooterViewId = 4980;
        public static final int SmartRefreshLayout_srlFixedHeaderViewId = 4981;
        public static final int SmartRefreshLayout_srlFooterHeight = 4982;
        public static final int SmartRefreshLayout_srlFooterInsetStart = 4983;
        public static final int SmartRefreshLayout_srlFooterMaxDragRate = 4984;
        public static final int SmartRefreshLayout_srlFooterTranslationViewId = 4985;
        public static final int SmartRefreshLayout_srlFooterTriggerRate = 4986;
        public static final int SmartRefreshLayout_srlHeaderHeight = 4987;
        public static final int SmartRefreshLayout_srlHeaderInsetStart = 4988;
        public static final int SmartRefreshLayout_srlHeaderMaxDragRate = 4989;
        public static final int SmartRefreshLayout_srlHeaderTranslationViewId = 4990;
        public static final int SmartRefreshLayout_srlHeaderTriggerRate = 4991;
        public static final int SmartRefreshLayout_srlPrimaryColor = 4992;
        public static final int SmartRefreshLayout_srlReboundDuration = 4993;
        /**
         * The numbering resumes at 4996, one past the 4995 held by the out-of-place
         * SmartRefreshLayout_Layout_ pair. The sequence across the whole class therefore stays
         * gap-free despite that reordering.
         */
        public static final int Snackbar_snackbarButtonStyle = 4996;
        public static final int Snackbar_snackbarStyle = 4997;
        /**
         * SnackbarLayout is its own group, distinct from Snackbar above. The two groups sit next
         * to each other, 4996 to 4997 and then 4998 to 5003, so Snackbar and SnackbarLayout
         * entries must not be confused when matching by prefix.
         */
        public static final int SnackbarLayout_actionTextColorAlpha = 4998;
        public static final int SnackbarLayout_android_maxWidth = 4999;
        public static final int SnackbarLayout_animationMode = 5000;
        public static final int SnackbarLayout_backgroundOverlayColorAlpha = 5001;
        public static final int SnackbarLayout_elevation = 5002;
        public static final int SnackbarLayout_maxActionInlineWidth = 5003;
        public static final int Spinner_android_dropDownWidth = 5004;
        public static final int Spinner_android_entries = 5005;
        public static final int Spinner_android_popupBackground = 5006;
        public static final int Spinner_android_prompt = 5007;
        public static final int Spinner_popupTheme = 5008;
        public static final int StateListDrawable_android_constantSize = 5009;
        public static final int StateListDrawable_android_dither = 5010;
        public static final int StateListDrawable_android_enterFadeDuration = 5011;
        public static final int StateListDrawable_android_exitFadeDuration = 5012;
        public static final int StateListDrawable_android_variablePadding = 5013;
        public static final int StateListDrawable_android_visible = 5014;
        /**
         * StateListDrawableItem has one entry and is a separate group from StateListDrawable. Its
         * value 5015 directly follows StateListDrawable_android_visible at 5014.
         */
        public static final int StateListDrawableItem_android_drawable = 5015;
        public static final int SwitchCompat_android_textOff = 5016;
        public static final int SwitchCompat_android_textOn = 5017;
        public static final int SwitchCompat_android_thumb = 5018;
        public static final int SwitchCompat_showText = 5019;
        public static final int SwitchCompat_splitTrack = 5020;
        public static final int SwitchCompat_switchMinWidth = 5021;
        public static final int SwitchCompat_switchPadding = 5022;
        public static final int SwitchCompat_switchTextAppearance = 5023;
        public static final int SwitchCompat_thumbTextPadding = 5024;
        public static final int SwitchCompat_thumbTint = 5025;
        public static final int SwitchCompat_thumbTintMode = 5026;
        public static final int SwitchCompat_track = 5027;
        public static final int SwitchCompat_trackTint = 5028;
        public static final int SwitchCompat_trackTintMode = 5029;
        /**
         * SwitchMaterial is a group of its own with a single entry at 5030, not part of the
         * SwitchCompat run that ends at 5029.
         */
        public static final int SwitchMaterial_useMaterialThemeColors = 5030;
        public static final int TabItem_android_icon = 5031;
        public static final int TabItem_android_layout = 5032;
        public static final int TabItem_android_text = 5033;
        public static final int TabLayout_tabBackground = 5034;
        public static final int TabLayout_tabContentStart = 5035;
        public static final int TabLayout_tabGravity = 5036;
        public static final int TabLayout_tabIconTint = 5037;
        public static final int TabLayout_tabIconTintMode = 5038;
        public static final int TabLayout_tabIndicator = 5039;
        public static final int TabLayout_tabIndicatorAnimationDuration = 5040;
        public static final int TabLayout_tabIndicatorColor = 5041;
        public static final int TabLayout_tabIndicatorFullWidth = 5042;
        public static final int TabLayout_tabIndicatorGravity = 5043;
        public static final int TabLayout_tabIndicatorHeight = 5044;
        public static final int TabLayout_tabInlineLabel = 5045;
        public static final int TabLayout_tabMaxWidth = 5046;
        public static final int TabLayout_tabMinWidth = 5047;
        public static final int TabLayout_tabMode = 5048;
        public static final int TabLayout_tabPadding = 5049;
        public static final int TabLayout_tabPaddingBottom = 5050;
        public static final int TabLayout_tabPaddingEnd = 5051;
        public static final int TabLayout_tabPaddingStart = 5052;
        public static final int TabLayout_tabPaddingTop = 5053;
        public static final int TabLayout_tabRippleColor = 5054;
        public static final int TabLayout_tabSelectedTextColor = 5055;
        public static final int TabLayout_tabTextAppearance = 5056;
        public static final int TabLayout_tabTextColor = 5057;
        public static final int TabLayout_tabUnboundedRipple = 5058;
        public static final int TextAppearance_android_fontFamily = 5059;
        public static final int TextAppearance_android_shadowColor = 5060;
        public static final int TextAppearance_android_shadowDx = 5061;
        public static final int TextAppearance_android_shadowDy = 5062;
        public static final int TextAppearance_android_shadowRadius = 5063;
        public static final int TextAppearance_android_textColor = 5064;
        public static final int TextAppearance_android_textColorHint = 5065;
        public static final int TextAppearance_android_textColorLink = 5066;
        public static final int TextAppearance_android_textFontWeight = 5067;
        public static final int TextAppearance_android_textSize = 5068;
        public static final int TextAppearance_android_textStyle = 5069;
        public static final int TextAppearance_android_typeface = 5070;
        public static final int TextAppearance_fontFamily = 5071;
        public static final int TextAppearance_fontVariationSettings = 5072;
        public static final int TextAppearance_textAllCaps = 5073;
        public static final int TextAppearance_textLocale = 5074;
        public static final int TextInputLayout_android_hint = 5075;
        public static final int TextInputLayout_android_textColorHint = 5076;
        public static final int TextInputLayout_boxBackgroundColor = 5077;
        public static final int TextInputLayout_boxBackgroundMode = 5078;
        public static final int TextInputLayout_boxCollapsedPaddingTop = 5079;
        public static final int TextInputLayout_boxCornerRadiusBottomEnd = 5080;
        public static final int TextInputLayout_boxCornerRadiusBottomStart = 5081;
        public static final int TextInputLayout_boxCornerRadiusTopEnd = 5082;
        public static final int TextInputLayout_boxCornerRadiusTopStart = 5083;
        public static final int TextInputLayout_boxStrokeColor = 5084;
        public static final int TextInputLayout_boxStrokeWidth = 5085;
        public static final int TextInputLayout_boxStrokeWidthFocused = 5086;
        public static final int TextInputLayout_counterEnabled = 5087;
        public static final int TextInputLayout_counterMaxLength = 5088;
        public static final int TextInputLayout_counterOverflowTextAppearance = 5089;
        public static final int TextInputLayout_counterOverflowTextColor = 5090;
        public static final int TextInputLayout_counterTextAppearance = 5091;
        public static final int TextInputLayout_counterTextColor = 5092;
        public static final int TextInputLayout_endIconCheckable = 5093;
        public static final int TextInputLayout_endIconContentDescription = 5094;
        public static final int TextInputLayout_endIconDrawable = 5095;
        public static final int TextInputLayout_endIconMode = 5096;
        public static final int TextInputLayout_endIconTint = 5097;
        public static final int TextInputLayout_endIconTintMode = 5098;
        public static final int TextInputLayout_errorEnabled = 5099;
        public static final int TextInputLayout_errorIconDrawable = 5100;
        public static final int TextInputLayout_errorIconTint = 5101;
        public static final int TextInputLayout_errorIconTintMode = 5102;
        public static final int TextInputLayout_errorTextAppearance = 5103;
        public static final int TextInputLayout_errorTextColor = 5104;
        public static final int TextInputLayout_helperText = 5105;
        public static final int TextInputLayout_helperTextEnabled = 5106;
        public static final int TextInputLayout_helperTextTextAppearance = 5107;
        public static final int TextInputLayout_helperTextTextColor = 5108;
        public static final int TextInputLayout_hintAnimationEnabled = 5109;
        public static final int TextInputLayout_hintEnabled = 5110;
        public static final int TextInputLayout_hintTextAppearance = 5111;
        public static final int TextInputLayout_hintTextColor = 5112;
        public static final int TextInputLayout_passwordToggleContentDescription = 5113;
        public static final int TextInputLayout_passwordToggleDrawable = 5114;
        public static final int TextInputLayout_passwordToggleEnabled = 5115;
        public static final int TextInputLayout_passwordToggleTint = 5116;
        public static final int TextInputLayout_passwordToggleTintMode = 5117;
        public static final int TextInputLayout_shapeAppearance = 5118;
        public static final int TextInputLayout_shapeAppearanceOverlay = 5119;
        public static final int TextInputLayout_startIconCheckable = 5120;
        public static final int TextInputLayout_startIconContentDescription = 5121;
        public static final int TextInputLayout_startIconDrawable = 5122;
        public static final int TextInputLayout_startIconTint = 5123;
        public static final int TextInputLayout_startIconTintMode = 5124;
        public static final int ThemeEnforcement_android_textAppearance = 5125;
        public static final int ThemeEnforcement_enforceMaterialTheme = 5126;
        public static final int ThemeEnforcement_enforceTextAppearance = 5127;
        /**
         * The group name Themes_ProgresStyle is used exactly as it stands. Any code that refers to
         * these fields must match this spelling.
         */
        public static final int Themes_ProgresStyle_arcProgressStyle = 5128;
        public static final int Themes_ProgresStyle_circleProgressStyle = 5129;
        public static final int Themes_ProgresStyle_donutProgressStyle = 5130;
        public static final int Toolbar_android_gravity = 5131;
        public static final int Toolbar_android_minHeight = 5132;
        public static final int Toolbar_buttonGravity = 5133;
        public static final int Toolbar_collapseContentDescription = 5134;
        public static final int Toolbar_collapseIcon = 5135;
        public static final int Toolbar_contentInsetEnd = 5136;
        public static final int Toolbar_contentInsetEndWithActions = 5137;
        public static final int Toolbar_contentInsetLeft = 5138;
        public static final int Toolbar_contentInsetRight = 5139;
        public static final int Toolbar_contentInsetStart = 5140;
        public static final int Toolbar_contentInsetStartWithNavigation = 5141;
        public static final int Toolbar_logo = 5142;
        public static final int Toolbar_logoDescription = 5143;
        public static final int Toolbar_maxButtonHeight = 5144;
        public static final int Toolbar_menu = 5145;
        public static final int Toolbar_navigationContentDescription = 5146;
        public static final int Toolbar_navigationIcon = 5147;
        public static final int Toolbar_popupTheme = 5148;
        public static final int Toolbar_subtitle = 5149;
        public static final int Toolbar_subtitleTextAppearance = 5150;
        public static final int Toolbar_subtitleTextColor = 5151;
        public static final int Toolbar_title = 5152;
        public static final int Toolbar_titleMargin = 5153;
        public static final int Toolbar_titleMarginBottom = 5154;
        public static final int Toolbar_titleMarginEnd = 5155;
        public static final int Toolbar_titleMarginStart = 5156;
        public static final int Toolbar_titleMarginTop = 5157;
        public static final int Toolbar_titleMargins = 5158;
        public static final int Toolbar_titleTextAppearance = 5159;
        public static final int Toolbar_titleTextColor = 5160;
        /**
         * The TwoLevelHeader attribute names are used as they stand, including srlFloorRage,
         * srlMaxRage and srlRefreshRage. References elsewhere must use the same spelling.
         */
        public static final int TwoLevelHeader_srlEnablePullToCloseTwoLevel = 5161;
        public static final int TwoLevelHeader_srlEnableTwoLevel = 5162;
        public static final int TwoLevelHeader_srlFloorDuration = 5163;
        public static final int TwoLevelHeader_srlFloorRage = 5164;
        public static final int TwoLevelHeader_srlMaxRage = 5165;
        public static final int TwoLevelHeader_srlRefreshRage = 5166;
        /**
         * Both View_android_theme and View_theme exist, at 5168 and 5171, with different values.
         * Selecting by suffix alone would pick the wrong one.
         */
        public static final int View_android_focusable = 5167;
        public static final int View_android_theme = 5168;
        public static final int View_paddingEnd = 5169;
        public static final int View_paddingStart = 5170;
        public static final int View_theme = 5171;
        /**
         * ViewBackgroundHelper_android_background at 5172 differs from
         * NavigationView_android_background at 4840. Constants that share an attribute suffix are
         * never interchangeable across groups.
         */
        public static final int ViewBackgroundHelper_android_background = 5172;
        public static final int ViewBackgroundHelper_backgroundTint = 5173;
        public static final int ViewBackgroundHelper_backgroundTintMode = 5174;
        public static final int ViewPager2_android_orientation = 5175;
        public static final int ViewStubCompat_android_id = 5176;
        public static final int ViewStubCompat_android_inflatedId = 5177;
        public static final int ViewStubCompat_android_layout = 5178;
        /**
         * This is the only group whose name starts in lowercase, and it comes last in both listing
         * and numeric order. Its name is used as written.
         */
        public static final int labels_view_isIndicator = 5179;
        public static final int labels_view_labelBackground = 5180;
        public static final int labels_view_labelTextColor = 5181;
        /**
         * This is the last and highest value, 5182, which closes the contiguous range that begins
         * at 4840.
         */
        public static final int labels_view_labelTextPaddingBottom = 5182;
    }
}
