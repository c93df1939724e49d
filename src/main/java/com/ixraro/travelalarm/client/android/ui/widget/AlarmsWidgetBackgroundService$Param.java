/*
 * Extra keys, used through name(), that carry the widget's progress bar state.
 */
package com.ixraro.travelalarm.client.android.ui.widget;

public enum AlarmsWidgetBackgroundService$Param {
        SHOW_PROGRESS,
        PROGRESS_COUNTER,
        PROGRESS_COUNTER_MAX
    }
