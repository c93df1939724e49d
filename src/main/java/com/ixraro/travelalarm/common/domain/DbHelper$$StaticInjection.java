/*
 * Fills DbHelper's static Calendar provider. attach looks up the Provider<Calendar> binding
 * through the linker, and inject, which must follow attach, stores that binding's value in
 * DbHelper.sCalendarProvider.
 */
package com.ixraro.travelalarm.common.domain;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.StaticInjection;

import java.util.Calendar;

import javax.inject.Provider;

public final class DbHelper$$StaticInjection extends StaticInjection {
  private Binding<Provider<Calendar>> sCalendarProvider;
  @Override
  public void attach(Linker linker) {
    sCalendarProvider = (Binding<Provider<Calendar>>) linker.requestBinding("javax.inject.Provider<java.util.Calendar>", DbHelper.class);
  }
  @Override
  public void inject() {
    DbHelper.sCalendarProvider = sCalendarProvider.get();
  }
}
