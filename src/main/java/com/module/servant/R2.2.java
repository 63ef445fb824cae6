package com.module.servant;

// This file shows one section of the larger R2 class, which is split across several files.
// This section holds the integer index constants for the styleable attribute sets, from Chip through MsgView.
public final class R2 {
    /**
     * Every value in this section is a distinct int, from 4494 to 4839. Lines are not always in
     * numeric order, so read the numbers themselves to find neighbours or the highest value, not
     * the line above.
     */
    public static final class styleable {
        /**
         * Each constant is a static final int with a literal value, so Java inlines it into every
         * class that reads it. Renumbering an entry without rebuilding those classes leaves them
         * holding the old number. Being compile-time constants, they can also serve as annotation
         * arguments and case labels, where two equal values in one switch will not compile. The
         * Chip entries here run 4494 to 4503, ten values.
         */
        public static final int Chip_ensureMinTouchTargetSize = 4494;
        public static final int Chip_hideMotionSpec = 4495;
        public static final int Chip_iconEndPadding = 4496;
        public static final int Chip_iconStartPadding = 4497;
        /**
         * The value belongs to the attribute within this set, not to the attribute name alone.
         * rippleColor is 4498 here but 4670 under FloatingActionButton, 4750 under MaterialButton
         * and 4780 under MaterialCardView.
         */
        public static final int Chip_rippleColor = 4498;
        public static final int Chip_shapeAppearance = 4499;
        public static final int Chip_shapeAppearanceOverlay = 4500;
        public static final int Chip_showMotionSpec = 4501;
        public static final int Chip_textEndPadding = 4502;
        public static final int Chip_textStartPadding = 4503;
        /**  Circle image view
         */
        public static final int CircleImageView_civ_border_color = 4510;
        public static final int CircleImageView_civ_border_overlay = 4511;
        public static final int CircleImageView_civ_border_width = 4512;
        /**
         * This ends the CircleImageView run: 4510 through 4513 is four values.
         */
        public static final int CircleImageView_civ_circle_background_color = 4513;
        /**  Attributes that can be used with a CircleProgress.
         */
        public static final int CircleProgress_circle_finished_color = 4514;
        public static final int CircleProgress_circle_max = 4515;
        public static final int CircleProgress_circle_prefix_text = 4516;
        public static final int CircleProgress_circle_progress = 4517;
        public static final int CircleProgress_circle_suffix_text = 4518;
        public static final int CircleProgress_circle_text_color = 4519;
        public static final int CircleProgress_circle_text_size = 4520;
        /**
         * This ends the CircleProgress run: 4514 through 4521 is eight values.
         */
        public static final int CircleProgress_circle_unfinished_color = 4521;
        /**  Attributes that can be used with a ClassicsFooter.
         */
        public static final int ClassicsFooter_srlAccentColor = 4522;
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
        /**
         * This ends the ClassicsFooter run: 4522 through 4539 is 18 values.
         */
        public static final int ClassicsFooter_srlTextSizeTitle = 4539;
        /**  Attributes that can be used with a ClassicsHeader.
         */
        public static final int ClassicsHeader_srlAccentColor = 4540;
        public static final int ClassicsHeader_srlClassicsSpinnerStyle = 4541;
        public static final int ClassicsHeader_srlDrawableArrow = 4542;
        public static final int ClassicsHeader_srlDrawableArrowSize = 4543;
        public static final int ClassicsHeader_srlDrawableMarginRight = 4544;
        public static final int ClassicsHeader_srlDrawableProgress = 4545;
        public static final int ClassicsHeader_srlDrawableProgressSize = 4546;
        public static final int ClassicsHeader_srlDrawableSize = 4547;
        /**
         * ClassicsHeader has srlEnableLastTime and ClassicsFooter does not, so shared names have
         * no fixed offset between the two sets. srlAccentColor is 4522 against 4540, a gap of 18.
         * srlFinishDuration is 4530 against 4549, a gap of 19.
         */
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
        /**
         * This ends the ClassicsHeader run: 4540 through 4561 is 22 values, four more than
         * ClassicsFooter's 18.
         */
        public static final int ClassicsHeader_srlTextUpdate = 4561;
        /**
         * Attributes that can be used with a CollapsingToolbarLayout.
         */
        public static final int CollapsingToolbarLayout_collapsedTitleGravity = 4562;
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
         * The CollapsingToolbarLayout_Layout entries follow the main CollapsingToolbarLayout set
         * in both line order and value, continuing at 4578 after toolbarId at 4577.
         */
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 4578;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 4579;
        /**
         * The plain alpha attribute and android_alpha are separate entries with separate values
         * (4580 and 4581). Each must be read by its own constant.
         */
        public static final int ColorStateListItem_alpha = 4580;
        public static final int ColorStateListItem_android_alpha = 4581;
        public static final int ColorStateListItem_android_color = 4582;
        /**  定义属性文件
         */
        public static final int CommonTabLayout_tl_divider_color = 4583;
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
        /**
         * This ends the CommonTabLayout run: 4583 through 4614 is 32 attributes, one value each.
         */
        public static final int CommonTabLayout_tl_underline_height = 4614;
        /**  Button类型
         */
        public static final int CompoundButton_android_button = 4615;
        public static final int CompoundButton_buttonCompat = 4616;
        public static final int CompoundButton_buttonTint = 4617;
        public static final int CompoundButton_buttonTintMode = 4618;
        /**  Attributes that can be specified with the CoordinatorLayout
         */
        public static final int CoordinatorLayout_keylines = 4619;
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
         * The DonutProgress entries run 4628 to 4643, sixteen values, one per attribute name
         * below.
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
        /**
         * This ends the DonutProgress run, and DrawerArrowToggle continues at 4644.
         */
        public static final int DonutProgress_donut_unfinished_stroke_width = 4643;
        /**  Attributes of the drawer arrow toggle.
         */
        public static final int DrawerArrowToggle_arrowHeadLength = 4644;
        public static final int DrawerArrowToggle_arrowShaftLength = 4645;
        public static final int DrawerArrowToggle_barLength = 4646;
        public static final int DrawerArrowToggle_color = 4647;
        public static final int DrawerArrowToggle_drawableSize = 4648;
        public static final int DrawerArrowToggle_gapBetweenBars = 4649;
        public static final int DrawerArrowToggle_spinBars = 4650;
        /**
         * This ends the DrawerArrowToggle run: 4644 through 4651 is eight values.
         * ExtendedFloatingActionButton's main set starts right after at 4652.
         */
        public static final int DrawerArrowToggle_thickness = 4651;
        /**
         * These two Behavior_Layout values (4657, 4658) are listed above the main
         * ExtendedFloatingActionButton set, but numerically they follow it. The main set runs 4652
         * to 4656.
         */
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 4657;
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 4658;
        /**
         * elevation likewise differs by set: 4652 here, 4662 for FloatingActionButton and 4743 for
         * MaterialButton.
         */
        public static final int ExtendedFloatingActionButton_elevation = 4652;
        public static final int ExtendedFloatingActionButton_extendMotionSpec = 4653;
        public static final int ExtendedFloatingActionButton_hideMotionSpec = 4654;
        public static final int ExtendedFloatingActionButton_showMotionSpec = 4655;
        public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 4656;
        /**
         * FloatingActionButton_Behavior_Layout_behavior_autoHide is listed first, but its value
         * 4675 comes after the last main FloatingActionButton entry, useCompatPadding at 4674.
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
         * FlowLayout takes the two values 4676 and 4677, right after the FloatingActionButton
         * block ends at 4675.
         */
        public static final int FlowLayout_itemSpacing = 4676;
        public static final int FlowLayout_lineSpacing = 4677;
        /**
         * FontFamilyFont (4684 to 4693) is listed above FontFamily (4678 to 4683), but its values
         * come after. The line order here is not the value order.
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
        public static final int FontFamily_fontProviderAuthority = 4678;
        public static final int FontFamily_fontProviderCerts = 4679;
        public static final int FontFamily_fontProviderFetchStrategy = 4680;
        public static final int FontFamily_fontProviderFetchTimeout = 4681;
        public static final int FontFamily_fontProviderPackage = 4682;
        /**
         * This ends the FontFamily run at 4683. FontFamilyFont, listed above, picks up at 4684.
         */
        public static final int FontFamily_fontProviderQuery = 4683;
        public static final int ForegroundLinearLayout_android_foreground = 4694;
        public static final int ForegroundLinearLayout_android_foregroundGravity = 4695;
        /**
         * This ends the ForegroundLinearLayout run at 4696, and GradientColor continues at 4697.
         */
        public static final int ForegroundLinearLayout_foregroundInsidePadding = 4696;
        /**
         * GradientColorItem (4709, 4710) is listed above GradientColor (4697 to 4708), yet its
         * values come after it.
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
         * LinearLayoutCompat_Layout (4720 to 4723) is listed above the LinearLayoutCompat set,
         * whose values run 4711 to 4719.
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
         * ListPopupWindow holds 4724 and 4725, right after the LinearLayoutCompat_Layout set ends
         * at 4723.
         */
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 4724;
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 4725;
        /**
         * MaterialAlertDialogTheme (4730 to 4734) is listed before MaterialAlertDialog, whose
         * values run 4726 to 4729.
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
         * MaterialButtonToggleGroup (4755, 4756) is listed before MaterialButton, which holds 4735
         * to 4754.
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
         * MaterialCalendarItem (4766 to 4775) is listed before MaterialCalendar, which holds 4757
         * to 4765.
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
         * buttonTint is 4786 under MaterialCheckBox and 4617 under CompoundButton, so one cannot
         * stand in for the other.
         */
        public static final int MaterialCheckBox_buttonTint = 4786;
        public static final int MaterialCheckBox_useMaterialThemeColors = 4787;
        public static final int MaterialRadioButton_useMaterialThemeColors = 4788;
        public static final int MaterialShape_shapeAppearance = 4789;
        public static final int MaterialShape_shapeAppearanceOverlay = 4790;
        public static final int MaterialTextAppearance_android_lineHeight = 4791;
        public static final int MaterialTextAppearance_lineHeight = 4792;
        /**
         * The same split shows for lineHeight. MaterialTextView_android_lineHeight is 4793 and
         * MaterialTextView_lineHeight is 4795. The MaterialTextAppearance pair is 4791 and 4792.
         */
        public static final int MaterialTextView_android_lineHeight = 4793;
        public static final int MaterialTextView_android_textAppearance = 4794;
        public static final int MaterialTextView_lineHeight = 4795;
        /**
         * The MenuGroup entries run 4796 to 4801, and MenuItem continues at 4802 through 4824.
         */
        public static final int MenuGroup_android_checkableBehavior = 4796;
        public static final int MenuGroup_android_enabled = 4797;
        public static final int MenuGroup_android_id = 4798;
        public static final int MenuGroup_android_menuCategory = 4799;
        public static final int MenuGroup_android_orderInCategory = 4800;
        public static final int MenuGroup_android_visible = 4801;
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
         * MenuView runs 4825 to 4833, nine values, all between MenuItem and MsgView.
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
        public static final int MsgView_mv_backgroundColor = 4834;
        public static final int MsgView_mv_cornerRadius = 4835;
        public static final int MsgView_mv_isRadiusHalfHeight = 4836;
        public static final int MsgView_mv_isWidthHeightEqual = 4837;
        public static final int MsgView_mv_strokeColor = 4838;
        /**
         * 4839 is the highest value in this section. MsgView runs 4834 to 4839, six values.
         */
        public static final int MsgView_mv_strokeWidth = 4839;
    }
}
