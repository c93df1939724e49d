/*
 * Supplies java.util.Calendar from ProductionModule.provideCalendar, with no dependencies.
 */
package com.ixraro.travelalarm.client.android.common.modules;

import dagger.internal.Binding;

import java.util.Calendar;

import javax.inject.Provider;

public final class ProductionModule$$ModuleAdapter$ProvideCalendarProvidesAdapter extends Binding<Calendar> implements Provider<Calendar> {
  private final ProductionModule module;

  public ProductionModule$$ModuleAdapter$ProvideCalendarProvidesAdapter(ProductionModule module) {
    // Not a singleton, so every get yields a fresh Calendar for the moment of the call, including
    // each Provider<Calendar>.get made by the DAOs.
    super("java.util.Calendar", null, /*singleton*/ false, "com.ixraro.travelalarm.client.android.common.modules.ProductionModule.provideCalendar()");
    this.module = module;
    setLibrary(false);
  }

  @Override
  public Calendar get() {
    return module.provideCalendar();
  }
}
