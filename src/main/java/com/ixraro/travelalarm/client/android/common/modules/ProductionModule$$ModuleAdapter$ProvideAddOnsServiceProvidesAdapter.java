/*
 * Maps AddOnsService to AddOnsServiceImpl. attach asks the linker for the implementation's
 * binding, and get forwards that instance through ProductionModule.provideAddOnsService, which
 * returns it unchanged.
 */
package com.ixraro.travelalarm.client.android.common.modules;

import com.ixraro.travelalarm.client.android.core.service.billing.AddOnsService;
import com.ixraro.travelalarm.client.android.core.service.billing.util.AddOnsServiceImpl;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ProductionModule$$ModuleAdapter$ProvideAddOnsServiceProvidesAdapter extends Binding<AddOnsService> implements Provider<AddOnsService> {
  private final ProductionModule module;
  private Binding<AddOnsServiceImpl> addOnsServiceImpl;

  public ProductionModule$$ModuleAdapter$ProvideAddOnsServiceProvidesAdapter(ProductionModule module) {
    // The null members key means this binding does no field injection of its own, and the last
    // argument names the provides method for error messages. Singleton is false, so any caching
    // comes only from the AddOnsServiceImpl binding.
    super("com.ixraro.travelalarm.client.android.core.service.billing.AddOnsService", null, /*singleton*/ false, "com.ixraro.travelalarm.client.android.common.modules.ProductionModule.provideAddOnsService()");
    this.module = module;
    setLibrary(false);
  }

  @Override
  public void attach(Linker linker) {
    addOnsServiceImpl = (Binding<AddOnsServiceImpl>) linker.requestBinding("com.ixraro.travelalarm.client.android.core.service.billing.util.AddOnsServiceImpl", ProductionModule.class);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(addOnsServiceImpl);
  }

  @Override
  public AddOnsService get() {
    // Throws a NullPointerException if called before attach has filled the field.
    return module.provideAddOnsService(addOnsServiceImpl.get());
  }
}
