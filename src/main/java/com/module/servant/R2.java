/*
 * Maps resource names to fixed int keys, grouped into nested classes by kind: styleable, plurals,
 * string, id, drawable, attr, bool and color. There are no methods, no mutable state and no
 * required call order; code only reads these constants by name. Every field is static final with a
 * literal initializer, so each is a compile-time constant that can appear in annotation values and
 * switch case labels, and javac copies the number into each class that names it. Renumbering an
 * entry therefore reaches only the classes recompiled afterwards. The value ranges of the classes
 * do not overlap: attr 45–203, bool 832–837, color 838–1135, drawable 1507–1852, id 2593–2693 and
 * 5183–5218, plurals 2972, string 2973–3435, styleable 4161–5182.
 */
package com.module.servant;

//部分资源文件
public final class R2 {

    /**
     * Keys are named Owner_attribute and run from 4161 to 5182. Textual position is not numeric
     * position: AppBarLayoutStates_state_collapsed (4228) is declared above
     * AppBarLayout_android_background (4220). Look keys up by name and never by a neighbour's
     * offset. A new key needs a number no other constant here uses, because two equal values used
     * as case labels in one switch stop that switch from compiling.
     */
    public static final class styleable {
        /**
         * The ActionBar group takes 29 consecutive numbers, 4161 through 4189, in alphabetical
         * order of the attribute part. Its first key, background, is therefore the lowest number
         * in this class.
         */
        public static final int ActionBar_background = 4161;
        public static final int ActionBar_backgroundSplit = 4162;
        public static final int ActionBar_backgroundStacked = 4163;
        public static final int ActionBar_contentInsetEnd = 4164;
        public static final int ActionBar_contentInsetEndWithActions = 4165;
        public static final int ActionBar_contentInsetLeft = 4166;
        public static final int ActionBar_contentInsetRight = 4167;
        public static final int ActionBar_contentInsetStart = 4168;
        public static final int ActionBar_contentInsetStartWithNavigation = 4169;
        public static final int ActionBar_customNavigationLayout = 4170;
        public static final int ActionBar_displayOptions = 4171;
        public static final int ActionBar_divider = 4172;
        /**
         * elevation appears under many owners, each with its own number: ActionBar 4173,
         * AppBarLayout 4223, BottomAppBar 4420, BottomNavigationView 4428, FloatingActionButton
         * 4662, MaterialButton 4743, NavigationView 4843 and SnackbarLayout 5002. One owner's key
         * must not stand in for another's.
         */
        public static final int ActionBar_elevation = 4173;
        public static final int ActionBar_height = 4174;
        public static final int ActionBar_hideOnContentScroll = 4175;
        public static final int ActionBar_homeAsUpIndicator = 4176;
        public static final int ActionBar_homeLayout = 4177;
        public static final int ActionBar_icon = 4178;
        public static final int ActionBar_indeterminateProgressStyle = 4179;
        public static final int ActionBar_itemPadding = 4180;
        public static final int ActionBar_logo = 4181;
        public static final int ActionBar_navigationMode = 4182;
        public static final int ActionBar_popupTheme = 4183;
        public static final int ActionBar_progressBarPadding = 4184;
        public static final int ActionBar_progressBarStyle = 4185;
        public static final int ActionBar_subtitle = 4186;
        public static final int ActionBar_subtitleTextStyle = 4187;
        public static final int ActionBar_title = 4188;
        public static final int ActionBar_titleTextStyle = 4189;
        /**
         * A one-attribute group takes a single number, 4190, directly after
         * ActionBar_titleTextStyle (4189). ActionMenuItemView then follows at 4191.
         */
        public static final int ActionBarLayout_android_layout_gravity = 4190;
        public static final int ActionMenuItemView_android_minWidth = 4191;
        /**
         * ActionMode repeats six ActionBar attribute names with its own run, 4192–4197. For
         * example, ActionMode_height is 4195, while ActionBar_height is 4174.
         */
        public static final int ActionMode_background = 4192;
        public static final int ActionMode_backgroundSplit = 4193;
        public static final int ActionMode_closeItemLayout = 4194;
        public static final int ActionMode_height = 4195;
        public static final int ActionMode_subtitleTextStyle = 4196;
        public static final int ActionMode_titleTextStyle = 4197;
        /**
         * These two keys, 4198 and 4199, close the gap between ActionMode and AlertDialog, so the
         * numbering stays contiguous.
         */
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 4198;
        public static final int ActivityChooserView_initialActivityCount = 4199;
        /**
         * AlertDialog holds eight keys, 4200–4207. The android_layout key sorts first because
         * "android" precedes "buttonIconDimen" alphabetically.
         */
        public static final int AlertDialog_android_layout = 4200;
        public static final int AlertDialog_buttonIconDimen = 4201;
        public static final int AlertDialog_buttonPanelSideLayout = 4202;
        public static final int AlertDialog_listItemLayout = 4203;
        public static final int AlertDialog_listLayout = 4204;
        public static final int AlertDialog_multiChoiceItemLayout = 4205;
        public static final int AlertDialog_showTitle = 4206;
        public static final int AlertDialog_singleChoiceItemLayout = 4207;
        /**
         * The six Compat keys (4208–4213), the Item pair (4214–4215) and the four Transition keys
         * (4216–4219) follow one another without a gap, forming a single run from 4208 to 4219.
         */
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 4208;
        public static final int AnimatedStateListDrawableCompat_android_dither = 4209;
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 4210;
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 4211;
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 4212;
        public static final int AnimatedStateListDrawableCompat_android_visible = 4213;
        public static final int AnimatedStateListDrawableItem_android_drawable = 4214;
        public static final int AnimatedStateListDrawableItem_android_id = 4215;
        public static final int AnimatedStateListDrawableTransition_android_drawable = 4216;
        public static final int AnimatedStateListDrawableTransition_android_fromId = 4217;
        public static final int AnimatedStateListDrawableTransition_android_reversible = 4218;
        public static final int AnimatedStateListDrawableTransition_android_toId = 4219;
        /**
         * The four AppBarLayoutStates keys (4228–4231) and the two AppBarLayout_Layout keys
         * (4232–4233) are declared above the AppBarLayout keys, yet they are numbered after them.
         * Code that reads these must use the names, because scanning positions in this class would
         * pair the wrong numbers.
         */
        public static final int AppBarLayoutStates_state_collapsed = 4228;
        public static final int AppBarLayoutStates_state_collapsible = 4229;
        public static final int AppBarLayoutStates_state_liftable = 4230;
        public static final int AppBarLayoutStates_state_lifted = 4231;
        public static final int AppBarLayout_Layout_layout_scrollFlags = 4232;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 4233;
        /**
         * The AppBarLayout group itself spans eight keys, 4220 to 4227, starting with three
         * android_ keys. 4220 is the first number after the AnimatedStateListDrawableTransition
         * run ends at 4219.
         */
        public static final int AppBarLayout_android_background = 4220;
        public static final int AppBarLayout_android_keyboardNavigationCluster = 4221;
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 4222;
        public static final int AppBarLayout_elevation = 4223;
        public static final int AppBarLayout_expanded = 4224;
        public static final int AppBarLayout_liftOnScroll = 4225;
        public static final int AppBarLayout_liftOnScrollTargetViewId = 4226;
        public static final int AppBarLayout_statusBarForeground = 4227;
        /**
         * AppCompatImageView uses four keys, 4234–4237, and AppCompatSeekBar follows with four
         * more, 4238–4241.
         */
        public static final int AppCompatImageView_android_src = 4234;
        public static final int AppCompatImageView_srcCompat = 4235;
        public static final int AppCompatImageView_tint = 4236;
        public static final int AppCompatImageView_tintMode = 4237;
        public static final int AppCompatSeekBar_android_thumb = 4238;
        public static final int AppCompatSeekBar_tickMark = 4239;
        public static final int AppCompatSeekBar_tickMarkTint = 4240;
        public static final int AppCompatSeekBar_tickMarkTintMode = 4241;
        /**
         * AppCompatTextHelper (4242–4248) and AppCompatTextView (4249–4269) both carry an
         * android_textAppearance key, as 4248 and 4249. Choosing the wrong owner silently gives
         * the adjacent number rather than an error.
         */
        public static final int AppCompatTextHelper_android_drawableBottom = 4242;
        public static final int AppCompatTextHelper_android_drawableEnd = 4243;
        public static final int AppCompatTextHelper_android_drawableLeft = 4244;
        public static final int AppCompatTextHelper_android_drawableRight = 4245;
        public static final int AppCompatTextHelper_android_drawableStart = 4246;
        public static final int AppCompatTextHelper_android_drawableTop = 4247;
        public static final int AppCompatTextHelper_android_textAppearance = 4248;
        /**
         * AppCompatTextView holds 21 keys, 4249 to 4269. lineHeight here is 4267, which differs
         * from the lineHeight keys under MaterialTextAppearance (4792) and MaterialTextView
         * (4795).
         */
        public static final int AppCompatTextView_android_textAppearance = 4249;
        public static final int AppCompatTextView_autoSizeMaxTextSize = 4250;
        public static final int AppCompatTextView_autoSizeMinTextSize = 4251;
        public static final int AppCompatTextView_autoSizePresetSizes = 4252;
        public static final int AppCompatTextView_autoSizeStepGranularity = 4253;
        public static final int AppCompatTextView_autoSizeTextType = 4254;
        public static final int AppCompatTextView_drawableBottomCompat = 4255;
        public static final int AppCompatTextView_drawableEndCompat = 4256;
        public static final int AppCompatTextView_drawableLeftCompat = 4257;
        public static final int AppCompatTextView_drawableRightCompat = 4258;
        public static final int AppCompatTextView_drawableStartCompat = 4259;
        public static final int AppCompatTextView_drawableTint = 4260;
        public static final int AppCompatTextView_drawableTintMode = 4261;
        public static final int AppCompatTextView_drawableTopCompat = 4262;
        public static final int AppCompatTextView_firstBaselineToTopHeight = 4263;
        public static final int AppCompatTextView_fontFamily = 4264;
        public static final int AppCompatTextView_fontVariationSettings = 4265;
        public static final int AppCompatTextView_lastBaselineToBottomHeight = 4266;
        public static final int AppCompatTextView_lineHeight = 4267;
        public static final int AppCompatTextView_textAllCaps = 4268;
        public static final int AppCompatTextView_textLocale = 4269;
        /**
         * AppCompatTheme is the largest group: 125 consecutive keys from 4270 to 4394. Its last
         * key, windowNoTitle (4394), sits directly before ArcProgress_arc_angle (4395).
         */
        public static final int AppCompatTheme_actionBarDivider = 4270;
        public static final int AppCompatTheme_actionBarItemBackground = 4271;
        public static final int AppCompatTheme_actionBarPopupTheme = 4272;
        public static final int AppCompatTheme_actionBarSize = 4273;
        public static final int AppCompatTheme_actionBarSplitStyle = 4274;
        public static final int AppCompatTheme_actionBarStyle = 4275;
        public static final int AppCompatTheme_actionBarTabBarStyle = 4276;
        public static final int AppCompatTheme_actionBarTabStyle = 4277;
        public static final int AppCompatTheme_actionBarTabTextStyle = 4278;
        public static final int AppCompatTheme_actionBarTheme = 4279;
        public static final int AppCompatTheme_actionBarWidgetTheme = 4280;
        public static final int AppCompatTheme_actionButtonStyle = 4281;
        public static final int AppCompatTheme_actionDropDownStyle = 4282;
        public static final int AppCompatTheme_actionMenuTextAppearance = 4283;
        public static final int AppCompatTheme_actionMenuTextColor = 4284;
        public static final int AppCompatTheme_actionModeBackground = 4285;
        public static final int AppCompatTheme_actionModeCloseButtonStyle = 4286;
        public static final int AppCompatTheme_actionModeCloseDrawable = 4287;
        public static final int AppCompatTheme_actionModeCopyDrawable = 4288;
        public static final int AppCompatTheme_actionModeCutDrawable = 4289;
        public static final int AppCompatTheme_actionModeFindDrawable = 4290;
        public static final int AppCompatTheme_actionModePasteDrawable = 4291;
        public static final int AppCompatTheme_actionModePopupWindowStyle = 4292;
        public static final int AppCompatTheme_actionModeSelectAllDrawable = 4293;
        public static final int AppCompatTheme_actionModeShareDrawable = 4294;
        public static final int AppCompatTheme_actionModeSplitBackground = 4295;
        public static final int AppCompatTheme_actionModeStyle = 4296;
        public static final int AppCompatTheme_actionModeWebSearchDrawable = 4297;
        public static final int AppCompatTheme_actionOverflowButtonStyle = 4298;
        public static final int AppCompatTheme_actionOverflowMenuStyle = 4299;
        public static final int AppCompatTheme_activityChooserViewStyle = 4300;
        public static final int AppCompatTheme_alertDialogButtonGroupStyle = 4301;
        public static final int AppCompatTheme_alertDialogCenterButtons = 4302;
        public static final int AppCompatTheme_alertDialogStyle = 4303;
        public static final int AppCompatTheme_alertDialogTheme = 4304;
        /**
         * The android_ names are not split off into a separate block. They fall inside the
         * alphabetical run, so 4305 and 4306 sit between alertDialogTheme (4304) and
         * autoCompleteTextViewStyle (4307).
         */
        public static final int AppCompatTheme_android_windowAnimationStyle = 4305;
        public static final int AppCompatTheme_android_windowIsFloating = 4306;
        public static final int AppCompatTheme_autoCompleteTextViewStyle = 4307;
        public static final int AppCompatTheme_borderlessButtonStyle = 4308;
        public static final int AppCompatTheme_buttonBarButtonStyle = 4309;
        public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 4310;
        public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 4311;
        public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 4312;
        public static final int AppCompatTheme_buttonBarStyle = 4313;
        public static final int AppCompatTheme_buttonStyle = 4314;
        public static final int AppCompatTheme_buttonStyleSmall = 4315;
        public static final int AppCompatTheme_checkboxStyle = 4316;
        public static final int AppCompatTheme_checkedTextViewStyle = 4317;
        public static final int AppCompatTheme_colorAccent = 4318;
        public static final int AppCompatTheme_colorBackgroundFloating = 4319;
        public static final int AppCompatTheme_colorButtonNormal = 4320;
        public static final int AppCompatTheme_colorControlActivated = 4321;
        public static final int AppCompatTheme_colorControlHighlight = 4322;
        public static final int AppCompatTheme_colorControlNormal = 4323;
        public static final int AppCompatTheme_colorError = 4324;
        public static final int AppCompatTheme_colorPrimary = 4325;
        public static final int AppCompatTheme_colorPrimaryDark = 4326;
        public static final int AppCompatTheme_colorSwitchThumbNormal = 4327;
        public static final int AppCompatTheme_controlBackground = 4328;
        public static final int AppCompatTheme_dialogCornerRadius = 4329;
        public static final int AppCompatTheme_dialogPreferredPadding = 4330;
        public static final int AppCompatTheme_dialogTheme = 4331;
        public static final int AppCompatTheme_dividerHorizontal = 4332;
        public static final int AppCompatTheme_dividerVertical = 4333;
        public static final int AppCompatTheme_dropDownListViewStyle = 4334;
        public static final int AppCompatTheme_dropdownListPreferredItemHeight = 4335;
        public static final int AppCompatTheme_editTextBackground = 4336;
        public static final int AppCompatTheme_editTextColor = 4337;
        public static final int AppCompatTheme_editTextStyle = 4338;
        public static final int AppCompatTheme_homeAsUpIndicator = 4339;
        public static final int AppCompatTheme_imageButtonStyle = 4340;
        public static final int AppCompatTheme_listChoiceBackgroundIndicator = 4341;
        public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 4342;
        public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 4343;
        public static final int AppCompatTheme_listDividerAlertDialog = 4344;
        public static final int AppCompatTheme_listMenuViewStyle = 4345;
        public static final int AppCompatTheme_listPopupWindowStyle = 4346;
        public static final int AppCompatTheme_listPreferredItemHeight = 4347;
        public static final int AppCompatTheme_listPreferredItemHeightLarge = 4348;
        public static final int AppCompatTheme_listPreferredItemHeightSmall = 4349;
        public static final int AppCompatTheme_listPreferredItemPaddingEnd = 4350;
        public static final int AppCompatTheme_listPreferredItemPaddingLeft = 4351;
        public static final int AppCompatTheme_listPreferredItemPaddingRight = 4352;
        public static final int AppCompatTheme_listPreferredItemPaddingStart = 4353;
        public static final int AppCompatTheme_panelBackground = 4354;
        public static final int AppCompatTheme_panelMenuListTheme = 4355;
        public static final int AppCompatTheme_panelMenuListWidth = 4356;
        public static final int AppCompatTheme_popupMenuStyle = 4357;
        public static final int AppCompatTheme_popupWindowStyle = 4358;
        public static final int AppCompatTheme_radioButtonStyle = 4359;
        public static final int AppCompatTheme_ratingBarStyle = 4360;
        public static final int AppCompatTheme_ratingBarStyleIndicator = 4361;
        public static final int AppCompatTheme_ratingBarStyleSmall = 4362;
        public static final int AppCompatTheme_searchViewStyle = 4363;
        public static final int AppCompatTheme_seekBarStyle = 4364;
        public static final int AppCompatTheme_selectableItemBackground = 4365;
        public static final int AppCompatTheme_selectableItemBackgroundBorderless = 4366;
        public static final int AppCompatTheme_spinnerDropDownItemStyle = 4367;
        public static final int AppCompatTheme_spinnerStyle = 4368;
        public static final int AppCompatTheme_switchStyle = 4369;
        public static final int AppCompatTheme_textAppearanceLargePopupMenu = 4370;
        public static final int AppCompatTheme_textAppearanceListItem = 4371;
        public static final int AppCompatTheme_textAppearanceListItemSecondary = 4372;
        public static final int AppCompatTheme_textAppearanceListItemSmall = 4373;
        public static final int AppCompatTheme_textAppearancePopupMenuHeader = 4374;
        public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 4375;
        public static final int AppCompatTheme_textAppearanceSearchResultTitle = 4376;
        public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 4377;
        public static final int AppCompatTheme_textColorAlertDialogListItem = 4378;
        public static final int AppCompatTheme_textColorSearchUrl = 4379;
        public static final int AppCompatTheme_toolbarNavigationButtonStyle = 4380;
        public static final int AppCompatTheme_toolbarStyle = 4381;
        public static final int AppCompatTheme_tooltipForegroundColor = 4382;
        public static final int AppCompatTheme_tooltipFrameBackground = 4383;
        public static final int AppCompatTheme_viewInflaterClass = 4384;
        public static final int AppCompatTheme_windowActionBar = 4385;
        public static final int AppCompatTheme_windowActionBarOverlay = 4386;
        public static final int AppCompatTheme_windowActionModeOverlay = 4387;
        public static final int AppCompatTheme_windowFixedHeightMajor = 4388;
        public static final int AppCompatTheme_windowFixedHeightMinor = 4389;
        public static final int AppCompatTheme_windowFixedWidthMajor = 4390;
        public static final int AppCompatTheme_windowFixedWidthMinor = 4391;
        public static final int AppCompatTheme_windowMinWidthMajor = 4392;
        public static final int AppCompatTheme_windowMinWidthMinor = 4393;
        public static final int AppCompatTheme_windowNoTitle = 4394;
        /**
         * ArcProgress holds 13 keys, 4395–4407. The attr class lists the same 13 attribute names
         * in the same order as 90–102. For example, arc_max is 4399 here but 94 in attr, so the
         * two numbers cannot be swapped.
         */
        public static final int ArcProgress_arc_angle = 4395;
        public static final int ArcProgress_arc_bottom_text = 4396;
        public static final int ArcProgress_arc_bottom_text_size = 4397;
        public static final int ArcProgress_arc_finished_color = 4398;
        public static final int ArcProgress_arc_max = 4399;
        public static final int ArcProgress_arc_progress = 4400;
        public static final int ArcProgress_arc_stroke_width = 4401;
        public static final int ArcProgress_arc_suffix_text = 4402;
        public static final int ArcProgress_arc_suffix_text_padding = 4403;
        public static final int ArcProgress_arc_suffix_text_size = 4404;
        public static final int ArcProgress_arc_text_color = 4405;
        public static final int ArcProgress_arc_text_size = 4406;
        public static final int ArcProgress_arc_unfinished_color = 4407;
        /**
         * Badge uses five keys, 4408–4412. backgroundColor here is 4408, while
         * attr.backgroundColor is 112.
         */
        public static final int Badge_backgroundColor = 4408;
        public static final int Badge_badgeGravity = 4409;
        public static final int Badge_badgeTextColor = 4410;
        public static final int Badge_maxCharacterCount = 4411;
        public static final int Badge_number = 4412;
        /**
         * srl-prefixed attribute names recur across several owners, each with its own number. For
         * example, srlPrimaryColor is 4418 under BezierRadarHeader, 4531 under ClassicsFooter,
         * 4550 under ClassicsHeader and 4992 under SmartRefreshLayout.
         */
        public static final int BallPulseFooter_srlAnimatingColor = 4413;
        public static final int BallPulseFooter_srlClassicsSpinnerStyle = 4414;
        public static final int BallPulseFooter_srlNormalColor = 4415;
        public static final int BezierRadarHeader_srlAccentColor = 4416;
        public static final int BezierRadarHeader_srlEnableHorizontalDrag = 4417;
        public static final int BezierRadarHeader_srlPrimaryColor = 4418;
        /**
         * BottomAppBar holds eight keys, 4419–4426. Its fab-prefixed attributes, 4421–4425, are
         * contiguous because they share that prefix in name order.
         */
        public static final int BottomAppBar_backgroundTint = 4419;
        public static final int BottomAppBar_elevation = 4420;
        public static final int BottomAppBar_fabAlignmentMode = 4421;
        public static final int BottomAppBar_fabAnimationMode = 4422;
        public static final int BottomAppBar_fabCradleMargin = 4423;
        public static final int BottomAppBar_fabCradleRoundedCornerRadius = 4424;
        public static final int BottomAppBar_fabCradleVerticalOffset = 4425;
        public static final int BottomAppBar_hideOnScroll = 4426;
        /**
         * BottomNavigationView uses twelve keys, 4427–4438. Its menu key (4438) is distinct from
         * NavigationView_menu (4860) and Toolbar_menu (5145).
         */
        public static final int BottomNavigationView_backgroundTint = 4427;
        public static final int BottomNavigationView_elevation = 4428;
        public static final int BottomNavigationView_itemBackground = 4429;
        public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 4430;
        public static final int BottomNavigationView_itemIconSize = 4431;
        public static final int BottomNavigationView_itemIconTint = 4432;
        public static final int BottomNavigationView_itemRippleColor = 4433;
        public static final int BottomNavigationView_itemTextAppearanceActive = 4434;
        public static final int BottomNavigationView_itemTextAppearanceInactive = 4435;
        public static final int BottomNavigationView_itemTextColor = 4436;
        public static final int BottomNavigationView_labelVisibilityMode = 4437;
        public static final int BottomNavigationView_menu = 4438;
        /**
         * BottomSheetBehavior_Layout spans eleven keys, 4439–4449. Its six behavior_ keys
         * (4441–4447) are interleaved with backgroundTint and the shapeAppearance pair by name
         * order.
         */
        public static final int BottomSheetBehavior_Layout_android_elevation = 4439;
        public static final int BottomSheetBehavior_Layout_backgroundTint = 4440;
        public static final int BottomSheetBehavior_Layout_behavior_expandedOffset = 4441;
        public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 4442;
        public static final int BottomSheetBehavior_Layout_behavior_halfExpandedRatio = 4443;
        public static final int BottomSheetBehavior_Layout_behavior_hideable = 4444;
        public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 4445;
        public static final int BottomSheetBehavior_Layout_behavior_saveFlags = 4446;
        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 4447;
        public static final int BottomSheetBehavior_Layout_shapeAppearance = 4448;
        public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay = 4449;
        /**
         * ButtonBarLayout is a one-key group at 4450, between BottomSheetBehavior_Layout (ends
         * 4449) and CardView (starts 4451).
         */
        public static final int ButtonBarLayout_allowStacking = 4450;
        /**
         * CardView holds 13 keys, 4451–4463. The four side-specific contentPadding keys
         * (4460–4463) follow the general contentPadding key (4459).
         */
        public static final int CardView_android_minHeight = 4451;
        public static final int CardView_android_minWidth = 4452;
        public static final int CardView_cardBackgroundColor = 4453;
        public static final int CardView_cardCornerRadius = 4454;
        public static final int CardView_cardElevation = 4455;
        public static final int CardView_cardMaxElevation = 4456;
        public static final int CardView_cardPreventCornerOverlap = 4457;
        public static final int CardView_cardUseCompatPadding = 4458;
        public static final int CardView_contentPadding = 4459;
        public static final int CardView_contentPaddingBottom = 4460;
        public static final int CardView_contentPaddingLeft = 4461;
        public static final int CardView_contentPaddingRight = 4462;
        public static final int CardView_contentPaddingTop = 4463;
        /**
         * The six ChipGroup keys (4504–4509) are declared before the 40 Chip keys, yet they follow
         * them numerically. Chip fills 4464–4503 first, so ChipGroup_checkedChip is 4504, not
         * 4464.
         */
        public static final int ChipGroup_checkedChip = 4504;
        public static final int ChipGroup_chipSpacing = 4505;
        public static final int ChipGroup_chipSpacingHorizontal = 4506;
        public static final int ChipGroup_chipSpacingVertical = 4507;
        public static final int ChipGroup_singleLine = 4508;
        public static final int ChipGroup_singleSelection = 4509;
        /**
         * Chip's six android_ keys come first, 4464–4469, because "android" sorts ahead of
         * "checkedIcon". checkedIcon then starts at 4470.
         */
        public static final int Chip_android_checkable = 4464;
        public static final int Chip_android_ellipsize = 4465;
        public static final int Chip_android_maxWidth = 4466;
        public static final int Chip_android_text = 4467;
        public static final int Chip_android_textAppearance = 4468;
        public static final int Chip_android_textColor = 4469;
        public static final int Chip_checkedIcon = 4470;
        public static final int Chip_checkedIconEnabled = 4471;
        public static final int Chip_checkedIconVisible = 4472;
        public static final int Chip_chipBackgroundColor = 4473;
        public static final int Chip_chipCornerRadius = 4474;
        public static final int Chip_chipEndPadding = 4475;
        public static final int Chip_chipIcon = 4476;
        public static final int Chip_chipIconEnabled = 4477;
        public static final int Chip_chipIconSize = 4478;
        public static final int Chip_chipIconTint = 4479;
        public static final int Chip_chipIconVisible = 4480;
        public static final int Chip_chipMinHeight = 4481;
        public static final int Chip_chipMinTouchTargetSize = 4482;
        public static final int Chip_chipStartPadding = 4483;
        public static final int Chip_chipStrokeColor = 4484;
        public static final int Chip_chipStrokeWidth = 4485;
        public static final int Chip_chipSurfaceColor = 4486;
        public static final int Chip_closeIcon = 4487;
        public static final int Chip_closeIconEnabled = 4488;
        public static final int Chip_closeIconEndPadding = 4489;
        public static final int Chip_closeIconSize = 4490;
        public static final int Chip_closeIconStartPadding = 4491;
        public static final int Chip_closeIconTint = 4492;
        public static final int Chip_closeIconVisible = 4493;
        public static final int Chip_ensureMinTouchTargetSize = 4494;
        public static final int Chip_hideMotionSpec = 4495;
        public static final int Chip_iconEndPadding = 4496;
        public static final int Chip_iconStartPadding = 4497;
        public static final int Chip_rippleColor = 4498;
        public static final int Chip_shapeAppearance = 4499;
        public static final int Chip_shapeAppearanceOverlay = 4500;
        public static final int Chip_showMotionSpec = 4501;
        public static final int Chip_textEndPadding = 4502;
        public static final int Chip_textStartPadding = 4503;
        /**  Circle image view
         */
        public static final int CircleImageView_civ_border_color = 4510;
        /**
         * The CircleImageView group continues directly from ChipGroup_singleSelection (4509) and
         * ends at 4513, with four keys in total.
         */
        public static final int CircleImageView_civ_border_overlay = 4511;
        public static final int CircleImageView_civ_border_width = 4512;
        public static final int CircleImageView_civ_circle_background_color = 4513;
        /**  Attributes that can be used with a CircleProgress.
         */
        public static final int CircleProgress_circle_finished_color = 4514;
        /**
         * CircleProgress holds eight keys, 4514–4521. circle_max here is 4515, whereas
         * attr.circle_max is 203.
         */
        public static final int CircleProgress_circle_max = 4515;
        public static final int CircleProgress_circle_prefix_text = 4516;
        public static final int CircleProgress_circle_progress = 4517;
        public static final int CircleProgress_circle_suffix_text = 4518;
        public static final int CircleProgress_circle_text_color = 4519;
        public static final int CircleProgress_circle_text_size = 4520;
        public static final int CircleProgress_circle_unfinished_color = 4521;
        /**  Attributes that can be used with a ClassicsFooter.
         */
        public static final int ClassicsFooter_srlAccentColor = 4522;
        /**
         * ClassicsFooter spans 18 keys, 4522–4539. It is not a parallel of ClassicsHeader. Both
         * srlAccentColor keys differ by 18 (4522 and 4540), but the header adds srlEnableLastTime,
         * so srlFinishDuration differs by 19 (4530 and 4549). The footer also has srlTextNothing,
         * which the header lacks.
         */
        public static final int ClassicsFooter_srlClassicsSpinnerStyle = 4523;
        public static final int ClassicsFooter_srlDrawableArrow = 4524;
        public static final int ClassicsFooter_srlDrawableArrowSize = 4525;
        public static final int ClassicsFooter_srlDrawableMarginRight = 4526;
        public static final int ClassicsFooter_srlDrawableProgress = 4527;
        public static final int ClassicsFooter_srlDrawableProgressSize = 4528;
        public static final int ClassicsFooter_srlDrawableSize = 4529;
        public static final int ClassicsFooter_srlFinishDuration = 4530;
        public static final int ClassicsFooter_srlPrimaryColor = 4531;
        public static final int ClassicsFooter_srlTextFailed = 4532;
        public static final int ClassicsFooter_srlTextFinish = 4533;
        public static final int ClassicsFooter_srlTextLoading = 4534;
        public static final int ClassicsFooter_srlTextNothing = 4535;
        public static final int ClassicsFooter_srlTextPulling = 4536;
        public static final int ClassicsFooter_srlTextRefreshing = 4537;
        public static final int ClassicsFooter_srlTextRelease = 4538;
        public static final int ClassicsFooter_srlTextSizeTitle = 4539;
        /**  Attributes that can be used with a ClassicsHeader.
         */
        public static final int ClassicsHeader_srlAccentColor = 4540;
        /**
         * ClassicsHeader holds 22 keys, 4540–4561. Its extra time-related attributes
         * (srlEnableLastTime, srlTextSizeTime, srlTextTimeMarginTop) shift every later key
         * relative to the footer.
         */
        public static final int ClassicsHeader_srlClassicsSpinnerStyle = 4541;
        public static final int ClassicsHeader_srlDrawableArrow = 4542;
        public static final int ClassicsHeader_srlDrawableArrowSize = 4543;
        public static final int ClassicsHeader_srlDrawableMarginRight = 4544;
        public static final int ClassicsHeader_srlDrawableProgress = 4545;
        public static final int ClassicsHeader_srlDrawableProgressSize = 4546;
        public static final int ClassicsHeader_srlDrawableSize = 4547;
        public static final int ClassicsHeader_srlEnableLastTime = 4548;
        public static final int ClassicsHeader_srlFinishDuration = 4549;
        public static final int ClassicsHeader_srlPrimaryColor = 4550;
        public static final int ClassicsHeader_srlTextFailed = 4551;
        public static final int ClassicsHeader_srlTextFinish = 4552;
        public static final int ClassicsHeader_srlTextLoading = 4553;
        public static final int ClassicsHeader_srlTextPulling = 4554;
        public static final int ClassicsHeader_srlTextRefreshing = 4555;
        public static final int ClassicsHeader_srlTextRelease = 4556;
        public static final int ClassicsHeader_srlTextSecondary = 4557;
        public static final int ClassicsHeader_srlTextSizeTime = 4558;
        public static final int ClassicsHeader_srlTextSizeTitle = 4559;
        public static final int ClassicsHeader_srlTextTimeMarginTop = 4560;
        public static final int ClassicsHeader_srlTextUpdate = 4561;
        /**
         * Attributes that can be used with a CollapsingToolbarLayout.
         */
        public static final int CollapsingToolbarLayout_collapsedTitleGravity = 4562;
        /**
         * CollapsingToolbarLayout's 16 keys run 4562–4577. Its two per-child _Layout keys follow
         * at 4578–4579, so in this group the declaration order and the value order agree.
         */
        public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 4563;
        public static final int CollapsingToolbarLayout_contentScrim = 4564;
        public static final int CollapsingToolbarLayout_expandedTitleGravity = 4565;
        public static final int CollapsingToolbarLayout_expandedTitleMargin = 4566;
        public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 4567;
        public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 4568;
        public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 4569;
        public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 4570;
        public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 4571;
        public static final int CollapsingToolbarLayout_scrimAnimationDuration = 4572;
        public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 4573;
        public static final int CollapsingToolbarLayout_statusBarScrim = 4574;
        public static final int CollapsingToolbarLayout_title = 4575;
        public static final int CollapsingToolbarLayout_titleEnabled = 4576;
        public static final int CollapsingToolbarLayout_toolbarId = 4577;
        /**
         * These per-child keys are numbered right after the parent's toolbarId (4577). This
         * differs from AppBarLayout, whose _Layout keys (4232–4233) sit after its States keys.
         */
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 4578;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 4579;
        /**
         * alpha (4580) and android_alpha (4581) are two separate keys for one owner. Reading one
         * does not give the other.
         */
        public static final int ColorStateListItem_alpha = 4580;
        public static final int ColorStateListItem_android_alpha = 4581;
        public static final int ColorStateListItem_android_color = 4582;
        /**  定义属性文件
         */
        public static final int CommonTabLayout_tl_divider_color = 4583;
        /**
         * CommonTabLayout takes 32 consecutive keys, 4583–4614, all prefixed tl_. Its names
         * overlap heavily with SegmentTabLayout and SlidingTabLayout, but the numbers do not line
         * up.
         */
        public static final int CommonTabLayout_tl_divider_padding = 4584;
        public static final int CommonTabLayout_tl_divider_width = 4585;
        public static final int CommonTabLayout_tl_iconGravity = 4586;
        public static final int CommonTabLayout_tl_iconHeight = 4587;
        public static final int CommonTabLayout_tl_iconMargin = 4588;
        public static final int CommonTabLayout_tl_iconVisible = 4589;
        public static final int CommonTabLayout_tl_iconWidth = 4590;
        public static final int CommonTabLayout_tl_indicator_anim_duration = 4591;
        public static final int CommonTabLayout_tl_indicator_anim_enable = 4592;
        public static final int CommonTabLayout_tl_indicator_bounce_enable = 4593;
        public static final int CommonTabLayout_tl_indicator_color = 4594;
        public static final int CommonTabLayout_tl_indicator_corner_radius = 4595;
        public static final int CommonTabLayout_tl_indicator_gravity = 4596;
        public static final int CommonTabLayout_tl_indicator_height = 4597;
        public static final int CommonTabLayout_tl_indicator_margin_bottom = 4598;
        public static final int CommonTabLayout_tl_indicator_margin_left = 4599;
        public static final int CommonTabLayout_tl_indicator_margin_right = 4600;
        public static final int CommonTabLayout_tl_indicator_margin_top = 4601;
        public static final int CommonTabLayout_tl_indicator_style = 4602;
        public static final int CommonTabLayout_tl_indicator_width = 4603;
        public static final int CommonTabLayout_tl_tab_padding = 4604;
        public static final int CommonTabLayout_tl_tab_space_equal = 4605;
        public static final int CommonTabLayout_tl_tab_width = 4606;
        public static final int CommonTabLayout_tl_textAllCaps = 4607;
        public static final int CommonTabLayout_tl_textBold = 4608;
        public static final int CommonTabLayout_tl_textSelectColor = 4609;
        public static final int CommonTabLayout_tl_textUnselectColor = 4610;
        public static final int CommonTabLayout_tl_textsize = 4611;
        public static final int CommonTabLayout_tl_underline_color = 4612;
        public static final int CommonTabLayout_tl_underline_gravity = 4613;
        public static final int CommonTabLayout_tl_underline_height = 4614;
        /**  Button类型
         */
        public static final int CompoundButton_android_button = 4615;
        /**
         * CompoundButton uses four keys, 4615–4618. Its buttonTint (4617) differs from
         * MaterialCheckBox_buttonTint (4786).
         */
        public static final int CompoundButton_buttonCompat = 4616;
        public static final int CompoundButton_buttonTint = 4617;
        public static final int CompoundButton_buttonTintMode = 4618;
        /**  Attributes that can be specified with the CoordinatorLayout
         */
        public static final int CoordinatorLayout_keylines = 4619;
        /**
         * CoordinatorLayout has two parent keys (4619–4620), followed immediately by seven
         * per-child _Layout keys, 4621–4627.
         */
        public static final int CoordinatorLayout_statusBarBackground = 4620;
        /**  Per-child attributes for CoordinatorLayout.
         */
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 4621;
        public static final int CoordinatorLayout_Layout_layout_anchor = 4622;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 4623;
        public static final int CoordinatorLayout_Layout_layout_behavior = 4624;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4625;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 4626;
        public static final int CoordinatorLayout_Layout_layout_keyline = 4627;
        /**
         * DonutProgress spans 16 keys, 4628–4643. Its finished and unfinished stroke-width keys
         * are 4631 and 4643, far apart because name order puts the unfinished_ keys last.
         */
        public static final int DonutProgress_donut_background_color = 4628;
        public static final int DonutProgress_donut_circle_starting_degree = 4629;
        public static final int DonutProgress_donut_finished_color = 4630;
        public static final int DonutProgress_donut_finished_stroke_width = 4631;
        public static final int DonutProgress_donut_inner_bottom_text = 4632;
        public static final int DonutProgress_donut_inner_bottom_text_color = 4633;
        public static final int DonutProgress_donut_inner_bottom_text_size = 4634;
        public static final int DonutProgress_donut_max = 4635;
        public static final int DonutProgress_donut_prefix_text = 4636;
        public static final int DonutProgress_donut_progress = 4637;
        public static final int DonutProgress_donut_suffix_text = 4638;
        public static final int DonutProgress_donut_text = 4639;
        public static final int DonutProgress_donut_text_color = 4640;
        public static final int DonutProgress_donut_text_size = 4641;
        public static final int DonutProgress_donut_unfinished_color = 4642;
        public static final int DonutProgress_donut_unfinished_stroke_width = 4643;
        /**  Attributes of the drawer arrow toggle.
         */
        public static final int DrawerArrowToggle_arrowHeadLength = 4644;
        /**
         * DrawerArrowToggle holds eight keys, 4644–4651.
         */
        public static final int DrawerArrowToggle_arrowShaftLength = 4645;
        public static final int DrawerArrowToggle_barLength = 4646;
        public static final int DrawerArrowToggle_color = 4647;
        public static final int DrawerArrowToggle_drawableSize = 4648;
        public static final int DrawerArrowToggle_gapBetweenBars = 4649;
        public static final int DrawerArrowToggle_spinBars = 4650;
        public static final int DrawerArrowToggle_thickness = 4651;
        /**
         * The two Behavior_Layout keys (4657–4658) are declared above the five plain
         * ExtendedFloatingActionButton keys, yet they number after them (4652–4656).
         */
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 4657;
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 4658;
        public static final int ExtendedFloatingActionButton_elevation = 4652;
        public static final int ExtendedFloatingActionButton_extendMotionSpec = 4653;
        public static final int ExtendedFloatingActionButton_hideMotionSpec = 4654;
        public static final int ExtendedFloatingActionButton_showMotionSpec = 4655;
        public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 4656;
        /**
         * The single Behavior_Layout key (4675) is declared first but follows the 16
         * FloatingActionButton keys, 4659–4674. It is the same kind of position-versus-value
         * inversion seen in the ExtendedFloatingActionButton group.
         */
        public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 4675;
        public static final int FloatingActionButton_backgroundTint = 4659;
        public static final int FloatingActionButton_backgroundTintMode = 4660;
        public static final int FloatingActionButton_borderWidth = 4661;
        public static final int FloatingActionButton_elevation = 4662;
        public static final int FloatingActionButton_ensureMinTouchTargetSize = 4663;
        public static final int FloatingActionButton_fabCustomSize = 4664;
        public static final int FloatingActionButton_fabSize = 4665;
        public static final int FloatingActionButton_hideMotionSpec = 4666;
        public static final int FloatingActionButton_hoveredFocusedTranslationZ = 4667;
        public static final int FloatingActionButton_maxImageSize = 4668;
        public static final int FloatingActionButton_pressedTranslationZ = 4669;
        public static final int FloatingActionButton_rippleColor = 4670;
        public static final int FloatingActionButton_shapeAppearance = 4671;
        public static final int FloatingActionButton_shapeAppearanceOverlay = 4672;
        public static final int FloatingActionButton_showMotionSpec = 4673;
        public static final int FloatingActionButton_useCompatPadding = 4674;
        /**
         * FlowLayout's two keys sit at 4676–4677, between the FloatingActionButton run and the
         * font groups.
         */
        public static final int FlowLayout_itemSpacing = 4676;
        public static final int FlowLayout_lineSpacing = 4677;
        /**
         * FontFamilyFont (4684–4693) is declared above FontFamily (4678–4683) but numbered after
         * it. Its android_ and plain forms come as five pairs that are each 5 apart: android_font
         * is 4684 and font is 4689; android_fontWeight is 4687 and fontWeight is 4692.
         */
        public static final int FontFamilyFont_android_font = 4684;
        public static final int FontFamilyFont_android_fontStyle = 4685;
        public static final int FontFamilyFont_android_fontVariationSettings = 4686;
        public static final int FontFamilyFont_android_fontWeight = 4687;
        public static final int FontFamilyFont_android_ttcIndex = 4688;
        public static final int FontFamilyFont_font = 4689;
        public static final int FontFamilyFont_fontStyle = 4690;
        public static final int FontFamilyFont_fontVariationSettings = 4691;
        public static final int FontFamilyFont_fontWeight = 4692;
        public static final int FontFamilyFont_ttcIndex = 4693;
        /**
         * FontFamily holds six fontProvider keys, 4678–4683. These are the lowest numbers among
         * the font groups, although they are declared after FontFamilyFont.
         */
        public static final int FontFamily_fontProviderAuthority = 4678;
        public static final int FontFamily_fontProviderCerts = 4679;
        public static final int FontFamily_fontProviderFetchStrategy = 4680;
        public static final int FontFamily_fontProviderFetchTimeout = 4681;
        public static final int FontFamily_fontProviderPackage = 4682;
        public static final int FontFamily_fontProviderQuery = 4683;
        /**
         * ForegroundLinearLayout uses three keys, 4694–4696.
         */
        public static final int ForegroundLinearLayout_android_foreground = 4694;
        public static final int ForegroundLinearLayout_android_foregroundGravity = 4695;
        public static final int ForegroundLinearLayout_foregroundInsidePadding = 4696;
        /**
         * GradientColorItem's pair (4709–4710) is declared before the twelve GradientColor keys
         * (4697–4708) that it follows numerically. android_color is 4709 here, while
         * ColorStateListItem_android_color is 4582.
         */
        public static final int GradientColorItem_android_color = 4709;
        public static final int GradientColorItem_android_offset = 4710;
        public static final int GradientColor_android_centerColor = 4697;
        public static final int GradientColor_android_centerX = 4698;
        public static final int GradientColor_android_centerY = 4699;
        public static final int GradientColor_android_endColor = 4700;
        public static final int GradientColor_android_endX = 4701;
        public static final int GradientColor_android_endY = 4702;
        public static final int GradientColor_android_gradientRadius = 4703;
        public static final int GradientColor_android_startColor = 4704;
        public static final int GradientColor_android_startX = 4705;
        public static final int GradientColor_android_startY = 4706;
        public static final int GradientColor_android_tileMode = 4707;
        public static final int GradientColor_android_type = 4708;
        /**
         * The four LinearLayoutCompat_Layout keys (4720–4723) come first in the text but after the
         * nine LinearLayoutCompat keys (4711–4719) in value.
         */
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 4720;
        public static final int LinearLayoutCompat_Layout_android_layout_height = 4721;
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 4722;
        public static final int LinearLayoutCompat_Layout_android_layout_width = 4723;
        public static final int LinearLayoutCompat_android_baselineAligned = 4711;
        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 4712;
        public static final int LinearLayoutCompat_android_gravity = 4713;
        public static final int LinearLayoutCompat_android_orientation = 4714;
        public static final int LinearLayoutCompat_android_weightSum = 4715;
        public static final int LinearLayoutCompat_divider = 4716;
        public static final int LinearLayoutCompat_dividerPadding = 4717;
        public static final int LinearLayoutCompat_measureWithLargestChild = 4718;
        public static final int LinearLayoutCompat_showDividers = 4719;
        /**
         * ListPopupWindow has two keys, 4724–4725, for its horizontal and vertical offsets.
         */
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 4724;
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 4725;
        /**
         * MaterialAlertDialogTheme (4730–4734) is declared before MaterialAlertDialog (4726–4729)
         * but numbered after it.
         */
        public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 4730;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 4731;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 4732;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 4733;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 4734;
        public static final int MaterialAlertDialog_backgroundInsetBottom = 4726;
        public static final int MaterialAlertDialog_backgroundInsetEnd = 4727;
        public static final int MaterialAlertDialog_backgroundInsetStart = 4728;
        public static final int MaterialAlertDialog_backgroundInsetTop = 4729;
        /**
         * MaterialButtonToggleGroup's two keys (4755–4756) follow the 20 MaterialButton keys
         * (4735–4754). singleSelection here is 4756, whereas ChipGroup_singleSelection is 4509.
         */
        public static final int MaterialButtonToggleGroup_checkedButton = 4755;
        public static final int MaterialButtonToggleGroup_singleSelection = 4756;
        public static final int MaterialButton_android_checkable = 4735;
        public static final int MaterialButton_android_insetBottom = 4736;
        public static final int MaterialButton_android_insetLeft = 4737;
        public static final int MaterialButton_android_insetRight = 4738;
        public static final int MaterialButton_android_insetTop = 4739;
        public static final int MaterialButton_backgroundTint = 4740;
        public static final int MaterialButton_backgroundTintMode = 4741;
        public static final int MaterialButton_cornerRadius = 4742;
        public static final int MaterialButton_elevation = 4743;
        public static final int MaterialButton_icon = 4744;
        public static final int MaterialButton_iconGravity = 4745;
        public static final int MaterialButton_iconPadding = 4746;
        public static final int MaterialButton_iconSize = 4747;
        public static final int MaterialButton_iconTint = 4748;
        public static final int MaterialButton_iconTintMode = 4749;
        public static final int MaterialButton_rippleColor = 4750;
        public static final int MaterialButton_shapeAppearance = 4751;
        public static final int MaterialButton_shapeAppearanceOverlay = 4752;
        public static final int MaterialButton_strokeColor = 4753;
        public static final int MaterialButton_strokeWidth = 4754;
        /**
         * MaterialCalendarItem's ten keys (4766–4775) are declared before MaterialCalendar's nine
         * keys (4757–4765) but follow them in value.
         */
        public static final int MaterialCalendarItem_android_insetBottom = 4766;
        public static final int MaterialCalendarItem_android_insetLeft = 4767;
        public static final int MaterialCalendarItem_android_insetRight = 4768;
        public static final int MaterialCalendarItem_android_insetTop = 4769;
        public static final int MaterialCalendarItem_itemFillColor = 4770;
        public static final int MaterialCalendarItem_itemShapeAppearance = 4771;
        public static final int MaterialCalendarItem_itemShapeAppearanceOverlay = 4772;
        public static final int MaterialCalendarItem_itemStrokeColor = 4773;
        public static final int MaterialCalendarItem_itemStrokeWidth = 4774;
        public static final int MaterialCalendarItem_itemTextColor = 4775;
        public static final int MaterialCalendar_android_windowFullscreen = 4757;
        public static final int MaterialCalendar_dayInvalidStyle = 4758;
        public static final int MaterialCalendar_daySelectedStyle = 4759;
        public static final int MaterialCalendar_dayStyle = 4760;
        public static final int MaterialCalendar_dayTodayStyle = 4761;
        public static final int MaterialCalendar_rangeFillColor = 4762;
        public static final int MaterialCalendar_yearSelectedStyle = 4763;
        public static final int MaterialCalendar_yearStyle = 4764;
        public static final int MaterialCalendar_yearTodayStyle = 4765;
        /**
         * MaterialCardView holds ten keys, 4776–4785. Its checkedIcon (4778) and rippleColor
         * (4780) are distinct from the Chip and FloatingActionButton keys with the same attribute
         * names.
         */
        public static final int MaterialCardView_android_checkable = 4776;
        public static final int MaterialCardView_cardForegroundColor = 4777;
        public static final int MaterialCardView_checkedIcon = 4778;
        public static final int MaterialCardView_checkedIconTint = 4779;
        public static final int MaterialCardView_rippleColor = 4780;
        public static final int MaterialCardView_shapeAppearance = 4781;
        public static final int MaterialCardView_shapeAppearanceOverlay = 4782;
        public static final int MaterialCardView_state_dragged = 4783;
        public static final int MaterialCardView_strokeColor = 4784;
        public static final int MaterialCardView_strokeWidth = 4785;
        /**
         * useMaterialThemeColors appears under three owners: MaterialCheckBox 4787,
         * MaterialRadioButton 4788 and SwitchMaterial 5030.
         */
        public static final int MaterialCheckBox_buttonTint = 4786;
        public static final int MaterialCheckBox_useMaterialThemeColors = 4787;
        public static final int MaterialRadioButton_useMaterialThemeColors = 4788;
        /**
         * MaterialShape's shapeAppearance pair (4789–4790) is one of many
         * shapeAppearance/shapeAppearanceOverlay pairs, each with its own numbers. Examples are
         * BottomSheetBehavior_Layout 4448–4449, Chip 4499–4500 and TextInputLayout 5118–5119.
         */
        public static final int MaterialShape_shapeAppearance = 4789;
        public static final int MaterialShape_shapeAppearanceOverlay = 4790;
        /**
         * Both android_lineHeight and lineHeight exist for MaterialTextAppearance (4791, 4792) and
         * MaterialTextView (4793, 4795). In MaterialTextView, android_textAppearance (4794) sits
         * between them in name order.
         */
        public static final int MaterialTextAppearance_android_lineHeight = 4791;
        public static final int MaterialTextAppearance_lineHeight = 4792;
        public static final int MaterialTextView_android_lineHeight = 4793;
        public static final int MaterialTextView_android_textAppearance = 4794;
        public static final int MaterialTextView_lineHeight = 4795;
        /**
         * MenuGroup holds six android_ keys, 4796–4801. Several of these names recur in MenuItem
         * with new numbers: android_id is 4798 here and 4811 there.
         */
        public static final int MenuGroup_android_checkableBehavior = 4796;
        public static final int MenuGroup_android_enabled = 4797;
        public static final int MenuGroup_android_id = 4798;
        public static final int MenuGroup_android_menuCategory = 4799;
        public static final int MenuGroup_android_orderInCategory = 4800;
        public static final int MenuGroup_android_visible = 4801;
        /**
         * MenuItem spans 23 keys, 4802–4824. Plain keys such as actionLayout sort before the
         * android_ keys, and further plain keys (contentDescription onward) follow them.
         */
        public static final int MenuItem_actionLayout = 4802;
        public static final int MenuItem_actionProviderClass = 4803;
        public static final int MenuItem_actionViewClass = 4804;
        public static final int MenuItem_alphabeticModifiers = 4805;
        public static final int MenuItem_android_alphabeticShortcut = 4806;
        public static final int MenuItem_android_checkable = 4807;
        public static final int MenuItem_android_checked = 4808;
        public static final int MenuItem_android_enabled = 4809;
        public static final int MenuItem_android_icon = 4810;
        public static final int MenuItem_android_id = 4811;
        public static final int MenuItem_android_menuCategory = 4812;
        public static final int MenuItem_android_numericShortcut = 4813;
        public static final int MenuItem_android_onClick = 4814;
        public static final int MenuItem_android_orderInCategory = 4815;
        public static final int MenuItem_android_title = 4816;
        public static final int MenuItem_android_titleCondensed = 4817;
        public static final int MenuItem_android_visible = 4818;
        public static final int MenuItem_contentDescription = 4819;
        public static final int MenuItem_iconTint = 4820;
        public static final int MenuItem_iconTintMode = 4821;
        public static final int MenuItem_numericModifiers = 4822;
        public static final int MenuItem_showAsAction = 4823;
        public static final int MenuItem_tooltipText = 4824;
        /**
         * MenuView's nine keys run 4825–4833. Its android_windowAnimationStyle (4831) differs from
         * AppCompatTheme_android_windowAnimationStyle (4305).
         */
        public static final int MenuView_android_headerBackground = 4825;
        public static final int MenuView_android_horizontalDivider = 4826;
        public static final int MenuView_android_itemBackground = 4827;
        public static final int MenuView_android_itemIconDisabledAlpha = 4828;
        public static final int MenuView_android_itemTextAppearance = 4829;
        public static final int MenuView_android_verticalDivider = 4830;
        public static final int MenuView_android_windowAnimationStyle = 4831;
        public static final int MenuView_preserveIconSpacing = 4832;
        public static final int MenuView_subMenuArrow = 4833;
        /**
         * MsgView uses six mv_-prefixed keys, 4834–4839.
         */
        public static final int MsgView_mv_backgroundColor = 4834;
        public static final int MsgView_mv_cornerRadius = 4835;
        public static final int MsgView_mv_isRadiusHalfHeight = 4836;
        public static final int MsgView_mv_isWidthHeightEqual = 4837;
        public static final int MsgView_mv_strokeColor = 4838;
        public static final int MsgView_mv_strokeWidth = 4839;
        /**
         * NavigationView holds 21 keys, 4840–4860, including four itemShapeInset keys at
         * 4854–4857.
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
        /**
         * PopupWindow's three keys (4861–4863) are followed by PopupWindowBackgroundState's single
         * key (4864). Here the text order matches the value order.
         */
        public static final int PopupWindow_android_popupAnimationStyle = 4861;
        public static final int PopupWindow_android_popupBackground = 4862;
        public static final int PopupWindow_overlapAnchor = 4863;
        public static final int PopupWindowBackgroundState_state_above_anchor = 4864;
        /**
         * RecycleListView's two keys (4865–4866) are unrelated to RecyclerView's twelve keys
         * (4867–4878), despite the similar owner names.
         */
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
        /**
         * ScrimInsetsFrameLayout (4879) and ScrollingViewBehavior_Layout (4880) are single-key
         * groups.
         */
        public static final int ScrimInsetsFrameLayout_insetForeground = 4879;
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 4880;
        /**
         * SearchView holds 17 keys, 4881–4897. Its closeIcon (4885) differs from Chip_closeIcon
         * (4487).
         */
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
        /**
         * SegmentTabLayout holds 24 keys, 4898–4921. The offset from CommonTabLayout is not
         * constant because each tab group has a different set of names. tl_divider_color is 4583,
         * 4901 and 4932 across Common, Segment and Sliding, while tl_textsize is 4611, 4921 and
         * 4953.
         */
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
        /**
         * ShapeAppearance uses ten keys, 4922–4931: one general cornerFamily and cornerSize key,
         * each followed by four per-corner variants.
         */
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
        /**
         * SlidingTabLayout spans 25 keys, 4932–4956. It is the only tab group with
         * tl_indicator_width_equal_title (4945), which shifts its later keys by one relative to a
         * pattern without it.
         */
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
         * SmartRefreshLayout's two _Layout keys (4994–4995) are declared first but number after
         * the 37 main keys, 4957–4993.
         */
        public static final int SmartRefreshLayout_Layout_layout_srlBackgroundColor = 4994;
        public static final int SmartRefreshLayout_Layout_layout_srlSpinnerStyle = 4995;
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
         * Snackbar has two keys (4996–4997), and SnackbarLayout has six (4998–5003). elevation
         * here is 5002.
         */
        public static final int Snackbar_snackbarButtonStyle = 4996;
        public static final int Snackbar_snackbarStyle = 4997;
        public static final int SnackbarLayout_actionTextColorAlpha = 4998;
        public static final int SnackbarLayout_android_maxWidth = 4999;
        public static final int SnackbarLayout_animationMode = 5000;
        public static final int SnackbarLayout_backgroundOverlayColorAlpha = 5001;
        public static final int SnackbarLayout_elevation = 5002;
        public static final int SnackbarLayout_maxActionInlineWidth = 5003;
        /**
         * Spinner uses five keys, 5004–5008. popupTheme here (5008) differs from
         * ActionBar_popupTheme (4183) and Toolbar_popupTheme (5148).
         */
        public static final int Spinner_android_dropDownWidth = 5004;
        public static final int Spinner_android_entries = 5005;
        public static final int Spinner_android_popupBackground = 5006;
        public static final int Spinner_android_prompt = 5007;
        public static final int Spinner_popupTheme = 5008;
        /**
         * StateListDrawable's six keys (5009–5014) match the six AnimatedStateListDrawableCompat
         * keys (4208–4213) name for name, at a fixed distance of 801. For example, android_dither
         * is 4209 there and 5010 here.
         */
        public static final int StateListDrawable_android_constantSize = 5009;
        public static final int StateListDrawable_android_dither = 5010;
        public static final int StateListDrawable_android_enterFadeDuration = 5011;
        public static final int StateListDrawable_android_exitFadeDuration = 5012;
        public static final int StateListDrawable_android_variablePadding = 5013;
        public static final int StateListDrawable_android_visible = 5014;
        /**
         * The single StateListDrawableItem key is 5015, separate from
         * AnimatedStateListDrawableItem_android_drawable (4214).
         */
        public static final int StateListDrawableItem_android_drawable = 5015;
        /**
         * SwitchCompat holds 14 keys, 5016–5029. Its thumb and track keys come as
         * value/Tint/TintMode triples in name order.
         */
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
        public static final int SwitchMaterial_useMaterialThemeColors = 5030;
        /**
         * TabItem's three keys (5031–5033) come just before TabLayout's 25 keys (5034–5058).
         */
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
        /**
         * TextAppearance spans 16 keys, 5059–5074. Its twelve android_ keys come first, then
         * fontFamily, fontVariationSettings, textAllCaps and textLocale.
         */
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
        /**
         * TextInputLayout is the second-largest group, with 50 keys from 5075 to 5124. It includes
         * paired start and end icon families (endIcon 5093–5098, startIcon 5120–5124).
         */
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
        /**
         * ThemeEnforcement uses three keys, 5125–5127.
         */
        public static final int ThemeEnforcement_android_textAppearance = 5125;
        public static final int ThemeEnforcement_enforceMaterialTheme = 5126;
        public static final int ThemeEnforcement_enforceTextAppearance = 5127;
        /**
         * The three Themes_ProgresStyle keys (5128–5130) use the owner name as it is spelled. The
         * matching attr entries arcProgressStyle (89) and circleProgressStyle (201) carry
         * different numbers.
         */
        public static final int Themes_ProgresStyle_arcProgressStyle = 5128;
        public static final int Themes_ProgresStyle_circleProgressStyle = 5129;
        public static final int Themes_ProgresStyle_donutProgressStyle = 5130;
        /**
         * Toolbar holds 30 keys, 5131–5160. Its titleMargin keys (5153–5158) include a plural
         * titleMargins entry that sorts after the four side-specific ones.
         */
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
         * TwoLevelHeader's six srl keys run 5161–5166. The names are kept exactly as spelled.
         */
        public static final int TwoLevelHeader_srlEnablePullToCloseTwoLevel = 5161;
        public static final int TwoLevelHeader_srlEnableTwoLevel = 5162;
        public static final int TwoLevelHeader_srlFloorDuration = 5163;
        public static final int TwoLevelHeader_srlFloorRage = 5164;
        public static final int TwoLevelHeader_srlMaxRage = 5165;
        public static final int TwoLevelHeader_srlRefreshRage = 5166;
        /**
         * View (5167–5171), ViewBackgroundHelper (5172–5174), ViewPager2 (5175) and ViewStubCompat
         * (5176–5178) follow one another without gaps.
         */
        public static final int View_android_focusable = 5167;
        public static final int View_android_theme = 5168;
        public static final int View_paddingEnd = 5169;
        public static final int View_paddingStart = 5170;
        public static final int View_theme = 5171;
        public static final int ViewBackgroundHelper_android_background = 5172;
        public static final int ViewBackgroundHelper_backgroundTint = 5173;
        public static final int ViewBackgroundHelper_backgroundTintMode = 5174;
        public static final int ViewPager2_android_orientation = 5175;
        public static final int ViewStubCompat_android_id = 5176;
        public static final int ViewStubCompat_android_inflatedId = 5177;
        public static final int ViewStubCompat_android_layout = 5178;
        /**
         * The lowercase labels_view group comes last and holds the highest styleable values,
         * 5179–5182. 5182 is the largest number in this class.
         */
        public static final int labels_view_isIndicator = 5179;
        public static final int labels_view_labelBackground = 5180;
        public static final int labels_view_labelTextColor = 5181;
        public static final int labels_view_labelTextPaddingBottom = 5182;
    }
  /**
   * This single key, 2972, sits one below the first string key (2973), so plurals and strings
   * together form one unbroken run from 2972 to 3435.
   */
  public static final class plurals {
    public static final int mtrl_badge_content_description = 2972;
    }

