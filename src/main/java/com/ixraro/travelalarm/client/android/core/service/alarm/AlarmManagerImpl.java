/*
 * Turns app alarms into exact RTC_WAKEUP system alarms. Every request builds its broadcast
 * PendingIntent the same way from the action and the alarm id, which is how cancel finds the alarm
 * that schedule set. The check alarm fires at the alarm's start time, and the control alarm one
 * minute after the connection's effective departure.
 */
package com.ixraro.travelalarm.client.android.core.service.alarm;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.ixraro.android.common.logging.AndroidLogger;
import com.ixraro.android.common.logging.AndroidLoggerFactory;
import com.ixraro.android.common.utils.DateUtil;
import com.ixraro.travelalarm.client.android.core.service.TravelAlarmBackgroundService;
import com.ixraro.travelalarm.client.android.core.service.WakefulTravelAlarmServiceStarter;
import com.ixraro.travelalarm.common.domain.Alarm;
import com.ixraro.travelalarm.common.domain.Connection;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Sets the system's wake-up alarms as broadcasts to WakefulTravelAlarmServiceStarter. The action
 * carries the alarm id as suffix ("ALARM_CHECK_12"), so each alarm has its own pending intent, and
 * the id also travels as the long extra the background service reads.
 */
@Singleton
public class AlarmManagerImpl implements AlarmManager {

    static final AndroidLogger logger = AndroidLoggerFactory.getLogger(AlarmManagerImpl.class);

    private final Context context;
    private final android.app.AlarmManager systemAlarmManager;

    @Inject
    public AlarmManagerImpl(Context context, android.app.AlarmManager systemAlarmManager) {
        this.context = context;
        this.systemAlarmManager = systemAlarmManager;
    }

    /**
     * Intents that differ only in their extras count as one PendingIntent, so the id in the action
     * is what keeps alarm 12's check apart from alarm 13's. The request code is 0 for all of them.
     */
    private PendingIntent pendingIntent(TravelAlarmBackgroundService.Action action, long alarmId) {
        Intent intent = new Intent(context, WakefulTravelAlarmServiceStarter.class);
        intent.setAction(action.name() + "_" + alarmId);
        intent.putExtra(TravelAlarmBackgroundService.Param.ALARM_ID.getKey(), alarmId);
        // FLAG_UPDATE_CURRENT reuses an existing matching PendingIntent and replaces its extras
        // with these.
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private void schedule(TravelAlarmBackgroundService.Action action, long alarmId, long when) {
        logger.debug("scheduling {} for alarm {} at {}", action, alarmId, when);
        // RTC_WAKEUP takes wall-clock milliseconds and wakes the device, and setExact keeps the
        // system from shifting the time. A new alarm with the same PendingIntent replaces the
        // earlier one.
        systemAlarmManager.setExact(android.app.AlarmManager.RTC_WAKEUP, when, pendingIntent(action, alarmId));
    }

    private void cancel(TravelAlarmBackgroundService.Action action, long alarmId) {
        PendingIntent pi = pendingIntent(action, alarmId);
        // Removes the scheduled alarm, then cancels the PendingIntent itself so that no matching
        // copy stays registered.
        systemAlarmManager.cancel(pi);
        pi.cancel();
    }

    @Override
    public void scheduleCheckAlarm(Alarm alarm, Connection connection) {
        schedule(TravelAlarmBackgroundService.Action.ALARM_CHECK, alarm.getId(), alarm.getStart().getTimeInMillis());
    }

    /**
     * Fires a minute after the effective departure.
     */
    @Override
    public void scheduleControlAlarm(Alarm alarm, Connection connection) {
        logger.debug("control after {}", DateUtil.formatDateTime(connection.getEffectiveDepartureTime()));
        schedule(TravelAlarmBackgroundService.Action.ALARM_CONTROL, alarm.getId(),
                connection.getEffectiveDepartureTime().getTimeInMillis() + 60000L);
    }

    @Override
    public void cancelCheckAlarm(long alarmId) {
        cancel(TravelAlarmBackgroundService.Action.ALARM_CHECK, alarmId);
    }

    @Override
    public void cancelControlAlarm(long alarmId) {
        cancel(TravelAlarmBackgroundService.Action.ALARM_CONTROL, alarmId);
    }
}
