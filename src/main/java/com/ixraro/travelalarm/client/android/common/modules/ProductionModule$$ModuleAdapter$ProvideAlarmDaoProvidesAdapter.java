/*
 * Supplies ExtendedAlarmDao. attach fetches the Context binding from the linker, and get hands its
 * value to ProductionModule.provideAlarmDao, which builds and opens the DAO.
 */
package com.ixraro.travelalarm.client.android.common.modules;

import android.content.Context;

import com.ixraro.travelalarm.client.android.core.data.db.ExtendedAlarmDao;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ProductionModule$$ModuleAdapter$ProvideAlarmDaoProvidesAdapter extends Binding<ExtendedAlarmDao> implements Provider<ExtendedAlarmDao> {
  private final ProductionModule module;
  private Binding<Context> context;

  public ProductionModule$$ModuleAdapter$ProvideAlarmDaoProvidesAdapter(ProductionModule module) {
    // With singleton true the linker caches the first result, so every dependent shares one opened
    // DAO instead of opening a new one per injection.
    super("com.ixraro.travelalarm.client.android.core.data.db.ExtendedAlarmDao", null, /*singleton*/ true, "com.ixraro.travelalarm.client.android.common.modules.ProductionModule.provideAlarmDao()");
    this.module = module;
    setLibrary(false);
  }

  @Override
  public void attach(Linker linker) {
    context = (Binding<Context>) linker.requestBinding("android.content.Context", ProductionModule.class);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // The Context binding is listed so the linker links it before this binding's get can run.
    getBindings.add(context);
  }

  @Override
  public ExtendedAlarmDao get() {
    return module.provideAlarmDao(context.get());
  }
}