  /**
   * There are 463 keys with no gaps, from 2973 to 3435, in name order. Each value is therefore
   * 2973 plus the key's position in the list; for example, the 274th entry,
   * mtrl_picker_toggle_to_year_selection, is 3246.
   */
  public static final class string {
    /**
     * The abc_ prefix covers the first 41 string keys, 2973 through 3013.
     */
    public static final int abc_action_bar_home_description = 2973;

    public static final int abc_action_bar_home_description_format = 2974;

    public static final int abc_action_bar_home_subtitle_description_format = 2975;

    public static final int abc_action_bar_up_description = 2976;

    public static final int abc_action_menu_overflow_description = 2977;

    public static final int abc_action_mode_done = 2978;

    public static final int abc_activity_chooser_view_see_all = 2979;

    public static final int abc_activitychooserview_choose_application = 2980;

    public static final int abc_capital_off = 2981;

    public static final int abc_capital_on = 2982;

    public static final int abc_font_family_body_1_material = 2983;

    public static final int abc_font_family_body_2_material = 2984;

    public static final int abc_font_family_button_material = 2985;

    public static final int abc_font_family_caption_material = 2986;

    public static final int abc_font_family_display_1_material = 2987;

    public static final int abc_font_family_display_2_material = 2988;

    public static final int abc_font_family_display_3_material = 2989;

