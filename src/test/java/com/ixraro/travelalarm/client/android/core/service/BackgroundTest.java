/*
 * Robolectric tests of the background side against the LocalTimetable server: scheduling and
 * running alarm checks, notifications, speech output, rescheduling at boot, the widget, the
 * DashClock extension and the upload of error reports. Most tests write one train with
 * trainInMinutes, create an alarm with Trips.createAlarmOnNextDeparture, and then deliver
 * scheduled alarms by hand. fire finds the matching PendingIntent in the shadow AlarmManager,
 * cancels it and hands its intent to WakefulTravelAlarmServiceStarter. runStartedService then
 * takes the next started intent for TravelAlarmBackgroundService and runs doWakefulWork on the
 * test thread. The shadow's lists of scheduled alarms and started services are the state these
 * helpers consume in order.
 */
package com.ixraro.travelalarm.client.android.core.service;

import static com.ixraro.travelalarm.client.android.LocalTimetable.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;

import com.ixraro.travelalarm.client.android.LocalTimetable;
import com.ixraro.travelalarm.client.android.ui.ConnectionDetailsFragment;
import com.ixraro.travelalarm.client.android.ui.Trips;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowTextToSpeech;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;

import com.google.android.apps.dashclock.api.ExtensionData;
import com.google.android.apps.dashclock.api.internal.IExtension;
import com.google.android.apps.dashclock.api.internal.IExtensionHost;
import com.ixraro.travelalarm.client.android.ui.dashclock.TravelAlarmDashClockExtension;
import com.ixraro.travelalarm.client.android.ui.widget.AlarmsWidgetRemoteViewsService$WidgetRemoteViewsFactory;

