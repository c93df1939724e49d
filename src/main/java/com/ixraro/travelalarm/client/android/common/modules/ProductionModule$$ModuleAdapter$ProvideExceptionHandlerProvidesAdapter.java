/*
 * Binds the ExceptionHandler interface to ExceptionHandlerImpl. attach requests the
 * implementation's binding, and get forwards its instance through
 * ProductionModule.provideExceptionHandler, which returns it unchanged.
 */
package com.ixraro.travelalarm.client.android.common.modules;

import com.ixraro.travelalarm.client.android.common.exception.ExceptionHandler;
import com.ixraro.travelalarm.client.android.common.exception.ExceptionHandlerImpl;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ProductionModule$$ModuleAdapter$ProvideExceptionHandlerProvidesAdapter extends Binding<ExceptionHandler> implements Provider<ExceptionHandler> {
  private final ProductionModule module;
  private Binding<ExceptionHandlerImpl> exceptionHandlerImpl;

  public ProductionModule$$ModuleAdapter$ProvideExceptionHandlerProvidesAdapter(ProductionModule module) {
    // Singleton true, so once the first handler is built the linker hands out that same object,
    // keeping one handler for the whole graph.
    super("com.ixraro.travelalarm.client.android.common.exception.ExceptionHandler", null, /*singleton*/ true, "com.ixraro.travelalarm.client.android.common.modules.ProductionModule.provideExceptionHandler()");
    this.module = module;
    setLibrary(false);
  }

  @Override
  public void attach(Linker linker) {
    exceptionHandlerImpl = (Binding<ExceptionHandlerImpl>) linker.requestBinding("com.ixraro.travelalarm.client.android.common.exception.ExceptionHandlerImpl", ProductionModule.class);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(exceptionHandlerImpl);
  }

  @Override
  public ExceptionHandler get() {
    // Calling this before attach fails with a NullPointerException, because the field is only set
    // there.
    return module.provideExceptionHandler(exceptionHandlerImpl.get());
  }
}
