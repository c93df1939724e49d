/*
 * Binds TravelAlarmService to TravelAlarmServiceImpl. attach asks the linker for the
 * implementation's binding, getDependencies reports it, and get forwards the instance through
 * ProductionModule.provideTravelAlarmService unchanged.
 */
package com.ixraro.travelalarm.client.android.common.modules;

import com.ixraro.travelalarm.client.android.core.service.TravelAlarmService;
import com.ixraro.travelalarm.client.android.core.service.TravelAlarmServiceImpl;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ProductionModule$$ModuleAdapter$ProvideTravelAlarmServiceProvidesAdapter extends Binding<TravelAlarmService> implements Provider<TravelAlarmService> {
  private final ProductionModule module;
  private Binding<TravelAlarmServiceImpl> travelAlarmServiceImpl;

  public ProductionModule$$ModuleAdapter$ProvideTravelAlarmServiceProvidesAdapter(ProductionModule module) {
    // Singleton true, so the first TravelAlarmServiceImpl returned is cached, and every injection
    // of TravelAlarmService receives that same object.
    super("com.ixraro.travelalarm.client.android.core.service.TravelAlarmService", null, /*singleton*/ true, "com.ixraro.travelalarm.client.android.common.modules.ProductionModule.provideTravelAlarmService()");
    this.module = module;
    setLibrary(false);
  }

  @Override
  public void attach(Linker linker) {
    travelAlarmServiceImpl = (Binding<TravelAlarmServiceImpl>) linker.requestBinding("com.ixraro.travelalarm.client.android.core.service.TravelAlarmServiceImpl", ProductionModule.class);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(travelAlarmServiceImpl);
  }

  @Override
  public TravelAlarmService get() {
    // Throws a NullPointerException if called before attach, since the dependency field starts out
    // null.
    return module.provideTravelAlarmService(travelAlarmServiceImpl.get());
  }
}