    public static final int abc_font_family_display_4_material = 2990;

    public static final int abc_font_family_headline_material = 2991;

    public static final int abc_font_family_menu_material = 2992;

    public static final int abc_font_family_subhead_material = 2993;

    public static final int abc_font_family_title_material = 2994;

    public static final int abc_menu_alt_shortcut_label = 2995;

    public static final int abc_menu_ctrl_shortcut_label = 2996;

    public static final int abc_menu_delete_shortcut_label = 2997;

    public static final int abc_menu_enter_shortcut_label = 2998;

    public static final int abc_menu_function_shortcut_label = 2999;

    public static final int abc_menu_meta_shortcut_label = 3000;

    public static final int abc_menu_shift_shortcut_label = 3001;

    public static final int abc_menu_space_shortcut_label = 3002;

    public static final int abc_menu_sym_shortcut_label = 3003;

    public static final int abc_prepend_shortcut_label = 3004;

    public static final int abc_search_hint = 3005;

    public static final int abc_searchview_description_clear = 3006;

    public static final int abc_searchview_description_query = 3007;

    public static final int abc_searchview_description_search = 3008;

    public static final int abc_searchview_description_submit = 3009;

    public static final int abc_searchview_description_voice = 3010;

    public static final int abc_shareactionprovider_share_with = 3011;

