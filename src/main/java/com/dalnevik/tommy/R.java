package com.dalnevik.tommy;

public final class R {
  private R() {}

  public static final class array {
    public static final int ambient_light_array = 0x7f030000;

    public static final int auth_array = 0x7f030001;

    public static final int ble_smart_wifi_array = 0x7f030002;

    public static final int fan_array = 0x7f030003;

    public static final int gear_array = 0x7f030004;

    public static final int me_array = 0x7f030005;

    public static final int photo_array = 0x7f030006;

    public static final int smart_error_array = 0x7f030007;

    public static final int switch_connection_method_array = 0x7f030008;

    public static final int timer_week = 0x7f030009;

    private array() {}
  }

  public static final class attr {
    public static final int circleBgColor = 0x7f04005b;

    public static final int circleEndColor = 0x7f04005d;

    public static final int circleIsGradient = 0x7f04005e;

    public static final int circleProgressColor = 0x7f04005f;

    public static final int circleRadius = 0x7f040060;

    public static final int circleStartColor = 0x7f040061;

    public static final int rulerColor = 0x7f04012e;

    public static final int rulerDivideByFiveHeight = 0x7f04012f;

    public static final int rulerDivideByFiveWidth = 0x7f040130;

    public static final int rulerDivideByTenHeight = 0x7f040131;

    public static final int rulerDivideByTenWidth = 0x7f040132;

    public static final int rulerHighlightColor = 0x7f040133;

    public static final int rulerIntervalDistance = 0x7f040134;

    public static final int rulerIntervalValue = 0x7f040135;

    public static final int rulerIsDivideByFive = 0x7f040136;

    public static final int rulerIsDivideByTen = 0x7f040137;

    public static final int rulerLineHeight = 0x7f040138;

    public static final int rulerLineWidth = 0x7f040139;

    public static final int rulerMaxValue = 0x7f04013a;

    public static final int rulerMinValue = 0x7f04013b;

    public static final int rulerOrientation = 0x7f04013c;

    public static final int rulerRetainLength = 0x7f04013d;

    public static final int rulerTextBaseLineDistance = 0x7f04013e;

    public static final int rulerTextColor = 0x7f04013f;

    public static final int rulerTextSize = 0x7f040140;

    public static final int wheelview_dividerColor = 0x7f0401aa;

    public static final int wheelview_gravity = 0x7f0401ab;

    public static final int wheelview_lineSpacingMultiplier = 0x7f0401af;

    public static final int wheelview_textColorCenter = 0x7f0401b0;

    public static final int wheelview_textColorOut = 0x7f0401b1;

    public static final int wheelview_textSize = 0x7f0401b2;

    private attr() {}
  }

  public static final class color {
    public static final int authorize_time = 0x7f06001d;

    public static final int back_text = 0x7f06001e;

    public static final int bluetooth_menu_back = 0x7f060023;

    public static final int c_07c160 = 0x7f06002c;

    public static final int c_13161d = 0x7f06002d;

    public static final int c_1c1000 = 0x7f06002e;

    public static final int c_333333 = 0x7f06002f;

    public static final int c_4a4c50 = 0x7f060030;

    public static final int c_50000000 = 0x7f060031;

    public static final int c_5677FC = 0x7f060032;

    public static final int c_666666 = 0x7f060033;

    public static final int c_7af7f9 = 0x7f060034;

    public static final int c_888888 = 0x7f060035;

    public static final int c_999999 = 0x7f060036;

    public static final int c_b2f0f4 = 0x7f060037;

    public static final int c_bcbbbb = 0x7f060038;

    public static final int c_c38331 = 0x7f060039;

    public static final int c_cce6fe = 0x7f06003a;

    public static final int c_d9d9d9 = 0x7f06003b;

    public static final int c_dcd7d0 = 0x7f06003c;

    public static final int c_dddddd = 0x7f06003d;

    public static final int c_dec4a2 = 0x7f06003e;

    public static final int c_e7e7e7 = 0x7f06003f;

    public static final int c_efefef = 0x7f060040;

    public static final int c_f1f3fb = 0x7f060041;

    public static final int c_f2f2f2 = 0x7f060042;

    public static final int c_fa5151 = 0x7f060043;

    public static final int c_ffd557 = 0x7f060044;

    public static final int c_fffaf4 = 0x7f060045;

    public static final int colorAccent = 0x7f060048;

    public static final int colorPrimary = 0x7f060049;

    public static final int colorPrimaryDark = 0x7f06004a;

    public static final int device_shut_down = 0x7f060056;

    public static final int equipment_online_color = 0x7f06005b;

    public static final int footer_color1 = 0x7f06005e;

    public static final int footer_color2 = 0x7f06005f;

    public static final int item_home_auth_text = 0x7f060064;

    public static final int line = 0x7f060065;

    public static final int login_area = 0x7f060066;

    public static final int login_btn = 0x7f060067;

    public static final int login_edit_line = 0x7f060068;

    public static final int login_edit_line_select = 0x7f060069;

    public static final int login_forget_password = 0x7f06006a;

    public static final int login_hint = 0x7f06006b;

    public static final int me_item_text = 0x7f060078;

    public static final int me_text_center = 0x7f060079;

    public static final int me_text_time_zone = 0x7f06007a;

    public static final int personal_bg = 0x7f060081;

    public static final int personal_logout = 0x7f060082;

    public static final int popup_back = 0x7f060084;

    public static final int popup_bg = 0x7f060085;

    public static final int popup_bottom_bg = 0x7f060086;

    public static final int popup_text = 0x7f060087;

    public static final int popup_text_top = 0x7f060088;

    public static final int progress = 0x7f060091;

    public static final int radio_add_device_select_text = 0x7f060092;

    public static final int radio_auth_record_text = 0x7f060093;

    public static final int radio_bluetooth_gear_text = 0x7f060094;

    public static final int radio_device_details_scent_text = 0x7f060095;

    public static final int radio_filter_text = 0x7f060096;

    public static final int radio_home_bluetooth_gear_text = 0x7f060097;

    public static final int radio_login_select_text = 0x7f060098;

    public static final int radio_summer_timer_text = 0x7f060099;

    public static final int region_area_letter = 0x7f06009a;

    public static final int region_area_num = 0x7f06009b;

    public static final int region_area_text = 0x7f06009c;

    public static final int select_group_authorization_text = 0x7f0600ab;

    public static final int transparent = 0x7f0600b4;

    public static final int welcome_text = 0x7f0600b5;

    public static final int white = 0x7f0600b6;

    private color() {}
  }

  public static final class dimen {
    public static final int dp0 = 0x7f07005b;

    public static final int dp42 = 0x7f07005c;

    private dimen() {}
  }

  public static final class drawable {
    public static final int back_ambient_light = 0x7f080068;

    public static final int back_banner_point = 0x7f080069;

    public static final int back_ble_link = 0x7f08006a;

    public static final int back_bluetooth_menu = 0x7f08006b;

    public static final int back_device_loading = 0x7f08006c;

    public static final int back_device_name = 0x7f08006d;

    public static final int back_device_operation_line = 0x7f08006e;

    public static final int back_home = 0x7f08006f;

    public static final int back_home_item = 0x7f080070;

    public static final int back_level_reset_wave = 0x7f080071;

