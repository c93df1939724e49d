/*
 * Dagger binding for HintPreferencesManager. attach looks up the PreferencesDAO and
 * Calendar-provider bindings by key. get builds the object with its no-argument constructor and
 * then fills both fields through injectMembers. attach must therefore run before get or
 * injectMembers.
 */
package com.ixraro.travelalarm.client.android.common;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class HintPreferencesManager$$InjectAdapter extends Binding<HintPreferencesManager>
    implements Provider<HintPreferencesManager>, MembersInjector<HintPreferencesManager> {
  private Binding<PreferencesDAO> preferencesDAO;
  private Binding<javax.inject.Provider> calendarProvider;

  public HintPreferencesManager$$InjectAdapter() {
    // Passes the provide key, the members key, a singleton flag of true, and the class that
    // requires the binding.
    super("com.ixraro.travelalarm.client.android.common.HintPreferencesManager", "members/com.ixraro.travelalarm.client.android.common.HintPreferencesManager", true, HintPreferencesManager.class);
    
  }

  @Override
  public void attach(Linker linker) {
    preferencesDAO = (Binding<PreferencesDAO>) linker.requestBinding("com.ixraro.travelalarm.client.android.common.PreferencesDAO", HintPreferencesManager.class);
    calendarProvider = (Binding<javax.inject.Provider>) linker.requestBinding("javax.inject.Provider<java.util.Calendar>", HintPreferencesManager.class);
    
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(preferencesDAO);
    injectMembersBindings.add(calendarProvider);
  }

  @Override
  public HintPreferencesManager get() {
    HintPreferencesManager result = new HintPreferencesManager();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(HintPreferencesManager object) {
    object.preferencesDAO = preferencesDAO.get();
    object.calendarProvider = calendarProvider.get();
    
  }

}
