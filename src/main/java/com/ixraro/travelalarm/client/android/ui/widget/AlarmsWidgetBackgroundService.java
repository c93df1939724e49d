/*
 * Does widget work off the main thread as an IntentService. Each incoming intent names one of
 * three actions. The handler injects dependencies and loads the ids of every placed alarms widget.
 * It then either marks each widget's list data as changed or rebuilds each widget's RemoteViews. A
 * rebuild attaches the remote list adapter, the empty view, the progress bar, the header buttons
 * and a click template for list rows, then pushes the views through AppWidgetManager. Progress
 * values come only from UPDATE_PROGRESS intents and are kept in fields of this instance. An
 * UPDATE_WIDGET handled by the same instance reuses them, while a fresh instance starts with the
 * bar hidden.
 */
package com.ixraro.travelalarm.client.android.ui.widget;

import android.app.IntentService;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.TaskStackBuilder;
import android.view.View;
import android.widget.RemoteViews;

import com.ixraro.android.common.logging.AndroidLogger;
import com.ixraro.android.common.logging.AndroidLoggerFactory;
import com.ixraro.travelalarm.client.android.R;
import com.ixraro.travelalarm.client.android.TravelAlarmApp;
import com.ixraro.travelalarm.client.android.activity.MainTabActivity;
import com.ixraro.travelalarm.client.android.activity.MainTabActivity;
import com.ixraro.travelalarm.client.android.common.modules.DependencyManager;
import com.ixraro.travelalarm.client.android.core.service.TravelAlarmBackgroundService;
import com.ixraro.travelalarm.client.android.core.service.TravelAlarmBackgroundService;
import com.ixraro.travelalarm.client.android.core.service.TravelAlarmBackgroundService;
import com.ixraro.travelalarm.client.android.core.service.billing.AdManager;
import com.ixraro.travelalarm.client.android.ui.AddOnsActivity;
import com.ixraro.travelalarm.client.android.ui.ConnectionDetailsActivity;
import com.ixraro.travelalarm.client.android.ui.ConnectionDetailsActivity;
import com.ixraro.travelalarm.client.android.ui.ConnectionDetailsFragment$Action;

import java.util.Random;

import javax.inject.Inject;

public class AlarmsWidgetBackgroundService extends IntentService {

    private static final AndroidLogger logger = AndroidLoggerFactory.getLogger(AlarmsWidgetBackgroundService.class);

    @Inject
    AppWidgetManager appWidgetManager;

    @Inject
    AdManager adManager;

    /**
     * Refilled at the start of every handled intent. When no widget is placed the array is empty
     * and both loops do nothing.
     */
    private int[] appWidgetIds;
    private boolean showProgress;
    private int progressCounter;
    private int progressCounterMax;
    /**
     * Source of PendingIntent request codes, used through nextRequestCode.
     */
    private Random random = new Random();

    /**
     * The simple class name becomes the name of IntentService's worker thread.
     */
    public AlarmsWidgetBackgroundService() {
        super(AlarmsWidgetBackgroundService.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        logger.debug("onHandleIntent {}", intent);

        // Below Ice Cream Sandwich the method returns before injection, so nothing at all is
        // updated.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            logger.debug("version lower than ice cream sandwich. Won't update widget.");
            return;
        }

        // Injection runs for each intent, and it must come before appWidgetManager is used on the
        // next line.
        DependencyManager.getInstance().inject(this);

        appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(this, AlarmsWidgetProvider.class));