    public static final int back_load_top_line = 0x7f080072;

    public static final int back_main_top_line = 0x7f080073;

    public static final int back_me_bottom_line = 0x7f080074;

    public static final int back_me_item = 0x7f080075;

    public static final int back_me_white = 0x7f080076;

    public static final int back_message_notice = 0x7f080077;

    public static final int back_password_edit = 0x7f080078;

    public static final int back_popup_bottom_line = 0x7f080079;

    public static final int back_progress_device_level = 0x7f08007a;

    public static final int back_radio_summer = 0x7f08007b;

    public static final int back_sign_up_verification = 0x7f08007c;

    public static final int back_title = 0x7f08007e;

    public static final int back_to_be_renewed = 0x7f08007f;

    public static final int back_to_be_renewed_sim = 0x7f080080;

    public static final int back_white_10 = 0x7f080082;

    public static final int back_white_14 = 0x7f080083;

    public static final int back_white_15 = 0x7f080084;

    public static final int back_white_20 = 0x7f080085;

    public static final int back_white_30 = 0x7f080086;

    public static final int back_white_6 = 0x7f080087;

    public static final int back_white_bottom_10 = 0x7f080088;

    public static final int back_white_circle = 0x7f080089;

    public static final int back_white_top_10 = 0x7f08008a;

    public static final int btn_account_password_login = 0x7f08008b;

    public static final int btn_add_device = 0x7f08008c;

    public static final int btn_disagree = 0x7f080091;

    public static final int btn_home_auth = 0x7f080092;

    public static final int btn_login = 0x7f080093;

    public static final int btn_staff_delete = 0x7f080098;

    public static final int check_login_examine = 0x7f080099;

    public static final int edit_current_wifi = 0x7f0800ae;

    public static final int edit_dialog_nickname = 0x7f0800af;

    public static final int edit_login = 0x7f0800b0;

    public static final int edit_search = 0x7f0800b1;

    public static final int ic_4g_high = 0x7f0800b4;

    public static final int ic_4g_low = 0x7f0800b5;

    public static final int ic_4g_middle = 0x7f0800b6;

    public static final int ic_4g_off = 0x7f0800b7;

    public static final int ic_add = 0x7f0800b8;

    public static final int ic_add_ble = 0x7f0800b9;

    public static final int ic_add_scan = 0x7f0800ba;

    public static final int ic_add_wifi = 0x7f0800bb;

    public static final int ic_ap = 0x7f0800bc;

    public static final int ic_aroma_iot_cn = 0x7f0800bd;

    public static final int ic_aroma_iot_en = 0x7f0800be;

    public static final int ic_ble_high = 0x7f0800bf;

    public static final int ic_bottom_arrow = 0x7f0800c0;

    public static final int ic_device_back = 0x7f0800c7;

    public static final int ic_device_bind = 0x7f0800c8;

    public static final int ic_device_fan = 0x7f0800c9;

    public static final int ic_device_more = 0x7f0800ca;

    public static final int ic_device_more_delete = 0x7f0800cb;

    public static final int ic_device_more_group = 0x7f0800cc;

    public static final int ic_device_more_name = 0x7f0800cd;

    public static final int ic_device_more_record = 0x7f0800ce;

    public static final int ic_device_more_sn = 0x7f0800cf;

    public static final int ic_device_one_c2 = 0x7f0800d0;

    public static final int ic_device_one_flash = 0x7f0800d1;

    public static final int ic_electricity_0 = 0x7f0800d2;

    public static final int ic_electricity_100 = 0x7f0800d3;

    public static final int ic_electricity_20 = 0x7f0800d4;

    public static final int ic_electricity_49 = 0x7f0800d5;

    public static final int ic_electricity_69 = 0x7f0800d6;

    public static final int ic_electricity_89 = 0x7f0800d7;

    public static final int ic_empty = 0x7f0800d8;

    public static final int ic_examine_not = 0x7f0800d9;

    public static final int ic_examine_select = 0x7f0800da;

    public static final int ic_gear_high = 0x7f0800dc;

    public static final int ic_gear_low = 0x7f0800dd;

    public static final int ic_gear_off = 0x7f0800de;

    public static final int ic_group_not = 0x7f0800df;

    public static final int ic_group_select = 0x7f0800e0;

    public static final int ic_group_setting = 0x7f0800e1;

    public static final int ic_home_item_montage = 0x7f0800e3;

    public static final int ic_home_more = 0x7f0800e4;

    public static final int ic_home_not = 0x7f0800e5;

    public static final int ic_home_select = 0x7f0800e6;

    public static final int ic_launcher_background = 0x7f0800e7;

    public static final int ic_loading = 0x7f0800e9;

    public static final int ic_location_arrow = 0x7f0800ea;

    public static final int ic_me_0 = 0x7f0800eb;

    public static final int ic_me_1 = 0x7f0800ec;

    public static final int ic_me_2 = 0x7f0800ed;

    public static final int ic_me_3 = 0x7f0800ee;

    public static final int ic_me_4 = 0x7f0800ef;

    public static final int ic_me_5 = 0x7f0800f0;

    public static final int ic_me_arrow = 0x7f0800f1;

    public static final int ic_me_not = 0x7f0800f2;

    public static final int ic_me_select = 0x7f0800f3;

    public static final int ic_quick_account_logo = 0x7f0800f4;

    public static final int ic_right_arrow = 0x7f0800f5;

    public static final int ic_routers = 0x7f0800f6;

    public static final int ic_scan_it = 0x7f0800f7;

    public static final int ic_search = 0x7f0800f8;

    public static final int ic_timer_add = 0x7f0800fa;

    public static final int ic_welcome_back = 0x7f0800fb;

    public static final int ic_welcome_tips_cn = 0x7f0800fc;

    public static final int ic_welcome_tips_en = 0x7f0800fd;

    public static final int ic_wifi_high = 0x7f0800fe;

    public static final int ic_wifi_low = 0x7f0800ff;

    public static final int ic_wifi_middle = 0x7f080100;

    public static final int ic_wifi_off = 0x7f080101;

    public static final int progress_device_level = 0x7f080114;

    public static final int progress_home_level = 0x7f080115;

    public static final int radio_add_device_select = 0x7f080117;

    public static final int radio_auth = 0x7f080118;

    public static final int radio_auth_record = 0x7f080119;

    public static final int radio_device_filter = 0x7f08011a;

    public static final int radio_login_select = 0x7f08011b;

    public static final int radio_main_group = 0x7f08011c;

    public static final int radio_main_home = 0x7f08011d;

    public static final int radio_main_me = 0x7f08011e;

    public static final int radio_select = 0x7f08011f;

    public static final int radio_summer_time = 0x7f080120;

    public static final int radio_switchgear = 0x7f080121;

    public static final int triangle_down_white = 0x7f080138;

    private drawable() {}
  }

  public static final class id {
    public static final int access_wifi = 0x7f09000a;

    public static final int account_view = 0x7f09002c;

    public static final int activate_time = 0x7f09003f;

    public static final int add = 0x7f090041;

    public static final int add_device = 0x7f090042;

    public static final int add_group = 0x7f090043;

    public static final int add_scan = 0x7f090044;

    public static final int album = 0x7f090047;

    public static final int all_boot = 0x7f090049;

