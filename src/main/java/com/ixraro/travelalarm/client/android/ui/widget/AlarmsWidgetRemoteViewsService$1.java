package com.ixraro.travelalarm.client.android.ui.widget;

/**
 * Declares no members.
 */
class AlarmsWidgetRemoteViewsService$1 {
}
