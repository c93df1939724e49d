/*
 * Maps layout names to the integer resource ids that Android calls which inflate a layout, such as
 * setContentView or LayoutInflater.inflate, take as an argument. Every value has the high 16 bits
 * 0x7f03, a block apart from the 0x7f0a values in R$id. The low half runs from 0x0000 to 0x0041 in
 * the same order as the names, so the 66 fields hold 66 consecutive values. As in R$id the fields
 * are not final, so they cannot serve as switch case labels.
 */
package com.ixraro.android.common;

/**
 * A top-level class named with a dollar sign and referenced as R$layout.name; several names here
 * also appear in R$id with different values.
 */
public final class R$layout {
	/**
	 * First field, at the bottom of the block; each line below adds one, so inserting a layout in
	 * the middle while keeping this gap-free order would shift every later value, and each of them
	 * must still match the built resources.
	 */
	public static int abs__action_bar_home = 0x7f030000;
	public static int abs__action_bar_tab = 0x7f030001;
	public static int abs__action_bar_tab_bar_view = 0x7f030002;
	public static int abs__action_bar_title_item = 0x7f030003;
	public static int abs__action_menu_item_layout = 0x7f030004;
	public static int abs__action_menu_layout = 0x7f030005;
	public static int abs__action_mode_bar = 0x7f030006;
	public static int abs__action_mode_close_item = 0x7f030007;
	public static int abs__activity_chooser_view = 0x7f030008;
	public static int abs__activity_chooser_view_list_item = 0x7f030009;
	public static int abs__list_menu_item_checkbox = 0x7f03000a;
	public static int abs__list_menu_item_icon = 0x7f03000b;
	public static int abs__list_menu_item_radio = 0x7f03000c;
	public static int abs__popup_menu_item_layout = 0x7f03000d;
	public static int abs__screen_action_bar = 0x7f03000e;
	public static int abs__screen_action_bar_overlay = 0x7f03000f;
	public static int abs__screen_simple = 0x7f030010;
	public static int abs__screen_simple_overlay_action_mode = 0x7f030011;
	public static int abs__search_dropdown_item_icons_2line = 0x7f030012;
	public static int abs__search_view = 0x7f030013;
	public static int abs__simple_dropdown_hint = 0x7f030014;
	public static int action_layout_switch = 0x7f030015;
	public static int action_view = 0x7f030016;
	/**
	 * R$id.ad (0x7f0a0040) has the same name; this value is the layout to inflate, and the other
	 * one is an id to look up inside it.
	 */
	public static int ad = 0x7f030017;
	public static int add_on = 0x7f030018;
	public static int add_ons = 0x7f030019;
	public static int alarms = 0x7f03001a;
	public static int app_info_changes = 0x7f03001b;
	public static int app_info_contact = 0x7f03001c;
	public static int app_info_eula = 0x7f03001d;
	public static int app_info_licenses = 0x7f03001e;
	public static int app_info_pager = 0x7f03001f;
	public static int app_info_tech = 0x7f030020;
	public static int card_item = 0x7f030021;
	public static int conn_item = 0x7f030022;
	public static int connection_details = 0x7f030023;
	public static int connection_details_pager = 0x7f030024;
	public static int connection_search_results = 0x7f030025;
	public static int connections_search = 0x7f030026;
	public static int dialog_alarmtime_picker = 0x7f030027;
	public static int dialog_delay_picker = 0x7f030028;
	public static int dialog_message = 0x7f030029;
	public static int dialog_welcome = 0x7f03002a;
	public static int fragment_container = 0x7f03002b;
	public static int hint_dialog = 0x7f03002c;
	public static int line_stop_item = 0x7f03002d;
	public static int list = 0x7f03002e;
	public static int list_no_ad = 0x7f03002f;
	public static int main = 0x7f030030;
	public static int message_dialog = 0x7f030031;
	public static int message_dialog_web = 0x7f030032;
	public static int notification_exception = 0x7f030033;
	public static int number_picker = 0x7f030034;
	public static int number_picker_pref = 0x7f030035;
	public static int number_picker_with_selector_wheel = 0x7f030036;
	public static int preference = 0x7f030037;
	public static int preference_notification_speech = 0x7f030038;
	public static int preference_notification_threshold = 0x7f030039;
	public static int preference_widget_switch = 0x7f03003a;
	public static int remove_ads_dialog = 0x7f03003b;
	public static int sherlock_spinner_dropdown_item = 0x7f03003c;
	public static int sherlock_spinner_item = 0x7f03003d;
	public static int station_item = 0x7f03003e;
	public static int webview = 0x7f03003f;
	public static int widget = 0x7f030040;
	/**
	 * Last field, 0x41 (65) above the first; R$id.widget_conn_item (0x7f0a0101) shares its name,
	 * so a mix-up between the two compiles without error.
	 */
	public static int widget_conn_item = 0x7f030041;
}
