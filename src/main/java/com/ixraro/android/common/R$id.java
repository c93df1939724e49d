/*
 * Maps view id names to the integer resource ids that Android calls taking an id, such as
 * findViewById, expect. Each one is a public static int field holding a literal, so a caller reads
 * it by name. Each literal has to match the id in the built resource table, or lookups miss or
 * land on another view. The class has no methods and no state beyond these fields. Because the
 * fields are not final they are not compile-time constants: a switch cannot use them as case
 * labels, and assigning to one changes the value every later reader sees.
 */
package com.ixraro.android.common;

/**
 * A top-level class with a dollar sign in its name, so callers write R$id.name; the empty R class
 * holds no nested id class, so R.id.name does not resolve against it.
 */
public final class R$id {

	/**
	 * Every value in this class shares the high 16 bits 0x7f0a, and the low 16 bits tell the ids
	 * apart; the top byte 0x7f keeps each id positive as a signed int, for example 0x7f0a002c is
	 * 2131361836.
	 */
	public static int abs__action_bar = 0x7f0a002c;
	/**
	 * Fields are listed by name, not by value, so 0x7f0a002c above is followed here by 0x7f0a002b;
	 * finding the field for a given value means scanning the whole list.
	 */
	public static int abs__action_bar_container = 0x7f0a002b;
	public static int abs__action_bar_subtitle = 0x7f0a001d;
	public static int abs__action_bar_title = 0x7f0a001c;
	public static int abs__action_context_bar = 0x7f0a002d;
	public static int abs__action_menu_divider = 0x7f0a0017;
	public static int abs__action_menu_presenter = 0x7f0a0018;
	/**
	 * R$layout also has a field with this name, holding 0x7f030006; both are plain int, so passing
	 * one where the other belongs compiles and then looks up the wrong kind of resource.
	 */
	public static int abs__action_mode_bar = 0x7f0a0031;
	public static int abs__action_mode_bar_stub = 0x7f0a0030;
	public static int abs__action_mode_close_button = 0x7f0a0020;
	public static int abs__activity_chooser_view_content = 0x7f0a0021;
	public static int abs__checkbox = 0x7f0a0028;
	/**
	 * When findViewById is given a value that no view in the searched hierarchy carries, it
	 * returns null, so callers of ids like this one should expect null if the layout in use lacks
	 * the view.
	 */
	public static int abs__content = 0x7f0a002e;
	public static int abs__default_activity_button = 0x7f0a0024;
	public static int abs__expand_activities_button = 0x7f0a0022;
	public static int abs__home = 0x7f0a0015;
	public static int abs__icon = 0x7f0a0026;
	public static int abs__image = 0x7f0a0023;
	public static int abs__imageButton = 0x7f0a001e;
	public static int abs__list_item = 0x7f0a0025;
	public static int abs__progress_circular = 0x7f0a0019;
	public static int abs__progress_horizontal = 0x7f0a001a;
	public static int abs__radio = 0x7f0a0029;
	public static int abs__search_badge = 0x7f0a0034;
	public static int abs__search_bar = 0x7f0a0033;
	public static int abs__search_button = 0x7f0a0035;
	public static int abs__search_close_btn = 0x7f0a003a;
	public static int abs__search_edit_frame = 0x7f0a0036;
	public static int abs__search_go_btn = 0x7f0a003c;
	public static int abs__search_mag_icon = 0x7f0a0037;
	public static int abs__search_plate = 0x7f0a0038;
	public static int abs__search_src_text = 0x7f0a0039;
	public static int abs__search_voice_btn = 0x7f0a003d;
	public static int abs__shortcut = 0x7f0a002a;
	public static int abs__split_action_bar = 0x7f0a002f;
	public static int abs__submit_area = 0x7f0a003b;
	public static int abs__textButton = 0x7f0a001f;
	public static int abs__title = 0x7f0a0027;
	public static int abs__up = 0x7f0a0016;
	public static int action_bar_switch = 0x7f0a003e;
	/**
	 * R$layout.ad holds 0x7f030017 under the same name: that value names a layout to inflate,
	 * while this one names a view to find inside an inflated layout, and the compiler will not
	 * catch a swap.
	 */
	public static int ad = 0x7f0a0040;
	public static int ad_bar = 0x7f0a0070;
	public static int ad_container = 0x7f0a003f;
	public static int add_on_buy = 0x7f0a0047;
	public static int add_on_card = 0x7f0a0042;
	public static int add_on_desc = 0x7f0a0045;
	public static int add_on_price = 0x7f0a0044;
	public static int add_on_purchase = 0x7f0a0046;
	public static int add_on_status = 0x7f0a0048;
	public static int add_on_title = 0x7f0a0043;
	public static int ads_loaded_tag = 0x7f0a001b;
	public static int alarms_empty = 0x7f0a0052;
	public static int alarms_empty_desc = 0x7f0a0053;
	public static int alarms_progress_bar = 0x7f0a0051;
	public static int alarms_search_now = 0x7f0a0054;
	public static int alertTitle = 0x7f0a00b8;
	public static int all = 0x7f0a0004;
	/**
	 * Shares its name with R$layout.app_info_contact (0x7f03001c); the prefix 0x7f0a against
	 * 0x7f03 is the quickest way to tell in a log which of the two was passed.
	 */
	public static int app_info_contact = 0x7f0a0057;
	public static int app_info_contact_card_error_log = 0x7f0a005c;
	public static int app_info_contact_card_more_info = 0x7f0a005b;
	public static int app_info_contact_card_share = 0x7f0a005a;
	public static int app_info_contact_google_play = 0x7f0a0059;
	public static int app_info_contact_mail = 0x7f0a0058;
	public static int app_info_tech_version = 0x7f0a0055;
	public static int app_info_tech_version_sub_tit = 0x7f0a0072;
	public static int app_info_tech_version_tit = 0x7f0a0071;
	public static int beginning = 0x7f0a0001;
	public static int bottom = 0x7f0a0009;
	public static int button1 = 0x7f0a00d3;
	public static int button2 = 0x7f0a00d5;
	public static int button3 = 0x7f0a00d4;
	public static int buttonPanel = 0x7f0a00d1;
	public static int button_repeat_daily = 0x7f0a0099;
	public static int button_repeat_weekdays = 0x7f0a009b;
	public static int button_repeat_weekly = 0x7f0a009a;
	/**
	 * Same name as R$layout.card_item (0x7f030021); qualify with the class name at each use, since
	 * importing both fields under a bare name is not possible.
	 */
	public static int card_item = 0x7f0a005d;
	public static int card_sub_title = 0x7f0a005f;
	public static int card_text = 0x7f0a0060;
	public static int card_title = 0x7f0a005e;
	public static int conn_delay_reason = 0x7f0a008a;
	public static int conn_departure = 0x7f0a0086;
	public static int conn_destination = 0x7f0a0079;
	public static int conn_destination_container = 0x7f0a0088;
	public static int conn_details_alarm_content = 0x7f0a008f;
	public static int conn_details_alarm_label = 0x7f0a0090;
	public static int conn_details_alarm_time_button = 0x7f0a0091;
	public static int conn_details_alarm_time_text = 0x7f0a0092;
	public static int conn_details_checks_divider = 0x7f0a008b;
	public static int conn_details_common_settings = 0x7f0a00a2;
	public static int conn_details_conn_content = 0x7f0a0084;
	public static int conn_details_conn_label = 0x7f0a0085;
	public static int conn_details_last_check = 0x7f0a008d;
	public static int conn_details_mode = 0x7f0a008c;
	public static int conn_details_next_check = 0x7f0a008e;
	public static int conn_details_notify_cond = 0x7f0a0093;
	public static int conn_details_notify_cond_button = 0x7f0a0095;
	public static int conn_details_notify_cond_text_after = 0x7f0a0096;
	public static int conn_details_notify_cond_text_not_until = 0x7f0a0094;
	public static int conn_details_repeat_alarm = 0x7f0a0098;
	public static int conn_details_repeat_group = 0x7f0a0097;
	public static int conn_details_speech_notification = 0x7f0a00a0;
	public static int conn_details_speech_notification_group = 0x7f0a009f;
	public static int conn_details_speech_notification_settings = 0x7f0a00a1;
	public static int conn_details_tracking = 0x7f0a009d;
	public static int conn_details_tracking_group = 0x7f0a009c;
	public static int conn_details_tracking_help = 0x7f0a009e;
	public static int conn_details_user_message = 0x7f0a0083;
	public static int conn_details_user_message_content = 0x7f0a0080;
	public static int conn_details_user_message_label = 0x7f0a0081;
	public static int conn_details_user_message_title = 0x7f0a0082;
	public static int conn_infos = 0x7f0a0089;
	public static int conn_left_top = 0x7f0a0073;
	public static int conn_message = 0x7f0a007d;
	public static int conn_name = 0x7f0a0076;
	public static int conn_platform = 0x7f0a007c;
	public static int conn_search_action_button = 0x7f0a00a6;
	public static int conn_search_conn_search_button = 0x7f0a00b3;
	public static int conn_search_conn_type_button_arrival = 0x7f0a00a8;
	public static int conn_search_conn_type_button_departure = 0x7f0a00a9;
	public static int conn_search_conn_types = 0x7f0a00a7;
	public static int conn_search_date_button = 0x7f0a00ae;
	public static int conn_search_date_time = 0x7f0a00ad;
	public static int conn_search_now_button = 0x7f0a00b0;
	public static int conn_search_start = 0x7f0a00aa;
	public static int conn_search_start_button = 0x7f0a00ab;
	public static int conn_search_start_fav_button = 0x7f0a00ac;
	public static int conn_search_time_button = 0x7f0a00af;
	public static int conn_search_trans_types = 0x7f0a00b1;
	public static int conn_search_trans_types_button = 0x7f0a00b2;
	public static int conn_start = 0x7f0a007b;
	public static int conn_start_date = 0x7f0a0087;
	public static int conn_start_time = 0x7f0a0075;
	public static int conn_start_time_eff = 0x7f0a0074;
	public static int conn_start_time_relative = 0x7f0a007a;
	public static int conn_status = 0x7f0a0078;
	public static int conn_updating = 0x7f0a0077;
	public static int container_layout = 0x7f0a00ec;
	public static int content = 0x7f0a007f;
	public static int contentPanel = 0x7f0a00ce;
	public static int content_empty = 0x7f0a00a4;
	public static int content_empty_scroll = 0x7f0a00a3;
	public static int content_outer = 0x7f0a00a5;
	public static int content_scroll = 0x7f0a007e;
	public static int crouton_anchor = 0x7f0a004a;
	public static int decrement = 0x7f0a0006;
	public static int delay_picker_always = 0x7f0a00c4;
	public static int delay_picker_delay = 0x7f0a00c5;
	public static int delay_picker_radio_group = 0x7f0a00c3;
	/**
	 * Also a field name in R$layout (0x7f030029); an id that starts with 0x7f03 passed where a
	 * view id is expected finds no view.
	 */
	public static int dialog_message = 0x7f0a00c6;
	public static int dialog_msg_content = 0x7f0a00c8;
	public static int dialog_msg_html = 0x7f0a00ca;
	public static int dialog_msg_text = 0x7f0a00c9;
	public static int dialog_msg_title = 0x7f0a00c7;
	public static int dialog_numpicker = 0x7f0a00b4;
	public static int disableHome = 0x7f0a0014;
	public static int edit_query = 0x7f0a0032;
	public static int end = 0x7f0a0003;
	/**
	 * R$layout.fragment_container (0x7f03002b) uses the same name, so a call that inflates a
	 * layout and a call that looks up its container view read from different classes.
	 */
	public static int fragment_container = 0x7f0a00d7;
	/**
	 * At 0x7f0a0117 this field has the largest low half in the class, while none at 0x7f0a0000 has
	 * the smallest; a new id that repeats a value already used here would make two names reach the
	 * same view.
	 */
	public static int group_popupmenu = 0x7f0a0117;
	public static int hint_and_try_again = 0x7f0a004c;
	public static int hint_text = 0x7f0a004e;
	public static int hint_text_title = 0x7f0a004d;
	public static int hints = 0x7f0a00ba;
	public static int homeAsUp = 0x7f0a0011;
	public static int increment = 0x7f0a0005;
	public static int indicator = 0x7f0a006e;
	public static int intent = 0x7f0a00cb;
	public static int launch_google_play = 0x7f0a004f;
	public static int leftSpacer = 0x7f0a00d2;
	public static int licenses_abs_license = 0x7f0a0062;
	public static int licenses_android_license = 0x7f0a0061;
	public static int licenses_android_switch_backport_license = 0x7f0a006c;
	public static int licenses_butterknife_license = 0x7f0a0069;
	public static int licenses_crouton_license = 0x7f0a006a;
	public static int licenses_dagger_license = 0x7f0a0066;
	public static int licenses_dashclock = 0x7f0a006d;
	public static int licenses_holoeverywhere_license = 0x7f0a0064;
	public static int licenses_httprequest_license = 0x7f0a006b;
	public static int licenses_nineoldandroids_license = 0x7f0a0065;
	public static int licenses_otto_copyright = 0x7f0a0067;
	public static int licenses_otto_license = 0x7f0a0068;
	public static int licenses_vpi_license = 0x7f0a0063;
	public static int line_stop_arr_delay = 0x7f0a00df;
	public static int line_stop_arr_time = 0x7f0a00dc;
	public static int line_stop_delays = 0x7f0a00de;
	public static int line_stop_dep_delay = 0x7f0a00e0;
	public static int line_stop_dep_time = 0x7f0a00dd;
	public static int line_stop_message = 0x7f0a00e5;
	public static int line_stop_name = 0x7f0a00e3;
	public static int line_stop_name_and_status = 0x7f0a00e1;
	public static int line_stop_platform = 0x7f0a00e2;
	public static int line_stop_status = 0x7f0a00e4;
	public static int line_stop_times = 0x7f0a00db;
	/**
	 * Same name as R$layout.list (0x7f03002e); the two differ only by the class they are read
	 * from.
	 */
	public static int list = 0x7f0a0049;
	public static int listMode = 0x7f0a000d;
	public static int menu_add_ons = 0x7f0a0103;
	public static int menu_alarms_switch = 0x7f0a0105;
	public static int menu_conn_type = 0x7f0a0114;
	public static int menu_create = 0x7f0a010d;
	public static int menu_delete = 0x7f0a0110;
	public static int menu_filter = 0x7f0a0113;
	public static int menu_now = 0x7f0a0112;
	public static int menu_opt_remove_all = 0x7f0a0108;
	public static int menu_opt_remove_elapsed = 0x7f0a0109;
	public static int menu_opt_sort = 0x7f0a0116;
	public static int menu_opt_sort_alarms = 0x7f0a010b;
	public static int menu_opt_sort_conn_depart = 0x7f0a010c;
	public static int menu_opt_sort_conn_eff_depart = 0x7f0a0115;
	public static int menu_refresh = 0x7f0a0106;
	public static int menu_remove = 0x7f0a0107;
	public static int menu_remove_adds = 0x7f0a0102;
	public static int menu_save = 0x7f0a010e;
	public static int menu_settings = 0x7f0a0104;
	public static int menu_share = 0x7f0a0111;
	public static int menu_tracking = 0x7f0a010f;
	public static int message = 0x7f0a00d0;
	public static int middle = 0x7f0a0002;
	/**
	 * Holds the lowest value in the class, 0x7f0a0000; its low half is zero, yet the value as a
	 * whole is far from zero, so a check for an unset id against 0 still tells it apart.
	 */
	public static int none = 0x7f0a0000;
	public static int normal = 0x7f0a000c;
	public static int not_now = 0x7f0a00d9;
	public static int notification_conn_info = 0x7f0a00e7;
	public static int notification_exception = 0x7f0a00e8;
	public static int notification_image = 0x7f0a00e6;
	public static int num_picker_button_divider = 0x7f0a00c1;
	public static int num_picker_button_ok = 0x7f0a00c2;
	public static int num_picker_dialog_alarm_start = 0x7f0a00bc;
	public static int num_picker_dialog_alarm_start_label = 0x7f0a00bb;
	public static int num_picker_dialog_dep_time = 0x7f0a00be;
	public static int num_picker_dialog_dep_time_label = 0x7f0a00bd;
	public static int num_picker_dialog_num_picker_holo = 0x7f0a00c0;
	public static int num_picker_dialog_num_picker_label = 0x7f0a00bf;
	public static int numberpicker_input = 0x7f0a00eb;
	public static int ok = 0x7f0a00cc;
	public static int pager = 0x7f0a006f;
	public static int parentPanel = 0x7f0a00cd;
	public static int pref_notification_speech_alarms = 0x7f0a00f3;
	public static int pref_notification_speech_alarms_all = 0x7f0a00f5;
	public static int pref_notification_speech_alarms_only_initial = 0x7f0a00f4;
	public static int pref_notification_speech_conn_departure_time = 0x7f0a00f0;
	public static int pref_notification_speech_conn_destination = 0x7f0a00f1;
	public static int pref_notification_speech_conn_name = 0x7f0a00ef;
	public static int pref_notification_speech_conn_status = 0x7f0a00f2;
	public static int pref_notification_speech_message = 0x7f0a00ed;
	public static int pref_notification_speech_play = 0x7f0a00ee;
	public static int pref_notification_threshold_desc_1 = 0x7f0a00f7;
	public static int pref_notification_threshold_desc_2 = 0x7f0a00f8;
	public static int pref_notification_threshold_title = 0x7f0a00f6;
	public static int pref_num_picker = 0x7f0a00ea;
	public static int progress_bar = 0x7f0a004b;
	public static int remove_ads_button = 0x7f0a0041;
	public static int remove_ads_button_container = 0x7f0a0100;
	public static int rightSpacer = 0x7f0a00d6;
	public static int scrollView = 0x7f0a00cf;
	public static int set_sort = 0x7f0a010a;
	public static int showCustom = 0x7f0a0013;
	public static int showHome = 0x7f0a0010;
	public static int showTitle = 0x7f0a0012;
	public static int show_again = 0x7f0a00d8;
	public static int show_more = 0x7f0a00da;
	public static int star_button = 0x7f0a00fb;
	public static int station = 0x7f0a00fa;
	public static int switchWidget = 0x7f0a00f9;
	public static int tabMode = 0x7f0a000e;
	public static int timepicker_input = 0x7f0a00e9;
	public static int titleDivider = 0x7f0a00b9;
	public static int titleDividerTop = 0x7f0a00b6;
	public static int title_template = 0x7f0a00b7;
	public static int top = 0x7f0a000a;
	public static int topPanel = 0x7f0a00b5;
	public static int triangle = 0x7f0a0007;
	public static int try_again_button = 0x7f0a0050;
	public static int underline = 0x7f0a0008;
	public static int useLogo = 0x7f0a000f;
	/**
	 * R$layout.webview (0x7f03003f) shares this name; here the value is 0x7f0a0056, the id of the
	 * view, not of the layout containing it.
	 */
	public static int webview = 0x7f0a0056;
	/**
	 * Shares its name with R$layout.widget_conn_item (0x7f030041), the last field in that class.
	 */
	public static int widget_conn_item = 0x7f0a0101;
	public static int widget_list = 0x7f0a00ff;
	public static int widget_logo = 0x7f0a00fd;
	public static int widget_refresh_button = 0x7f0a00fe;
	public static int widget_title = 0x7f0a00fc;
	/**
	 * Last field by name, yet its value 0x7f0a000b sits near the bottom of the range, which shows
	 * again that name order and value order differ in this class.
	 */
	public static int wrap_content = 0x7f0a000b;
}
