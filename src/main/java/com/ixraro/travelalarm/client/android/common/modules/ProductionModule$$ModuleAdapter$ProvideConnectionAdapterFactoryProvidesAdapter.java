/*
 * Supplies ConnectionAdapter.Factory objects. attach asks the linker for a Provider of
 * ConnectionPresentationHelper, and get hands that Provider to
 * ProductionModule.provideConnectionAdapterFactory, so each adapter the factory creates draws its
 * helper from the Provider at creation time.
 */
package com.ixraro.travelalarm.client.android.common.modules;

import com.ixraro.travelalarm.client.android.ui.adapter.ConnectionAdapter;
import com.ixraro.travelalarm.client.android.ui.adapter.ConnectionPresentationHelper;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ProductionModule$$ModuleAdapter$ProvideConnectionAdapterFactoryProvidesAdapter extends Binding<ConnectionAdapter.Factory> implements Provider<ConnectionAdapter.Factory> {
  private final ProductionModule module;
  /**
   * Keyed as javax.inject.Provider<...>, so the linker supplies a Provider object rather than
   * resolving a helper at once. This delays building helpers until an adapter needs one.
   */
  private Binding<Provider<ConnectionPresentationHelper>> connectionPresentationHelperProvider;

  public ProductionModule$$ModuleAdapter$ProvideConnectionAdapterFactoryProvidesAdapter(ProductionModule module) {
    // Uses the binary name ConnectionAdapter.Factory, which must match the key in getBindings
    // exactly.
    super("com.ixraro.travelalarm.client.android.ui.adapter.ConnectionAdapter$Factory", null, /*singleton*/ false, "com.ixraro.travelalarm.client.android.common.modules.ProductionModule.provideConnectionAdapterFactory()");
    this.module = module;
    setLibrary(false);
  }

  @Override
  public void attach(Linker linker) {
    connectionPresentationHelperProvider = (Binding<Provider<ConnectionPresentationHelper>>) linker.requestBinding("javax.inject.Provider<com.ixraro.travelalarm.client.android.ui.adapter.ConnectionPresentationHelper>", ProductionModule.class);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(connectionPresentationHelperProvider);
  }

  @Override
  public ConnectionAdapter.Factory get() {
    // Not a singleton: every injection gets a new factory, though all of them share this one
    // Provider binding.
    return module.provideConnectionAdapterFactory(connectionPresentationHelperProvider.get());
  }
}
