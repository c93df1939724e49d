/*
 * Binds the AlarmManager interface to AlarmManagerImpl. attach resolves the implementation
 * binding, and get passes its instance through ProductionModule.provideAlarmManager, which returns
 * it as is.
 */
package com.ixraro.travelalarm.client.android.common.modules;

import com.ixraro.travelalarm.client.android.core.service.alarm.AlarmManager;
import com.ixraro.travelalarm.client.android.core.service.alarm.AlarmManagerImpl;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ProductionModule$$ModuleAdapter$ProvideAlarmManagerProvidesAdapter extends Binding<AlarmManager> implements Provider<AlarmManager> {
  private final ProductionModule module;
  private Binding<AlarmManagerImpl> alarmManagerImpl;

  public ProductionModule$$ModuleAdapter$ProvideAlarmManagerProvidesAdapter(ProductionModule module) {
    // Singleton true makes the linker keep the first AlarmManager, so later injections reuse it
    // even if the AlarmManagerImpl binding itself would build new objects.
    super("com.ixraro.travelalarm.client.android.core.service.alarm.AlarmManager", null, /*singleton*/ true, "com.ixraro.travelalarm.client.android.common.modules.ProductionModule.provideAlarmManager()");
    this.module = module;
    setLibrary(false);
  }

  @Override
  public void attach(Linker linker) {
    alarmManagerImpl = (Binding<AlarmManagerImpl>) linker.requestBinding("com.ixraro.travelalarm.client.android.core.service.alarm.AlarmManagerImpl", ProductionModule.class);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Naming the implementation here lets graph validation report a missing AlarmManagerImpl
    // binding.
    getBindings.add(alarmManagerImpl);
  }

  @Override
  public AlarmManager get() {
    return module.provideAlarmManager(alarmManagerImpl.get());
  }
}
