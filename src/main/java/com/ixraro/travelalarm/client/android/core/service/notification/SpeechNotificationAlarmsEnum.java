/*
 * NotificationManagerImpl compares the stored preference with ALL by name.
 */
package com.ixraro.travelalarm.client.android.core.service.notification;

/**
 * Which notices of a tracked alarm are spoken: only the first one, or all.
 */
public enum SpeechNotificationAlarmsEnum {
    ONLY_INITIAL, ALL
}
