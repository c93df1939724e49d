/*
 * Forwards each start request to a wakeful background worker and then stops, so the work runs
 * under a wake lock while this service itself lives only briefly.
 */
package com.ixraro.travelalarm.client.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.commonsware.cwac.wakeful.WakefulIntentService;
import com.ixraro.android.common.logging.AndroidLogger;
import com.ixraro.android.common.logging.AndroidLoggerFactory;
import com.ixraro.travelalarm.client.android.core.service.TravelAlarmBackgroundService;

public class TravelAlarmService extends Service {


    private static final AndroidLogger logger = AndroidLoggerFactory.getLogger(TravelAlarmService.class);

    @Override
    public void onStart(Intent intent, int startId) {
        logger.info("onStart: {}", intent.getAction());
        // The copy keeps the incoming action and extras; only the target class is replaced, so the
        // background service gets the same request.
        Intent serviceIntent = new Intent(intent);
        serviceIntent.setClass(getApplicationContext(), TravelAlarmBackgroundService.class);
        WakefulIntentService.sendWakefulWork(getApplicationContext(), serviceIntent);
        // Stopping at once is fine because the work now belongs to the background service.
        stopSelf();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not offered; only started use is handled.
        return null;
    }
}
