package com.module.servant;

/**
 * Every field in the nested classes is a static final int with a constant initializer. Java
 * therefore inlines each value into any class that reads it when that class is compiled. Changing
 * a number here has no effect on classes compiled earlier until they are recompiled too. Because
 * the values are compile-time constants, they can also appear in switch case labels and annotation
 * arguments, which an ordinary static field could not.
 */
public final class R2 {

    /**
     * Holds 101 constants with values 2593 through 2693 (2693 - 2593 + 1 = 101). Within this class
     * the values are unique and rise by exactly one per field. The fields are listed in ASCII
     * order of their names.
     */
    public final static class id {
        /**
         * The lowest value in this class. Each later field is this value plus its position, so
         * tv_print (the fourth field, position 3) is 2593 + 3 = 2596.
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
        /**
         * A shorter name sorts before any longer name it is a prefix of. So tv_ticket_point (2651)
         * comes just before tv_ticket_point1 through tv_ticket_point4 (2652 to 2655).
         */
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
         * Ordering is by character code, not by case-folded text. 'R' (82) sorts before '_' (95),
         * which puts tv_todayReceiveAmountUnit (2668) ahead of tv_today_collection (2669). Sorting
         * these names another way would change which number each one gets.
         */
        public final static int tv_todayReceiveAmountUnit = 2668;
        public final static int tv_today_collection = 2669;
        public final static int tv_tos = 2670;
        public final static int tv_totalReceiveAmountUnit = 2671;
        public final static int tv_total_collection = 2672;
        public final static int tv_total_price = 2673;
        public final static int tv_total_price_1 = 2674;
        public final static int tv_turn = 2675;
        public final static int tv_turnto = 2676;
        public final static int tv_type = 2677;
        public final static int tv_username = 2678;
        public final static int tv_version = 2679;
        /**
         * Names that do not start with tv_ continue the same run without a gap. This one is 2679 +
         * 1 = 2680.
         */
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
        /**
         * The highest value in this class. No drawable value reaches this range, since drawable
         * stops at 1852. The two classes therefore share no value.
         */
        public final static int year = 2693;

    }


    /**
     * Holds 346 constants with values 1507 through 1852 (1852 - 1507 + 1 = 346). This class
     * follows the same rule as id: unique values, one higher per field, names in ASCII order.
     * Values are only unique within each class as shown. A drawable value and an id value are
     * never equal here, but nothing in the code enforces that.
     */
    public final static class drawable {
        /**
         * The lowest value in this class. If a name were inserted above a field, every field after
         * it would move up by one. Since the values are inlined, code compiled against the old
         * numbers would then point at a different name.
         */
        public final static int abc_ab_share_pack_mtrl_alpha = 1507;
        public final static int abc_action_bar_item_background_material = 1508;
        public final static int abc_btn_borderless_material = 1509;
        public final static int abc_btn_check_material = 1510;
        public final static int abc_btn_check_material_anim = 1511;
        public final static int abc_btn_check_to_on_mtrl_000 = 1512;
        public final static int abc_btn_check_to_on_mtrl_015 = 1513;
        public final static int abc_btn_colored_material = 1514;
        public final static int abc_btn_default_mtrl_shape = 1515;
        public final static int abc_btn_radio_material = 1516;
        public final static int abc_btn_radio_material_anim = 1517;
        public final static int abc_btn_radio_to_on_mtrl_000 = 1518;
        public final static int abc_btn_radio_to_on_mtrl_015 = 1519;
        /**
         * The digits are part of the name and compare character by character. "00001" sorts before
         * "00012", giving 1520 and 1521.
         */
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
        /**
         * The last abc_ field, at 1592. The acc_ group begins at 1593 with no gap.
         */
        public final static int abc_vector_test = 1592;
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
         * Paired _default and _select names sort next to each other, so each _select value is its
         * _default value plus one. For example, 1612 and 1613 here, and 1650 and 1651 for
         * btn_workorder.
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
         * frame_animation_loading (1674) sorts just before the numbered frames. It is not part of
         * the frame_loading_ run that follows.
         */
        public final static int frame_animation_loading = 1674;
        /**
         * The 27 numbered frames, 00 to 26, take 1675 to 1701 in order. Frame n equals 1675 + n,
         * so frame_loading_10 is 1685. This holds only while no name sorts between two of them.
         */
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
         * icon (1714) sorts before icon_collect_money_success (1715) because it is a prefix of
         * that name.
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
        public final static int round_bg_half_transparent = 1779;
        public final static int round_bg_input = 1780;
        public final static int round_bg_prompt_title = 1781;
        public final static int round_bg_prompt_title_failed = 1782;
        public final static int round_bg_reject = 1783;
        public final static int round_bg_search = 1784;
        public final static int round_bg_sheet_title = 1785;
        public final static int round_bg_translucence = 1786;
        /**
         * round_bg_translucence1 follows round_bg_translucence by the prefix rule, at 1786 and
         * 1787.
         */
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
        /**
         * The double underscore sorts ahead of test_custom_background. '_' (95) is lower than 'c'
         * (99), so test__weather gets 1817 and test_custom_background gets 1818.
         */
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
        public final static int theme_button_gray = 1831;
        public final static int theme_button_gray_pressed = 1832;
        public final static int theme_button_red = 1833;
        public final static int theme_button_red_pressed = 1834;
        public final static int theme_button_yellow = 1835;
        public final static int theme_button_yellow_pressed = 1836;
        public final static int tooltip_frame_dark = 1837;
        public final static int tooltip_frame_light = 1838;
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
        /**
         * The highest value in this class. A new field whose name sorts after this one would take
         * 1853 without renumbering any existing field. A name that sorts anywhere earlier shifts
         * every later value by one.
         */
        public final static int wallet_selector_bg_stroke_gray_solid_white = 1852;

    }
}
