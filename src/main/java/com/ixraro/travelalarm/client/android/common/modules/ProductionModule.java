/*
 * Configures the app's object graph. The @Module annotation names the types that may be injected,
 * the included AndroidServicesModule and the classes given static injection, and each @Provides
 * method tells the graph how to build one type or which implementation to use for it. The Context
 * and database version passed to the constructor feed these methods, and each DAO provider opens
 * its DAO with that version before returning it. Methods marked @Singleton run once per graph and
 * the rest on each injection; several interface bindings just return an implementation the graph
 * builds itself.
 */
package com.ixraro.travelalarm.client.android.common.modules;

import android.content.Context;
import android.content.SharedPreferences;

import com.squareup.otto.ThreadEnforcer;
import com.ixraro.android.common.analytics.Tracker;
import com.ixraro.android.common.analytics.impl.GoogleAnalyticsTrackerImpl;
import com.ixraro.android.common.utils.DateUtil;
import com.ixraro.travelalarm.client.android.R;
import com.ixraro.travelalarm.client.android.TravelAlarmApp;
import com.ixraro.travelalarm.client.android.activity.MainTabActivity;
import com.ixraro.travelalarm.client.android.common.AndroidBus;
import com.ixraro.travelalarm.client.android.common.PreferencesDAO;
import com.ixraro.travelalarm.client.android.common.exception.ExceptionHandler;
import com.ixraro.travelalarm.client.android.common.exception.ExceptionHandlerImpl;
import com.ixraro.travelalarm.client.android.common.utils.AndroidRingtoneManager;
import com.ixraro.travelalarm.client.android.common.utils.AndroidRingtoneManagerImpl;
import com.ixraro.travelalarm.client.android.common.utils.LineStopUtils;
import com.ixraro.travelalarm.client.android.common.utils.Meta;
import com.ixraro.travelalarm.client.android.core.data.connectors.BahnConnector;
import com.ixraro.travelalarm.client.android.core.data.connectors.BahnConnectorImpl;
import com.ixraro.travelalarm.client.android.core.data.connectors.content.BahnDbNavigatorXmlContentImpl;
import com.ixraro.travelalarm.client.android.core.data.db.ExtendedAddOnDao;
import com.ixraro.travelalarm.client.android.core.data.db.ExtendedAlarmDao;
import com.ixraro.travelalarm.client.android.core.data.db.ExtendedConnectionDao;
import com.ixraro.travelalarm.client.android.core.data.db.ExtendedStopDao;
import com.ixraro.travelalarm.client.android.core.data.provider.SearchProvider;
import com.ixraro.travelalarm.client.android.core.service.EventReceiver;
import com.ixraro.travelalarm.client.android.core.service.RemoteReportingBackgroundService;
import com.ixraro.travelalarm.client.android.core.service.TravelAlarmBackgroundService;
import com.ixraro.travelalarm.client.android.core.service.TravelAlarmService;
import com.ixraro.travelalarm.client.android.core.service.TravelAlarmServiceImpl;
import com.ixraro.travelalarm.client.android.core.service.alarm.AlarmManager;
import com.ixraro.travelalarm.client.android.core.service.alarm.AlarmManagerImpl;
import com.ixraro.travelalarm.client.android.core.service.billing.AdManager;
import com.ixraro.travelalarm.client.android.core.service.billing.AdManagerImpl;
import com.ixraro.travelalarm.client.android.core.service.billing.AddOnsService;
import com.ixraro.travelalarm.client.android.core.service.billing.IabHelper;
import com.ixraro.travelalarm.client.android.core.service.billing.util.AddOnsServiceImpl;
import com.ixraro.travelalarm.client.android.core.service.billing.util.IabHelperImpl;
import com.ixraro.travelalarm.client.android.core.service.notification.NotificationManager;
import com.ixraro.travelalarm.client.android.core.service.notification.NotificationManagerImpl;
import com.ixraro.travelalarm.client.android.core.service.notification.SpeechNotificationService;
import com.ixraro.travelalarm.client.android.core.service.notification.SpeechNotificationServiceImpl;
import com.ixraro.travelalarm.client.android.core.service.notification.TextToSpeechService;
import com.ixraro.travelalarm.client.android.core.service.notification.TextToSpeechServiceImpl;
import com.ixraro.travelalarm.client.android.ui.AddOnsActivity;
import com.ixraro.travelalarm.client.android.ui.AddOnsFragment;
import com.ixraro.travelalarm.client.android.ui.AlarmTimePickerActivity;
import com.ixraro.travelalarm.client.android.ui.AlarmsFragment;
import com.ixraro.travelalarm.client.android.ui.AppInfoActivity;
import com.ixraro.travelalarm.client.android.ui.AppInfoChangesFragment;
import com.ixraro.travelalarm.client.android.ui.AppInfoContactFragment;
import com.ixraro.travelalarm.client.android.ui.AppInfoEulaFragment;
import com.ixraro.travelalarm.client.android.ui.AppInfoLicensesFragment;
import com.ixraro.travelalarm.client.android.ui.AppInfoTechFragment;
import com.ixraro.travelalarm.client.android.ui.ConnectionDetailsActivity;
import com.ixraro.travelalarm.client.android.ui.ConnectionDetailsFragment;
import com.ixraro.travelalarm.client.android.ui.ConnectionSearchFragment;
import com.ixraro.travelalarm.client.android.ui.ConnectionSearchResultsActivity;
import com.ixraro.travelalarm.client.android.ui.LineFragment;
import com.ixraro.travelalarm.client.android.ui.SpeechNotificationPreferenceActivity;
import com.ixraro.travelalarm.client.android.ui.StopsActivity;
import com.ixraro.travelalarm.client.android.ui.WelcomeScreenActivity;
import com.ixraro.travelalarm.client.android.ui.adapter.AlarmsAdapter;
import com.ixraro.travelalarm.client.android.ui.adapter.ConnectionAdapter;
import com.ixraro.travelalarm.client.android.ui.adapter.ConnectionPresentationHelper;
import com.ixraro.travelalarm.client.android.ui.dashclock.TravelAlarmDashClockExtension;
import com.ixraro.travelalarm.client.android.ui.dialog.ConfirmationDialogFragment;
import com.ixraro.travelalarm.client.android.ui.dialog.DelayPickerDialogActivity;
import com.ixraro.travelalarm.client.android.ui.dialog.HintDialogActivity;
import com.ixraro.travelalarm.client.android.ui.dialog.RemoveAdsDialogActivity;
import com.ixraro.travelalarm.client.android.ui.dialog.SelectWeekdaysDialogFragment;
import com.ixraro.travelalarm.client.android.ui.dialog.TimePickerFragment;
import com.ixraro.travelalarm.client.android.ui.dialog.TransTypeDialogFragment;
import com.ixraro.travelalarm.client.android.ui.preferences.CustomPreferenceActivity;
import com.ixraro.travelalarm.client.android.ui.preferences.NotificationThresholdPreferenceActivity;
import com.ixraro.travelalarm.client.android.ui.widget.AlarmsWidgetBackgroundService;
import com.ixraro.travelalarm.client.android.ui.widget.AlarmsWidgetProvider;
import com.ixraro.travelalarm.client.android.ui.widget.AlarmsWidgetRemoteViewsService$WidgetRemoteViewsFactory;
import com.ixraro.travelalarm.common.domain.DbHelper;
import com.ixraro.travelalarm.common.domain.SettingsDAO;
import com.ixraro.travelalarm.common.resource.ConnectionSearchRequest;
import com.ixraro.travelalarm.common.utils.SettingsHelper;

