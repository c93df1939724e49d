/*
 * Supplies ExtendedAddOnDao. attach resolves the Context binding, and get passes its value to
 * ProductionModule.provideAddOnDao.
 */
package com.ixraro.travelalarm.client.android.common.modules;

import android.content.Context;

import com.ixraro.travelalarm.client.android.core.data.db.ExtendedAddOnDao;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ProductionModule$$ModuleAdapter$ProvideAddOnDaoProvidesAdapter extends Binding<ExtendedAddOnDao> implements Provider<ExtendedAddOnDao> {
  private final ProductionModule module;
  private Binding<Context> context;

  public ProductionModule$$ModuleAdapter$ProvideAddOnDaoProvidesAdapter(ProductionModule module) {
    // Marked singleton, so the linker keeps the first DAO. provideAddOnDao, which opens the
    // database, therefore runs only once per graph.
    super("com.ixraro.travelalarm.client.android.core.data.db.ExtendedAddOnDao", null, /*singleton*/ true, "com.ixraro.travelalarm.client.android.common.modules.ProductionModule.provideAddOnDao()");
    this.module = module;
    setLibrary(false);
  }

  @Override
  public void attach(Linker linker) {
    context = (Binding<Context>) linker.requestBinding("android.content.Context", ProductionModule.class);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Reporting the Context binding here lets graph validation catch a missing or circular
    // dependency before get is ever called.
    getBindings.add(context);
  }

  @Override
  public ExtendedAddOnDao get() {
    return module.provideAddOnDao(context.get());
  }
}
