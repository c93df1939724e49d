/*
 * Supplies IabHelper by calling ProductionModule.provideIabHelper. That method needs no other
 * bindings, so this adapter has no attach step.
 */
package com.ixraro.travelalarm.client.android.common.modules;

import com.ixraro.travelalarm.client.android.core.service.billing.IabHelper;

import dagger.internal.Binding;

import javax.inject.Provider;

public final class ProductionModule$$ModuleAdapter$ProvideIabHelperProvidesAdapter extends Binding<IabHelper> implements Provider<IabHelper> {
  private final ProductionModule module;

  public ProductionModule$$ModuleAdapter$ProvideIabHelperProvidesAdapter(ProductionModule module) {
    // Not a singleton, so each injection point receives a newly built IabHelperImpl, and no two of
    // them share state through this binding.
    super("com.ixraro.travelalarm.client.android.core.service.billing.IabHelper", null, /*singleton*/ false, "com.ixraro.travelalarm.client.android.common.modules.ProductionModule.provideIabHelper()");
    this.module = module;
    setLibrary(false);
  }

  @Override
  public IabHelper get() {
    return module.provideIabHelper();
  }
}
