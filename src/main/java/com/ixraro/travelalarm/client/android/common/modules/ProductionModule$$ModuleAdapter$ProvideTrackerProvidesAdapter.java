/*
 * Supplies the singleton Tracker. attach resolves the Context binding, and get passes its value to
 * ProductionModule.provideTracker, which reads the tracking id from a string resource.
 */
package com.ixraro.travelalarm.client.android.common.modules;

import android.content.Context;

import com.ixraro.android.common.analytics.Tracker;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ProductionModule$$ModuleAdapter$ProvideTrackerProvidesAdapter extends Binding<Tracker> implements Provider<Tracker> {
  private final ProductionModule module;
  private Binding<Context> context;

  public ProductionModule$$ModuleAdapter$ProvideTrackerProvidesAdapter(ProductionModule module) {
    // Singleton true, so the tracker is built, and its resource read, only once per graph.
    super("com.ixraro.android.common.analytics.Tracker", null, /*singleton*/ true, "com.ixraro.travelalarm.client.android.common.modules.ProductionModule.provideTracker()");
    this.module = module;
    setLibrary(false);
  }

  @Override
  public void attach(Linker linker) {
    context = (Binding<Context>) linker.requestBinding("android.content.Context", ProductionModule.class);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Context is listed so graph validation can report it missing.
    getBindings.add(context);
  }

  @Override
  public Tracker get() {
    return module.provideTracker(context.get());
  }
}
