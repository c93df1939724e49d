/*
 * Contract for posting and removing the app's notices. Notices tied to an alarm are keyed by the
 * alarm's id; trace notices stand apart from any alarm.
 */
package com.ixraro.travelalarm.client.android.core.service.notification;

import android.widget.RemoteViews;

import com.ixraro.travelalarm.common.domain.Alarm;
import com.ixraro.travelalarm.common.domain.Connection;

/**
 * The status-bar notifications of the alarms, one per alarm id.
 */
public interface NotificationManager {

    /**
     * Tells the connection's status, with the chosen sound, vibration, lights and speech.
     */
    void notifyStatus(String ticker, String title, String text, Alarm alarm, Connection connection);

    /**
     * Shows a custom RemoteViews layout in place of a title and text.
     */
    void notifyError(String ticker, RemoteViews content, Alarm alarm, Connection connection);

    void notifyTrace(String ticker, String title, String text);

    /**
     * Removes whatever notice is showing for that alarm id.
     */
    void cancel(long alarmId);
}