import dagger.Module;
import dagger.Provides;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * The injects list fixes which types this module accepts for field injection, so a new injected
 * activity, fragment or service needs its class added here or the graph rejects it. The
 * staticInjections classes are only filled once the graph's static injection is triggered.
 */
@Module(

        injects = { TravelAlarmApp.class,
        // Welcome Screen
        WelcomeScreenActivity.class,
        // App info
        AppInfoActivity.class, AppInfoContactFragment.class,
        AppInfoTechFragment.class, AppInfoEulaFragment.class,
        AppInfoLicensesFragment.class, AppInfoChangesFragment.class,
        // Main tabs
        MainTabActivity.class,
        // Search Connection
        ConnectionSearchFragment.class,
        // Alarms Screen,
        AlarmsFragment.class,
        // Search Results,
        ConnectionSearchResultsActivity.class,
        // Connection Details,
        ConnectionDetailsActivity.class, ConnectionDetailsFragment.class,
        // Delay Picker,
        DelayPickerDialogActivity.class,
        // Line,
        LineFragment.class, StopsActivity.class,
        // Alarm Time Picker,
        AlarmTimePickerActivity.class,
        // Addons,
        AddOnsFragment.class, AddOnsActivity.class, AddOnsServiceImpl.class,
        RemoveAdsDialogActivity.class,
        AdManagerImpl.class,
        // Common Preferences (Settings)
        CustomPreferenceActivity.class,
        // Notification Threshold Preferences
        NotificationThresholdPreferenceActivity.class,
        // Speech Notification Preferences
        SpeechNotificationPreferenceActivity.class,
        // Dialogs
        TransTypeDialogFragment.class,
        ConfirmationDialogFragment.class,
        SelectWeekdaysDialogFragment.class,
        TimePickerFragment.class,
        HintDialogActivity.class,
        // Others
        SearchProvider.class, TravelAlarmBackgroundService.class,
        EventReceiver.class, RemoteReportingBackgroundService.class,
        // Widgets
        AlarmsWidgetProvider.class,
        AlarmsWidgetRemoteViewsService$WidgetRemoteViewsFactory.class,
        AlarmsWidgetBackgroundService.class,
        // Others
        TravelAlarmDashClockExtension.class },

        includes = {
        // Android Services module
        AndroidServicesModule.class },
        
        // Static classes injection, just inject
        staticInjections = {LineStopUtils.class, DbHelper.class, DateUtil.class}
)

