/*
 * Maps each identifier name to an int that other code reads as R$id.name. As in the attribute
 * table, every field is public, static and not final, so each use reads the field at run time
 * instead of inlining a constant, and no instance state exists. Names are listed alphabetically
 * while the numbers follow their own order, so an entry's position says nothing about its value.
 */
package org.jraf.android.backport.switchwidget;

/**
 * Final, with a dollar sign in its name, which Java permits. This is a top-level class in its own
 * file, used as R$id.
 */
public final class R$id {
	/**
	 * The abs__ entries run from abs__home at 2131361813 to abs__search_voice_btn at 2131361853.
	 * The same span also holds ads_loaded_tag (2131361819) and edit_query (2131361842), so the
	 * prefix does not mark a clean numeric block.
	 */
	public static int abs__action_bar = 2131361836;
	public static int abs__action_bar_container = 2131361835;
	public static int abs__action_bar_subtitle = 2131361821;
	public static int abs__action_bar_title = 2131361820;
	public static int abs__action_context_bar = 2131361837;
	public static int abs__action_menu_divider = 2131361815;
	public static int abs__action_menu_presenter = 2131361816;
	public static int abs__action_mode_bar = 2131361841;
	public static int abs__action_mode_bar_stub = 2131361840;
	public static int abs__action_mode_close_button = 2131361824;
	public static int abs__activity_chooser_view_content = 2131361825;
	public static int abs__checkbox = 2131361832;
	public static int abs__content = 2131361838;
	public static int abs__default_activity_button = 2131361828;
	public static int abs__expand_activities_button = 2131361826;
	public static int abs__home = 2131361813;
	public static int abs__icon = 2131361830;
	public static int abs__image = 2131361827;
	public static int abs__imageButton = 2131361822;
	public static int abs__list_item = 2131361829;
	public static int abs__progress_circular = 2131361817;
	public static int abs__progress_horizontal = 2131361818;
	public static int abs__radio = 2131361833;
	public static int abs__search_badge = 2131361844;
	public static int abs__search_bar = 2131361843;
	public static int abs__search_button = 2131361845;
	public static int abs__search_close_btn = 2131361850;
	public static int abs__search_edit_frame = 2131361846;
	public static int abs__search_go_btn = 2131361852;
	public static int abs__search_mag_icon = 2131361847;
	public static int abs__search_plate = 2131361848;
	public static int abs__search_src_text = 2131361849;
	public static int abs__search_voice_btn = 2131361853;
	public static int abs__shortcut = 2131361834;
	public static int abs__split_action_bar = 2131361839;
	public static int abs__submit_area = 2131361851;
	public static int abs__textButton = 2131361823;
	public static int abs__title = 2131361831;
	public static int abs__up = 2131361814;
	/**
	 * Sits at 2131361854, directly after the last abs__ value 2131361853 and before ad_container
	 * at 2131361855.
	 */
	public static int action_bar_switch = 2131361854;
	/**
	 * ad is 2131361856 and ad_container is 2131361855, but ad_bar is 2131361904, 48 values later.
	 */
	public static int ad = 2131361856;
	public static int ad_bar = 2131361904;
	public static int ad_container = 2131361855;
	/**
	 * The seven add_on_ entries form the unbroken run 2131361858 to 2131361864. The run starts
	 * with add_on_card and ends with add_on_buy and then add_on_status, not in the listed order.
	 */
	public static int add_on_buy = 2131361863;
	public static int add_on_card = 2131361858;
	public static int add_on_desc = 2131361861;
	public static int add_on_price = 2131361860;
	public static int add_on_purchase = 2131361862;
	public static int add_on_status = 2131361864;
	public static int add_on_title = 2131361859;
	public static int ads_loaded_tag = 2131361819;
	public static int alarms_empty = 2131361874;
	public static int alarms_empty_desc = 2131361875;
	public static int alarms_progress_bar = 2131361873;
	public static int alarms_search_now = 2131361876;
	public static int alertTitle = 2131361976;
	public static int all = 2131361796;
	public static int app_info_contact = 2131361879;
	public static int app_info_contact_card_error_log = 2131361884;
	public static int app_info_contact_card_more_info = 2131361883;
	public static int app_info_contact_card_share = 2131361882;
	public static int app_info_contact_google_play = 2131361881;
	public static int app_info_contact_mail = 2131361880;
	public static int app_info_tech_version = 2131361877;
	public static int app_info_tech_version_sub_tit = 2131361906;
	public static int app_info_tech_version_tit = 2131361905;
	public static int beginning = 2131361793;
	public static int bottom = 2131361801;
	/**
	 * buttonPanel through rightSpacer fill 2131362001 to 2131362006 in the order buttonPanel,
	 * leftSpacer, button1, button3, button2, rightSpacer. The digit in a button name therefore
	 * does not follow its value: button2 is 2131362005 and button3 is 2131362004.
	 */
	public static int button1 = 2131362003;
	public static int button2 = 2131362005;
	public static int button3 = 2131362004;
	public static int buttonPanel = 2131362001;
	/**
	 * The values run daily 2131361945, weekly 2131361946, weekdays 2131361947, which differs from
	 * the alphabetical listing.
	 */
	public static int button_repeat_daily = 2131361945;
	public static int button_repeat_weekdays = 2131361947;
	public static int button_repeat_weekly = 2131361946;
	public static int card_item = 2131361885;
	public static int card_sub_title = 2131361887;
	public static int card_text = 2131361888;
	public static int card_title = 2131361886;
	public static int conn_delay_reason = 2131361930;
	public static int conn_departure = 2131361926;
	public static int conn_destination = 2131361913;
	public static int conn_destination_container = 2131361928;
	/**
	 * The conn_details_ values span 2131361920 to 2131361954. The span is broken by
	 * conn_departure, conn_start_date, conn_destination_container, conn_infos and
	 * conn_delay_reason (2131361926 to 2131361930), and by the three button_repeat_ entries
	 * (2131361945 to 2131361947).
	 */
	public static int conn_details_alarm_content = 2131361935;
	public static int conn_details_alarm_label = 2131361936;
	public static int conn_details_alarm_time_button = 2131361937;
	public static int conn_details_alarm_time_text = 2131361938;
	public static int conn_details_checks_divider = 2131361931;
	public static int conn_details_common_settings = 2131361954;
	public static int conn_details_conn_content = 2131361924;
	public static int conn_details_conn_label = 2131361925;
	public static int conn_details_last_check = 2131361933;
	public static int conn_details_mode = 2131361932;
	public static int conn_details_next_check = 2131361934;
	public static int conn_details_notify_cond = 2131361939;
	public static int conn_details_notify_cond_button = 2131361941;
	public static int conn_details_notify_cond_text_after = 2131361942;
	public static int conn_details_notify_cond_text_not_until = 2131361940;
	public static int conn_details_repeat_alarm = 2131361944;
	public static int conn_details_repeat_group = 2131361943;
	public static int conn_details_speech_notification = 2131361952;
	public static int conn_details_speech_notification_group = 2131361951;
	public static int conn_details_speech_notification_settings = 2131361953;
	public static int conn_details_tracking = 2131361949;
	public static int conn_details_tracking_group = 2131361948;
	public static int conn_details_tracking_help = 2131361950;
	public static int conn_details_user_message = 2131361923;
	public static int conn_details_user_message_content = 2131361920;
	public static int conn_details_user_message_label = 2131361921;
	public static int conn_details_user_message_title = 2131361922;
	public static int conn_infos = 2131361929;
	public static int conn_left_top = 2131361907;
	public static int conn_message = 2131361917;
	public static int conn_name = 2131361910;
	public static int conn_platform = 2131361916;
	/**
	 * The fourteen conn_search_ entries form the unbroken run 2131361958
	 * (conn_search_action_button) to 2131361971 (conn_search_conn_search_button).
	 */
	public static int conn_search_action_button = 2131361958;
	public static int conn_search_conn_search_button = 2131361971;
	public static int conn_search_conn_type_button_arrival = 2131361960;
	public static int conn_search_conn_type_button_departure = 2131361961;
	public static int conn_search_conn_types = 2131361959;
	public static int conn_search_date_button = 2131361966;
	public static int conn_search_date_time = 2131361965;
	public static int conn_search_now_button = 2131361968;
	public static int conn_search_start = 2131361962;
	public static int conn_search_start_button = 2131361963;
	public static int conn_search_start_fav_button = 2131361964;
	public static int conn_search_time_button = 2131361967;
	public static int conn_search_trans_types = 2131361969;
	public static int conn_search_trans_types_button = 2131361970;
	public static int conn_start = 2131361915;
	public static int conn_start_date = 2131361927;
	public static int conn_start_time = 2131361909;
	public static int conn_start_time_eff = 2131361908;
	public static int conn_start_time_relative = 2131361914;
	public static int conn_status = 2131361912;
	public static int conn_updating = 2131361911;
	public static int container_layout = 2131362028;
	public static int content = 2131361919;
	public static int contentPanel = 2131361998;
	public static int content_empty = 2131361956;
	public static int content_empty_scroll = 2131361955;
	public static int content_outer = 2131361957;
	public static int content_scroll = 2131361918;
	public static int crouton_anchor = 2131361866;
	public static int decrement = 2131361798;
	/**
	 * The three delay_picker_ entries and the five dialog_msg/dialog_message entries form one
	 * unbroken run, 2131361987 to 2131361994. dialog_numpicker, at 2131361972, lies outside it.
	 */
	public static int delay_picker_always = 2131361988;
	public static int delay_picker_delay = 2131361989;
	public static int delay_picker_radio_group = 2131361987;
	public static int dialog_message = 2131361990;
	public static int dialog_msg_content = 2131361992;
	public static int dialog_msg_html = 2131361994;
	public static int dialog_msg_text = 2131361993;
	public static int dialog_msg_title = 2131361991;
	public static int dialog_numpicker = 2131361972;
	public static int disableHome = 2131361812;
	public static int edit_query = 2131361842;
	public static int end = 2131361795;
	public static int fragment_container = 2131362007;
	/**
	 * Holds 2131362071, the highest value in this table.
	 */
	public static int group_popupmenu = 2131362071;
	public static int hint_and_try_again = 2131361868;
	public static int hint_text = 2131361870;
	public static int hint_text_title = 2131361869;
	public static int hints = 2131361978;
	public static int homeAsUp = 2131361809;
	public static int increment = 2131361797;
	public static int indicator = 2131361902;
	public static int intent = 2131361995;
	public static int launch_google_play = 2131361871;
	public static int leftSpacer = 2131362002;
	/**
	 * The thirteen licenses_ entries occupy the unbroken run 2131361889 to 2131361901, starting
	 * with licenses_android_license.
	 */
	public static int licenses_abs_license = 2131361890;
	public static int licenses_android_license = 2131361889;
	public static int licenses_android_switch_backport_license = 2131361900;
	public static int licenses_butterknife_license = 2131361897;
	public static int licenses_crouton_license = 2131361898;
	public static int licenses_dagger_license = 2131361894;
	public static int licenses_dashclock = 2131361901;
	public static int licenses_holoeverywhere_license = 2131361892;
	public static int licenses_httprequest_license = 2131361899;
	public static int licenses_nineoldandroids_license = 2131361893;
	public static int licenses_otto_copyright = 2131361895;
	public static int licenses_otto_license = 2131361896;
	public static int licenses_vpi_license = 2131361891;
	/**
	 * The eleven line_stop_ entries fill 2131362011 (line_stop_times) to 2131362021
	 * (line_stop_message) without a gap.
	 */
	public static int line_stop_arr_delay = 2131362015;
	public static int line_stop_arr_time = 2131362012;
	public static int line_stop_delays = 2131362014;
	public static int line_stop_dep_delay = 2131362016;
	public static int line_stop_dep_time = 2131362013;
	public static int line_stop_message = 2131362021;
	public static int line_stop_name = 2131362019;
	public static int line_stop_name_and_status = 2131362017;
	public static int line_stop_platform = 2131362018;
	public static int line_stop_status = 2131362020;
	public static int line_stop_times = 2131362011;
	public static int list = 2131361865;
	public static int listMode = 2131361805;
	/**
	 * The menu_ values span 2131362050 to 2131362070. set_sort, at 2131362058, sits between
	 * menu_opt_remove_elapsed and menu_opt_sort_alarms, so the prefix does not cover the whole
	 * span.
	 */
	public static int menu_add_ons = 2131362051;
	public static int menu_alarms_switch = 2131362053;
	public static int menu_conn_type = 2131362068;
	public static int menu_create = 2131362061;
	public static int menu_delete = 2131362064;
	public static int menu_filter = 2131362067;
	public static int menu_now = 2131362066;
	public static int menu_opt_remove_all = 2131362056;
	public static int menu_opt_remove_elapsed = 2131362057;
	public static int menu_opt_sort = 2131362070;
	public static int menu_opt_sort_alarms = 2131362059;
	public static int menu_opt_sort_conn_depart = 2131362060;
	public static int menu_opt_sort_conn_eff_depart = 2131362069;
	public static int menu_refresh = 2131362054;
	public static int menu_remove = 2131362055;
	public static int menu_remove_adds = 2131362050;
	public static int menu_save = 2131362062;
	public static int menu_settings = 2131362052;
	public static int menu_share = 2131362065;
	public static int menu_tracking = 2131362063;
	public static int message = 2131362000;
	public static int middle = 2131361794;
	/**
	 * Holds 2131361792, the lowest value here. From none up to disableHome at 2131361812, the
	 * values form a run of unprefixed names, including increment (2131361797) just before
	 * decrement (2131361798).
	 */
	public static int none = 2131361792;
	public static int normal = 2131361804;
	public static int not_now = 2131362009;
	public static int notification_conn_info = 2131362023;
	public static int notification_exception = 2131362024;
	public static int notification_image = 2131362022;
	/**
	 * The num_picker_ entries fill 2131361979 to 2131361986. Each _label entry is one below its
	 * partner; for example, num_picker_dialog_alarm_start_label is 2131361979 and
	 * num_picker_dialog_alarm_start is 2131361980.
	 */
	public static int num_picker_button_divider = 2131361985;
	public static int num_picker_button_ok = 2131361986;
	public static int num_picker_dialog_alarm_start = 2131361980;
	public static int num_picker_dialog_alarm_start_label = 2131361979;
	public static int num_picker_dialog_dep_time = 2131361982;
	public static int num_picker_dialog_dep_time_label = 2131361981;
	public static int num_picker_dialog_num_picker_holo = 2131361984;
	public static int num_picker_dialog_num_picker_label = 2131361983;
	public static int numberpicker_input = 2131362027;
	public static int ok = 2131361996;
	public static int pager = 2131361903;
	public static int parentPanel = 2131361997;
	/**
	 * The twelve pref_notification_ entries fill 2131362029 to 2131362040 without a gap.
	 */
	public static int pref_notification_speech_alarms = 2131362035;
	public static int pref_notification_speech_alarms_all = 2131362037;
	public static int pref_notification_speech_alarms_only_initial = 2131362036;
	public static int pref_notification_speech_conn_departure_time = 2131362032;
	public static int pref_notification_speech_conn_destination = 2131362033;
	public static int pref_notification_speech_conn_name = 2131362031;
	public static int pref_notification_speech_conn_status = 2131362034;
	public static int pref_notification_speech_message = 2131362029;
	public static int pref_notification_speech_play = 2131362030;
	public static int pref_notification_threshold_desc_1 = 2131362039;
	public static int pref_notification_threshold_desc_2 = 2131362040;
	public static int pref_notification_threshold_title = 2131362038;
	public static int pref_num_picker = 2131362026;
	public static int progress_bar = 2131361867;
	public static int remove_ads_button = 2131361857;
	public static int remove_ads_button_container = 2131362048;
	public static int rightSpacer = 2131362006;
	public static int scrollView = 2131361999;
	public static int set_sort = 2131362058;
	public static int showCustom = 2131361811;
	public static int showHome = 2131361808;
	public static int showTitle = 2131361810;
	/**
	 * show_again, not_now and show_more hold the consecutive values 2131362008, 2131362009 and
	 * 2131362010.
	 */
	public static int show_again = 2131362008;
	public static int show_more = 2131362010;
	public static int star_button = 2131362043;
	public static int station = 2131362042;
	public static int switchWidget = 2131362041;
	public static int tabMode = 2131361806;
	public static int timepicker_input = 2131362025;
	public static int titleDivider = 2131361977;
	public static int titleDividerTop = 2131361974;
	public static int title_template = 2131361975;
	public static int top = 2131361802;
	public static int topPanel = 2131361973;
	public static int triangle = 2131361799;
	public static int try_again_button = 2131361872;
	public static int underline = 2131361800;
	public static int useLogo = 2131361807;
	public static int webview = 2131361878;
	/**
	 * The widget_ values 2131362044 to 2131362047 are followed by remove_ads_button_container at
	 * 2131362048, so widget_conn_item lands at 2131362049.
	 */
	public static int widget_conn_item = 2131362049;
	public static int widget_list = 2131362047;
	public static int widget_logo = 2131362045;
	public static int widget_refresh_button = 2131362046;
	public static int widget_title = 2131362044;
	public static int wrap_content = 2131361803;

	/**
	 * The constructor takes no arguments and has an empty body. Since every field is static,
	 * callers need no instance.
	 */
	public R$id() {
	}
}
