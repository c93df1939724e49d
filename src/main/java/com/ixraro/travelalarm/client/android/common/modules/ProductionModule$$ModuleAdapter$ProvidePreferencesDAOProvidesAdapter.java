/*
 * Supplies the singleton PreferencesDAO. attach resolves the SharedPreferences and
 * Provider<Calendar> bindings, and get passes both, in that order, to
 * ProductionModule.providePreferencesDAO.
 */
package com.ixraro.travelalarm.client.android.common.modules;

import android.content.SharedPreferences;

import com.ixraro.travelalarm.client.android.common.PreferencesDAO;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Calendar;
import java.util.Set;

import javax.inject.Provider;

public final class ProductionModule$$ModuleAdapter$ProvidePreferencesDAOProvidesAdapter extends Binding<PreferencesDAO> implements Provider<PreferencesDAO> {
  private final ProductionModule module;
  private Binding<SharedPreferences> sharedPreferences;
  private Binding<Provider<Calendar>> calendarProvider;

  public ProductionModule$$ModuleAdapter$ProvidePreferencesDAOProvidesAdapter(ProductionModule module) {
    super("com.ixraro.travelalarm.client.android.common.PreferencesDAO", null, /*singleton*/ true, "com.ixraro.travelalarm.client.android.common.modules.ProductionModule.providePreferencesDAO()");
    this.module = module;
    setLibrary(false);
  }

  @Override
  public void attach(Linker linker) {
    // SharedPreferences has no entry in ProductionModule's own binding map, so the linker must
    // find it in another module of the graph or linking fails.
    sharedPreferences = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", ProductionModule.class);
    // Requesting the Provider key lets the DAO get a new Calendar on each call, since the Calendar
    // binding is not a singleton.
    calendarProvider = (Binding<Provider<Calendar>>) linker.requestBinding("javax.inject.Provider<java.util.Calendar>", ProductionModule.class);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(sharedPreferences);
    getBindings.add(calendarProvider);
  }

  @Override
  public PreferencesDAO get() {
    return module.providePreferencesDAO(sharedPreferences.get(), calendarProvider.get());
  }
}
