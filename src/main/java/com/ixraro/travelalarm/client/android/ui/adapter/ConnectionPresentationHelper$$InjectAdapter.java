/*
 * Builds ConnectionPresentationHelper instances for the injector. attach must run first: it looks
 * up five bindings by key. getDependencies then reports the three bindings used for constructor
 * arguments separately from the two used for field injection. get calls the constructor with the
 * context, connection DAO and calendar provider, then injectMembers sets the calendar provider and
 * preferences DAO fields. Each get yields a new instance because the binding is not a singleton.
 */
package com.ixraro.travelalarm.client.android.ui.adapter;

import android.content.Context;

import com.ixraro.travelalarm.client.android.common.PreferencesDAO;
import com.ixraro.travelalarm.client.android.core.data.db.ExtendedConnectionDao;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Calendar;
import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding that creates and injects {@link ConnectionPresentationHelper}.
 */
public final class ConnectionPresentationHelper$$InjectAdapter extends Binding<ConnectionPresentationHelper> implements Provider<ConnectionPresentationHelper>, MembersInjector<ConnectionPresentationHelper> {
  private Binding<Context> contextBinding;
  private Binding<ExtendedConnectionDao> connectionDaoBinding;
  /**
   * The calendar provider is bound twice under the same key, once as a constructor argument and
   * once for the field, so the field is set both by the constructor and by injectMembers.
   */
  private Binding<javax.inject.Provider<Calendar>> calendarProviderParamBinding;
  private Binding<javax.inject.Provider<Calendar>> calendarProviderMemberBinding;
  private Binding<PreferencesDAO> preferencesDaoBinding;

  public ConnectionPresentationHelper$$InjectAdapter() {
    // The first key is the type's provision key and the second is its members-injection key.
    super("com.ixraro.travelalarm.client.android.ui.adapter.ConnectionPresentationHelper", "members/com.ixraro.travelalarm.client.android.ui.adapter.ConnectionPresentationHelper", NOT_SINGLETON, ConnectionPresentationHelper.class);
  }

  /**
   * Used internally to link bindings together at run time.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", ConnectionPresentationHelper.class);
    connectionDaoBinding = (Binding<ExtendedConnectionDao>) linker.requestBinding("com.ixraro.travelalarm.client.android.core.data.db.ExtendedConnectionDao", ConnectionPresentationHelper.class);
    calendarProviderParamBinding = (Binding<javax.inject.Provider<Calendar>>) linker.requestBinding("javax.inject.Provider<java.util.Calendar>", ConnectionPresentationHelper.class);
    calendarProviderMemberBinding = (Binding<javax.inject.Provider<Calendar>>) linker.requestBinding("javax.inject.Provider<java.util.Calendar>", ConnectionPresentationHelper.class);
    preferencesDaoBinding = (Binding<PreferencesDAO>) linker.requestBinding("com.ixraro.travelalarm.client.android.common.PreferencesDAO", ConnectionPresentationHelper.class);
  }

  /**
   * Used internally to obtain dependency information.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(contextBinding);
    getBindings.add(connectionDaoBinding);
    getBindings.add(calendarProviderParamBinding);
    injectMembersBindings.add(calendarProviderMemberBinding);
    injectMembersBindings.add(preferencesDaoBinding);
  }

  @Override
  public ConnectionPresentationHelper get() {
    ConnectionPresentationHelper result = new ConnectionPresentationHelper(contextBinding.get(), connectionDaoBinding.get(), calendarProviderParamBinding.get());
    // Field injection runs after construction, so the member binding's value replaces whatever the
    // constructor stored in mCalendarProvider.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ConnectionPresentationHelper object) {
    object.mCalendarProvider = calendarProviderMemberBinding.get();
    object.mPreferencesDAO = preferencesDaoBinding.get();
  }
}
