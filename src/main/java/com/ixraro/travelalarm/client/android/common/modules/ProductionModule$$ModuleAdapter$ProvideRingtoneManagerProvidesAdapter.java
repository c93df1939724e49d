/*
 * Supplies AndroidRingtoneManager from ProductionModule.provideRingtoneManager, which takes no
 * arguments, so there is nothing to attach.
 */
package com.ixraro.travelalarm.client.android.common.modules;

import com.ixraro.travelalarm.client.android.common.utils.AndroidRingtoneManager;

import dagger.internal.Binding;

import javax.inject.Provider;

public final class ProductionModule$$ModuleAdapter$ProvideRingtoneManagerProvidesAdapter extends Binding<AndroidRingtoneManager> implements Provider<AndroidRingtoneManager> {
  private final ProductionModule module;

  public ProductionModule$$ModuleAdapter$ProvideRingtoneManagerProvidesAdapter(ProductionModule module) {
    // Singleton true keeps it to one AndroidRingtoneManagerImpl per graph, even though the
    // provides method constructs a new one on every call.
    super("com.ixraro.travelalarm.client.android.common.utils.AndroidRingtoneManager", null, /*singleton*/ true, "com.ixraro.travelalarm.client.android.common.modules.ProductionModule.provideRingtoneManager()");
    this.module = module;
    setLibrary(false);
  }

  @Override
  public AndroidRingtoneManager get() {
    return module.provideRingtoneManager();
  }
}