    public static final int abc_shareactionprovider_share_with_application = 3012;

    public static final int abc_toolbar_collapse_description = 3013;

    /**
     * The account_ keys run 3014–3018, immediately after the last abc_ entry.
     */
    public static final int account_account = 3014;

    public static final int account_company_mail = 3015;

    public static final int account_personal_mail = 3016;

    public static final int account_phone = 3017;

    public static final int account_unbound = 3018;

    public static final int action_settings = 3019;

    /**
     * The nine aftermarket_ keys occupy 3020–3028.
     */
    public static final int aftermarket_agree = 3020;

    public static final int aftermarket_agree_refund = 3021;

    public static final int aftermarket_desc = 3022;

    public static final int aftermarket_finish = 3023;

    public static final int aftermarket_linkup = 3024;

    public static final int aftermarket_pic = 3025;

    public static final int aftermarket_subid = 3026;

    public static final int aftermarket_subinfo = 3027;

    public static final int aftermarket_type = 3028;

    public static final int agreement_content = 3029;

    public static final int agreement_text = 3030;

    public static final int app_name = 3031;

    public static final int app_name_abbreviation = 3032;

    public static final int appbar_scrolling_view_behavior = 3033;

    public static final int area_list_in_review = 3034;

    public static final int area_list_renewal = 3035;