public class ProductionModule {

    // Handed out by provideContext and also used directly by provideIabHelper; it is kept for the
    // module's lifetime.
    private final Context context;
    // Schema version passed to open on every DAO this module creates, so all of them open with the
    // same number.
    private int dbVersion;

    // Both values must be known before the graph is built, because the providers read them the
    // first time a DAO or the Context is requested.
    public ProductionModule(Context context, int dbVersion) {
        this.context = context;
        this.dbVersion = dbVersion;
    }

    // Returns the constructor's Context as is; as a singleton it is the one Context every
    // dependent binding receives.
    @Provides
    @Singleton
    Context provideContext() {
        return context;
    }

    // ThreadEnforcer.ANY makes Otto skip its thread check, so posting and registering work from
    // any thread, not only the main one.
    @Provides
    @Singleton
    AndroidBus provideBus() {
        return new AndroidBus(ThreadEnforcer.ANY);
    }

    // Binds the interface to TravelAlarmServiceImpl, which the graph builds through its own
    // binding; this method only narrows the type.
    @Provides
    @Singleton
    public TravelAlarmService provideTravelAlarmService(
            final TravelAlarmServiceImpl impl) {
        return impl;
    }

    // Wraps the injected content object in a new BahnConnectorImpl; @Singleton keeps that to one
    // connector per graph.
    @Provides
    @Singleton
    public BahnConnector provideBahnConnector(
            final BahnDbNavigatorXmlContentImpl content) {
        return new BahnConnectorImpl(content);
    }

