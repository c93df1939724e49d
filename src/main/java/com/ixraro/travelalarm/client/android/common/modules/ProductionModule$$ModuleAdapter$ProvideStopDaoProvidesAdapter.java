/*
 * Supplies the singleton ExtendedStopDao, which depends on three bindings: Context, BahnConnector
 * and Provider<Calendar>. attach resolves all three, getDependencies reports them, and get passes
 * their values in that order to ProductionModule.provideStopDao, which builds and opens the DAO.
 */
package com.ixraro.travelalarm.client.android.common.modules;

import android.content.Context;

import com.ixraro.travelalarm.client.android.core.data.connectors.BahnConnector;
import com.ixraro.travelalarm.client.android.core.data.db.ExtendedStopDao;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Calendar;
import java.util.Set;

import javax.inject.Provider;

public final class ProductionModule$$ModuleAdapter$ProvideStopDaoProvidesAdapter extends Binding<ExtendedStopDao> implements Provider<ExtendedStopDao> {
  private final ProductionModule module;
  private Binding<Context> context;
  /**
   * BahnConnector is itself a singleton binding of this module, so the stop DAO shares the one
   * connector with every other dependent.
   */
  private Binding<BahnConnector> bahnConnector;
  private Binding<Provider<Calendar>> calendarProvider;

  public ProductionModule$$ModuleAdapter$ProvideStopDaoProvidesAdapter(ProductionModule module) {
    super("com.ixraro.travelalarm.client.android.core.data.db.ExtendedStopDao", null, /*singleton*/ true, "com.ixraro.travelalarm.client.android.common.modules.ProductionModule.provideStopDao()");
    this.module = module;
    setLibrary(false);
  }

  @Override
  public void attach(Linker linker) {
    context = (Binding<Context>) linker.requestBinding("android.content.Context", ProductionModule.class);
    bahnConnector = (Binding<BahnConnector>) linker.requestBinding("com.ixraro.travelalarm.client.android.core.data.connectors.BahnConnector", ProductionModule.class);
    calendarProvider = (Binding<Provider<Calendar>>) linker.requestBinding("javax.inject.Provider<java.util.Calendar>", ProductionModule.class);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(context);
    getBindings.add(bahnConnector);
    getBindings.add(calendarProvider);
  }

  @Override
  public ExtendedStopDao get() {
    // Reading these values forces the BahnConnector singleton, and through it its content binding,
    // to be built first if that has not happened yet.
    return module.provideStopDao(context.get(), bahnConnector.get(), calendarProvider.get());
  }
}