    public static final int all_shutdown = 0x7f09004a;

    public static final int ambient_light = 0x7f09004c;

    public static final int ambient_view = 0x7f09004d;

    public static final int app_name = 0x7f09004e;

    public static final int area_code = 0x7f09004f;

    public static final int aroma_iot = 0x7f090050;

    public static final int assort_view = 0x7f090051;

    public static final int auth_data = 0x7f090053;

    public static final int auth_time = 0x7f090054;

    public static final int avatar = 0x7f090069;

    public static final int back_bottom = 0x7f09006a;

    public static final int back_left = 0x7f09006e;

    public static final int back_right = 0x7f09006f;

    public static final int back_top = 0x7f090070;

    public static final int batch_delete = 0x7f090072;

    public static final int batch_oil = 0x7f090073;

    public static final int batch_timing = 0x7f090074;

    public static final int bind_title = 0x7f090076;

    public static final int ble_stub = 0x7f090077;

    public static final int ble_tips = 0x7f090078;

    public static final int bluetooth_image = 0x7f09007a;

    public static final int bluetooth_text = 0x7f09007b;

    public static final int bluetooth_view = 0x7f09007c;

    public static final int bottom_line = 0x7f09007e;

    public static final int breathing_light_fade = 0x7f09007f;

    public static final int bt_verification = 0x7f090080;

    public static final int btn_agree = 0x7f090081;

    public static final int btn_auth = 0x7f090082;

    public static final int btn_bind = 0x7f090083;

    public static final int btn_cancel = 0x7f090084;

    public static final int btn_complete = 0x7f090085;

    public static final int btn_confirm = 0x7f090086;

    public static final int btn_delete = 0x7f090087;

    public static final int btn_disagree = 0x7f090088;

    public static final int btn_distribution_network = 0x7f090089;

    public static final int btn_login = 0x7f09008a;

    public static final int btn_ok = 0x7f09008b;

    public static final int btn_open = 0x7f09008c;

    public static final int btn_pair = 0x7f09008d;

    public static final int btn_reset = 0x7f09008e;

    public static final int btn_save = 0x7f09008f;

    public static final int btn_submit = 0x7f090090;

    public static final int cancel = 0x7f090092;

    public static final int cb_all = 0x7f090094;

    public static final int center = 0x7f090095;

    public static final int chart_searching = 0x7f090098;

    public static final int check_auth = 0x7f090099;

    public static final int check_examine = 0x7f09009a;

    public static final int check_remember = 0x7f09009b;

    public static final int clear_cache = 0x7f09009f;

    public static final int click_create_group = 0x7f0900a0;

    public static final int code_view = 0x7f0900a1;

    public static final int concentration = 0x7f0900a3;

    public static final int connect_device = 0x7f0900a4;

    public static final int create_time = 0x7f0900a7;

    public static final int current_wifi = 0x7f0900a8;

    public static final int customize = 0x7f0900ab;

    public static final int delete_group = 0x7f0900b0;

    public static final int device_address = 0x7f0900b1;

    public static final int device_filter = 0x7f0900b2;

    public static final int device_group = 0x7f0900b3;

    public static final int device_info_view = 0x7f0900b4;

    public static final int device_mode = 0x7f0900b5;

    public static final int device_name = 0x7f0900b6;

    public static final int device_number = 0x7f0900b7;

    public static final int device_recycler = 0x7f0900b8;

    public static final int device_status_view = 0x7f0900b9;

    public static final int device_tips = 0x7f0900ba;

    public static final int edit_account = 0x7f0900c1;

    public static final int edit_group = 0x7f0900c2;

    public static final int edit_input = 0x7f0900c3;

    public static final int edit_mobile = 0x7f0900c4;

    public static final int edit_name = 0x7f0900c5;

    public static final int edit_nickname = 0x7f0900c6;

    public static final int edit_password = 0x7f0900c7;

    public static final int edit_search = 0x7f0900c9;

    public static final int edit_verification = 0x7f0900cb;

    public static final int electricity_stub = 0x7f0900cc;

    public static final int email_number = 0x7f0900cd;

    public static final int et_name = 0x7f0900cf;

    public static final int et_wifi_password = 0x7f0900d0;

    public static final int expire_date = 0x7f0900d3;

    public static final int fan = 0x7f0900d4;

    public static final int fan_view = 0x7f0900d5;

    public static final int flowing_light_fade = 0x7f0900d9;

    public static final int fogging_ruler = 0x7f0900da;

    public static final int fogging_select = 0x7f0900db;

    public static final int fogging_time = 0x7f0900dc;

    public static final int forget_password = 0x7f0900df;

    public static final int frame_layout = 0x7f0900e2;

    public static final int gear_center = 0x7f0900e5;

    public static final int gear_left = 0x7f0900e6;

    public static final int gear_line = 0x7f0900e7;

    public static final int gear_right = 0x7f0900e8;

    public static final int gear_select = 0x7f0900e9;

    public static final int gear_stub = 0x7f0900ea;

    public static final int gear_view = 0x7f0900eb;

    public static final int group_account = 0x7f0900ef;

    public static final int group_name = 0x7f0900f1;

    public static final int group_property = 0x7f0900f2;

    public static final int group_recycler = 0x7f0900f3;

    public static final int group_select = 0x7f0900f4;

    public static final int group_setting_view = 0x7f0900f5;

    public static final int group_view = 0x7f0900f6;

    public static final int home_view = 0x7f0900fb;

    public static final int horizontal = 0x7f0900fc;

    public static final int icp = 0x7f090101;

    public static final int imageView = 0x7f090104;

    public static final int image_auth = 0x7f090105;

    public static final int image_bank = 0x7f090106;

    public static final int image_box = 0x7f090107;

    public static final int image_cancel = 0x7f090108;

    public static final int image_logo = 0x7f090109;

    public static final int image_page = 0x7f09010a;

    public static final int iv_add_timer = 0x7f090113;

    public static final int iv_avatar = 0x7f090114;

    public static final int iv_back = 0x7f090115;

    public static final int iv_device_mode = 0x7f090116;

    public static final int iv_icon = 0x7f090117;

    public static final int iv_light = 0x7f090118;

    public static final int iv_more = 0x7f090119;

    public static final int iv_notice = 0x7f09011a;

    public static final int iv_operation = 0x7f09011b;

    public static final int iv_routers = 0x7f09011c;

    public static final int iv_setting = 0x7f09011d;

    public static final int language_group = 0x7f09011e;

    public static final int language_switch = 0x7f09011f;

    public static final int left = 0x7f090121;

    public static final int level = 0x7f090122;

    public static final int level_group = 0x7f090123;

    public static final int level_recycler = 0x7f090124;

    public static final int level_text = 0x7f090125;

    public static final int level_view = 0x7f090126;

    public static final int light = 0x7f090127;

    public static final int light_confirm = 0x7f090128;

    public static final int line = 0x7f090129;

    public static final int linear_view = 0x7f09012c;

    public static final int lock_number = 0x7f090137;

    public static final int login_area_code = 0x7f090138;

    public static final int login_view = 0x7f090139;

    public static final int main_group = 0x7f09013a;

    public static final int map_close = 0x7f09013b;

    public static final int map_fragment = 0x7f09013c;

    public static final int map_view = 0x7f09013d;