    // Builds the connection DAO with a Calendar provider and opens it with dbVersion before
    // returning it, so dependents never receive an unopened DAO.
    @Provides
    @Singleton
    public final ExtendedConnectionDao provideConnectionDao(
            final Context context, final Provider<Calendar> calendarProvider) {
        ExtendedConnectionDao connectionDao = new ExtendedConnectionDao(context, calendarProvider);
        // Opened here because, as a singleton, this is the one point where the graph touches the
        // DAO before handing the same instance to every dependent.
        connectionDao.open(dbVersion);
        return connectionDao;
    }

    // Same pattern as the connection DAO: construct it with the Context, open it with dbVersion,
    // and return the opened instance.
    @Provides
    @Singleton
    public final ExtendedAlarmDao provideAlarmDao(final Context context) {
        ExtendedAlarmDao alarmDao = new ExtendedAlarmDao(context);
        alarmDao.open(dbVersion);
        return alarmDao;
    }

    // Same construct-open-return pattern for the add-on DAO, cached once per graph.
    @Provides
    @Singleton
    public final ExtendedAddOnDao provideAddOnDao(final Context context) {
        ExtendedAddOnDao addOnDao = new ExtendedAddOnDao(context);
        addOnDao.open(dbVersion);
        return addOnDao;
    }

    // Returns the AlarmManagerImpl the graph built; the @Singleton here caches it under the
    // AlarmManager key.
    @Provides
    @Singleton
    public final AlarmManager provideAlarmManager(
            final AlarmManagerImpl alarmManager) {
        return alarmManager;
    }

    // Exposes NotificationManagerImpl under the NotificationManager interface, cached once per
    // graph.
    @Provides
    @Singleton
    public final NotificationManager provideNotificationManager(
            final NotificationManagerImpl notificationManager) {
        return notificationManager;
    }

    // Opens the settings store and seeds it: when loadSettings returns null, the defaults from
    // SettingsHelper.createDefault are inserted. Because the method is @Singleton, this check runs
    // once per graph; if an earlier insert was stored, loadSettings returns it and nothing is
    // inserted.
    @Provides
    @Singleton
    public final SettingsDAO provideSettingsDao(
            final Context context) {
        SettingsDAO settingsDAO = new SettingsDAO(context);
        settingsDAO.open(dbVersion);
        // open has to come first, since loadSettings and insert read and write the store it opens.
        if (settingsDAO.loadSettings() == null)
            settingsDAO.insert(SettingsHelper.createDefault());
        return settingsDAO;
    }

    // The stop DAO also receives the singleton BahnConnector and a Calendar provider, and it is
    // opened with dbVersion before it is returned.
    @Provides
    @Singleton
    public final ExtendedStopDao provideStopDao(final Context context,
                                                final BahnConnector bahnConnector,
                                                final Provider<Calendar> calendarProvider) {
        ExtendedStopDao connectionDao = new ExtendedStopDao(context,
                bahnConnector, calendarProvider);

        connectionDao.open(dbVersion);

        return connectionDao;
    }

    // Reads the tracking id from the analytics_tracking_id string resource, so the id lives in
    // resources rather than code; @Singleton keeps one tracker per graph.
    @Provides
    @Singleton
    public final Tracker provideTracker(final Context context) {
        return new GoogleAnalyticsTrackerImpl(context,
                context.getString(R.string.analytics_tracking_id), 0);
    }

    // Wraps the SharedPreferences from the graph and a Calendar provider, so the DAO can take the
    // current time on each use.
    @Provides
    @Singleton
    public final PreferencesDAO providePreferencesDAO(
            final SharedPreferences sharedPref,
            final Provider<Calendar> calendarProvider) {
        return new PreferencesDAO(sharedPref, calendarProvider);
    }

    // There is no @Singleton here or on the next method, so these bindings add no caching; any
    // sharing comes from the implementations' own bindings.
    @Provides
    public final TextToSpeechService provideTextToSpeechService(
            final TextToSpeechServiceImpl textToSpeechService) {
        return textToSpeechService;
    }

