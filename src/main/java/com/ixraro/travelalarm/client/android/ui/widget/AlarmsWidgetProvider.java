/*
 * Receives the alarms widget's broadcasts. Every onReceive injects the Tracker before the base
 * AppWidgetProvider dispatches to the callbacks below. Those callbacks report the widget being
 * enabled or disabled to the tracker and hand each update to AlarmsWidgetBackgroundService.
 */
package com.ixraro.travelalarm.client.android.ui.widget;

import android.annotation.TargetApi;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.ixraro.android.common.analytics.Tracker;
import com.ixraro.android.common.logging.AndroidLogger;
import com.ixraro.android.common.logging.AndroidLoggerFactory;
import com.ixraro.travelalarm.client.android.common.modules.DependencyManager;

import javax.inject.Inject;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class AlarmsWidgetProvider extends AppWidgetProvider {

    private static final AndroidLogger logger = AndroidLoggerFactory.getLogger(AlarmsWidgetProvider.class);

    @Inject
    Tracker mTracker;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Injection must come before super.onReceive, because onEnabled and onDisabled use
        // mTracker during that call.
        DependencyManager.getInstance().inject(this);
        logger.debug("onReceive, {}", intent);
        super.onReceive(context, intent);
    }

    @Override
    public void onEnabled(Context context) {
        logger.debug("onEnabled");
        mTracker.trackEvent("widget", "enabled", "", 0, false);
    }

    @Override
    public void onDisabled(Context context) {
        logger.debug("onDisabled");
        mTracker.trackEvent("widget", "disabled", "", 0, false);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager,
                         int[] appWidgetIds) {
        logger.debug("onUpdate");
        // The ids passed in are not used. The service looks up all widget ids itself and rebuilds
        // every widget.
        Intent intent = new Intent(context, AlarmsWidgetBackgroundService.class);
        intent.setAction(AlarmsWidgetBackgroundService$Action.UPDATE_WIDGET.name());
        context.startService(intent);
    }
}