    public static final int me_view = 0x7f09013e;

    public static final int menu_view = 0x7f09013f;

    public static final int message_month = 0x7f090142;

    public static final int message_time = 0x7f090143;

    public static final int mode_adjust_tips = 0x7f090145;

    public static final int mode_recycler = 0x7f090146;

    public static final int modify_group_name = 0x7f090147;

    public static final int monochrome_mode = 0x7f090148;

    public static final int more_recycler = 0x7f090149;

    public static final int my_device = 0x7f09014b;

    public static final int my_group = 0x7f09014c;

    public static final int nickname = 0x7f090150;

    public static final int off_hour = 0x7f090157;

    public static final int off_minute = 0x7f090158;

    public static final int off_time = 0x7f090159;

    public static final int oil_name = 0x7f09015a;

    public static final int open_hour = 0x7f09015e;

    public static final int open_minute = 0x7f09015f;

    public static final int open_time = 0x7f090160;

    public static final int operation_recycler = 0x7f090161;

    public static final int operation_view = 0x7f090162;

    public static final int original_group_name = 0x7f090163;

    public static final int password = 0x7f090167;

    public static final int password_view = 0x7f090168;

    public static final int pause_ruler = 0x7f090169;

    public static final int pause_select = 0x7f09016a;

    public static final int pause_time = 0x7f09016b;

    public static final int pay_status = 0x7f09016c;

    public static final int personal_avatar = 0x7f090171;

    public static final int personal_view = 0x7f090172;

    public static final int pg_circular = 0x7f090173;

    public static final int phone_number = 0x7f090174;

    public static final int point_layout = 0x7f09017a;

    public static final int privacy_content = 0x7f09017e;

    public static final int privacy_title = 0x7f09017f;

    public static final int progress_level = 0x7f090183;

    public static final int radio_100 = 0x7f090185;

    public static final int radio_25 = 0x7f090186;

    public static final int radio_50 = 0x7f090187;

    public static final int radio_75 = 0x7f090188;

    public static final int radio_ble = 0x7f090189;

    public static final int radio_button = 0x7f09018a;

    public static final int radio_buy = 0x7f09018b;

    public static final int radio_c2 = 0x7f09018c;

    public static final int radio_chinese = 0x7f09018d;

    public static final int radio_compatible = 0x7f09018e;

    public static final int radio_daylight = 0x7f09018f;

    public static final int radio_email = 0x7f090190;

    public static final int radio_english = 0x7f090191;

    public static final int radio_filter = 0x7f090192;

    public static final int radio_flash = 0x7f090193;

    public static final int radio_group = 0x7f090194;

    public static final int radio_lease = 0x7f090195;

    public static final int radio_main = 0x7f090196;

    public static final int radio_me = 0x7f090197;

    public static final int radio_phone = 0x7f090198;

    public static final int radio_select = 0x7f090199;

    public static final int radio_telephone = 0x7f09019a;

    public static final int radio_time_zone = 0x7f09019b;

    public static final int radio_utc = 0x7f09019c;

    public static final int rb_me = 0x7f09019d;

    public static final int rb_my = 0x7f09019e;

    public static final int recycler_color = 0x7f09019f;

    public static final int recycler_view = 0x7f0901a0;

    public static final int registered_account = 0x7f0901a1;

    public static final int remote_frame = 0x7f0901a2;

    public static final int remove_device = 0x7f0901a3;

    public static final int rg_record = 0x7f0901a5;

    public static final int right = 0x7f0901a6;

    public static final int run_time = 0x7f0901a9;

    public static final int scan_it = 0x7f0901ac;

    public static final int scan_line = 0x7f0901ad;

    public static final int scan_tips = 0x7f0901af;

    public static final int scan_view = 0x7f0901b3;

    public static final int scroll_view = 0x7f0901c4;

    public static final int select_all = 0x7f0901cf;

    public static final int setting_view = 0x7f0901d2;

    public static final int sign_up_title = 0x7f0901d7;

    public static final int sim_card = 0x7f0901d8;

    public static final int smart_config_view = 0x7f0901d9;

    public static final int spread_view = 0x7f0901df;

    public static final int start_time = 0x7f0901e5;

    public static final int status = 0x7f0901e6;

    public static final int swipe_refresh = 0x7f0901ea;

    public static final int switch_recycler = 0x7f0901eb;

    public static final int text_area = 0x7f090200;

    public static final int text_assort = 0x7f090201;

    public static final int text_code = 0x7f090203;

    public static final int text_doubt = 0x7f090205;

    public static final int text_letter = 0x7f090206;

    public static final int time_combination = 0x7f090208;

    public static final int time_left = 0x7f090209;

    public static final int timer = 0x7f09020a;

    public static final int timer_name = 0x7f09020b;

    public static final int timer_week = 0x7f09020c;

    public static final int tips_stub = 0x7f09020e;

    public static final int title = 0x7f090210;

    public static final int title_back = 0x7f090212;

    public static final int title_bar = 0x7f090213;

    public static final int top_line = 0x7f09021c;

    public static final int triangle_down = 0x7f09021d;

    public static final int tv_account = 0x7f09021e;

    public static final int tv_address = 0x7f09021f;

    public static final int tv_date = 0x7f090220;

    public static final int tv_detail = 0x7f090221;

    public static final int tv_device = 0x7f090222;

    public static final int tv_fragrance = 0x7f090223;

    public static final int tv_icp = 0x7f090224;

    public static final int tv_level = 0x7f090225;

    public static final int tv_level_percent = 0x7f090226;

    public static final int tv_logout = 0x7f090227;

    public static final int tv_name = 0x7f090228;

    public static final int tv_operation = 0x7f090229;

    public static final int tv_point = 0x7f09022a;

    public static final int tv_signal = 0x7f09022c;

    public static final int tv_speed = 0x7f09022d;

    public static final int tv_start_up = 0x7f09022e;

    public static final int tv_status = 0x7f09022f;

    public static final int tv_time = 0x7f090230;

    public static final int tv_time_left = 0x7f090231;

    public static final int tv_tip = 0x7f090232;

    public static final int tv_title = 0x7f090233;

    public static final int tv_use = 0x7f090235;

    public static final int tv_version = 0x7f090236;

    public static final int update_now = 0x7f09023a;

    public static final int user_agreement = 0x7f09023c;

    public static final int version = 0x7f09023d;

    public static final int vertical = 0x7f09023e;

    public static final int view_pager = 0x7f09023f;

    public static final int volume_auth = 0x7f090246;

    public static final int wave_view = 0x7f090247;

    public static final int web_view = 0x7f090248;

    public static final int week_wheel = 0x7f090249;

    public static final int welcome_tips = 0x7f09024a;

    public static final int welcome_view = 0x7f09024b;

    public static final int wheel_light = 0x7f09024c;

    public static final int wifi_stub = 0x7f09024e;

    public static final int wifi_tips = 0x7f09024f;

    public static final int wifi_view = 0x7f090250;

    private id() {}
  }

  public static final class layout {
    public static final int activity_account = 0x7f0c001c;

    public static final int activity_device_config = 0x7f0c001d;

    public static final int activity_fragment = 0x7f0c001e;

    public static final int activity_main = 0x7f0c001f;

    public static final int activity_page = 0x7f0c0020;

