/*
 * Supplies the singleton ExtendedConnectionDao. attach resolves the Context binding and a
 * Provider<Calendar> binding, getDependencies reports both, and get passes their values in that
 * order to ProductionModule.provideConnectionDao, which builds and opens the DAO.
 */
package com.ixraro.travelalarm.client.android.common.modules;

import android.content.Context;

import com.ixraro.travelalarm.client.android.core.data.db.ExtendedConnectionDao;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Calendar;
import java.util.Set;

import javax.inject.Provider;

public final class ProductionModule$$ModuleAdapter$ProvideConnectionDaoProvidesAdapter extends Binding<ExtendedConnectionDao> implements Provider<ExtendedConnectionDao> {
  private final ProductionModule module;
  private Binding<Context> context;
  /**
   * Holds a Provider rather than a Calendar, so the DAO can ask for a new Calendar whenever it
   * needs the current time instead of keeping the one from creation.
   */
  private Binding<Provider<Calendar>> calendarProvider;

  public ProductionModule$$ModuleAdapter$ProvideConnectionDaoProvidesAdapter(ProductionModule module) {
    super("com.ixraro.travelalarm.client.android.core.data.db.ExtendedConnectionDao", null, /*singleton*/ true, "com.ixraro.travelalarm.client.android.common.modules.ProductionModule.provideConnectionDao()");
    this.module = module;
    setLibrary(false);
  }

  @Override
  public void attach(Linker linker) {
    context = (Binding<Context>) linker.requestBinding("android.content.Context", ProductionModule.class);
    calendarProvider = (Binding<Provider<Calendar>>) linker.requestBinding("javax.inject.Provider<java.util.Calendar>", ProductionModule.class);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(context);
    getBindings.add(calendarProvider);
  }

  @Override
  public ExtendedConnectionDao get() {
    // The argument order must match the provideConnectionDao parameters: the context first, then
    // the Calendar provider.
    return module.provideConnectionDao(context.get(), calendarProvider.get());
  }
}
