/*
 * Builds the app's notices and posts them through the system notification service, which the
 * constructor fetches once. notifyStatus and notifyError share one builder, which applies the
 * vibration and light preferences and the ringtone, and sets a tap target that opens the alarm's
 * details. notifyTrace builds a plain notice of its own. Each alarm's notice is posted and
 * cancelled under the alarm id cast to int, so a newer notice replaces the older one for the same
 * alarm. Speech starts only after the status notice has been posted.
 */
package com.ixraro.travelalarm.client.android.core.service.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.ixraro.travelalarm.client.android.R;
import com.ixraro.travelalarm.client.android.common.PreferencesDAO;
import com.ixraro.travelalarm.client.android.common.utils.RingtoneHelper;
import com.ixraro.travelalarm.client.android.core.service.TravelAlarmBackgroundService;
import com.ixraro.travelalarm.client.android.core.service.WakefulTravelAlarmServiceStarter;
import com.ixraro.travelalarm.client.android.ui.ConnectionDetailsActivity;
import com.ixraro.travelalarm.client.android.ui.ConnectionDetailsFragment$Action;
import com.ixraro.travelalarm.common.domain.Alarm;
import com.ixraro.travelalarm.common.domain.Connection;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Posts the notifications with the user's sound, vibration and lights; the status notice is also
 * spoken when the alarm and the speech preference ask for it.
 */
@Singleton
public class NotificationManagerImpl implements NotificationManager {

    /**
     * A fixed slot for trace notices, so each new trace replaces the previous one instead of
     * piling up.
     */
    static final int TRACE_ID = Integer.MAX_VALUE;

    private final Context context;
    private final PreferencesDAO preferences;
    private final RingtoneHelper ringtoneHelper;
    private final SpeechNotificationService speechNotificationService;
    private final android.app.NotificationManager systemNotificationManager;

    @Inject
    public NotificationManagerImpl(Context context, PreferencesDAO preferences, RingtoneHelper ringtoneHelper,
            SpeechNotificationService speechNotificationService) {
        this.context = context;
        this.preferences = preferences;
        this.ringtoneHelper = ringtoneHelper;
        this.speechNotificationService = speechNotificationService;
        this.systemNotificationManager = (android.app.NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * The PendingIntent request code is the alarm id, so each alarm gets its own tap target.
     * FLAG_UPDATE_CURRENT refreshes the extras of an existing target that has the same id.
     */
    private NotificationCompat.Builder builder(String ticker, Alarm alarm) {
        Intent show = new Intent(context, ConnectionDetailsActivity.class);
        show.setAction(ConnectionDetailsFragment$Action.SHOW_ALARM.name());
        show.putExtra(ConnectionDetailsActivity.Param.ALARM_ID.name(), alarm.getId());
        show.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        int defaults = 0;
        // Only an explicit TRUE turns vibration or lights on; null counts as off. Example: vibrate
        // TRUE and light null give DEFAULT_VIBRATE alone.
        if (Boolean.TRUE.equals(preferences.getMenuNotificationVibrate())) {
            defaults |= Notification.DEFAULT_VIBRATE;
        }
        if (Boolean.TRUE.equals(preferences.getMenuNotificationLight())) {
            defaults |= Notification.DEFAULT_LIGHTS;
        }
        Uri sound = ringtoneHelper.getSoundUri();
        // DEFAULT_SOUND is never added to the defaults, so the sound is always the ringtone's URI.
        // Auto-cancel removes the notice when it is tapped.
        return new NotificationCompat.Builder(context).setSmallIcon(R.drawable.ic_stat_travelalarm).setTicker(ticker)
                .setWhen(System.currentTimeMillis()).setAutoCancel(true).setDefaults(defaults).setSound(sound)
                .setContentIntent(PendingIntent.getActivity(context, (int) alarm.getId(), show, PendingIntent.FLAG_UPDATE_CURRENT));
    }

    @Override
    public void notifyStatus(String ticker, String title, String text, Alarm alarm, Connection connection) {
        NotificationCompat.Builder builder = builder(ticker, alarm).setContentTitle(title).setContentText(text);
        if (Boolean.TRUE.equals(alarm.getTrackingActive())) {
            Intent deactivate = new Intent(context, WakefulTravelAlarmServiceStarter.class);
            // All these deactivate PendingIntents share request code 0, so the alarm id in the
            // action string is what keeps each alarm's intent distinct. Without it, one alarm's
            // deactivate button would carry another alarm's id.
            deactivate.setAction(TravelAlarmBackgroundService.Action.ALARM_DEACTIVATE.name() + "_" + alarm.getId());
            deactivate.putExtra(TravelAlarmBackgroundService.Param.ALARM_ID.getKey(), alarm.getId());
            builder.addAction(0, context.getString(R.string.deactivate_alarm_item),
                    PendingIntent.getBroadcast(context, 0, deactivate, PendingIntent.FLAG_UPDATE_CURRENT));
        }
        systemNotificationManager.notify((int) alarm.getId(), builder.build());

        // A missing or other preference value counts as not ALL. Example: ONLY_INITIAL with
        // userNotified TRUE stays silent, while userNotified null is spoken. With ALL, every
        // notice is spoken while the alarm's speech is enabled.
        boolean speakAll = SpeechNotificationAlarmsEnum.ALL.name().equals(preferences.getSpeechNotificationAlarms());
        if (Boolean.TRUE.equals(alarm.getSpeechNotificationEnabled())
                && (speakAll || !Boolean.TRUE.equals(alarm.getUserNotified()))) {
            speechNotificationService.talkToUser(connection);
        }
    }

    @Override
    public void notifyError(String ticker, RemoteViews content, Alarm alarm, Connection connection) {
        // Posted under the same id as the status notice, so an error replaces it.
        Notification notification = builder(ticker, alarm).setContent(content).build();
        systemNotificationManager.notify((int) alarm.getId(), notification);
    }

    @Override
    public void notifyTrace(String ticker, String title, String text) {
        // No defaults or sound are set here, and the tap target is an empty intent.
        Notification notification = new NotificationCompat.Builder(context).setSmallIcon(R.drawable.ic_stat_travelalarm)
                .setTicker(ticker).setContentTitle(title).setContentText(text).setWhen(System.currentTimeMillis())
                .setContentIntent(PendingIntent.getActivity(context, 0, new Intent(), 0)).build();
        systemNotificationManager.notify(TRACE_ID, notification);
    }

    @Override
    public void cancel(long alarmId) {
        systemNotificationManager.cancel((int) alarmId);
    }
}
