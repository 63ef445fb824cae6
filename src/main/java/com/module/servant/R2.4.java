package com.module.servant;

/**
 * Every field here is a static final int set from a literal, so Java treats each one as a
 * compile-time constant and copies the number into any class that uses it. After changing a value,
 * every class that refers to it must be recompiled, or it keeps using the old number. Because the
 * fields are constants, they can also serve as switch case labels and annotation arguments. A
 * single switch cannot have two labels with the same value, so the numbers must stay unique across
 * both nested classes. The annotation turns off all compiler warnings for this class and its
 * nested classes.
 */
@SuppressWarnings("all")
public final class R2 {
  /**
   * This holds one entry. Its number is one below the first entry in string, so the two nested
   * classes together form one unbroken run, 2972 through 3435.
   */
  public static final class plurals {
    /**
     * This value sits directly before string.abc_action_bar_home_description (2973). Changing it
     * to any number from 2973 to 3435 would make it equal to a string entry.
     */
    public static final int mtrl_badge_content_description = 2972;
  }

  /**
   * The names are in alphabetical order, and the numbers rise by exactly one from each entry to
   * the next. There are 463 entries in all: 3435 - 2973 + 1 = 463. If a name is inserted in
   * alphabetical position and the run is kept gap-free, every later value moves up by one. For
   * example, a new name just after abc_action_mode_done would take 2979, and
   * abc_activity_chooser_view_see_all would become 2980. Every class that uses any of the shifted
   * names would then need recompiling.
   */
  public static final class string {
    /**
     * The first entry in this class. It is numbered one past
     * plurals.mtrl_badge_content_description.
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

    /**
     * The values pass 3000 here with no break. The step from the previous entry is still one.
     */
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

    public static final int account_account = 3014;

    public static final int account_company_mail = 3015;

    public static final int account_personal_mail = 3016;

    public static final int account_phone = 3017;

    public static final int account_unbound = 3018;

    public static final int action_settings = 3019;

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

    public static final int error_account = 3092;

    public static final int error_authenticate = 3093;

    /**
     * The digits in the name are part of the identifier and are kept as they stand. The value
     * follows the same step-by-one pattern as its neighbours.
     */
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
     * This name shares its prefix with plurals.mtrl_badge_content_description, but it is a
     * separate constant with its own number (3213 against 2972).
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

    public static final int user_privacy_agreement_part1 = 3431;

    public static final int user_privacy_agreement_part2 = 3432;

    public static final int user_privacy_agreement_part3 = 3433;

    public static final int wallet_advance = 3434;

    /**
     * The last and highest value in the file. An entry added after it in the same pattern would
     * take 3436.
     */
    public static final int wallet_response_success = 3435;
  }
}
