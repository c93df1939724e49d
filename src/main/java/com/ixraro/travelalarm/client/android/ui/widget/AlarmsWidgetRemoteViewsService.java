/*
 * Android service that gives each widget collection request a new factory built on the application
 * context. Its logger is visible to the package so the factory can log reloads.
 */
package com.ixraro.travelalarm.client.android.ui.widget;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViewsService;

import com.ixraro.android.common.logging.AndroidLogger;
import com.ixraro.android.common.logging.AndroidLoggerFactory;

/**
 * RemoteViewsService exists only from API level 11, which is why the target annotation is here.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class AlarmsWidgetRemoteViewsService extends RemoteViewsService {
    static final AndroidLogger logger = AndroidLoggerFactory.getLogger(AlarmsWidgetRemoteViewsService.class);

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new AlarmsWidgetRemoteViewsService$WidgetRemoteViewsFactory(getApplicationContext());
    }

}
