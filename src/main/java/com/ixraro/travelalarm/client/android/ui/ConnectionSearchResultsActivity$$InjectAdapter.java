/*
 * Dagger binding that fills the injected fields of ConnectionSearchResultsActivity and can also
 * build a new instance. attach must run first: it asks the linker for one binding per dependency,
 * keyed by type name. injectMembers then pulls a value from each binding and finally injects the
 * BaseActivity members into the same object. getDependencies reports all these bindings as
 * members-injection dependencies, so the graph can check them before any injection happens.
 */
package com.ixraro.travelalarm.client.android.ui;

import com.ixraro.travelalarm.client.android.common.PreferencesDAO;
import com.ixraro.travelalarm.client.android.common.exception.ExceptionHandler;
import com.ixraro.travelalarm.client.android.core.data.connectors.BahnConnector;
import com.ixraro.travelalarm.client.android.core.service.billing.AdManager;
import com.ixraro.travelalarm.client.android.ui.adapter.ConnectionAdapter;
import com.ixraro.travelalarm.common.domain.SettingsDAO;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Calendar;
import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code dagger.MembersInjector} implementation for {@code com.ixraro.travelalarm.client.android.ui.ConnectionSearchResultsActivity}.
 */
public final class ConnectionSearchResultsActivity$$InjectAdapter extends Binding<ConnectionSearchResultsActivity> implements MembersInjector<ConnectionSearchResultsActivity>, Provider<ConnectionSearchResultsActivity> {
  /**
   * Each binding stays null until attach has run, and injectMembers reads all of them.
   */
  private Binding<SettingsDAO> settingsDaoBinding;
  private Binding<ExceptionHandler> exceptionHandlerBinding;
  private Binding<ConnectionAdapter.Factory> connectionAdapterFactoryBinding;
  private Binding<BahnConnector> bahnConnectorBinding;
  private Binding<PreferencesDAO> preferencesDaoBinding;
  private Binding<Provider<Calendar>> calendarProviderBinding;
  private Binding<AdManager> adManagerBinding;
  private Binding<BaseActivity> baseActivityBinding;

  @Override
  @SuppressWarnings("unchecked")
  public void injectMembers(ConnectionSearchResultsActivity object) {
    // Sets the activity's own fields first and hands over to the BaseActivity binding afterwards,
    // so any field that BaseActivity declares is filled by that binding.
    object.mSettingsDao = settingsDaoBinding.get();
    object.mExceptionHandler = exceptionHandlerBinding.get();
    object.mConnectionAdapterFactory = connectionAdapterFactoryBinding.get();
    object.mBahnConnector = bahnConnectorBinding.get();
    object.preferencesDao = preferencesDaoBinding.get();
    // The activity receives a Provider rather than a Calendar, so it can call get() each time it
    // needs the current time.
    object.mCalendarProvider = calendarProviderBinding.get();
    object.adManager = adManagerBinding.get();
    baseActivityBinding.injectMembers(object);
  }

  @Override
  public ConnectionSearchResultsActivity get() {
    // Uses the no-argument constructor, so the only dependencies are field dependencies, and
    // getBindings stays empty in getDependencies.
    ConnectionSearchResultsActivity result = new ConnectionSearchResultsActivity();
    injectMembers(result);
    return result;
  }

  public ConnectionSearchResultsActivity$$InjectAdapter() {
    // The first key provides the activity, and the members/ key injects an existing instance. The
    // false flag marks it as not a singleton, and the class is recorded as the one that needs it.
    super("com.ixraro.travelalarm.client.android.ui.ConnectionSearchResultsActivity", "members/com.ixraro.travelalarm.client.android.ui.ConnectionSearchResultsActivity", false, ConnectionSearchResultsActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    settingsDaoBinding = (Binding<SettingsDAO>) linker.requestBinding("com.ixraro.travelalarm.common.domain.SettingsDAO", ConnectionSearchResultsActivity.class);
    exceptionHandlerBinding = (Binding<ExceptionHandler>) linker.requestBinding("com.ixraro.travelalarm.client.android.common.exception.ExceptionHandler", ConnectionSearchResultsActivity.class);
    connectionAdapterFactoryBinding = (Binding<ConnectionAdapter.Factory>) linker.requestBinding("com.ixraro.travelalarm.client.android.ui.adapter.ConnectionAdapter$Factory", ConnectionSearchResultsActivity.class);
    bahnConnectorBinding = (Binding<BahnConnector>) linker.requestBinding("com.ixraro.travelalarm.client.android.core.data.connectors.BahnConnector", ConnectionSearchResultsActivity.class);
    preferencesDaoBinding = (Binding<PreferencesDAO>) linker.requestBinding("com.ixraro.travelalarm.client.android.common.PreferencesDAO", ConnectionSearchResultsActivity.class);
    // The key is the full generic Provider type, so the linker has to resolve a binding for
    // Provider of Calendar.
    calendarProviderBinding = (Binding<Provider<Calendar>>) linker.requestBinding("javax.inject.Provider<java.util.Calendar>", ConnectionSearchResultsActivity.class);
    adManagerBinding = (Binding<AdManager>) linker.requestBinding("com.ixraro.travelalarm.client.android.core.service.billing.AdManager", ConnectionSearchResultsActivity.class);
    // Requested under the superclass's members/ key with extra flags. It injects BaseActivity's
    // fields into this same object instead of providing a separate BaseActivity.
    baseActivityBinding = (Binding<BaseActivity>) linker.requestBinding("members/com.ixraro.travelalarm.client.android.ui.BaseActivity", ConnectionSearchResultsActivity.class, false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every binding is added here, including the superclass one, so linking fails early if any
    // dependency cannot be resolved.
    injectMembersBindings.add(settingsDaoBinding);
    injectMembersBindings.add(exceptionHandlerBinding);
    injectMembersBindings.add(connectionAdapterFactoryBinding);
    injectMembersBindings.add(bahnConnectorBinding);
    injectMembersBindings.add(preferencesDaoBinding);
    injectMembersBindings.add(calendarProviderBinding);
    injectMembersBindings.add(adManagerBinding);
    injectMembersBindings.add(baseActivityBinding);
  }

}
