package com.module.servant;

//部分资源文件
public final class R2 {

    /**
     * Every member of this class is a public static final int set from a literal, so each one is a
     * compile-time constant. Java copies such values into the classes that read them. Changing a
     * number here does not reach code that is already compiled until that code is rebuilt too.
     * Because they are constants, these values can also serve as switch case labels and annotation
     * arguments, which a non-final field could not. No two constants in this class share a value,
     * and that has to stay true: two case labels with the same value in one switch will not
     * compile.
     */
    public static final class styleable {
        /**
         * The ActionBar_ group is the first group here. It spans 4161 to 4189, which is 4189 -
         * 4161 + 1 = 29 constants, in steps of one that follow the declaration order.
         * ActionBarLayout_ continues directly at 4190.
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
         * The same trailing name does not mean the same value. The prefix before the first
         * underscore picks the group. ActionBar_elevation is 4173, AppBarLayout_elevation is 4223,
         * BottomAppBar_elevation is 4420, and BottomNavigationView_elevation is 4428. Always use
         * the constant whose prefix matches the group being read.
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
         * ActionBarLayout_ and ActionMenuItemView_ each hold a single constant, 4190 and 4191.
         * Each one is still a separate group, so its value only lines up by position with the
         * groups on either side.
         */
        public static final int ActionBarLayout_android_layout_gravity = 4190;
        public static final int ActionMenuItemView_android_minWidth = 4191;
        /**
         * This is a different constant from ActionBar_background. ActionMode_background is 4192
         * and ActionBar_background is 4161, so swapping one prefix for the other silently yields
         * another value instead of a compile error.
         */
        public static final int ActionMode_background = 4192;
        public static final int ActionMode_backgroundSplit = 4193;
        public static final int ActionMode_closeItemLayout = 4194;
        public static final int ActionMode_height = 4195;
        public static final int ActionMode_subtitleTextStyle = 4196;
        public static final int ActionMode_titleTextStyle = 4197;
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 4198;
        public static final int ActivityChooserView_initialActivityCount = 4199;
        /**
         * AlertDialog_ spans 4200 to 4207, 8 constants, directly after
         * ActivityChooserView_initialActivityCount (4199).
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
         * From here through line 66, the AnimatedStateListDrawable groups run without a break from
         * 4208 to 4219. There are six Compat constants, two Item constants and four Transition
         * constants, so 6 + 2 + 4 = 12 values. AnimatedStateListDrawableItem_android_drawable
         * (4214) and AnimatedStateListDrawableTransition_android_drawable (4216) are different
         * constants.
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
         * From here the lines are no longer in value order. AppBarLayoutStates_ (4228 to 4231) and
         * AppBarLayout_Layout_ (4232, 4233) are declared before the AppBarLayout_ entries, yet
         * those later entries hold the lower values 4220 to 4227. When adding or checking an
         * entry, never take the previous line's value plus one. Search for the highest value in
         * the same prefix group instead.
         */
        public static final int AppBarLayoutStates_state_collapsed = 4228;
        public static final int AppBarLayoutStates_state_collapsible = 4229;
        public static final int AppBarLayoutStates_state_liftable = 4230;
        public static final int AppBarLayoutStates_state_lifted = 4231;
        public static final int AppBarLayout_Layout_layout_scrollFlags = 4232;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 4233;
        /**
         * This prefix group restarts at 4220, one past
         * AnimatedStateListDrawableTransition_android_toId (4219), and runs in steps of one to
         * 4227. The value order goes AppBarLayout_, then AppBarLayoutStates_, then
         * AppBarLayout_Layout_, even though the lines above are declared in a different order.
         */
        public static final int AppBarLayout_android_background = 4220;
        public static final int AppBarLayout_android_keyboardNavigationCluster = 4221;
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 4222;
        public static final int AppBarLayout_elevation = 4223;
        public static final int AppBarLayout_expanded = 4224;
        public static final int AppBarLayout_liftOnScroll = 4225;
        public static final int AppBarLayout_liftOnScrollTargetViewId = 4226;
        public static final int AppBarLayout_statusBarForeground = 4227;
        public static final int AppCompatImageView_android_src = 4234;
        public static final int AppCompatImageView_srcCompat = 4235;
        public static final int AppCompatImageView_tint = 4236;
        public static final int AppCompatImageView_tintMode = 4237;
        public static final int AppCompatSeekBar_android_thumb = 4238;
        public static final int AppCompatSeekBar_tickMark = 4239;
        public static final int AppCompatSeekBar_tickMarkTint = 4240;
        public static final int AppCompatSeekBar_tickMarkTintMode = 4241;
        public static final int AppCompatTextHelper_android_drawableBottom = 4242;
        public static final int AppCompatTextHelper_android_drawableEnd = 4243;
        public static final int AppCompatTextHelper_android_drawableLeft = 4244;
        public static final int AppCompatTextHelper_android_drawableRight = 4245;
        public static final int AppCompatTextHelper_android_drawableStart = 4246;
        public static final int AppCompatTextHelper_android_drawableTop = 4247;
        /**
         * AppCompatTextHelper_android_textAppearance (4248) and
         * AppCompatTextView_android_textAppearance (4249) differ only in the group prefix and sit
         * one apart. Mixing them up still compiles and produces no error, only the neighbouring
         * value.
         */
        public static final int AppCompatTextHelper_android_textAppearance = 4248;
        /**
         * The AppCompatTextView_ group spans 4249 to 4269, which is 21 constants. It follows
         * AppCompatTextHelper_, whose 7 constants span 4242 to 4248.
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
         * AppCompatTheme_ is the largest group shown. It spans 4270 to 4394, giving 4394 - 4270 +
         * 1 = 125 constants. It starts one past AppCompatTextView_textLocale (4269), and
         * ArcProgress_ picks up at 4395.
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
        /**
         * This name also appears as ActionBar_homeAsUpIndicator, with the value 4176. This one is
         * 4339, and the two are not interchangeable.
         */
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
         * ArcProgress_ runs from 4395 to 4407, 13 constants in all. Badge_ follows at 4408 with no
         * value skipped.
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
        public static final int Badge_backgroundColor = 4408;
        public static final int Badge_badgeGravity = 4409;
        public static final int Badge_badgeTextColor = 4410;
        public static final int Badge_maxCharacterCount = 4411;
        public static final int Badge_number = 4412;
        /**
         * The BallPulseFooter_ (4413 to 4415) and BezierRadarHeader_ (4416 to 4418) groups each
         * hold three constants. Their names share the srl part with each other but not their
         * values. BallPulseFooter_srlNormalColor is 4415, and the nearby
         * BezierRadarHeader_srlPrimaryColor is 4418.
         */
        public static final int BallPulseFooter_srlAnimatingColor = 4413;
        public static final int BallPulseFooter_srlClassicsSpinnerStyle = 4414;
        public static final int BallPulseFooter_srlNormalColor = 4415;
        public static final int BezierRadarHeader_srlAccentColor = 4416;
        public static final int BezierRadarHeader_srlEnableHorizontalDrag = 4417;
        public static final int BezierRadarHeader_srlPrimaryColor = 4418;
        public static final int BottomAppBar_backgroundTint = 4419;
        public static final int BottomAppBar_elevation = 4420;
        public static final int BottomAppBar_fabAlignmentMode = 4421;
        public static final int BottomAppBar_fabAnimationMode = 4422;
        public static final int BottomAppBar_fabCradleMargin = 4423;
        public static final int BottomAppBar_fabCradleRoundedCornerRadius = 4424;
        public static final int BottomAppBar_fabCradleVerticalOffset = 4425;
        public static final int BottomAppBar_hideOnScroll = 4426;
        /**
         * BottomNavigationView_ covers 4427 to 4438, 12 constants. It sits between BottomAppBar_
         * (ending at 4426) and BottomSheetBehavior_Layout_ (starting at 4439), with no value
         * skipped on either side.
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
         * The group prefix here is BottomSheetBehavior_Layout_, not BottomSheetBehavior_, so every
         * name carries both parts. The 11 constants run from 4439 to 4449.
         * BottomSheetBehavior_Layout_backgroundTint (4440) is a different value from
         * BottomAppBar_backgroundTint (4419) and BottomNavigationView_backgroundTint (4427).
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
        public static final int ButtonBarLayout_allowStacking = 4450;
        /**
         * CardView_ covers 4451 to 4463, 13 constants. It starts one past
         * ButtonBarLayout_allowStacking (4450), and Chip_ begins at 4464.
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
         * As with AppBarLayout, the declaration order and the value order differ here. ChipGroup_
         * is declared first but holds 4504 to 4509, while the Chip_ entries below hold the lower
         * values 4464 to 4493.
         */
        public static final int ChipGroup_checkedChip = 4504;
        public static final int ChipGroup_chipSpacing = 4505;
        public static final int ChipGroup_chipSpacingHorizontal = 4506;
        public static final int ChipGroup_chipSpacingVertical = 4507;
        public static final int ChipGroup_singleLine = 4508;
        public static final int ChipGroup_singleSelection = 4509;
        /**
         * Chip_ values run contiguously from 4464, one past CardView_contentPaddingTop (4463), to
         * 4493 for closeIconVisible. That gives 4493 - 4464 + 1 = 30 entries, one per line.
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
    }
}
