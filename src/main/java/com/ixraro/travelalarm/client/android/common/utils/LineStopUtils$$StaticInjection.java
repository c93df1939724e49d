/*
 * Dagger static-injection helper for LineStopUtils: attach asks the linker for the Calendar
 * provider binding, and inject then writes that provider into the static sCalendarProvider field,
 * so attach must run before inject.
 */
package com.ixraro.travelalarm.client.android.common.utils;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.StaticInjection;

import javax.inject.Provider;

public final class LineStopUtils$$StaticInjection extends StaticInjection {

  private Binding calendarProviderBinding;



  @Override public void attach(Linker linker) {
    calendarProviderBinding = linker.requestBinding("javax.inject.Provider<java.util.Calendar>", com.ixraro.travelalarm.client.android.common.utils.LineStopUtils.class);
  }

  @Override public void inject() {
    // After this, LineStopUtils.wouldMissStop can call get on the provider to obtain a Calendar.
    com.ixraro.travelalarm.client.android.common.utils.LineStopUtils.sCalendarProvider = (Provider<java.util.Calendar>)calendarProviderBinding.get();
  }
}
