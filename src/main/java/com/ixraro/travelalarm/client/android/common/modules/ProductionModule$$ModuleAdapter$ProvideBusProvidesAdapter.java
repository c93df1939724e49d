/*
 * Supplies the AndroidBus. It has no dependencies, so there is no attach or getDependencies, and
 * get just calls ProductionModule.provideBus.
 */
package com.ixraro.travelalarm.client.android.common.modules;

import com.ixraro.travelalarm.client.android.common.AndroidBus;

import dagger.internal.Binding;

import javax.inject.Provider;

public final class ProductionModule$$ModuleAdapter$ProvideBusProvidesAdapter extends Binding<AndroidBus> implements Provider<AndroidBus> {
  private final ProductionModule module;

  public ProductionModule$$ModuleAdapter$ProvideBusProvidesAdapter(ProductionModule module) {
    // Singleton true, so the linker keeps the first bus, and every injected user posts to and
    // subscribes on the same one.
    super("com.ixraro.travelalarm.client.android.common.AndroidBus", null, /*singleton*/ true, "com.ixraro.travelalarm.client.android.common.modules.ProductionModule.provideBus()");
    this.module = module;
    setLibrary(false);
  }

  @Override
  public AndroidBus get() {
    return module.provideBus();
  }
}