    public static final int activity_scan = 0x7f0c0021;

    public static final int activity_web = 0x7f0c0023;

    public static final int dialog_device_loading = 0x7f0c0027;

    public static final int dialog_input = 0x7f0c0028;

    public static final int dialog_privacy = 0x7f0c002a;

    public static final int fragment_account_binding = 0x7f0c002c;

    public static final int fragment_add_device = 0x7f0c002d;

    public static final int fragment_add_staff = 0x7f0c002e;

    public static final int fragment_add_timer = 0x7f0c002f;

    public static final int fragment_ambient_light = 0x7f0c0030;

    public static final int fragment_area = 0x7f0c0031;

    public static final int fragment_auth = 0x7f0c0032;

    public static final int fragment_ble_wifi = 0x7f0c0033;

    public static final int fragment_change_password = 0x7f0c0034;

    public static final int fragment_device_details = 0x7f0c0035;

    public static final int fragment_device_info = 0x7f0c0036;

    public static final int fragment_device_select = 0x7f0c0037;

    public static final int fragment_gaode_map = 0x7f0c0038;

    public static final int fragment_google_map = 0x7f0c0039;

    public static final int fragment_group = 0x7f0c003a;

    public static final int fragment_group_details = 0x7f0c003b;

    public static final int fragment_group_name = 0x7f0c003c;

    public static final int fragment_group_select = 0x7f0c003d;

    public static final int fragment_group_setting = 0x7f0c003e;

    public static final int fragment_home = 0x7f0c003f;

    public static final int fragment_level_reset = 0x7f0c0040;

    public static final int fragment_login = 0x7f0c0041;

    public static final int fragment_me = 0x7f0c0042;

    public static final int fragment_oil_select = 0x7f0c0043;

    public static final int fragment_personal = 0x7f0c0044;

    public static final int fragment_quick_login = 0x7f0c0045;

    public static final int fragment_setting = 0x7f0c0048;

    public static final int fragment_sign_up = 0x7f0c0049;

    public static final int fragment_timer_list = 0x7f0c004a;

    public static final int fragment_welcome = 0x7f0c004b;

    public static final int item_ambient_light_color = 0x7f0c004e;

    public static final int item_area = 0x7f0c004f;

    public static final int item_auth = 0x7f0c0050;

    public static final int item_auth_record = 0x7f0c0051;

    public static final int item_ble_scan = 0x7f0c0052;

    public static final int item_device_filter = 0x7f0c0053;

    public static final int item_device_log = 0x7f0c0054;

    public static final int item_device_more = 0x7f0c0055;

    public static final int item_device_operation = 0x7f0c0056;

    public static final int item_device_select = 0x7f0c0057;

    public static final int item_group = 0x7f0c0058;

    public static final int item_home = 0x7f0c0059;

    public static final int item_home_banner = 0x7f0c005a;

    public static final int item_me = 0x7f0c005b;

    public static final int item_message = 0x7f0c005c;

    public static final int item_smart_group = 0x7f0c005d;

    public static final int item_staff = 0x7f0c005e;

    public static final int item_timer = 0x7f0c005f;

    public static final int item_to_be_renewed = 0x7f0c0060;

    public static final int layout_access_wifi = 0x7f0c0061;

    public static final int layout_ble_scab_empty = 0x7f0c0062;

    public static final int layout_ble_scan = 0x7f0c0063;

    public static final int layout_ble_status = 0x7f0c0064;

    public static final int layout_ble_tips = 0x7f0c0065;

    public static final int layout_bluetooth_menu = 0x7f0c0066;

    public static final int layout_electricity = 0x7f0c0067;

    public static final int layout_empty_view = 0x7f0c0068;

    public static final int layout_gear_stub = 0x7f0c0069;

    public static final int layout_home_header = 0x7f0c006a;

    public static final int layout_wifi_connect = 0x7f0c006d;

    public static final int popup_ambient_light = 0x7f0c0076;

    public static final int popup_app_version = 0x7f0c0077;

    public static final int popup_device_more = 0x7f0c0078;

    public static final int window_device_filter = 0x7f0c0088;

    private layout() {}
  }

  public static final class mipmap {
    public static final int ic_add = 0x7f0d0000;

    public static final int ic_ambient_light = 0x7f0d0001;

    public static final int ic_arrow_gray = 0x7f0d0002;

    public static final int ic_arrow_left_white = 0x7f0d0003;

    public static final int ic_arrow_right = 0x7f0d0004;

    public static final int ic_auth_delete = 0x7f0d0005;

    public static final int ic_auth_record = 0x7f0d0006;

    public static final int ic_avatar = 0x7f0d0007;

    public static final int ic_banner = 0x7f0d0008;

    public static final int ic_ble_fragrance = 0x7f0d0009;

    public static final int ic_ble_scan = 0x7f0d000a;

    public static final int ic_clear_cache = 0x7f0d000b;

    public static final int ic_close = 0x7f0d000c;

    public static final int ic_connect_device = 0x7f0d000d;

    public static final int ic_device_fan_operation = 0x7f0d000e;

    public static final int ic_device_light = 0x7f0d000f;

    public static final int ic_device_lock = 0x7f0d0010;

    public static final int ic_device_switch = 0x7f0d0011;

    public static final int ic_device_timer = 0x7f0d0012;

    public static final int ic_device_unlock = 0x7f0d0013;

    public static final int ic_down = 0x7f0d0014;

    public static final int ic_gear_center = 0x7f0d0015;

    public static final int ic_gear_left = 0x7f0d0016;

    public static final int ic_gear_line = 0x7f0d0017;

    public static final int ic_gear_right = 0x7f0d0018;

    public static final int ic_gear_select = 0x7f0d0019;

    public static final int ic_group_close = 0x7f0d001a;

    public static final int ic_level_reset = 0x7f0d001b;

    public static final int ic_light_0 = 0x7f0d001c;

    public static final int ic_light_1 = 0x7f0d001d;

    public static final int ic_light_2 = 0x7f0d001e;

    public static final int ic_light_3 = 0x7f0d001f;

    public static final int ic_light_4 = 0x7f0d0020;

    public static final int ic_light_select = 0x7f0d0021;

    public static final int ic_location_device = 0x7f0d0022;

    public static final int ic_login_back = 0x7f0d0023;

    public static final int ic_login_down = 0x7f0d0024;

    public static final int ic_logo = 0x7f0d0025;

    public static final int ic_main_bluetooth = 0x7f0d0026;

    public static final int ic_main_bottom_back = 0x7f0d0027;

    public static final int ic_main_search = 0x7f0d0028;

    public static final int ic_map_close = 0x7f0d0029;

    public static final int ic_mode_adjust_light = 0x7f0d002a;

    public static final int ic_negative_ion = 0x7f0d002b;

    public static final int ic_notice_authorized = 0x7f0d002c;

    public static final int ic_notice_boot = 0x7f0d002d;

    public static final int ic_notice_consistence = 0x7f0d002e;

    public static final int ic_notice_liquid = 0x7f0d002f;

    public static final int ic_notice_network = 0x7f0d0030;

    public static final int ic_notice_shutdown = 0x7f0d0031;

    public static final int ic_notice_staff = 0x7f0d0032;

    public static final int ic_notice_timer = 0x7f0d0033;

