/*
 * Exposes the Context passed to ProductionModule's constructor as the graph's Context binding. It
 * needs nothing to attach, and the DAO, settings and tracker bindings depend on it.
 */
package com.ixraro.travelalarm.client.android.common.modules;

import android.content.Context;

import dagger.internal.Binding;

import javax.inject.Provider;

public final class ProductionModule$$ModuleAdapter$ProvideContextProvidesAdapter extends Binding<Context> implements Provider<Context> {
  private final ProductionModule module;

  public ProductionModule$$ModuleAdapter$ProvideContextProvidesAdapter(ProductionModule module) {
    // Singleton true, so the same Context object reaches every dependent.
    super("android.content.Context", null, /*singleton*/ true, "com.ixraro.travelalarm.client.android.common.modules.ProductionModule.provideContext()");
    this.module = module;
    setLibrary(false);
  }

  @Override
  public Context get() {
    return module.provideContext();
  }
}
