/*
 * Handles broadcasts by their action. On boot, and only if a development property is true, it
 * schedules a wakeup alarm six minutes ahead that triggers recalculation. Test actions start
 * TravelAlarmBackgroundService to recalculate, cancel alarms or run a dynamic test. A
 * package-replaced broadcast for this app is only logged. Dependencies are injected at the start
 * of every onReceive, before any branch can use calendarProvider or alarmManager.
 */
package com.ixraro.travelalarm.client.android.core.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixraro.android.common.logging.AndroidLogger;
import com.ixraro.android.common.logging.AndroidLoggerFactory;
import com.ixraro.android.common.properties.PropertyLoader;
import com.ixraro.android.common.utils.DateUtil;
import com.ixraro.travelalarm.client.android.TravelAlarmApp;
import com.ixraro.travelalarm.client.android.common.modules.DependencyManager;

import java.util.Calendar;

import javax.inject.Inject;
import javax.inject.Provider;

public class EventReceiver extends BroadcastReceiver {

    private static final AndroidLogger logger = AndroidLoggerFactory
            .getLogger(EventReceiver.class);

    @Inject
    Provider<Calendar> calendarProvider;
    @Inject
    AlarmManager alarmManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        logger.info("Event received: {}", intent.getAction());

        DependencyManager.getInstance().inject(this);

        // With the property false, a boot broadcast matches none of the later actions, so nothing
        // happens.
        if (PropertyLoader.getInstance().getBooleanProperty(
                TravelAlarmApp.AppProperties.DEV_EVENT_ON_BOOT.getPropertyName())
                && Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            scheduleDeferredRecalculation(context);

        } else if (Intent.ACTION_PACKAGE_REPLACED.equals(intent.getAction())) {

            // The scheme-specific part of a package URI is the package name, so only a replacement
            // of this app is logged.
            if (intent.getData().getSchemeSpecificPart().equals(
                    context.getPackageName())) {
                logger.debug("travelalarm has been replaced");

            }
        } else if (intent.getAction().equals("com.ixraro.intent.action.TEST_RESCHEDULING")) {
            recalculateAlarms(context);

        } else if (intent.getAction()
                .equals("com.ixraro.intent.action.TEST_CANCEL_ALARMS")) {
            logger.info("cancel alarms");

            Intent i = new Intent(context, TravelAlarmBackgroundService.class);
            i.setAction(TravelAlarmBackgroundService.Action.ALARMS_CANCEL.name());
            context.startService(i);

        } else if (intent.getAction().equals("com.ixraro.intent.action.TEST_DYNAMIC")) {

            Intent i = new Intent(context, TravelAlarmBackgroundService.class);
            i.setAction(TravelAlarmBackgroundService.Action.TEST_DYNAMIC.name());
            context.startService(i);
        }

    }

    private void scheduleDeferredRecalculation(Context context) {
        logger.trace("recalculateAlarmsDeferred");

        // Example: a boot at 10:00 sets a wakeup alarm for 10:06.
        Calendar startTime = calendarProvider.get();
        int intervalInMinutes = 6;
        startTime.add(Calendar.MINUTE, intervalInMinutes);

        Intent alarmReceiverIntent = new Intent(context,
                WakefulTravelAlarmServiceStarter.class);
        alarmReceiverIntent.setAction(TravelAlarmBackgroundService.Action.ALARM_RECALCULATE.name());

        // Request code 0 with FLAG_UPDATE_CURRENT reuses the same pending broadcast on every boot,
        // so set replaces the earlier alarm rather than adding another.
        PendingIntent recurringReminder = PendingIntent.getBroadcast(context,
                0, alarmReceiverIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        // RTC_WAKEUP uses wall-clock time and wakes the device; the broadcast goes to
        // WakefulTravelAlarmServiceStarter, not straight to the service.
        alarmManager.set(AlarmManager.RTC_WAKEUP,
                startTime.getTimeInMillis(), recurringReminder);

        if (logger.isDebugEnabled()) {
            logger.debug("registered deferred alarm : firing at {}",
                    DateUtil.formatDateTime(startTime));
        }
    }

    /**
     * Starts the service at once with the recalculate action, without the delay used on boot.
     */
    private void recalculateAlarms(Context context) {
        logger.info("recalculateAlarms");

        Intent i = new Intent(context, TravelAlarmBackgroundService.class);
        i.setAction(TravelAlarmBackgroundService.Action.ALARM_RECALCULATE.name());
        context.startService(i);
    }

}
