/*
 * Creates ConnectionSearchFragment instances for Dagger and fills their four injected fields. The
 * linker first turns each dependency key into a binding in attach. getDependencies then reports
 * all of them as member-injection dependencies, and get or injectMembers reads a value from each
 * binding. attach must run before any injection, or the binding fields are still null when
 * injectMembers reads them. The supertype binding injects BaseFragment's own fields, and it runs
 * last.
 */
package com.ixraro.travelalarm.client.android.ui;

import com.ixraro.travelalarm.client.android.common.PreferencesDAO;
import com.ixraro.travelalarm.client.android.core.data.db.ExtendedStopDao;
import com.ixraro.travelalarm.common.domain.SettingsDAO;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Calendar;
import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding that creates {@link ConnectionSearchFragment} instances and injects their fields.
 */
public final class ConnectionSearchFragment$$InjectAdapter extends Binding<ConnectionSearchFragment>
    implements MembersInjector<ConnectionSearchFragment>, Provider<ConnectionSearchFragment> {
  private Binding<SettingsDAO> mSettingsDao;
  private Binding<ExtendedStopDao> mStopDao;
  private Binding<PreferencesDAO> preferencesDao;
  private Binding<Provider<Calendar>> mCalendarProvider;
  private Binding<BaseFragment> supertype;

  public ConnectionSearchFragment$$InjectAdapter() {
    // The first key is used for provisioning and the second for member injection, and
    // NOT_SINGLETON means each get call builds a new fragment.
    super("com.ixraro.travelalarm.client.android.ui.ConnectionSearchFragment", "members/com.ixraro.travelalarm.client.android.ui.ConnectionSearchFragment", NOT_SINGLETON, ConnectionSearchFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    mSettingsDao = (Binding<SettingsDAO>) linker.requestBinding("com.ixraro.travelalarm.common.domain.SettingsDAO", ConnectionSearchFragment.class);
    mStopDao = (Binding<ExtendedStopDao>) linker.requestBinding("com.ixraro.travelalarm.client.android.core.data.db.ExtendedStopDao", ConnectionSearchFragment.class);
    preferencesDao = (Binding<PreferencesDAO>) linker.requestBinding("com.ixraro.travelalarm.client.android.common.PreferencesDAO", ConnectionSearchFragment.class);
    // The key asks for a Provider of Calendar rather than a Calendar, so the fragment can call get
    // whenever it needs a calendar instead of holding one instance injected up front.
    mCalendarProvider = (Binding<Provider<Calendar>>) linker.requestBinding("javax.inject.Provider<java.util.Calendar>", ConnectionSearchFragment.class);
    // The members key asks only for BaseFragment's field injection, not for a way to construct a
    // BaseFragment.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.ixraro.travelalarm.client.android.ui.BaseFragment", ConnectionSearchFragment.class, false, true);
  }

  /**
   * All five bindings go into the members set and none into the get set, because the fragment is
   * built with its no-argument constructor and every dependency is a field.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mSettingsDao);
    injectMembersBindings.add(mStopDao);
    injectMembersBindings.add(preferencesDao);
    injectMembersBindings.add(mCalendarProvider);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ConnectionSearchFragment get() {
    ConnectionSearchFragment result = new ConnectionSearchFragment();
    // The fragment is returned only after its fields are filled, so callers of get never receive a
    // partly injected instance.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ConnectionSearchFragment object) {
    object.mSettingsDao = mSettingsDao.get();
    object.mStopDao = mStopDao.get();
    object.preferencesDao = preferencesDao.get();
    object.mCalendarProvider = mCalendarProvider.get();
    // The superclass's fields are injected after this class's own fields.
    supertype.injectMembers(object);
  }

}