    public static final int ic_operating_mode = 0x7f0d0034;

    public static final int ic_radio_not = 0x7f0d0035;

    public static final int ic_radio_select = 0x7f0d0036;

    public static final int ic_scan_album = 0x7f0d0037;

    public static final int ic_scan_light = 0x7f0d0038;

    public static final int ic_scan_line = 0x7f0d0039;

    public static final int ic_setting = 0x7f0d003a;

    public static final int ic_switchgear_off = 0x7f0d003b;

    public static final int ic_switchgear_on = 0x7f0d003c;

    public static final int ic_title_back = 0x7f0d003d;

    public static final int ic_version = 0x7f0d003e;

    public static final int ic_vibration_off = 0x7f0d003f;

    public static final int ic_vibration_on = 0x7f0d0040;

    private mipmap() {}
  }

  public static final class string {
    public static final int about_with_help = 0x7f0e001b;

    public static final int access_wifi_distribution = 0x7f0e001c;

    public static final int account_password_login = 0x7f0e001d;

    public static final int account_registered = 0x7f0e001e;

    public static final int activa_time = 0x7f0e001f;

    public static final int add_ap_tips = 0x7f0e0020;

    public static final int add_ble_tips = 0x7f0e0021;

    public static final int add_device = 0x7f0e0022;

    public static final int add_device_title = 0x7f0e0023;

    public static final int add_employee_account = 0x7f0e0024;

    public static final int add_group = 0x7f0e0025;

    public static final int add_method = 0x7f0e0026;

    public static final int add_one_c2_tips = 0x7f0e0027;

    public static final int add_one_flash_tips = 0x7f0e0028;

    public static final int add_smart_fragrance_machine = 0x7f0e0029;

    public static final int add_timer = 0x7f0e002a;

    public static final int agree = 0x7f0e002b;

    public static final int album = 0x7f0e002c;

    public static final int all_boot = 0x7f0e002d;

    public static final int all_shutdown = 0x7f0e002e;

    public static final int ambient_light = 0x7f0e002f;

    public static final int app_name = 0x7f0e0031;

    public static final int at_work = 0x7f0e0033;

    public static final int auth_record = 0x7f0e0035;

    public static final int authorize = 0x7f0e0036;

    public static final int authorize_text = 0x7f0e0037;

    public static final int authorized_me = 0x7f0e0038;

    public static final int back = 0x7f0e003a;

    public static final int batch_delete = 0x7f0e003b;

    public static final int batch_oil = 0x7f0e003c;

    public static final int batch_timing = 0x7f0e003d;

    public static final int bind_device = 0x7f0e003e;

    public static final int bind_title = 0x7f0e003f;

    public static final int ble_connect = 0x7f0e0040;

    public static final int ble_connect_fail_tip = 0x7f0e0041;

    public static final int ble_log_code_fail = 0x7f0e0042;

    public static final int ble_network = 0x7f0e0043;

    public static final int ble_offline_tips = 0x7f0e0044;

    public static final int bluetooth = 0x7f0e0046;

    public static final int bluetooth_connection = 0x7f0e0047;

    public static final int bluetooth_no_permission = 0x7f0e0048;

    public static final int bluetooth_off_tips = 0x7f0e0049;

    public static final int breathing_light_fade = 0x7f0e004a;

    public static final int buy = 0x7f0e004b;

    public static final int cancel = 0x7f0e0054;

    public static final int chinese = 0x7f0e0055;

    public static final int choose_renewal_duration = 0x7f0e0056;

    public static final int choose_sharing_time = 0x7f0e0057;

    public static final int clear_cache = 0x7f0e0058;

    public static final int clear_success = 0x7f0e0059;

    public static final int click_add_bluetooth = 0x7f0e005a;

    public static final int click_create_group = 0x7f0e005b;

    public static final int close = 0x7f0e005c;

    public static final int compatible_network = 0x7f0e0070;

    public static final int complete = 0x7f0e0071;

    public static final int concentration = 0x7f0e0072;

    public static final int confirm = 0x7f0e0073;

    public static final int confirm_add = 0x7f0e0074;

    public static final int confirm_delete_staff_account = 0x7f0e0075;

    public static final int confirm_remove = 0x7f0e0076;

    public static final int confirm_remove_authorization = 0x7f0e0077;

    public static final int connect_device = 0x7f0e0078;

    public static final int connecting = 0x7f0e0079;

    public static final int correct_auth_username = 0x7f0e007a;

    public static final int correct_group_name = 0x7f0e007b;

    public static final int correct_select_add = 0x7f0e007c;

    public static final int correct_select_remove = 0x7f0e007d;

    public static final int current_wifi = 0x7f0e007e;

    public static final int current_wifi_password_hint = 0x7f0e007f;

    public static final int customize = 0x7f0e0080;

    public static final int day = 0x7f0e0081;

    public static final int day_month = 0x7f0e0082;

    public static final int daylight = 0x7f0e0083;

    public static final int daylight_tips = 0x7f0e0084;

    public static final int delete = 0x7f0e0085;

    public static final int delete_device = 0x7f0e0086;

    public static final int delete_device_tips = 0x7f0e0087;

    public static final int delete_group = 0x7f0e0088;

    public static final int delete_group_tips = 0x7f0e0089;

    public static final int delete_timer = 0x7f0e008a;

    public static final int device_auth = 0x7f0e008b;

    public static final int device_does_not_exist = 0x7f0e008c;

    public static final int device_level_reset = 0x7f0e008d;

    public static final int device_liquid_level = 0x7f0e008e;

    public static final int device_location_unknown = 0x7f0e008f;

    public static final int device_name_tips = 0x7f0e0090;

    public static final int device_offline = 0x7f0e0091;

    public static final int device_pair = 0x7f0e0092;

    public static final int device_record = 0x7f0e0093;

    public static final int device_status = 0x7f0e0094;

    public static final int device_timer = 0x7f0e0095;

    public static final int device_timer_name_hint = 0x7f0e0096;

    public static final int devise_sn = 0x7f0e0097;

    public static final int disagree = 0x7f0e0098;

    public static final int disconnected = 0x7f0e0099;

    public static final int distribution_network = 0x7f0e009a;

    public static final int done = 0x7f0e009b;

    public static final int edit_dialog_point = 0x7f0e009c;

    public static final int edit_staff_nickname = 0x7f0e009d;

    public static final int edit_timer = 0x7f0e009e;

    public static final int electricity = 0x7f0e009f;

    public static final int email = 0x7f0e00a0;

    public static final int email_authorize = 0x7f0e00a1;

    public static final int email_login = 0x7f0e00a2;

    public static final int employee_account = 0x7f0e00a3;

    public static final int empty_tips = 0x7f0e00a4;

    public static final int english = 0x7f0e00a5;

    public static final int enter_new_nickname = 0x7f0e00a6;

    public static final int enter_the_sharer_mobile_number = 0x7f0e00a7;

    public static final int expire_date = 0x7f0e00a8;

    public static final int fail = 0x7f0e00a9;

    public static final int fan_adjustment = 0x7f0e00aa;

    public static final int fan_switch = 0x7f0e00ab;

    public static final int fault_details = 0x7f0e00ac;

    public static final int filter_switch = 0x7f0e00ad;