    @Provides
    public final SpeechNotificationService provideSpeechNotificationService(
            final SpeechNotificationServiceImpl speechNotificationService) {
        return speechNotificationService;
    }

    // Caches the ExceptionHandlerImpl under the interface, so the whole graph reports through one
    // handler.
    @Provides
    @Singleton
    public final ExceptionHandler provideExceptionHandler(
            final ExceptionHandlerImpl handler) {
        return handler;
    }

    // Constructs a new AndroidRingtoneManagerImpl; @Singleton limits that to once per graph.
    @Provides
    @Singleton
    public final AndroidRingtoneManager provideRingtoneManager() {
        return new AndroidRingtoneManagerImpl();
    }

    // Not cached here; each injection of AddOnsService gets whatever the AddOnsServiceImpl binding
    // yields.
    @Provides
    public final AddOnsService provideAddOnsService(final AddOnsServiceImpl addOnsService) {
        return addOnsService;
    }

    // Builds a fresh IabHelperImpl on every injection from the module's own context field, calling
    // Meta.loadMeta() again each time.
    @Provides
    public final IabHelper provideIabHelper() {
        return new IabHelperImpl(context, Meta.loadMeta());
    }

    // An uncached pass-through to AdManagerImpl, like provideAddOnsService.
    @Provides
    public final AdManager provideAdManager(final AdManagerImpl adManager) {
        return adManager;
    }

    // Returns a new factory per injection. The factory keeps the Provider, not a helper, so each
    // adapter it creates gets its helper from a separate get.
    @Provides
    public AlarmsAdapter.Factory provideAlarmsAdapterFactory(final Provider<ConnectionPresentationHelper> providerConnectionPresentationHelperProvider) {
        return new AlarmsAdapterFactory(this, providerConnectionPresentationHelperProvider);
    }

    // The same Provider-holding factory as above, for connection lists.
    @Provides
    public ConnectionAdapter.Factory provideConnectionAdapterFactory(final Provider<ConnectionPresentationHelper> providerConnectionPresentationHelperProvider) {
        return new ConnectionAdapterFactory(this, providerConnectionPresentationHelperProvider);
    }

    // Unscoped, so each call returns Calendar.getInstance() for the current moment in the default
    // time zone and locale; this includes every Provider<Calendar>.get made by the DAOs.
    @Provides public Calendar provideCalendar() {
        return Calendar.getInstance();
    }

    // Holds a raw Provider, so create casts each value to ConnectionPresentationHelper; the
    // Provider must yield that type, or create throws a ClassCastException.
    static class AlarmsAdapterFactory implements AlarmsAdapter.Factory {
        final ProductionModule module;
        final Provider helperProvider;

        AlarmsAdapterFactory(final ProductionModule module, final Provider helperProvider) {
            this.module = module;
            this.helperProvider = helperProvider;
        }

        @Override
        public AlarmsAdapter create(Context context, List alarms, Map leftBottomOptions) {
            // helperProvider.get runs once per create call, so two adapters share a helper only if
            // the helper's binding hands back the same object.
            return new AlarmsAdapter((ConnectionPresentationHelper) helperProvider.get(), context, alarms, leftBottomOptions) ;
        }
    }

    // Same shape as AlarmsAdapterFactory, but for ConnectionAdapter; here the helper is the second
    // constructor argument, after the context.
    static class ConnectionAdapterFactory implements ConnectionAdapter.Factory {
        final ProductionModule module;
        final Provider helperProvider;

        ConnectionAdapterFactory(final ProductionModule module, final Provider helperProvider) {
            this.module = module;
            this.helperProvider = helperProvider;
        }

        @Override
        public ConnectionAdapter create(Context context, ConnectionSearchRequest connectionSearchRequest, List connections) {
            // Each create fetches its own helper from the Provider and passes the search request
            // and the connections list on unchanged.
            return new ConnectionAdapter(context, (ConnectionPresentationHelper) helperProvider.get(), connectionSearchRequest, connections);
        }
    }
}
