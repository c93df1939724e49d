/*
 * Describes ProductionModule to the object graph at runtime. It lists the entry-point types whose
 * fields the graph may inject, the classes whose static fields get injected, and the included
 * module. getBindings then registers one provides-adapter per provides method, and each adapter
 * holds the module instance so that its get calls back into ProductionModule. The linker calls
 * attach on each adapter to resolve its dependencies, and get to build values.
 */
package com.ixraro.travelalarm.client.android.common.modules;

import com.ixraro.travelalarm.client.android.ui.widget.AlarmsWidgetRemoteViewsService$WidgetRemoteViewsFactory;

import com.ixraro.android.common.utils.DateUtil;
import com.ixraro.travelalarm.client.android.common.utils.LineStopUtils;
import com.ixraro.travelalarm.common.domain.DbHelper;

import dagger.internal.Binding;
import dagger.internal.ModuleAdapter;

import java.util.Map;

/**
 * Extends ModuleAdapter so the graph can read this module's entry points, includes and bindings
 * through plain method calls.
 */
public final class ProductionModule$$ModuleAdapter extends ModuleAdapter<ProductionModule> {
  /**
   * Each entry is a members-injection key: the "members/" prefix plus the binary class name, with
   * $ for nested and anonymous classes such as ConnectionDetailsFragment$1. These are the types
   * callers may pass to the graph for field injection; a type left out is not registered as an
   * entry point by this module.
   */
  private static final String[] INJECTS = { "members/com.ixraro.travelalarm.client.android.TravelAlarmApp", "members/com.ixraro.travelalarm.client.android.ui.WelcomeScreenActivity", "members/com.ixraro.travelalarm.client.android.ui.AppInfoActivity", "members/com.ixraro.travelalarm.client.android.ui.AppInfoContactFragment", "members/com.ixraro.travelalarm.client.android.ui.AppInfoTechFragment", "members/com.ixraro.travelalarm.client.android.ui.AppInfoEulaFragment", "members/com.ixraro.travelalarm.client.android.ui.AppInfoLicensesFragment", "members/com.ixraro.travelalarm.client.android.ui.AppInfoChangesFragment", "members/com.ixraro.travelalarm.client.android.activity.MainTabActivity", "members/com.ixraro.travelalarm.client.android.ui.ConnectionSearchFragment", "members/com.ixraro.travelalarm.client.android.ui.AlarmsFragment", "members/com.ixraro.travelalarm.client.android.ui.ConnectionSearchResultsActivity", "members/com.ixraro.travelalarm.client.android.ui.ConnectionDetailsActivity", "members/com.ixraro.travelalarm.client.android.ui.ConnectionDetailsFragment", "members/com.ixraro.travelalarm.client.android.ui.dialog.DelayPickerDialogActivity", "members/com.ixraro.travelalarm.client.android.ui.LineFragment", "members/com.ixraro.travelalarm.client.android.ui.StopsActivity", "members/com.ixraro.travelalarm.client.android.ui.AlarmTimePickerActivity", "members/com.ixraro.travelalarm.client.android.ui.AddOnsFragment", "members/com.ixraro.travelalarm.client.android.ui.AddOnsActivity", "members/com.ixraro.travelalarm.client.android.core.service.billing.util.AddOnsServiceImpl", "members/com.ixraro.travelalarm.client.android.ui.dialog.RemoveAdsDialogActivity", "members/com.ixraro.travelalarm.client.android.core.service.billing.AdManagerImpl", "members/com.ixraro.travelalarm.client.android.ui.preferences.CustomPreferenceActivity", "members/com.ixraro.travelalarm.client.android.ui.preferences.NotificationThresholdPreferenceActivity", "members/com.ixraro.travelalarm.client.android.ui.SpeechNotificationPreferenceActivity", "members/com.ixraro.travelalarm.client.android.ui.dialog.TransTypeDialogFragment", "members/com.ixraro.travelalarm.client.android.ui.dialog.ConfirmationDialogFragment", "members/com.ixraro.travelalarm.client.android.ui.DeleteAlarmDialog", "members/com.ixraro.travelalarm.client.android.ui.RemoveAllAlarmsDialog", "members/com.ixraro.travelalarm.client.android.ui.RemoveElapsedAlarmsDialog", "members/com.ixraro.travelalarm.client.android.ui.ConnectionDetailsFragment$1", "members/com.ixraro.travelalarm.client.android.ui.dialog.MessageDialogFragment", "members/com.ixraro.travelalarm.client.android.ui.dialog.SelectWeekdaysDialogFragment", "members/com.ixraro.travelalarm.client.android.ui.dialog.TimePickerFragment", "members/com.ixraro.travelalarm.client.android.ui.dialog.HintDialogActivity", "members/com.ixraro.travelalarm.client.android.core.data.provider.SearchProvider", "members/com.ixraro.travelalarm.client.android.core.service.TravelAlarmBackgroundService", "members/com.ixraro.travelalarm.client.android.core.service.EventReceiver", "members/com.ixraro.travelalarm.client.android.core.service.RemoteReportingBackgroundService", "members/com.ixraro.travelalarm.client.android.ui.widget.AlarmsWidgetProvider", "members/com.ixraro.travelalarm.client.android.ui.widget.AlarmsWidgetRemoteViewsService$WidgetRemoteViewsFactory", "members/com.ixraro.travelalarm.client.android.ui.widget.AlarmsWidgetBackgroundService", "members/com.ixraro.travelalarm.client.android.ui.dashclock.TravelAlarmDashClockExtension" };
  /**
   * Classes whose static fields the graph fills when static injection is requested; no instance of
   * them is needed.
   */
  private static final Class<?>[] STATIC_INJECTIONS = { LineStopUtils.class, DbHelper.class, DateUtil.class };
  /**
   * Modules pulled in with this one. Their bindings join the same graph, so keys with no entry in
   * getBindings, such as android.content.SharedPreferences, can be served from there.
   */
  private static final Class<?>[] INCLUDES = { AndroidServicesModule.class };