    public static final int flowing_light_fade = 0x7f0e00ae;

    public static final int fogging_time = 0x7f0e00af;

    public static final int forget_password = 0x7f0e00b0;

    public static final int fragrance = 0x7f0e00b1;

    public static final int fragrance_settings = 0x7f0e00b2;

    public static final int gear = 0x7f0e00b3;

    public static final int get_device_info = 0x7f0e00b4;

    public static final int given_authorization = 0x7f0e00b5;

    public static final int google_maps_key = 0x7f0e00b6;

    public static final int group_manage = 0x7f0e00b8;

    public static final int group_setting = 0x7f0e00b9;

    public static final int home_search_hint = 0x7f0e00c0;

    public static final int hour = 0x7f0e00c1;

    public static final int i_have_agreed = 0x7f0e00c2;

    public static final int input_device_name = 0x7f0e00c3;

    public static final int language_switc = 0x7f0e00c5;

    public static final int last_fire_on = 0x7f0e00c6;

    public static final int lease = 0x7f0e00c7;

    public static final int level = 0x7f0e00c8;

    public static final int level_reset = 0x7f0e00c9;

    public static final int light = 0x7f0e00ca;

    public static final int liquid_reset_tips = 0x7f0e00cb;

    public static final int lock_screen_switch = 0x7f0e00cd;

    public static final int login = 0x7f0e00ce;

    public static final int login_account_hint = 0x7f0e00cf;

    public static final int login_email_hint = 0x7f0e00d0;

    public static final int login_email_tips = 0x7f0e00d1;

    public static final int login_password_hint = 0x7f0e00d2;

    public static final int login_password_tips = 0x7f0e00d3;

    public static final int login_reset_password_hint = 0x7f0e00d4;

    public static final int login_telephone_tips = 0x7f0e00d5;

    public static final int low_liquid = 0x7f0e00d6;

    public static final int message = 0x7f0e00d7;

    public static final int minute = 0x7f0e00d8;

    public static final int mobile = 0x7f0e00d9;

    public static final int mode_adjust = 0x7f0e00da;

    public static final int mode_adjust_tips = 0x7f0e00db;

    public static final int modify_group_name = 0x7f0e00dc;

    public static final int monochrome_mode = 0x7f0e00dd;

    public static final int my_authorization = 0x7f0e00de;

    public static final int my_device = 0x7f0e00df;

    public static final int my_group = 0x7f0e00e0;

    public static final int name_setting = 0x7f0e00e1;

    public static final int nb = 0x7f0e00e2;

    public static final int negative_ion_off = 0x7f0e00e3;

    public static final int negative_ion_on = 0x7f0e00e4;

    public static final int new_group_name = 0x7f0e00e9;

    public static final int new_version_found = 0x7f0e00ea;

    public static final int new_version_found_tip = 0x7f0e00eb;

    public static final int next = 0x7f0e00ec;

    public static final int nickname = 0x7f0e00ed;

    public static final int nickname_tips = 0x7f0e00ee;

    public static final int no_corresponding_grouping = 0x7f0e00ef;

    public static final int no_wifi_bluetooth_signal = 0x7f0e00f0;

    public static final int not_now = 0x7f0e00f1;

    public static final int not_set = 0x7f0e00f2;

    public static final int not_wifi_tips = 0x7f0e00f3;

    public static final int number_attribution = 0x7f0e00f4;

    public static final int obtain_verification_code = 0x7f0e00f5;

    public static final int off = 0x7f0e00f6;

    public static final int offline = 0x7f0e00f7;

    public static final int oil_name_tips = 0x7f0e00f8;

    public static final int on = 0x7f0e00f9;

    public static final int one_click_login = 0x7f0e00fa;

    public static final int one_click_login_fail = 0x7f0e00fb;

    public static final int one_click_login_tip = 0x7f0e00fc;

    public static final int one_touch_mode_c2 = 0x7f0e00fd;

    public static final int one_touch_mode_flash = 0x7f0e00fe;

    public static final int online = 0x7f0e00ff;

    public static final int open = 0x7f0e0100;

    public static final int operation_account = 0x7f0e0101;

    public static final int operation_failed = 0x7f0e0102;

    public static final int original_group_name = 0x7f0e0103;

    public static final int password = 0x7f0e0104;

    public static final int password_confirm = 0x7f0e0105;

    public static final int password_new = 0x7f0e0106;

    public static final int password_original = 0x7f0e0107;

    public static final int password_recovery = 0x7f0e0108;

    public static final int pause_time = 0x7f0e0109;

    public static final int payment_specifications = 0x7f0e010a;

    public static final int personal_account_number = 0x7f0e0116;

    public static final int personal_avatar = 0x7f0e0117;

    public static final int personal_center = 0x7f0e0118;

    public static final int personal_change_nickname = 0x7f0e0119;

    public static final int personal_change_password = 0x7f0e011a;

    public static final int personal_device = 0x7f0e011b;

    public static final int personal_logout = 0x7f0e011c;

    public static final int personal_nickname = 0x7f0e011d;

    public static final int popup_select_photo_mode = 0x7f0e011f;

    public static final int privacy_content = 0x7f0e0120;

    public static final int privacy_title = 0x7f0e0121;

    public static final int qr_code_search = 0x7f0e0126;

    public static final int reconnect_tips = 0x7f0e0127;

    public static final int reconnect_to_network = 0x7f0e0128;

    public static final int remember_password = 0x7f0e0129;

    public static final int remove_device = 0x7f0e012a;

    public static final int renewal_record = 0x7f0e012b;

    public static final int require_correct_password = 0x7f0e012c;

    public static final int require_same_new_password = 0x7f0e012d;

    public static final int reset = 0x7f0e012e;

    public static final int reset_password_success = 0x7f0e012f;

    public static final int retrieve = 0x7f0e0130;

    public static final int retry = 0x7f0e0131;

    public static final int run_time = 0x7f0e0132;

    public static final int save = 0x7f0e0133;

    public static final int scan_ble_tips = 0x7f0e0134;

    public static final int scan_tips = 0x7f0e0135;

    public static final int scan_to_use = 0x7f0e0136;

    public static final int search_group_hint = 0x7f0e0143;

    public static final int second = 0x7f0e0145;

    public static final int select_all = 0x7f0e0146;

    public static final int select_delete_device_tips = 0x7f0e0147;

    public static final int select_device_attrs = 0x7f0e0148;

    public static final int select_group_tips = 0x7f0e0149;

    public static final int send_fail = 0x7f0e014a;

    public static final int service_renewal = 0x7f0e014b;

    public static final int set_fail = 0x7f0e014c;

    public static final int set_success = 0x7f0e014d;

    public static final int setting = 0x7f0e014e;

    public static final int sign_up = 0x7f0e014f;

    public static final int sign_up_verification_tips = 0x7f0e0150;

    public static final int signal = 0x7f0e0151;

    public static final int sim_card = 0x7f0e0152;

    public static final int sim_card_service_price = 0x7f0e0153;

    public static final int smart_config_failed = 0x7f0e0154;

    public static final int smart_success_tips = 0x7f0e0155;

    public static final int smart_time_out = 0x7f0e0156;

    public static final int staff_manage = 0x7f0e0157;

    public static final int standby = 0x7f0e0158;

    public static final int status = 0x7f0e0159;