    public static final int area_list_retry = 3036;

    public static final int area_project_none = 3037;

    public static final int bottom_sheet_behavior = 3038;

    /**
     * The four brvah_ keys are 3039–3042.
     */
    public static final int brvah_app_name = 3039;

    public static final int brvah_load_end = 3040;

    public static final int brvah_load_failed = 3041;

    public static final int brvah_loading = 3042;

    public static final int call_phone = 3043;

    public static final int call_phone_notice = 3044;

    public static final int character_counter_content_description = 3045;

    public static final int character_counter_overflowed_content_description = 3046;

    public static final int character_counter_pattern = 3047;

    public static final int character_too_short = 3048;

    public static final int chip_text = 3049;

    public static final int clear_text_end_icon_content_description = 3050;

    /**
     * The code_ keys span 3051–3070. Those with a code_hint_ prefix (3058–3063) sort into the
     * middle of the run rather than forming a separate block.
     */
    public static final int code_area = 3051;

    public static final int code_badge = 3052;

    public static final int code_cause = 3053;

    public static final int code_commit = 3054;

    public static final int code_company = 3055;

    public static final int code_credential = 3056;

    public static final int code_email = 3057;

    public static final int code_hint_area = 3058;

    public static final int code_hint_company = 3059;

    public static final int code_hint_name = 3060;

    public static final int code_hint_pid = 3061;

    public static final int code_hint_project = 3062;

    public static final int code_hint_tel = 3063;

    public static final int code_identity = 3064;

    public static final int code_job = 3065;

    public static final int code_name = 3066;

    public static final int code_phone = 3067;

    public static final int code_pid = 3068;

    public static final int code_property = 3069;

    public static final int code_type = 3070;

    public static final int company_address = 3071;

    public static final int company_logo = 3072;

    public static final int company_name = 3073;

    public static final int complete_addpic = 3074;

    public static final int complete_charge = 3075;

    public static final int complete_charge_hint = 3076;

    public static final int complete_desc = 3077;

    public static final int complete_desc_hint = 3078;

    public static final int content_oppose_privacy = 3079;

    /**
     * The ten customactivityoncrash_error_activity_ keys take 3080–3089.
     */
    public static final int customactivityoncrash_error_activity_close_app = 3080;

    public static final int customactivityoncrash_error_activity_error_details = 3081;

    public static final int customactivityoncrash_error_activity_error_details_clipboard_label = 3082;

    public static final int customactivityoncrash_error_activity_error_details_close = 3083;

    public static final int customactivityoncrash_error_activity_error_details_copied = 3084;

    public static final int customactivityoncrash_error_activity_error_details_copy = 3085;

    public static final int customactivityoncrash_error_activity_error_details_title = 3086;

    public static final int customactivityoncrash_error_activity_error_occurred_explanation = 3087;

    public static final int customactivityoncrash_error_activity_restart_app = 3088;

    public static final int customactivityoncrash_error_activity_unknown_exception = 3089;

    public static final int customer_service_telephone_number = 3090;

    public static final int enter_account_password = 3091;

    /**
     * The error_ prefix covers 49 consecutive keys, 3092–3140. Suffixed variants such as
     * error_hall_accept_002 (3110) sit directly after their base names.
     */
    public static final int error_account = 3092;

    public static final int error_authenticate = 3093;

    public static final int error_authenticate_117 = 3094;

    public static final int error_authenticate_118 = 3095;

    public static final int error_bind = 3096;

    public static final int error_checking = 3097;

    public static final int error_code_error = 3098;

    public static final int error_code_timeout = 3099;

    public static final int error_common = 3100;

    public static final int error_company = 3101;

    public static final int error_email_registered = 3102;

    public static final int error_enterprise_account = 3103;

    public static final int error_failed = 3104;

    public static final int error_feedback = 3105;

    public static final int error_get_auth = 3106;

    public static final int error_get_pay_item = 3107;

    public static final int error_hall = 3108;

    public static final int error_hall_accept = 3109;

    public static final int error_hall_accept_002 = 3110;

    public static final int error_hall_grab = 3111;

    public static final int error_hall_grab_002 = 3112;

    public static final int error_hall_reject = 3113;

    public static final int error_hall_reject_002 = 3114;

    public static final int error_icon_content_description = 3115;

    public static final int error_login = 3116;

    public static final int error_message = 3117;

    public static final int error_network = 3118;

    public static final int error_password = 3119;

    public static final int error_project = 3120;

    public static final int error_register = 3121;

    public static final int error_register_ok = 3122;

    public static final int error_save = 3123;

    public static final int error_scramble_login = 3124;

    public static final int error_tel_exsit = 3125;

    public static final int error_tel_registered = 3126;

    public static final int error_ticket_action = 3127;

    public static final int error_ticket_action_002 = 3128;

    public static final int error_ticket_details = 3129;

    public static final int error_ticket_list = 3130;

    public static final int error_ticket_print = 3131;

    public static final int error_update_pay_item = 3132;

    public static final int error_upload_headpic = 3133;

    public static final int error_upload_identity = 3134;

    public static final int error_upload_workcard = 3135;

    public static final int error_user_exsit = 3136;

    public static final int error_user_not_exsit = 3137;

    public static final int error_user_or_pwd = 3138;

    public static final int error_verify_auth = 3139;

    public static final int error_version_update = 3140;

    public static final int exposed_dropdown_menu_content_description = 3141;

    public static final int fab_transformation_scrim_behavior = 3142;

    public static final int fab_transformation_sheet_behavior = 3143;

    public static final int func_passthrough = 3144;

    public static final int func_post = 3145;

    /**
     * The hall_ keys run 3146–3153, and the home_ keys follow at 3156–3163.
     */
    public static final int hall_accept = 3146;

    public static final int hall_get = 3147;

    public static final int hall_ignore = 3148;

    public static final int hall_price_postfix = 3149;

    public static final int hall_price_prefix = 3150;

    public static final int hall_reject = 3151;

    public static final int hall_take = 3152;

    public static final int hall_time = 3153;

    public static final int hello_world = 3154;

    public static final int hide_bottom_view_on_scroll_behavior = 3155;

    public static final int home_hall = 3156;

    public static final int home_inspect = 3157;

    public static final int home_message = 3158;

    public static final int home_notice = 3159;

    public static final int home_passcode = 3160;

    public static final int home_person = 3161;

    public static final int home_quality = 3162;

    public static final int home_ticket = 3163;

    public static final int icon_content_description = 3164;

    /**
     * The info_ keys run 3165–3200, covering 36 entries.
     */
    public static final int info_account_none = 3165;

