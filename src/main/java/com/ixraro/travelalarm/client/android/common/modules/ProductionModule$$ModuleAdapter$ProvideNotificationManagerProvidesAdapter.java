/*
 * Binds NotificationManager to NotificationManagerImpl. attach asks the linker for the
 * implementation's binding, getDependencies reports it for validation, and get passes its instance
 * through ProductionModule.provideNotificationManager unchanged.
 */
package com.ixraro.travelalarm.client.android.common.modules;

import com.ixraro.travelalarm.client.android.core.service.notification.NotificationManager;
import com.ixraro.travelalarm.client.android.core.service.notification.NotificationManagerImpl;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ProductionModule$$ModuleAdapter$ProvideNotificationManagerProvidesAdapter extends Binding<NotificationManager> implements Provider<NotificationManager> {
  private final ProductionModule module;
  private Binding<NotificationManagerImpl> notificationManagerImpl;

  public ProductionModule$$ModuleAdapter$ProvideNotificationManagerProvidesAdapter(ProductionModule module) {
    // Marked singleton, so the linker caches the first result and every dependent shares one
    // NotificationManager.
    super("com.ixraro.travelalarm.client.android.core.service.notification.NotificationManager", null, /*singleton*/ true, "com.ixraro.travelalarm.client.android.common.modules.ProductionModule.provideNotificationManager()");
    this.module = module;
    setLibrary(false);
  }

  @Override
  public void attach(Linker linker) {
    notificationManagerImpl = (Binding<NotificationManagerImpl>) linker.requestBinding("com.ixraro.travelalarm.client.android.core.service.notification.NotificationManagerImpl", ProductionModule.class);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // This entry lets the linker detect a missing or circular NotificationManagerImpl binding
    // before get runs.
    getBindings.add(notificationManagerImpl);
  }

  @Override
  public NotificationManager get() {
    // Only valid after attach has set the field.
    return module.provideNotificationManager(notificationManagerImpl.get());
  }
}
