/*
 * Binds TextToSpeechService to TextToSpeechServiceImpl. attach requests the implementation's
 * binding, and get forwards its instance through ProductionModule.provideTextToSpeechService
 * without change.
 */
package com.ixraro.travelalarm.client.android.common.modules;

import com.ixraro.travelalarm.client.android.core.service.notification.TextToSpeechService;
import com.ixraro.travelalarm.client.android.core.service.notification.TextToSpeechServiceImpl;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ProductionModule$$ModuleAdapter$ProvideTextToSpeechServiceProvidesAdapter extends Binding<TextToSpeechService> implements Provider<TextToSpeechService> {
  private final ProductionModule module;
  private Binding<TextToSpeechServiceImpl> textToSpeechServiceImpl;

  public ProductionModule$$ModuleAdapter$ProvideTextToSpeechServiceProvidesAdapter(ProductionModule module) {
    // Not a singleton, so this binding caches nothing. Each injection calls get anew and receives
    // whatever the TextToSpeechServiceImpl binding produces at that moment.
    super("com.ixraro.travelalarm.client.android.core.service.notification.TextToSpeechService", null, /*singleton*/ false, "com.ixraro.travelalarm.client.android.common.modules.ProductionModule.provideTextToSpeechService()");
    this.module = module;
    setLibrary(false);
  }

  @Override
  public void attach(Linker linker) {
    textToSpeechServiceImpl = (Binding<TextToSpeechServiceImpl>) linker.requestBinding("com.ixraro.travelalarm.client.android.core.service.notification.TextToSpeechServiceImpl", ProductionModule.class);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Reporting the implementation lets the linker check that it can be built before any get call.
    getBindings.add(textToSpeechServiceImpl);
  }

  @Override
  public TextToSpeechService get() {
    // Requires attach to have set the field first.
    return module.provideTextToSpeechService(textToSpeechServiceImpl.get());
  }
}
