/*
 * Supplies the singleton BahnConnector. attach resolves the BahnDbNavigatorXmlContentImpl binding,
 * and get passes that content object to ProductionModule.provideBahnConnector, which wraps it in a
 * BahnConnectorImpl.
 */
package com.ixraro.travelalarm.client.android.common.modules;

import com.ixraro.travelalarm.client.android.core.data.connectors.BahnConnector;
import com.ixraro.travelalarm.client.android.core.data.connectors.content.BahnDbNavigatorXmlContentImpl;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ProductionModule$$ModuleAdapter$ProvideBahnConnectorProvidesAdapter extends Binding<BahnConnector> implements Provider<BahnConnector> {
  private final ProductionModule module;
  private Binding<BahnDbNavigatorXmlContentImpl> bahnDbNavigatorXmlContentImpl;

  public ProductionModule$$ModuleAdapter$ProvideBahnConnectorProvidesAdapter(ProductionModule module) {
    // Singleton true matters here because provideBahnConnector creates a new BahnConnectorImpl on
    // every call. The linker's cache keeps that to one per graph, shared by ExtendedStopDao and
    // any other dependent.
    super("com.ixraro.travelalarm.client.android.core.data.connectors.BahnConnector", null, /*singleton*/ true, "com.ixraro.travelalarm.client.android.common.modules.ProductionModule.provideBahnConnector()");
    this.module = module;
    setLibrary(false);
  }

  @Override
  public void attach(Linker linker) {
    bahnDbNavigatorXmlContentImpl = (Binding<BahnDbNavigatorXmlContentImpl>) linker.requestBinding("com.ixraro.travelalarm.client.android.core.data.connectors.content.BahnDbNavigatorXmlContentImpl", ProductionModule.class);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(bahnDbNavigatorXmlContentImpl);
  }

  @Override
  public BahnConnector get() {
    // Requires attach to have run. After the first call the singleton cache answers instead of
    // this method.
    return module.provideBahnConnector(bahnDbNavigatorXmlContentImpl.get());
  }
}
