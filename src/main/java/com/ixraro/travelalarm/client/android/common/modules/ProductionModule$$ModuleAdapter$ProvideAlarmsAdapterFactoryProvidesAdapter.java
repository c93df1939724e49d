/*
 * Supplies AlarmsAdapter.Factory objects. attach requests a Provider of
 * ConnectionPresentationHelper rather than the helper itself, and get passes that Provider to
 * ProductionModule.provideAlarmsAdapterFactory. The factory can then fetch a helper each time it
 * builds an adapter instead of holding one fixed instance.
 */
package com.ixraro.travelalarm.client.android.common.modules;

import com.ixraro.travelalarm.client.android.ui.adapter.AlarmsAdapter;
import com.ixraro.travelalarm.client.android.ui.adapter.ConnectionPresentationHelper;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ProductionModule$$ModuleAdapter$ProvideAlarmsAdapterFactoryProvidesAdapter extends Binding<AlarmsAdapter.Factory> implements Provider<AlarmsAdapter.Factory> {
  private final ProductionModule module;
  /**
   * Holds a binding whose value is a Provider, not a helper; its key wraps the helper's type name
   * in javax.inject.Provider<...>.
   */
  private Binding<Provider<ConnectionPresentationHelper>> connectionPresentationHelperProvider;

  public ProductionModule$$ModuleAdapter$ProvideAlarmsAdapterFactoryProvidesAdapter(ProductionModule module) {
    // Uses the binary name AlarmsAdapter.Factory; it must match the key in getBindings, and a
    // dotted name would not.
    super("com.ixraro.travelalarm.client.android.ui.adapter.AlarmsAdapter$Factory", null, /*singleton*/ false, "com.ixraro.travelalarm.client.android.common.modules.ProductionModule.provideAlarmsAdapterFactory()");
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
  public AlarmsAdapter.Factory get() {
    // Not a singleton, so each call builds a new factory around the same Provider binding.
    return module.provideAlarmsAdapterFactory(connectionPresentationHelperProvider.get());
  }
}
