/*
 * Declares scheduling and cancelling of the two system alarms that belong to each app alarm.
 * Cancelling takes only the alarm id, so the implementation must rebuild the same pending intent
 * from that id.
 */
package com.ixraro.travelalarm.client.android.core.service.alarm;

import com.ixraro.travelalarm.common.domain.Alarm;
import com.ixraro.travelalarm.common.domain.Connection;

/**
 * The system alarms of an alarm: its check before departure and its control after departure.
 */
public interface AlarmManager {

    void scheduleCheckAlarm(Alarm alarm, Connection connection);

    void scheduleControlAlarm(Alarm alarm, Connection connection);

    void cancelCheckAlarm(long alarmId);

    void cancelControlAlarm(long alarmId);
}
