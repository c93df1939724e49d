package com.ixraro.travelalarm.client.android.common;

import android.content.SharedPreferences;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class PreferencesDAO$$InjectAdapter extends Binding<PreferencesDAO> implements Provider<PreferencesDAO> {
  private Binding<SharedPreferences> preferences;
  private Binding<javax.inject.Provider> calendarProvider;

  public PreferencesDAO$$InjectAdapter() {
    super("com.ixraro.travelalarm.client.android.common.PreferencesDAO", "members/com.ixraro.travelalarm.client.android.common.PreferencesDAO", true, PreferencesDAO.class);
    
  }

  @Override
  public void attach(Linker linker) {
    preferences = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", PreferencesDAO.class);
    calendarProvider = (Binding<javax.inject.Provider>) linker.requestBinding("javax.inject.Provider<java.util.Calendar>", PreferencesDAO.class);
    
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Constructor arguments go into getBindings, so both are resolved before get is called.
    getBindings.add(preferences);
    getBindings.add(calendarProvider);
  }

  @Override
  public PreferencesDAO get() {
    // Each call constructs a new DAO with its own executor and listener registration.
    PreferencesDAO result = new PreferencesDAO(preferences.get(), calendarProvider.get());
    
    return result;
  }

}