        // Actions are compared with the enum constant names. Any other action only refreshes
        // appWidgetIds and changes nothing else.
        if (intent.getAction().equals(AlarmsWidgetBackgroundService$Action.UPDATE_ALARMS.name())) {
            refreshAlarmList();

        } else if (intent.getAction().equals(AlarmsWidgetBackgroundService$Action.UPDATE_WIDGET.name())) {
            updateAllWidgets();

        } else if (intent.getAction().equals(AlarmsWidgetBackgroundService$Action.UPDATE_PROGRESS.name())) {
            // Missing extras default to false and 0, so an UPDATE_PROGRESS intent without extras
            // hides the bar.
            showProgress = intent.getBooleanExtra(AlarmsWidgetBackgroundService$Param.SHOW_PROGRESS.name(), false);
            logger.debug("show progress bar : {}", showProgress);

            progressCounter = intent.getIntExtra(AlarmsWidgetBackgroundService$Param.PROGRESS_COUNTER.name(), 0);
            progressCounterMax = intent.getIntExtra(AlarmsWidgetBackgroundService$Param.PROGRESS_COUNTER_MAX.name(), 0);
            logger.debug("progress counter {}", progressCounter);

            updateAllWidgets();
        }
    }

    /**
     * Only marks alarms_list's data as changed, which makes the host ask the list's adapter for
     * fresh rows. The rest of the layout is left as it is.
     */
    private void refreshAlarmList() {
        for (int i = 0; i < appWidgetIds.length; i++) {
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds[i], R.id.alarms_list);
        }
    }

    private void updateAllWidgets() {
        for (int i = 0; i < appWidgetIds.length; i++) {
            updateWidget(appWidgetIds[i]);
        }
    }

    //-------------------------------------- widget binding functions --------------------------------------

    private void updateWidget(int appWidgetId) {
        // The extra carries the widget id to the RemoteViewsService. setData then encodes the
        // whole intent, extras included, as its data URI. This way intents for different widget
        // ids do not compare equal, and the system keeps a separate adapter for each widget.
        Intent intent = new Intent(this, AlarmsWidgetRemoteViewsService.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));

        // A fresh RemoteViews is built each time and replaces the widget's views in
        // updateAppWidget, so every binding below is applied again on every update.
        RemoteViews rv = new RemoteViews(getPackageName(), R.layout.widget_layout);
        rv.setRemoteAdapter(appWidgetId, R.id.alarms_list, intent);

        setupEmptyView(rv);
        updateProgressBar(rv);
        bindMainTabClick(rv);
        bindRefreshClick(rv);
        bindOpenAppClick(rv);

        appWidgetManager.updateAppWidget(appWidgetId, rv);
    }

    private void setupEmptyView(RemoteViews rv) {
        rv.setEmptyView(R.id.alarms_list, android.R.id.empty);
        rv.setTextViewText(android.R.id.empty, getString(R.string.WidgetFragmentNoAlarms));
        // The row click template is installed here, so list rows get their click only through
        // setupEmptyView.
        bindListItemTemplate(rv);
    }

    private void updateProgressBar(RemoteViews rv) {
        if (showProgress) {
            rv.setViewVisibility(R.id.progress_bar, View.VISIBLE);
            // For example, a counter of 3 with a max of 10 shows the bar 30 percent full.
            // Indeterminate mode is off.
            rv.setProgressBar(R.id.progress_bar, progressCounterMax, progressCounter, false);
        } else {
            rv.setViewVisibility(R.id.progress_bar, View.GONE);
        }
    }

    private void bindMainTabClick(RemoteViews rv) {

        // AdManager only decides whether the ad variant of the header button is visible. The click
        // below is bound to header_main_activity_button, not to the ad view.
        if (adManager.showAds()) {
            rv.setViewVisibility(R.id.header_main_activity_button_ad, View.VISIBLE);
        } else {
            rv.setViewVisibility(R.id.header_main_activity_button_ad, View.GONE);
        }

        // The stack is MainTabActivity on the alarms tab with AddOnsActivity on top. A tap opens
        // the add-ons screen, and Back returns to the alarms tab.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        Intent alarmsFragmentIntent = new Intent(this, MainTabActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        alarmsFragmentIntent.putExtra("FRAGMENT", MainTabActivity.Tab.ALARMS.name());
        stackBuilder.addNextIntent(alarmsFragmentIntent);
        stackBuilder.addNextIntent(new Intent(this, AddOnsActivity.class));
        rv.setOnClickPendingIntent(R.id.header_main_activity_button, stackBuilder.getPendingIntent(nextRequestCode(), PendingIntent.FLAG_UPDATE_CURRENT));
    }

    private void bindRefreshClick(RemoteViews rv) {
        // The refresh button starts TravelAlarmBackgroundService with the ALARMS_REFRESH action
        // and names the widget as the caller.
        Intent refreshIntent = new Intent(this, TravelAlarmBackgroundService.class);
        refreshIntent.setAction(TravelAlarmBackgroundService.Action.ALARMS_REFRESH.name());
        refreshIntent.putExtra(TravelAlarmBackgroundService.Param.CALLER.name(), TravelAlarmApp.Caller.ALARMS_WIDGET.name());
        rv.setOnClickPendingIntent(R.id.header_main_activity_button_refresh,
                PendingIntent.getService(this, nextRequestCode(), refreshIntent, PendingIntent.FLAG_UPDATE_CURRENT));
    }

    private void bindOpenAppClick(RemoteViews rv) {
        // Tapping the logo opens MainTabActivity with no tab extra and no back stack.
        Intent alarmsFragmentIntent = new Intent(this, MainTabActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        rv.setOnClickPendingIntent(R.id.header_top_img_logo, PendingIntent.getActivity(this, nextRequestCode(), alarmsFragmentIntent, PendingIntent.FLAG_UPDATE_CURRENT));
    }

    private void bindListItemTemplate(RemoteViews rv) {
        // Every list row shares this one template, which launches ConnectionDetailsActivity over
        // MainTabActivity on the alarms tab. A fill-in intent supplied for a row is merged into
        // the top intent of the stack.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        Intent resultIntent = new Intent(this, MainTabActivity.class);
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        resultIntent.putExtra("FRAGMENT", MainTabActivity.Tab.ALARMS.name());
        stackBuilder.addNextIntent(resultIntent);

        Intent detailsActivity = new Intent(this, ConnectionDetailsActivity.class);
        detailsActivity.putExtra(ConnectionDetailsActivity.Param.SHOW_FRAGMENT.name(), 0);
        detailsActivity.setAction(ConnectionDetailsFragment$Action.SHOW_ALARM.name());
        stackBuilder.addNextIntent(detailsActivity);

        rv.setPendingIntentTemplate(R.id.alarms_list, stackBuilder.getPendingIntent(nextRequestCode(), PendingIntent.FLAG_UPDATE_CURRENT));
    }

    private int nextRequestCode() {
        // A new random code for each PendingIntent keeps these PendingIntents distinct from one
        // another, so FLAG_UPDATE_CURRENT does not overwrite the extras of another button's intent
        // that has the same target.
        return random.nextInt();
    }
}