    public static final int info_account_not_change = 3166;

    public static final int info_area_none = 3167;

    public static final int info_cause_none = 3168;

    public static final int info_company_none = 3169;

    public static final int info_email_error = 3170;

    public static final int info_exit = 3171;

    public static final int info_feedback_none = 3172;

    public static final int info_feedback_ok = 3173;

    public static final int info_goto_hall = 3174;

    public static final int info_hall_accept_ok = 3175;

    public static final int info_hall_grab_ok = 3176;

    public static final int info_hall_reject_ok = 3177;

    public static final int info_identity_none = 3178;

    public static final int info_latest_version = 3179;

    public static final int info_name_none = 3180;

    public static final int info_name_not_change = 3181;

    public static final int info_no_area_list = 3182;

    public static final int info_no_compelte_info = 3183;

    public static final int info_no_express_company = 3184;

    public static final int info_no_hall = 3185;

    public static final int info_no_message = 3186;

    public static final int info_no_passcode = 3187;

    public static final int info_no_project = 3188;

    public static final int info_no_ticket = 3189;

    public static final int info_no_turnto = 3190;

    public static final int info_pid_error = 3191;

    public static final int info_pid_none = 3192;

    public static final int info_retry = 3193;

    public static final int info_submit = 3194;

    public static final int info_tel_error = 3195;

    public static final int info_tel_none = 3196;

    public static final int info_ticket_action_ok = 3197;

    public static final int info_turn_ok = 3198;

    public static final int info_version_updating = 3199;

    public static final int info_workcard_none = 3200;

    public static final int input_cancel = 3201;

    public static final int input_ok = 3202;

    /**
     * The login_ keys take 3203–3211.
     */
    public static final int login_agree = 3203;

    public static final int login_agree_clause = 3204;

    public static final int login_forgetpwd = 3205;

    public static final int login_login = 3206;

    public static final int login_name_hint = 3207;

    public static final int login_password_hint = 3208;

    public static final int login_password_none = 3209;

    public static final int login_register = 3210;

    public static final int login_username_none = 3211;

    public static final int logo_copyright = 3212;

    /**
     * Material library strings with the mtrl_ prefix start here at 3213. The mtrl_picker_ keys
     * fill 3216–3246.
     */
    public static final int mtrl_badge_numberless_content_description = 3213;

    public static final int mtrl_chip_close_icon_content_description = 3214;

    public static final int mtrl_exceed_max_badge_number_suffix = 3215;

    public static final int mtrl_picker_a11y_next_month = 3216;

    public static final int mtrl_picker_a11y_prev_month = 3217;

    public static final int mtrl_picker_announce_current_selection = 3218;

    public static final int mtrl_picker_cancel = 3219;

    public static final int mtrl_picker_confirm = 3220;

    public static final int mtrl_picker_date_header_selected = 3221;

    public static final int mtrl_picker_date_header_title = 3222;

    public static final int mtrl_picker_date_header_unselected = 3223;

    public static final int mtrl_picker_day_of_week_column_header = 3224;

    public static final int mtrl_picker_invalid_format = 3225;

    public static final int mtrl_picker_invalid_format_example = 3226;

    public static final int mtrl_picker_invalid_format_use = 3227;

    public static final int mtrl_picker_invalid_range = 3228;

    public static final int mtrl_picker_navigate_to_year_description = 3229;

    public static final int mtrl_picker_out_of_range = 3230;

    public static final int mtrl_picker_range_header_only_end_selected = 3231;

    public static final int mtrl_picker_range_header_only_start_selected = 3232;

    public static final int mtrl_picker_range_header_selected = 3233;

    public static final int mtrl_picker_range_header_title = 3234;

    public static final int mtrl_picker_range_header_unselected = 3235;

    public static final int mtrl_picker_save = 3236;

    public static final int mtrl_picker_text_input_date_hint = 3237;

    public static final int mtrl_picker_text_input_date_range_end_hint = 3238;

    public static final int mtrl_picker_text_input_date_range_start_hint = 3239;

    public static final int mtrl_picker_text_input_day_abbr = 3240;

    public static final int mtrl_picker_text_input_month_abbr = 3241;

    public static final int mtrl_picker_text_input_year_abbr = 3242;

    public static final int mtrl_picker_toggle_to_calendar_input_mode = 3243;

    public static final int mtrl_picker_toggle_to_day_selection = 3244;

    public static final int mtrl_picker_toggle_to_text_input_mode = 3245;

    public static final int mtrl_picker_toggle_to_year_selection = 3246;

    /**
     * 口令
     */
    public static final int passcode_activity_hint = 3247;

    /**
     * password_ keys resume here at 3248, the number right after passcode_activity_hint (3247).
     */
    public static final int password_agree_tos = 3248;

    public static final int password_agreement = 3249;

    public static final int password_confirm_hint = 3250;

    public static final int password_getpwd = 3251;

    public static final int password_hint = 3252;

    public static final int password_next = 3253;

    public static final int password_pwd_different = 3254;

    public static final int password_pwd_format = 3255;

    public static final int password_pwd_none = 3256;

    public static final int password_register_ok = 3257;

    public static final int password_reset = 3258;

    public static final int password_reset_ok = 3259;

    public static final int password_submit = 3260;

    public static final int password_title = 3261;

    public static final int password_toggle_content_description = 3262;

    public static final int path_password_eye = 3263;

    public static final int path_password_eye_mask_strike_through = 3264;

    public static final int path_password_eye_mask_visible = 3265;

    public static final int path_password_strike_through = 3266;

    /**
     * The personal_ keys span 3267–3286, including ten personal_data_ entries at 3270–3276.
     */
    public static final int personal_area = 3267;

    public static final int personal_card = 3268;

    public static final int personal_credit = 3269;

    public static final int personal_data_account = 3270;

    public static final int personal_data_carport = 3271;

    public static final int personal_data_company = 3272;

    public static final int personal_data_head = 3273;

    public static final int personal_data_logout = 3274;

    public static final int personal_data_name = 3275;

    public static final int personal_data_write_off = 3276;

    public static final int personal_income = 3277;

    public static final int personal_message = 3278;

    public static final int personal_mode = 3279;

    public static final int personal_my_account = 3280;

    public static final int personal_my_red_flower = 3281;

    public static final int personal_property_service = 3282;

    public static final int personal_satisfaction = 3283;

    public static final int personal_setting = 3284;

    public static final int personal_skill = 3285;

    public static final int personal_wallet = 3286;

    /**
     * The pickerview_ keys take 3287–3294.
     */
    public static final int pickerview_cancel = 3287;

    public static final int pickerview_day = 3288;

    public static final int pickerview_hours = 3289;

    public static final int pickerview_minutes = 3290;

    public static final int pickerview_month = 3291;

    public static final int pickerview_seconds = 3292;

    public static final int pickerview_submit = 3293;

    public static final int pickerview_year = 3294;

    public static final int popview_calendar = 3295;

    public static final int popview_list = 3296;

    public static final int popview_map = 3297;

    /**
     * The quality_ keys take 3298–3305, and the register_ keys follow at 3306–3317.
     */
    public static final int quality_accept = 3298;

    public static final int quality_begin = 3299;

    public static final int quality_check = 3300;

    public static final int quality_checked = 3301;

    public static final int quality_deal = 3302;

    public static final int quality_dispath = 3303;

    public static final int quality_end = 3304;

    public static final int quality_start = 3305;

    public static final int register_account = 3306;

    public static final int register_account_none = 3307;

    public static final int register_agree_clause = 3308;

    public static final int register_authcode = 3309;

    public static final int register_code_none = 3310;

    public static final int register_getauth = 3311;

    public static final int register_getauth_wait = 3312;

    public static final int register_getcode = 3313;

    public static final int register_next = 3314;

    public static final int register_send_code_ok = 3315;

    public static final int register_tel_error = 3316;

    public static final int register_title = 3317;

    public static final int residue = 3318;

    public static final int search_empty_hint = 3319;

    public static final int search_menu_title = 3320;

    public static final int setting_feedback = 3321;

    public static final int setting_message_push = 3322;

    public static final int setting_printer = 3323;

    public static final int setting_privacy_agreement = 3324;

    public static final int setting_tos = 3325;

    public static final int setting_version_up = 3326;

    public static final int signature = 3327;

    public static final int signature_hint = 3328;

    public static final int skill_certificate = 3329;

    public static final int skill_company = 3330;

    public static final int skill_describe = 3331;

    public static final int skill_name = 3332;

    public static final int skill_range = 3333;

    public static final int skill_time = 3334;

    public static final int skill_type = 3335;

    public static final int small_red_flower = 3336;

    public static final int soft_agreement_title = 3337;

    /**
     * The srl_ keys span 3338–3354. Their footer group (3340–3346) and header group (3347–3354)
     * differ in size, because the header has secondary and update entries that the footer does
     * not.
     */
    public static final int srl_component_falsify = 3338;

    public static final int srl_content_empty = 3339;

    public static final int srl_footer_failed = 3340;

    public static final int srl_footer_finish = 3341;

    public static final int srl_footer_loading = 3342;

    public static final int srl_footer_nothing = 3343;

    public static final int srl_footer_pulling = 3344;

    public static final int srl_footer_refreshing = 3345;

    public static final int srl_footer_release = 3346;

    public static final int srl_header_failed = 3347;

    public static final int srl_header_finish = 3348;

    public static final int srl_header_loading = 3349;

    public static final int srl_header_pulling = 3350;

    public static final int srl_header_refreshing = 3351;

    public static final int srl_header_release = 3352;

    public static final int srl_header_secondary = 3353;

    public static final int srl_header_update = 3354;

    public static final int status_bar_notification_info_overflow = 3355;

    /**
     * The four tab_ keys (3356–3359) precede the 25 ticket_ keys, 3360–3384.
     */
    public static final int tab_accepted = 3356;

    public static final int tab_being = 3357;

    public static final int tab_completed = 3358;

    public static final int tab_paused = 3359;

    public static final int ticket_accept = 3360;

    public static final int ticket_accepted = 3361;

    public static final int ticket_addr = 3362;

    public static final int ticket_begin = 3363;

    public static final int ticket_cancel = 3364;

    public static final int ticket_close = 3365;

    public static final int ticket_close_reason = 3366;

    public static final int ticket_complete = 3367;

    public static final int ticket_completed = 3368;

    public static final int ticket_due_time = 3369;

    public static final int ticket_evaluation = 3370;

    public static final int ticket_issuer = 3371;

    public static final int ticket_leave_words = 3372;

    public static final int ticket_num = 3373;

    public static final int ticket_ok = 3374;

    public static final int ticket_pause = 3375;

    public static final int ticket_pause_reason = 3376;

    public static final int ticket_pause_reason_hint = 3377;

    public static final int ticket_rated = 3378;

    public static final int ticket_received = 3379;

    public static final int ticket_reject = 3380;

    public static final int ticket_reject_reason = 3381;

    public static final int ticket_reject_reason_hint = 3382;

    public static final int ticket_resume = 3383;

    public static final int ticket_state = 3384;

    public static final int ticket_subcode = 3385;

    /**
     * The title_ keys run 3386–3430, making 45 consecutive entries.
     */
    public static final int title_account = 3386;

    public static final int title_add = 3387;

    public static final int title_addskill = 3388;

    public static final int title_aftermarket = 3389;

    public static final int title_agree_privacy = 3390;

    public static final int title_all = 3391;

    public static final int title_area = 3392;

    public static final int title_card = 3393;

    public static final int title_card_details = 3394;

    public static final int title_card_qrcode = 3395;

    public static final int title_choose = 3396;

    public static final int title_choose_city = 3397;

    public static final int title_commit = 3398;

    public static final int title_company = 3399;

    public static final int title_csad = 3400;

    public static final int title_feedback = 3401;

    public static final int title_hall = 3402;

    public static final int title_inspect = 3403;

    public static final int title_inspect_details = 3404;

    public static final int title_inspect_item = 3405;

    public static final int title_message = 3406;

    public static final int title_modify = 3407;

    public static final int title_notice = 3408;

    public static final int title_notice_details = 3409;

    public static final int title_ok = 3410;

    public static final int title_passcode = 3411;

    public static final int title_passcode_details = 3412;

    public static final int title_personal = 3413;

    public static final int title_printer = 3414;

    public static final int title_project = 3415;

    public static final int title_property = 3416;

    public static final int title_quality = 3417;

    public static final int title_quality_details = 3418;

    public static final int title_quality_item = 3419;

    public static final int title_save = 3420;

    public static final int title_setting = 3421;

    public static final int title_skill = 3422;

    public static final int title_ticket = 3423;

    public static final int title_ticket_complete = 3424;

    public static final int title_ticket_details = 3425;

    public static final int title_tos = 3426;

    public static final int title_turn = 3427;

    public static final int title_view = 3428;

    public static final int title_wallet = 3429;

    public static final int title_work_details = 3430;

    /**
     * The three numbered user_privacy_agreement_part keys are consecutive (3431–3433), so part N
     * is 3430 + N.
     */
    public static final int user_privacy_agreement_part1 = 3431;

    public static final int user_privacy_agreement_part2 = 3432;

    public static final int user_privacy_agreement_part3 = 3433;

    public static final int wallet_advance = 3434;

    /**
     * wallet_response_success is the last string key and carries the string class's highest value,
     * 3435.
     */
    public static final int wallet_response_success = 3435;
    }

