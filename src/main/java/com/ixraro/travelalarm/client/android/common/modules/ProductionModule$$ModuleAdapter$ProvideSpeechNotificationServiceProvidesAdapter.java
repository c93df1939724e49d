/*
 * Binds SpeechNotificationService to SpeechNotificationServiceImpl. attach fetches the
 * implementation binding from the linker, getDependencies reports it, and get passes its instance
 * straight through ProductionModule.provideSpeechNotificationService.
 */
package com.ixraro.travelalarm.client.android.common.modules;

import com.ixraro.travelalarm.client.android.core.service.notification.SpeechNotificationService;
import com.ixraro.travelalarm.client.android.core.service.notification.SpeechNotificationServiceImpl;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ProductionModule$$ModuleAdapter$ProvideSpeechNotificationServiceProvidesAdapter extends Binding<SpeechNotificationService> implements Provider<SpeechNotificationService> {
  private final ProductionModule module;
  private Binding<SpeechNotificationServiceImpl> speechNotificationServiceImpl;

  public ProductionModule$$ModuleAdapter$ProvideSpeechNotificationServiceProvidesAdapter(ProductionModule module) {
    // Singleton is false, so each get calls the provides method again. Whether dependents share
    // one SpeechNotificationServiceImpl is decided by that class's own binding, not by this one.
    super("com.ixraro.travelalarm.client.android.core.service.notification.SpeechNotificationService", null, /*singleton*/ false, "com.ixraro.travelalarm.client.android.common.modules.ProductionModule.provideSpeechNotificationService()");
    this.module = module;
    setLibrary(false);
  }

  @Override
  public void attach(Linker linker) {
    speechNotificationServiceImpl = (Binding<SpeechNotificationServiceImpl>) linker.requestBinding("com.ixraro.travelalarm.client.android.core.service.notification.SpeechNotificationServiceImpl", ProductionModule.class);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(speechNotificationServiceImpl);
  }

  @Override
  public SpeechNotificationService get() {
    // Fails with a NullPointerException if the linker has not yet called attach.
    return module.provideSpeechNotificationService(speechNotificationServiceImpl.get());
  }
}