    public static final int sun_sat = 0x7f0e015c;

    public static final int surplus = 0x7f0e015d;

    public static final int switch_connection_method = 0x7f0e015e;

    public static final int switch_status = 0x7f0e015f;

    public static final int telephone_authorize = 0x7f0e0160;

    public static final int telephone_login = 0x7f0e0161;

    public static final int time_combination = 0x7f0e0162;

    public static final int time_left = 0x7f0e0163;

    public static final int timer = 0x7f0e0164;

    public static final int timer_execution_timeout = 0x7f0e0165;

    public static final int timer_name_tips = 0x7f0e0166;

    public static final int timer_size_tips = 0x7f0e0167;

    public static final int timer_time_tips = 0x7f0e0168;

    public static final int tips = 0x7f0e0169;

    public static final int to_be_renewed = 0x7f0e016a;

    public static final int turn_off_time = 0x7f0e016b;

    public static final int turn_on = 0x7f0e016c;

    public static final int turn_on_time = 0x7f0e016d;

    public static final int unbind = 0x7f0e016e;

    public static final int ungrouped_devices = 0x7f0e016f;

    public static final int ungrouped_settings = 0x7f0e0170;

    public static final int update_now = 0x7f0e0171;

    public static final int use = 0x7f0e0172;

    public static final int user_agreement = 0x7f0e0173;

    public static final int user_agreement_start = 0x7f0e0174;

    public static final int utc = 0x7f0e0175;

    public static final int verification_code = 0x7f0e0176;

    public static final int version = 0x7f0e0177;

    public static final int vibration = 0x7f0e0178;

    public static final int volume_auth = 0x7f0e0179;

    public static final int wifi = 0x7f0e017a;

    public static final int wifi_connect = 0x7f0e017b;

    public static final int wifi_password_tips = 0x7f0e017c;

    private string() {}
  }

  public static final class style {
    public static final int Alert_Anim2 = 0x7f0f0001;

    public static final int AppTheme = 0x7f0f0007;

    public static final int AppTheme_AppBarOverlay = 0x7f0f0008;

    public static final int AppTheme_NoActionBar = 0x7f0f0009;

    public static final int AppTheme_PopupOverlay = 0x7f0f000a;

    public static final int JPushTheme = 0x7f0f00a7;

    public static final int MyDialogStyle = 0x7f0f00a8;

    public static final int bluetooth_home_content = 0x7f0f016e;

    public static final int bluetooth_home_radio = 0x7f0f016f;

    public static final int bluetooth_home_relative = 0x7f0f0170;

    public static final int bluetooth_home_title = 0x7f0f0171;

    public static final int check_null = 0x7f0f0172;

    public static final int device_interval_line = 0x7f0f0173;

    public static final int device_label_text = 0x7f0f0174;

    public static final int device_log_text = 0x7f0f0175;

    public static final int device_timer_item_text = 0x7f0f0176;

    public static final int dialog_but_invitation = 0x7f0f0177;

    public static final int edit_login = 0x7f0f017a;

    public static final int group_setting_text = 0x7f0f017b;

    public static final int layout_butt = 0x7f0f017d;

    public static final int line = 0x7f0f0182;

    public static final int login_text = 0x7f0f0184;

    public static final int me_text = 0x7f0f0185;

    public static final int password_edit = 0x7f0f0186;

    public static final int personal_text = 0x7f0f0187;

    public static final int popup_text = 0x7f0f0188;

    public static final int radio_level_reset = 0x7f0f0189;

    public static final int radio_main = 0x7f0f018a;

    public static final int radio_null = 0x7f0f018b;

    public static final int tab_layout_text_style_15 = 0x7f0f018c;

    public static final int text_size_15 = 0x7f0f018d;

    public static final int timer_ruler = 0x7f0f018e;

    public static final int title_back = 0x7f0f018f;

    public static final int wheel_style = 0x7f0f0190;

    private style() {}
  }

  public static final class styleable {
    public static final int[] CircleProgress = { 0x7f04005b, 0x7f04005d, 0x7f04005e, 0x7f04005f, 0x7f040060, 0x7f040061 };

    public static final int CircleProgress_circleBgColor = 0;

    public static final int CircleProgress_circleEndColor = 1;

    public static final int CircleProgress_circleIsGradient = 2;

    public static final int CircleProgress_circleProgressColor = 3;

    public static final int CircleProgress_circleRadius = 4;

    public static final int CircleProgress_circleStartColor = 5;

    public static final int[] customRulerView = { 0x7f04012e, 0x7f04012f, 0x7f040130, 0x7f040131, 0x7f040132, 0x7f040133, 0x7f040134, 0x7f040135, 0x7f040136, 0x7f040137, 0x7f040138, 0x7f040139, 0x7f04013a, 0x7f04013b, 0x7f04013c, 0x7f04013d, 0x7f04013e, 0x7f04013f, 0x7f040140 };

    public static final int customRulerView_rulerColor = 0;

    public static final int customRulerView_rulerDivideByFiveHeight = 1;

    public static final int customRulerView_rulerDivideByFiveWidth = 2;

    public static final int customRulerView_rulerDivideByTenHeight = 3;

    public static final int customRulerView_rulerDivideByTenWidth = 4;

    public static final int customRulerView_rulerHighlightColor = 5;

    public static final int customRulerView_rulerIntervalDistance = 6;

    public static final int customRulerView_rulerIntervalValue = 7;

    public static final int customRulerView_rulerIsDivideByFive = 8;

    public static final int customRulerView_rulerIsDivideByTen = 9;

    public static final int customRulerView_rulerLineHeight = 10;

    public static final int customRulerView_rulerLineWidth = 11;

    public static final int customRulerView_rulerMaxValue = 12;

    public static final int customRulerView_rulerMinValue = 13;

    public static final int customRulerView_rulerOrientation = 14;

    public static final int customRulerView_rulerRetainLength = 15;

    public static final int customRulerView_rulerTextBaseLineDistance = 16;

    public static final int customRulerView_rulerTextColor = 17;

    public static final int customRulerView_rulerTextSize = 18;

    public static final int[] pickerview = { 0x7f0401a9, 0x7f0401aa, 0x7f0401ab, 0x7f0401ac, 0x7f0401ad, 0x7f0401ae, 0x7f0401af, 0x7f0401b0, 0x7f0401b1, 0x7f0401b2 };

    public static final int pickerview_wheelview_cyclic = 0;

    public static final int pickerview_wheelview_dividerColor = 1;

    public static final int pickerview_wheelview_gravity = 2;

    public static final int pickerview_wheelview_label = 3;

    public static final int pickerview_wheelview_labelTextColor = 4;

    public static final int pickerview_wheelview_labelTextSize = 5;

    public static final int pickerview_wheelview_lineSpacingMultiplier = 6;

    public static final int pickerview_wheelview_textColorCenter = 7;

    public static final int pickerview_wheelview_textColorOut = 8;

    public static final int pickerview_wheelview_textSize = 9;

    private styleable() {}
  }

  public static final class xml {
    public static final int backup_rules = 0x7f110000;

    public static final int data_extraction_rules = 0x7f110001;

    public static final int file_paths = 0x7f110002;

    public static final int network_security_config = 0x7f110003;

    private xml() {}
  }
}