    /**
     * The ids come in two runs. The first, 2593–2693, holds 101 keys in name order; the second,
     * 5183–5218, holds 36 keys with its own alphabetical order. Each run restarts its sorting, so
     * tv_ names appear in both.
     */
    public final static class id {
        /**
         * The first run begins partway through the tv_ names at 2593 and continues alphabetically
         * up to year (2693).
         */
        public final static int tv_point_first = 2593;
        public final static int tv_point_normal = 2594;
        public final static int tv_price_name = 2595;
        public final static int tv_print = 2596;
        public final static int tv_printer = 2597;
        public final static int tv_progress = 2598;
        public final static int tv_project = 2599;
        public final static int tv_project_name = 2600;
        public final static int tv_prompt = 2601;
        public final static int tv_property_service = 2602;
        public final static int tv_rated_date = 2603;
        public final static int tv_rated_desc = 2604;
        public final static int tv_rated_time = 2605;
        public final static int tv_realization = 2606;
        public final static int tv_realization_1 = 2607;
        public final static int tv_received_date = 2608;
        public final static int tv_received_desc = 2609;
        public final static int tv_received_time = 2610;
        public final static int tv_red_flower = 2611;
        public final static int tv_red_flower_num = 2612;
        public final static int tv_red_flower_num_1 = 2613;
        public final static int tv_refresh = 2614;
        public final static int tv_register = 2615;
        public final static int tv_reject_title = 2616;
        public final static int tv_remark = 2617;
        public final static int tv_remark_sum = 2618;
        public final static int tv_renewal = 2619;
        public final static int tv_retry = 2620;
        public final static int tv_right = 2621;
        public final static int tv_service_comment = 2622;
        public final static int tv_setting = 2623;
        public final static int tv_signature = 2624;
        public final static int tv_skill = 2625;
        public final static int tv_status = 2626;
        public final static int tv_step_desc = 2627;
        public final static int tv_step_name = 2628;
        public final static int tv_step_time = 2629;
        public final static int tv_sub = 2630;
        public final static int tv_sub_desc = 2631;
        public final static int tv_sub_id = 2632;
        public final static int tv_sub_price = 2633;
        public final static int tv_sub_title = 2634;
        public final static int tv_sub_type = 2635;
        public final static int tv_submit = 2636;
        public final static int tv_tab_title = 2637;
        public final static int tv_ticket_accepted = 2638;
        public final static int tv_ticket_addr = 2639;
        public final static int tv_ticket_addr_tag = 2640;
        public final static int tv_ticket_completed = 2641;
        public final static int tv_ticket_date = 2642;
        public final static int tv_ticket_details = 2643;
        public final static int tv_ticket_issuer = 2644;
        public final static int tv_ticket_issuer_tag = 2645;
        public final static int tv_ticket_name = 2646;
        public final static int tv_ticket_number = 2647;
        public final static int tv_ticket_number_tag = 2648;
        public final static int tv_ticket_payitem = 2649;
        public final static int tv_ticket_phone = 2650;
        public final static int tv_ticket_point = 2651;
        public final static int tv_ticket_point1 = 2652;
        public final static int tv_ticket_point2 = 2653;
        public final static int tv_ticket_point3 = 2654;
        public final static int tv_ticket_point4 = 2655;
        public final static int tv_ticket_rated = 2656;
        public final static int tv_ticket_received = 2657;
        public final static int tv_ticket_space = 2658;
        public final static int tv_ticket_state = 2659;
        public final static int tv_ticket_subcode = 2660;
        public final static int tv_ticket_subcode_tag = 2661;
        public final static int tv_ticket_time = 2662;
        public final static int tv_ticket_time_tag = 2663;
        public final static int tv_ticket_today = 2664;
        public final static int tv_ticket_week = 2665;
        public final static int tv_time = 2666;
        public final static int tv_title = 2667;
        /**
         * Two similarly named ids are distinct: tv_todayReceiveAmountUnit is 2668, and
         * tv_today_receive_amount_unit in the later run is 5217. Binding one where the other is
         * expected targets a different number.
         */
        public final static int tv_todayReceiveAmountUnit = 2668;
        public final static int tv_today_collection = 2669;
        public final static int tv_tos = 2670;
        /**
         * Likewise, tv_totalReceiveAmountUnit is 2671, while tv_total_reveive_amount_unit, with
         * its name as it stands, is 5218.
         */
        public final static int tv_totalReceiveAmountUnit = 2671;
        public final static int tv_total_collection = 2672;
        public final static int tv_total_price = 2673;
        public final static int tv_total_price_1 = 2674;
        public final static int tv_turn = 2675;
        public final static int tv_turnto = 2676;
        public final static int tv_type = 2677;
        public final static int tv_username = 2678;
        public final static int tv_version = 2679;
        public final static int unchecked = 2680;
        public final static int uniform = 2681;
        public final static int unlabeled = 2682;
        public final static int up = 2683;
        public final static int useLogo = 2684;
        public final static int view_comment_line = 2685;
        public final static int view_introduce_line = 2686;
        public final static int view_offset_helper = 2687;
        public final static int viewfinder_view_oplus = 2688;
        public final static int visible = 2689;
        public final static int webView = 2690;
        public final static int withText = 2691;
        public final static int wrap_content = 2692;
        public final static int year = 2693;

        /**
         * Ids the wallet screens bind, numbered on from the highest value in R2 (5182).
         */
        public final static int cb_fifty = 5183;
        /**
         * Each entry in this run is one more than the previous one. The run ends at 5218, so the
         * next free number in this sequence would be 5219.
         */
        public final static int cb_one_hundred = 5184;
        public final static int cb_ten = 5185;
        public final static int et_activate_code = 5186;
        public final static int et_money = 5187;
        public final static int et_phone_num = 5188;
        public final static int et_remark = 5189;
        public final static int et_verification_code = 5190;
        public final static int fl_select_date = 5191;
        public final static int id_error = 5192;
        public final static int id_loading = 5193;
        public final static int iv_account_info = 5194;
        public final static int iv_collection_record = 5195;
        public final static int iv_date = 5196;
        public final static int iv_icon = 5197;
        public final static int iv_image_right = 5198;
        public final static int iv_qr_code = 5199;
        public final static int labelsView = 5200;
        public final static int recyclerView = 5201;
        public final static int refreshLayout = 5202;
        public final static int rl_account_info = 5203;
        public final static int rl_collection_record = 5204;
        public final static int rl_gathering_project = 5205;
        public final static int root_view = 5206;
        public final static int tv_activate_time = 5207;
        public final static int tv_company_name = 5208;
        public final static int tv_date = 5209;
        public final static int tv_enterprise_name = 5210;
        public final static int tv_gathering_project = 5211;
        public final static int tv_get_verification_code = 5212;
        public final static int tv_management_function = 5213;
        public final static int tv_payee = 5214;
        public final static int tv_payee_info = 5215;
        public final static int tv_payee_name = 5216;
        public final static int tv_today_receive_amount_unit = 5217;
        public final static int tv_total_reveive_amount_unit = 5218;
    }


