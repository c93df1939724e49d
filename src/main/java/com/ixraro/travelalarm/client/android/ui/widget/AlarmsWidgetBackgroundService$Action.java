/*
 * Intent action names that the widget service matches through name().
 */
package com.ixraro.travelalarm.client.android.ui.widget;

public enum AlarmsWidgetBackgroundService$Action {
        UPDATE_ALARMS,
        UPDATE_WIDGET,
        UPDATE_PROGRESS
    }