import java.io.File;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {

    /**
     * The rule gives each test a fresh timetable copy, an empty uploads directory and the proxy
     * settings.
     */
    @Rule
    public LocalTimetable server = new LocalTimetable();

    static ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
    }

    static String firstAction() {
        // Reads the action of the first scheduled alarm's saved intent; get(0) throws when nothing
        // is scheduled.
        return shadowOf(alarms().getScheduledAlarms().get(0).operation).getSavedIntent().getAction();
    }

    @Test
    public void creatingAnAlarmSchedulesItsCheck() throws Exception {
        server.trainInMinutes(90, "0");
        ConnectionDetailsFragment fragment = Trips.createAlarmOnNextDeparture();
        // Only the prefix is compared, because the action carries more text after "ALARM_CHECK_".
        assertTrue(firstAction(), firstAction().startsWith("ALARM_CHECK_"));
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Delivers the scheduled alarm with the given action prefix as the system would, and runs the work it starts. */
    static void fire(String actionPrefix) {
        // The first alarm whose action starts with the prefix is delivered, and any later matches
        // are left scheduled.
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms().getScheduledAlarms()) {
            Intent fired = shadowOf(alarm.operation).getSavedIntent();
            if (fired.getAction().startsWith(actionPrefix)) {
                ((AlarmManager) app().getSystemService(Context.ALARM_SERVICE)).cancel(alarm.operation);
                // The receiver only queues a service start on the shadow application;
                // runStartedService is what runs that work.
                new WakefulTravelAlarmServiceStarter().onReceive(app(), fired);
                runStartedService();
                return;
            }
        }
        // Reaching this line means no scheduled alarm had the prefix.
        throw new AssertionError("no alarm " + actionPrefix);
    }

    /** The next intent started for the service, skipping the widget's updates. */
    static Intent started(Class<?> service) {
        Intent started;
        // Each call consumes intents from the shadow's queue, so the skipped intents, such as the
        // widget's updates, are lost for later calls as well.
        do {
            started = shadowOf(app()).getNextStartedService();
        } while (!started.getComponent().getClassName().equals(service.getName()));
        return started;
    }

    static void runStartedService() {
        Intent started = started(TravelAlarmBackgroundService.class);
        // create runs onCreate, and doWakefulWork is then called directly, so the work finishes
        // before the method returns.
        TravelAlarmBackgroundService service = Robolectric.buildService(TravelAlarmBackgroundService.class, started).create().get();
        service.doWakefulWork(started);
    }

    static String notificationText() {
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        // Title and text are joined with " | " so that one contains check can span both, for
        // example a title ending in "+7" followed by the text "Departure: 10:27".
        return n.extras.getString(Notification.EXTRA_TITLE) + " | " + n.extras.getString(Notification.EXTRA_TEXT);
    }

    @Test
    public void theCheckOfADelayedConnectionPostsANotificationWithTheDelay() throws Exception {
        String time = server.trainInMinutes(90, "7");
        Trips.createAlarmOnNextDeparture();
        fire("ALARM_CHECK_");
        // The expected departure is the timetable time plus the delay: "10:20" plus 7 minutes
        // gives "10:27". LocalTime prints HH:mm when the seconds are zero.
        assertTrue(notificationText(), notificationText().contains("+7 | Departure: " + java.time.LocalTime.parse(time).plusMinutes(7)));
    }

    @Test
    public void withSpeechOnTheStatusTextIsSpoken() throws Exception {
        // commit writes synchronously, so the preference is already set when the check runs.
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putBoolean("PREFERRED_SPEECH_NOTIFICATION", true).commit();
        // Marking English as available lets the app's language check succeed under Robolectric.
        ShadowTextToSpeech.addLanguageAvailability(Locale.ENGLISH);
        server.trainInMinutes(90, "7");
        Trips.createAlarmOnNextDeparture();
        fire("ALARM_CHECK_");
        // The engine reports its start only once the speech thread waits for it, as on a device.
        waitFor(() -> Thread.getAllStackTraces().entrySet().stream().anyMatch(e -> e.getKey().getState() == Thread.State.WAITING
                && java.util.Arrays.stream(e.getValue()).anyMatch(f -> f.getMethodName().equals("initialize"))));
        // onInit(SUCCESS) is sent on every poll while an engine exists, until the shadow records a
        // spoken text.
        waitFor(() -> {
            TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
            if (tts != null) {
                shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
            }
            return tts != null && shadowOf(tts).getLastSpokenText() != null;
        });
        String spoken = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText();
        // The spoken status must name the destination and the 7-minute delay.
        assertTrue(spoken, spoken.contains("Aalen") && spoken.contains("7 minutes late"));
    }

    @Test
    public void bootReschedulesTheChecks() throws Exception {
        server.trainInMinutes(90, "0");
        Trips.createAlarmOnNextDeparture();
        // Every alarm is cancelled first, so any alarm found after the boot event was scheduled by
        // the boot handling.
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms().getScheduledAlarms()) {
            ((AlarmManager) app().getSystemService(Context.ALARM_SERVICE)).cancel(alarm.operation);
        }
        // The boot event schedules an ALARM_RECALCULATE alarm, and firing it must schedule the
        // check again.
        new EventReceiver().onReceive(app(), new Intent(Intent.ACTION_BOOT_COMPLETED));
        fire("ALARM_RECALCULATE");
        assertTrue(firstAction(), firstAction().startsWith("ALARM_CHECK_"));
    }

    @Test
    public void theWidgetListsTheAlarms() throws Exception {
        server.trainInMinutes(90, "0");
        Trips.createAlarmOnNextDeparture();
        AlarmsWidgetRemoteViewsService$WidgetRemoteViewsFactory factory = new AlarmsWidgetRemoteViewsService$WidgetRemoteViewsFactory(app());
        // onCreate loads the alarms; a count of 1 means the one created alarm.
        factory.onCreate();
        assertEquals(1, factory.getCount());
        assertTrue(factory.getViewAt(0) != null);
    }

    @Test
    public void theDashClockExtensionPublishesTheNextAlarm() throws Exception {
        server.trainInMinutes(90, "7");
        Trips.createAlarmOnNextDeparture();
        // A one-element array lets the anonymous host store the published data, since the local
        // variable itself must stay final.
        final ExtensionData[] published = new ExtensionData[1];
        // Only publishUpdate records anything; the other host callbacks do nothing.
        IExtensionHost host = new IExtensionHost.Stub() {
            public void publishUpdate(ExtensionData data) {
                published[0] = data;
            }

            public void addWatchContentUris(String[] uris) {
            }

            public void setUpdateWhenScreenOn(boolean on) {
            }

            public void removeAllWatchContentUris() {
            }
        };
        // The service is created and bound, and asInterface wraps its binder so that the AIDL
        // calls below go straight to the extension.
        IExtension extension = IExtension.Stub.asInterface(Robolectric.buildService(TravelAlarmDashClockExtension.class).create().get().onBind(new Intent()));
        extension.onInitialize(host, false);
        extension.onUpdate(0);
        // The update may be published from another thread, so the test polls for it.
        waitFor(() -> published[0] != null);
        assertTrue(published[0].visible());
        assertTrue(published[0].expandedBody(), published[0].expandedBody().contains("RE 4711"));
    }

    @Test
    public void anErrorLogReachesTheLocalServer() throws Exception {
        // sendTrace is called only after the asynchronous logger has created its log file.
        waitFor(() -> com.ixraro.android.common.logging.AsyncFileLoggerThread.getLogFile() != null);
        RemoteReportingBackgroundService.sendTrace("sentByUser");
        // sendTrace only starts the reporting service; its work is then run by hand on the test
        // thread.
        Intent started = started(RemoteReportingBackgroundService.class);
        Robolectric.buildService(RemoteReportingBackgroundService.class, started).create().get().doWakefulWork(started);
        File[] stored = server.uploads.listFiles();
        // After the one report, the server must hold exactly two stored uploads.
        assertEquals(2, stored.length);
    }
}