  public ProductionModule$$ModuleAdapter() {
    // Arguments in order: entry points, static-injection classes, overrides false so these
    // bindings may not replace others with the same key, the included modules, complete true so
    // linking fails for any dependency the graph cannot satisfy, and library false.
    super(INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public void getBindings(Map<String, Binding<?>> map) {
    // The entry order does not matter: the linker resolves dependencies by key, so the Context
    // needed by several DAOs is found wherever it sits.
    map.put("android.content.Context", new ProductionModule$$ModuleAdapter$ProvideContextProvidesAdapter(module));
    map.put("com.ixraro.travelalarm.client.android.common.AndroidBus", new ProductionModule$$ModuleAdapter$ProvideBusProvidesAdapter(module));
    map.put("com.ixraro.travelalarm.client.android.core.service.TravelAlarmService", new ProductionModule$$ModuleAdapter$ProvideTravelAlarmServiceProvidesAdapter(module));
    // The stop DAO adapter also requests this key, so both refer to the one singleton binding.
    map.put("com.ixraro.travelalarm.client.android.core.data.connectors.BahnConnector", new ProductionModule$$ModuleAdapter$ProvideBahnConnectorProvidesAdapter(module));
    map.put("com.ixraro.travelalarm.client.android.core.data.db.ExtendedConnectionDao", new ProductionModule$$ModuleAdapter$ProvideConnectionDaoProvidesAdapter(module));
    map.put("com.ixraro.travelalarm.client.android.core.data.db.ExtendedAlarmDao", new ProductionModule$$ModuleAdapter$ProvideAlarmDaoProvidesAdapter(module));
    map.put("com.ixraro.travelalarm.client.android.core.data.db.ExtendedAddOnDao", new ProductionModule$$ModuleAdapter$ProvideAddOnDaoProvidesAdapter(module));
    map.put("com.ixraro.travelalarm.client.android.core.service.alarm.AlarmManager", new ProductionModule$$ModuleAdapter$ProvideAlarmManagerProvidesAdapter(module));
    map.put("com.ixraro.travelalarm.client.android.core.service.notification.NotificationManager", new ProductionModule$$ModuleAdapter$ProvideNotificationManagerProvidesAdapter(module));
    map.put("com.ixraro.travelalarm.common.domain.SettingsDAO", new ProductionModule$$ModuleAdapter$ProvideSettingsDaoProvidesAdapter(module));
    map.put("com.ixraro.travelalarm.client.android.core.data.db.ExtendedStopDao", new ProductionModule$$ModuleAdapter$ProvideStopDaoProvidesAdapter(module));
    map.put("com.ixraro.android.common.analytics.Tracker", new ProductionModule$$ModuleAdapter$ProvideTrackerProvidesAdapter(module));
    map.put("com.ixraro.travelalarm.client.android.common.PreferencesDAO", new ProductionModule$$ModuleAdapter$ProvidePreferencesDAOProvidesAdapter(module));
    map.put("com.ixraro.travelalarm.client.android.core.service.notification.TextToSpeechService", new ProductionModule$$ModuleAdapter$ProvideTextToSpeechServiceProvidesAdapter(module));
    map.put("com.ixraro.travelalarm.client.android.core.service.notification.SpeechNotificationService", new ProductionModule$$ModuleAdapter$ProvideSpeechNotificationServiceProvidesAdapter(module));
    map.put("com.ixraro.travelalarm.client.android.common.exception.ExceptionHandler", new ProductionModule$$ModuleAdapter$ProvideExceptionHandlerProvidesAdapter(module));
    map.put("com.ixraro.travelalarm.client.android.common.utils.AndroidRingtoneManager", new ProductionModule$$ModuleAdapter$ProvideRingtoneManagerProvidesAdapter(module));
    map.put("com.ixraro.travelalarm.client.android.core.service.billing.AddOnsService", new ProductionModule$$ModuleAdapter$ProvideAddOnsServiceProvidesAdapter(module));
    map.put("com.ixraro.travelalarm.client.android.core.service.billing.IabHelper", new ProductionModule$$ModuleAdapter$ProvideIabHelperProvidesAdapter(module));
    map.put("com.ixraro.travelalarm.client.android.core.service.billing.AdManager", new ProductionModule$$ModuleAdapter$ProvideAdManagerProvidesAdapter(module));
    // Nested interface types are keyed by their binary name with $; AlarmsAdapter$Factory and
    // ConnectionAdapter$Factory are the only such keys in this map.
    map.put("com.ixraro.travelalarm.client.android.ui.adapter.AlarmsAdapter$Factory", new ProductionModule$$ModuleAdapter$ProvideAlarmsAdapterFactoryProvidesAdapter(module));
    map.put("com.ixraro.travelalarm.client.android.ui.adapter.ConnectionAdapter$Factory", new ProductionModule$$ModuleAdapter$ProvideConnectionAdapterFactoryProvidesAdapter(module));
    // Calendar is keyed by its plain type, yet adapters that request
    // javax.inject.Provider<java.util.Calendar> are served from it too, because the linker builds
    // a Provider binding over this entry.
    map.put("java.util.Calendar", new ProductionModule$$ModuleAdapter$ProvideCalendarProvidesAdapter(module));
  }
}
