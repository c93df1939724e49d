/*
 * Supplies AdManager to the object graph: attach links to the AdManagerImpl binding, and each get
 * hands that instance to ProductionModule.provideAdManager. The linker must call attach before
 * get, or the dependency field is still null.
 */
package com.ixraro.travelalarm.client.android.common.modules;

import com.ixraro.travelalarm.client.android.core.service.billing.AdManager;
import com.ixraro.travelalarm.client.android.core.service.billing.AdManagerImpl;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ProductionModule$$ModuleAdapter$ProvideAdManagerProvidesAdapter extends Binding<AdManager> implements Provider<AdManager> {
  private final ProductionModule module;
  private Binding<AdManagerImpl> adManagerImpl;

  public ProductionModule$$ModuleAdapter$ProvideAdManagerProvidesAdapter(ProductionModule module) {
    // Not a singleton, so each get runs provideAdManager again. Whether the same AdManagerImpl
    // comes back depends on that class's own binding, not on this one.
    super("com.ixraro.travelalarm.client.android.core.service.billing.AdManager", null, /*singleton*/ false, "com.ixraro.travelalarm.client.android.common.modules.ProductionModule.provideAdManager()");
    this.module = module;
    setLibrary(false);
  }

  @Override
  public void attach(Linker linker) {
    adManagerImpl = (Binding<AdManagerImpl>) linker.requestBinding("com.ixraro.travelalarm.client.android.core.service.billing.AdManagerImpl", ProductionModule.class);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(adManagerImpl);
  }

  @Override
  public AdManager get() {
    return module.provideAdManager(adManagerImpl.get());
  }
}
