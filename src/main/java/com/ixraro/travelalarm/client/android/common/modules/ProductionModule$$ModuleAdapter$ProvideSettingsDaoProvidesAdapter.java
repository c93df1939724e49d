/*
 * Supplies SettingsDAO. attach resolves the Context binding, and get passes its value to
 * ProductionModule.provideSettingsDao, which opens the store and writes default settings when none
 * are stored.
 */
package com.ixraro.travelalarm.client.android.common.modules;

import android.content.Context;

import com.ixraro.travelalarm.common.domain.SettingsDAO;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ProductionModule$$ModuleAdapter$ProvideSettingsDaoProvidesAdapter extends Binding<SettingsDAO> implements Provider<SettingsDAO> {
  private final ProductionModule module;
  private Binding<Context> context;

  public ProductionModule$$ModuleAdapter$ProvideSettingsDaoProvidesAdapter(ProductionModule module) {
    // As a singleton, that open-and-seed step runs once per graph, not on every injection.
    super("com.ixraro.travelalarm.common.domain.SettingsDAO", null, /*singleton*/ true, "com.ixraro.travelalarm.client.android.common.modules.ProductionModule.provideSettingsDao()");
    this.module = module;
    setLibrary(false);
  }

  @Override
  public void attach(Linker linker) {
    context = (Binding<Context>) linker.requestBinding("android.content.Context", ProductionModule.class);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Listing Context lets validation flag it if no module binds it.
    getBindings.add(context);
  }

  @Override
  public SettingsDAO get() {
    return module.provideSettingsDao(context.get());
  }
}