    public final static class drawable {
        /**
         * The 346 drawable keys run 1507–1852 in name order. The 86 abc_ entries take 1507–1592.
         */
        public final static int abc_ab_share_pack_mtrl_alpha = 1507;
        public final static int abc_action_bar_item_background_material = 1508;
        public final static int abc_btn_borderless_material = 1509;
        public final static int abc_btn_check_material = 1510;
        public final static int abc_btn_check_material_anim = 1511;
        /**
         * Within each numbered abc_ animation pair, the later frame name gets the next number. For
         * example, abc_btn_check_to_on_mtrl_000 is 1512 and _015 is 1513.
         */
        public final static int abc_btn_check_to_on_mtrl_000 = 1512;
        public final static int abc_btn_check_to_on_mtrl_015 = 1513;
        public final static int abc_btn_colored_material = 1514;
        public final static int abc_btn_default_mtrl_shape = 1515;
        public final static int abc_btn_radio_material = 1516;
        public final static int abc_btn_radio_material_anim = 1517;
        public final static int abc_btn_radio_to_on_mtrl_000 = 1518;
        public final static int abc_btn_radio_to_on_mtrl_015 = 1519;
        public final static int abc_btn_switch_to_on_mtrl_00001 = 1520;
        public final static int abc_btn_switch_to_on_mtrl_00012 = 1521;
        public final static int abc_cab_background_internal_bg = 1522;
        public final static int abc_cab_background_top_material = 1523;
        public final static int abc_cab_background_top_mtrl_alpha = 1524;
        public final static int abc_control_background_material = 1525;
        public final static int abc_dialog_material_background = 1526;
        public final static int abc_edit_text_material = 1527;
        public final static int abc_ic_ab_back_material = 1528;
        public final static int abc_ic_arrow_drop_right_black_24dp = 1529;
        public final static int abc_ic_clear_material = 1530;
        public final static int abc_ic_commit_search_api_mtrl_alpha = 1531;
        public final static int abc_ic_go_search_api_material = 1532;
        public final static int abc_ic_menu_copy_mtrl_am_alpha = 1533;
        public final static int abc_ic_menu_cut_mtrl_alpha = 1534;
        public final static int abc_ic_menu_overflow_material = 1535;
        public final static int abc_ic_menu_paste_mtrl_am_alpha = 1536;
        public final static int abc_ic_menu_selectall_mtrl_alpha = 1537;
        public final static int abc_ic_menu_share_mtrl_alpha = 1538;
        public final static int abc_ic_search_api_material = 1539;
        public final static int abc_ic_star_black_16dp = 1540;
        public final static int abc_ic_star_black_36dp = 1541;
        public final static int abc_ic_star_black_48dp = 1542;
        public final static int abc_ic_star_half_black_16dp = 1543;
        public final static int abc_ic_star_half_black_36dp = 1544;
        public final static int abc_ic_star_half_black_48dp = 1545;
        public final static int abc_ic_voice_search_api_material = 1546;
        public final static int abc_item_background_holo_dark = 1547;
        public final static int abc_item_background_holo_light = 1548;
        public final static int abc_list_divider_material = 1549;
        public final static int abc_list_divider_mtrl_alpha = 1550;
        public final static int abc_list_focused_holo = 1551;
        public final static int abc_list_longpressed_holo = 1552;
        public final static int abc_list_pressed_holo_dark = 1553;
        public final static int abc_list_pressed_holo_light = 1554;
        public final static int abc_list_selector_background_transition_holo_dark = 1555;
        public final static int abc_list_selector_background_transition_holo_light = 1556;
        public final static int abc_list_selector_disabled_holo_dark = 1557;
        public final static int abc_list_selector_disabled_holo_light = 1558;
        public final static int abc_list_selector_holo_dark = 1559;
        public final static int abc_list_selector_holo_light = 1560;
        public final static int abc_menu_hardkey_panel_mtrl_mult = 1561;
        public final static int abc_popup_background_mtrl_mult = 1562;
        public final static int abc_ratingbar_indicator_material = 1563;
        public final static int abc_ratingbar_material = 1564;
        public final static int abc_ratingbar_small_material = 1565;
        public final static int abc_scrubber_control_off_mtrl_alpha = 1566;
        public final static int abc_scrubber_control_to_pressed_mtrl_000 = 1567;
        public final static int abc_scrubber_control_to_pressed_mtrl_005 = 1568;
        public final static int abc_scrubber_primary_mtrl_alpha = 1569;
        public final static int abc_scrubber_track_mtrl_alpha = 1570;
        public final static int abc_seekbar_thumb_material = 1571;
        public final static int abc_seekbar_tick_mark_material = 1572;
        public final static int abc_seekbar_track_material = 1573;
        public final static int abc_spinner_mtrl_am_alpha = 1574;
        public final static int abc_spinner_textfield_background_material = 1575;
        public final static int abc_switch_thumb_material = 1576;
        public final static int abc_switch_track_mtrl_alpha = 1577;
        public final static int abc_tab_indicator_material = 1578;
        public final static int abc_tab_indicator_mtrl_alpha = 1579;
        public final static int abc_text_cursor_material = 1580;
        public final static int abc_text_select_handle_left_mtrl_dark = 1581;
        public final static int abc_text_select_handle_left_mtrl_light = 1582;
        public final static int abc_text_select_handle_middle_mtrl_dark = 1583;
        public final static int abc_text_select_handle_middle_mtrl_light = 1584;
        public final static int abc_text_select_handle_right_mtrl_dark = 1585;
        public final static int abc_text_select_handle_right_mtrl_light = 1586;
        public final static int abc_textfield_activated_mtrl_alpha = 1587;
        public final static int abc_textfield_default_mtrl_alpha = 1588;
        public final static int abc_textfield_search_activated_mtrl_alpha = 1589;
        public final static int abc_textfield_search_default_mtrl_alpha = 1590;
        public final static int abc_textfield_search_material = 1591;
        public final static int abc_vector_test = 1592;
        /**
         * The five acc_ keys are 1593–1597.
         */
        public final static int acc_audit = 1593;
        public final static int acc_expire = 1594;
        public final static int acc_failure = 1595;
        public final static int acc_notpass = 1596;
        public final static int acc_through = 1597;
        public final static int avd_hide_password = 1598;
        public final static int avd_show_password = 1599;
        public final static int bg_custom_toast = 1600;
        public final static int bg_dailogue_home_add_option = 1601;
        public final static int bg_dialog_gray_border_radius_5px = 1602;
        public final static int bg_dialog_quit_notice = 1603;
        public final static int bg_loading_dialog = 1604;
        public final static int bg_normal_item = 1605;
        public final static int bg_point_time_line = 1606;
        public final static int bg_rb_qrcode = 1607;
        public final static int bg_rb_text_color = 1608;
        public final static int bg_rb_zhiling = 1609;
        public final static int brvah_sample_footer_loading = 1610;
        public final static int brvah_sample_footer_loading_progress = 1611;
        /**
         * In every btn_X_default / btn_X_select pair in this list, the select key is the default
         * key plus one. For example, btn_home_default is 1628 and btn_home_select is 1629.
         */
        public final static int btn_addphoto_default = 1612;
        public final static int btn_addphoto_select = 1613;
        public final static int btn_back1_default = 1614;
        public final static int btn_back1_select = 1615;
        public final static int btn_back_default = 1616;
        public final static int btn_back_select = 1617;
        public final static int btn_cancel2_default = 1618;
        public final static int btn_cancel2_select = 1619;
        public final static int btn_cancel_default = 1620;
        public final static int btn_cancel_select = 1621;
        /**
         * The btn_checkbox_ and mtrl checkbox keys interleave by name. The default/select pair is
         * still adjacent, at 1624 and 1625.
         */
        public final static int btn_checkbox_checked_mtrl = 1622;
        public final static int btn_checkbox_checked_to_unchecked_mtrl_animation = 1623;
        public final static int btn_checkbox_default = 1624;
        public final static int btn_checkbox_select = 1625;
        public final static int btn_checkbox_unchecked_mtrl = 1626;
        public final static int btn_checkbox_unchecked_to_checked_mtrl_animation = 1627;
        public final static int btn_home_default = 1628;
        public final static int btn_home_select = 1629;
        public final static int btn_list_default = 1630;
        public final static int btn_list_select = 1631;
        public final static int btn_messages_default = 1632;
        public final static int btn_messages_select = 1633;
        public final static int btn_passage_default = 1634;
        public final static int btn_passage_select = 1635;
        public final static int btn_personal_default = 1636;
        public final static int btn_personal_select = 1637;
        public final static int btn_problem_default = 1638;
        public final static int btn_problem_select = 1639;
        public final static int btn_radio_off_mtrl = 1640;
        public final static int btn_radio_off_to_on_mtrl_animation = 1641;
        public final static int btn_radio_on_mtrl = 1642;
        public final static int btn_radio_on_to_off_mtrl_animation = 1643;
        public final static int btn_refresh_default = 1644;
        public final static int btn_refresh_select = 1645;
        public final static int btn_search_default = 1646;
        public final static int btn_search_select = 1647;
        public final static int btn_tackphotos_default = 1648;
        public final static int btn_tackphotos_select = 1649;
        public final static int btn_workorder_default = 1650;
        public final static int btn_workorder_select = 1651;
        public final static int button_back = 1652;
        public final static int button_getauth = 1653;
        public final static int button_gray = 1654;
        public final static int button_red = 1655;
        public final static int button_upload_photo = 1656;
        public final static int button_yellow = 1657;
        public final static int checkbox_area = 1658;
        public final static int checkbox_switch = 1659;
        public final static int common_listview_headview_red_arrow = 1660;
        public final static int cover_wallet_first_guide = 1661;
        public final static int design_bottom_navigation_item_background = 1662;
        public final static int design_fab_background = 1663;
        public final static int design_ic_visibility = 1664;
        public final static int design_ic_visibility_off = 1665;
        public final static int design_password_eye = 1666;
        public final static int design_snackbar_background = 1667;
        public final static int dialog_bg_solid_white_radius_5dp = 1668;
        public final static int dialog_cancel_button_bg = 1669;
        public final static int dialog_confirm_button_bg = 1670;
        public final static int drawabel_wallet_guide_dot = 1671;
        public final static int drawabel_wallet_guide_up_line = 1672;
        public final static int drawable_wallet_guide_single_line = 1673;
        /**
         * frame_animation_loading (1674) comes directly before 27 frame keys, frame_loading_00 to
         * _26, which occupy 1675–1701. Frame NN therefore has value 1675 + NN; for example,
         * frame_loading_13 is 1688.
         */
        public final static int frame_animation_loading = 1674;
        public final static int frame_loading_00 = 1675;
        public final static int frame_loading_01 = 1676;
        public final static int frame_loading_02 = 1677;
        public final static int frame_loading_03 = 1678;
        public final static int frame_loading_04 = 1679;
        public final static int frame_loading_05 = 1680;
        public final static int frame_loading_06 = 1681;
        public final static int frame_loading_07 = 1682;
        public final static int frame_loading_08 = 1683;
        public final static int frame_loading_09 = 1684;
        public final static int frame_loading_10 = 1685;
        public final static int frame_loading_11 = 1686;
        public final static int frame_loading_12 = 1687;
        public final static int frame_loading_13 = 1688;
        public final static int frame_loading_14 = 1689;
        public final static int frame_loading_15 = 1690;
        public final static int frame_loading_16 = 1691;
        public final static int frame_loading_17 = 1692;
        public final static int frame_loading_18 = 1693;
        public final static int frame_loading_19 = 1694;
        public final static int frame_loading_20 = 1695;
        public final static int frame_loading_21 = 1696;
        public final static int frame_loading_22 = 1697;
        public final static int frame_loading_23 = 1698;
        public final static int frame_loading_24 = 1699;
        public final static int frame_loading_25 = 1700;
        public final static int frame_loading_26 = 1701;
        public final static int have_picture = 1702;
        public final static int ic_calendar_black_24dp = 1703;
        public final static int ic_clear_black_24dp = 1704;
        public final static int ic_edit_black_24dp = 1705;
        public final static int ic_keyboard_arrow_left_black_24dp = 1706;
        public final static int ic_keyboard_arrow_right_black_24dp = 1707;
        public final static int ic_menu_arrow_down_black_24dp = 1708;
        public final static int ic_menu_arrow_up_black_24dp = 1709;
        public final static int ic_mtrl_checked_circle = 1710;
        public final static int ic_mtrl_chip_checked_black = 1711;
        public final static int ic_mtrl_chip_checked_circle = 1712;
        public final static int ic_mtrl_chip_close_circle = 1713;
        /**
         * icon (1714) sorts before the icon_-prefixed keys, which then run 1715–1724.
         */
        public final static int icon = 1714;
        public final static int icon_collect_money_success = 1715;
        public final static int icon_date_select = 1716;
        public final static int icon_my_account = 1717;
        public final static int icon_qr_collect_money = 1718;
        public final static int icon_qr_collect_money_yellow = 1719;
        public final static int icon_scan_qr_code = 1720;
        public final static int icon_wallet_close = 1721;
        public final static int icon_wallet_guide_add = 1722;
        public final static int icon_wallet_guide_dailogue = 1723;
        public final static int icon_wallet_personal = 1724;
        public final static int image_frame_qrcode = 1725;
        public final static int img_access_fine_location = 1726;
        public final static int img_customactivityoncrash_error = 1727;
        public final static int img_orderdetails_icon_chat = 1728;
        public final static int img_read_phone_state = 1729;
        public final static int img_right_unfold = 1730;
        public final static int img_write_external_storage = 1731;
        public final static int instruct_title_one = 1732;
        public final static int mtrl_dialog_background = 1733;
        public final static int mtrl_dropdown_arrow = 1734;
        public final static int mtrl_ic_arrow_drop_down = 1735;
        public final static int mtrl_ic_arrow_drop_up = 1736;
        public final static int mtrl_ic_cancel = 1737;
        public final static int mtrl_ic_error = 1738;
        public final static int mtrl_popupmenu_background = 1739;
        public final static int mtrl_popupmenu_background_dark = 1740;
        public final static int mtrl_tabs_default_indicator = 1741;
        public final static int navigation_empty_icon = 1742;
        /**
         * The notification_ keys span 1743–1753, including normal/pressed variants that sit next
         * to each other by name.
         */
        public final static int notification_action_background = 1743;
        public final static int notification_bg = 1744;
        public final static int notification_bg_low = 1745;
        public final static int notification_bg_low_normal = 1746;
        public final static int notification_bg_low_pressed = 1747;
        public final static int notification_bg_normal = 1748;
        public final static int notification_bg_normal_pressed = 1749;
        public final static int notification_icon_background = 1750;
        public final static int notification_template_icon_bg = 1751;
        public final static int notification_template_icon_low_bg = 1752;
        public final static int notification_tile_bg = 1753;
        public final static int notify_panel_notification_icon_bg = 1754;
        public final static int open_door_fail = 1755;
        public final static int open_door_success = 1756;
        /**
         * The pic_ keys occupy 1757–1776.
         */
        public final static int pic_area = 1757;
        public final static int pic_empty = 1758;
        public final static int pic_gradual2 = 1759;
        public final static int pic_headplaceholder = 1760;
        public final static int pic_hhred = 1761;
        public final static int pic_logo = 1762;
        public final static int pic_networkanomaly = 1763;
        public final static int pic_ok = 1764;
        public final static int pic_orders = 1765;
        public final static int pic_search = 1766;
        public final static int pic_setting = 1767;
        public final static int pic_smallpicplaceholder = 1768;
        public final static int pic_stars11 = 1769;
        public final static int pic_stars21 = 1770;
        public final static int pic_stars31 = 1771;
        public final static int pic_switchoff = 1772;
        public final static int pic_switchon = 1773;
        public final static int pic_time_line_end = 1774;
        public final static int pic_welcome = 1775;
        public final static int pic_wyservice = 1776;
        public final static int radiobutton_tab = 1777;
        public final static int room_rating_bar = 1778;
        /**
         * The round_ keys run 1779–1802, with the round_bg_ and round_button_ subsets each
         * contiguous.
         */
        public final static int round_bg_half_transparent = 1779;
        public final static int round_bg_input = 1780;
        public final static int round_bg_prompt_title = 1781;
        public final static int round_bg_prompt_title_failed = 1782;
        public final static int round_bg_reject = 1783;
        public final static int round_bg_search = 1784;
        public final static int round_bg_sheet_title = 1785;
        public final static int round_bg_translucence = 1786;
        public final static int round_bg_translucence1 = 1787;
        public final static int round_border_bg_gray = 1788;
        public final static int round_button_empty_hint = 1789;
        public final static int round_button_gray = 1790;
        public final static int round_button_input_cancel = 1791;
        public final static int round_button_input_ok = 1792;
        public final static int round_button_input_ok2 = 1793;
        public final static int round_button_login = 1794;
        public final static int round_button_reject_cancel = 1795;
        public final static int round_button_reject_ok = 1796;
        public final static int round_button_sheet_cancel = 1797;
        public final static int round_button_sheet_item = 1798;
        public final static int round_button_white = 1799;
        public final static int round_button_yellow = 1800;
        public final static int round_point = 1801;
        public final static int round_textview_black = 1802;
        public final static int selector_bg_grandient_yellowto_orange_round_50dp = 1803;
        public final static int selector_btn_bg = 1804;
        public final static int selector_btn_code_help = 1805;
        public final static int selector_btn_code_refresh = 1806;
        public final static int selector_btn_corner_black_stroke = 1807;
        public final static int selector_btn_orange = 1808;
        public final static int selector_btn_scan_express = 1809;
        public final static int selector_pickerview_btn = 1810;
        public final static int shadow_left = 1811;
        public final static int shape_bg_grandient_yellow_to_orange_round_50dp = 1812;
        public final static int shape_bg_gray_round_50dp = 1813;
        public final static int shape_bg_theme_yellow_stroke_50dp = 1814;
        public final static int shape_bg_white_round_stroke_20dp = 1815;
        public final static int sidebar_background = 1816;
        public final static int test__weather = 1817;
        public final static int test_custom_background = 1818;
        public final static int test_qrcode = 1819;
        public final static int textview_agreement = 1820;
        public final static int textview_black = 1821;
        public final static int textview_blue = 1822;
        public final static int textview_login = 1823;
        public final static int textview_next = 1824;
        public final static int textview_red = 1825;
        public final static int textview_register = 1826;
        public final static int textview_save = 1827;
        public final static int textview_stroke_gray = 1828;
        public final static int textview_white = 1829;
        public final static int textview_yellow = 1830;
        /**
         * Each theme_button colour is immediately followed by its _pressed variant: gray
         * 1831/1832, red 1833/1834, yellow 1835/1836.
         */
        public final static int theme_button_gray = 1831;
        public final static int theme_button_gray_pressed = 1832;
        public final static int theme_button_red = 1833;
        public final static int theme_button_red_pressed = 1834;
        public final static int theme_button_yellow = 1835;
        public final static int theme_button_yellow_pressed = 1836;
        public final static int tooltip_frame_dark = 1837;
        public final static int tooltip_frame_light = 1838;
        /**
         * The wallet_ drawable keys are the last run in this class, 1839–1852, ending at the
         * class's highest value.
         */
        public final static int wallet_icon_account = 1839;
        public final static int wallet_icon_account_collection = 1840;
        public final static int wallet_icon_account_info = 1841;
        public final static int wallet_icon_account_information_company = 1842;
        public final static int wallet_icon_account_progressbar = 1843;
        public final static int wallet_icon_account_sign = 1844;
        public final static int wallet_icon_collection = 1845;
        public final static int wallet_icon_collection_records = 1846;
        public final static int wallet_icon_red_dot = 1847;
        public final static int wallet_selector_bg_labels_view = 1848;
        public final static int wallet_selector_bg_solid_gray_and_yellow = 1849;
        public final static int wallet_selector_bg_solid_gray_radius_50dp = 1850;
        public final static int wallet_selector_bg_stroke_1dp = 1851;
        public final static int wallet_selector_bg_stroke_gray_solid_white = 1852;

    }
	/**
	 * The attr class holds 159 keys from 45 to 203 in name order. A plain attribute name here has
	 * a different number from the Owner_attribute key in styleable; for example, checkedChip is
	 * 175 here and ChipGroup_checkedChip is 4504.
	 */
	public static final class attr {
		public static final int actionBarDivider=45;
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
		/**
		 * The 13 arc_ keys, 90–102, follow the same order as the ArcProgress styleable keys
		 * 4395–4407, so each is exactly 4305 lower than its styleable counterpart.
		 */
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
		/**
		 * The behavior_ keys run 126–135. behavior_overlapTop (132) sits among them by name, even
		 * though its styleable key belongs to ScrollingViewBehavior_Layout rather than
		 * BottomSheetBehavior_Layout.
		 */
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
		/**
		 * The chip-prefixed keys span 181–200, including chipGroupStyle (184) and
		 * chipStandaloneStyle (195), which have no styleable counterparts here.
		 */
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
		/**
		 * The attr class ends at circle_max (203). circle_finished_color (202) and circle_max keep
		 * the same relative order as in the CircleProgress styleable group (4514, 4515).
		 */
		public static final int circle_finished_color=202;
		public static final int circle_max=203;
    }
	/**
	 * The bool class's six keys, 832–837, end exactly where the color class starts (838), so the
	 * two classes form one unbroken run.
	 */
	public static final class bool {
		public static final int abc_action_bar_embed_tabs=832;
		public static final int abc_allow_stacked_button_bar=833;
		public static final int abc_config_actionMenuItemAllCaps=834;
		public static final int abc_config_closeDialogWhenTouchOutside=835;
		public static final int abc_config_showMenuShortcutsWhenKeyboardPresent=836;
		public static final int mtrl_btn_textappearance_all_caps=837;
    }
	public static final class color {
		/**
		 * The color class holds 298 keys from 838 to 1135 in name order. Its first 25 entries,
		 * abc_, occupy 838–862.
		 */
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
		/**
		 * The design_ colours span 902–939. The design_dark_default_color_ keys (904–916) and
		 * design_default_color_ keys (917–929) each hold 13 entries, so each dark key is exactly
		 * 13 below the light key of the same role; for example, primary is 911 versus 924.
		 */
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
		/**
		 * home_blue (959) and home_blue_pressed (960) are adjacent, and the
		 * login_btn_normal/pressed pair is likewise 965/966.
		 */
		public static final int home_blue=959;
		public static final int home_blue_pressed=960;
		public static final int home_green=961;
		public static final int input_btn_pressed=962;
		/**
		 * Several login_ colours come in base/2 pairs that sort next to each other, such as
		 * login_edt_bg 969 and login_edt_bg2 970.
		 */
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
		/**
		 * The mtrl_ colours run 1000–1051, which is 52 entries.
		 */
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
		/**
		 * The nine pickerview_ colours take 1055–1063.
		 */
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
		/**
		 * Each theme_ colour with a _pressed variant is followed by it at the next number: red
		 * 1119/1120, white 1121/1122, yellow 1123/1124.
		 */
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
		/**
		 * The three wallet_selector_ colours close the class at 1133–1135, and 1135 is the highest
		 * color value.
		 */
		public static final int wallet_selector_check_box_text_color=1133;
		public static final int wallet_selector_labels_view_text_color=1134;
		public static final int wallet_selector_text_color=1135;
    }
}
