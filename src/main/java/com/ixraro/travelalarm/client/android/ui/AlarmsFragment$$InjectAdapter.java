/*
 * Tells the Dagger runtime how to build an AlarmsFragment and fill its injected fields. attach
 * resolves one binding per dependency by its string key, and getDependencies reports them all so
 * the graph can be checked. injectMembers copies each binding's instance into the matching
 * package-private field and then hands the object to the BaseListFragment members binding. get
 * builds a fragment with the no-argument constructor and injects it. attach must run before get or
 * injectMembers, because the binding fields stay null until then.
 */
package com.ixraro.travelalarm.client.android.ui;

import android.content.Context;

import com.ixraro.travelalarm.client.android.common.PreferencesDAO;
import com.ixraro.travelalarm.client.android.common.exception.ExceptionHandler;
import com.ixraro.travelalarm.client.android.core.data.db.ExtendedAlarmDao;
import com.ixraro.travelalarm.client.android.core.data.db.ExtendedConnectionDao;
import com.ixraro.travelalarm.client.android.core.service.TravelAlarmService;
import com.ixraro.travelalarm.client.android.core.service.billing.AdManager;
import com.ixraro.travelalarm.client.android.ui.adapter.AlarmsAdapter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A manager of fields and how to inject them.
 */
public final class AlarmsFragment$$InjectAdapter extends Binding<AlarmsFragment>
    implements MembersInjector<AlarmsFragment>, Provider<AlarmsFragment> {
  /**
   * One binding per injected field, plus the superclass members binding; all of them are null
   * until attach runs.
   */
  private Binding<ExtendedConnectionDao> connectionDaoBinding;
  private Binding<ExtendedAlarmDao> alarmDaoBinding;
  private Binding<TravelAlarmService> travelAlarmServiceBinding;
  private Binding<ExceptionHandler> exceptionHandlerBinding;
  private Binding<AlarmsAdapter.Factory> alarmsAdapterFactoryBinding;
  private Binding<Context> contextBinding;
  private Binding<Provider> calendarProviderBinding;
  private Binding<AdManager> adManagerBinding;
  private Binding<PreferencesDAO> preferencesDaoBinding;
  private Binding<BaseListFragment> supertypeBinding;

  public AlarmsFragment$$InjectAdapter() {
    // The first key lets the fragment be requested as a type, and the members/ key lets existing
    // instances be injected. The false flag marks it as not a singleton, so each get builds a new
    // fragment.
    super("com.ixraro.travelalarm.client.android.ui.AlarmsFragment", "members/com.ixraro.travelalarm.client.android.ui.AlarmsFragment", false, AlarmsFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    connectionDaoBinding = (Binding<ExtendedConnectionDao>) linker.requestBinding("com.ixraro.travelalarm.client.android.core.data.db.ExtendedConnectionDao", AlarmsFragment.class);
    alarmDaoBinding = (Binding<ExtendedAlarmDao>) linker.requestBinding("com.ixraro.travelalarm.client.android.core.data.db.ExtendedAlarmDao", AlarmsFragment.class);
    travelAlarmServiceBinding = (Binding<TravelAlarmService>) linker.requestBinding("com.ixraro.travelalarm.client.android.core.service.TravelAlarmService", AlarmsFragment.class);
    exceptionHandlerBinding = (Binding<ExceptionHandler>) linker.requestBinding("com.ixraro.travelalarm.client.android.common.exception.ExceptionHandler", AlarmsFragment.class);
    alarmsAdapterFactoryBinding = (Binding<AlarmsAdapter.Factory>) linker.requestBinding("com.ixraro.travelalarm.client.android.ui.adapter.AlarmsAdapter$Factory", AlarmsFragment.class);
    contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", AlarmsFragment.class);
    // The key string decides what is bound, so the raw Provider field receives the
    // Provider<java.util.Calendar> binding.
    calendarProviderBinding = (Binding<Provider>) linker.requestBinding("javax.inject.Provider<java.util.Calendar>", AlarmsFragment.class);
    adManagerBinding = (Binding<AdManager>) linker.requestBinding("com.ixraro.travelalarm.client.android.core.service.billing.AdManager", AlarmsFragment.class);
    preferencesDaoBinding = (Binding<PreferencesDAO>) linker.requestBinding("com.ixraro.travelalarm.client.android.common.PreferencesDAO", AlarmsFragment.class);
    // Requests the superclass members binding; the false flag lets this resolve even when
    // BaseListFragment declares no injected fields.
    supertypeBinding = (Binding<BaseListFragment>) linker.requestBinding("members/com.ixraro.travelalarm.client.android.ui.BaseListFragment", AlarmsFragment.class, false, true);
  }

  /**
   * Adds the bindings this adapter depends on.
   */
  @Override
  public void getDependencies(Set<Binding<?>> bindings, Set<Binding<?>> dependedUpon) {
    // All dependencies are field injections, so they go into the second set; the first set stays
    // empty because the constructor takes no arguments.
    dependedUpon.add(connectionDaoBinding);
    dependedUpon.add(alarmDaoBinding);
    dependedUpon.add(travelAlarmServiceBinding);
    dependedUpon.add(exceptionHandlerBinding);
    dependedUpon.add(alarmsAdapterFactoryBinding);
    dependedUpon.add(contextBinding);
    dependedUpon.add(calendarProviderBinding);
    dependedUpon.add(adManagerBinding);
    dependedUpon.add(preferencesDaoBinding);
    dependedUpon.add(supertypeBinding);
  }

  @Override
  public AlarmsFragment get() {
    AlarmsFragment result = new AlarmsFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * then the fields of its superclass.
   */
  @Override
  public void injectMembers(AlarmsFragment object) {
    object.connectionDao = connectionDaoBinding.get();
    object.alarmDao = alarmDaoBinding.get();
    object.travelAlarmService = travelAlarmServiceBinding.get();
    object.mExceptionHandler = exceptionHandlerBinding.get();
    object.alarmsAdapterFactory = alarmsAdapterFactoryBinding.get();
    object.context = contextBinding.get();
    object.mCalendarProvider = calendarProviderBinding.get();
    object.adManager = adManagerBinding.get();
    object.preferencesDao = preferencesDaoBinding.get();
    supertypeBinding.injectMembers(object);
  }
}
