/*
 * Gives an EventReceiver a Calendar provider and the AlarmManager. attach resolves both bindings
 * by key, getDependencies lists them for member injection, and injectMembers assigns them to the
 * receiver's fields. Because the Calendar comes as a Provider, the receiver can request a Calendar
 * at each use.
 */
package com.ixraro.travelalarm.client.android.core.service;

import android.app.AlarmManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Calendar;
import java.util.Set;

import javax.inject.Provider;

public final class EventReceiver$$InjectAdapter extends Binding<EventReceiver> implements MembersInjector<EventReceiver>, Provider<EventReceiver> {
  private Binding<Provider<Calendar>> calendarProvider;
  private Binding<AlarmManager> alarmManager;

  public EventReceiver$$InjectAdapter() {
    super("com.ixraro.travelalarm.client.android.core.service.EventReceiver", "members/com.ixraro.travelalarm.client.android.core.service.EventReceiver", NOT_SINGLETON, EventReceiver.class);
  }

  @Override public void attach(Linker linker) {
    // The key names the generic Provider type, so the linker supplies a binding for a provider
    // rather than for a single Calendar.
    calendarProvider = (Binding<Provider<Calendar>>) linker.requestBinding("javax.inject.Provider<java.util.Calendar>", EventReceiver.class);
    alarmManager = (Binding<AlarmManager>) linker.requestBinding("android.app.AlarmManager", EventReceiver.class);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(calendarProvider);
    injectMembersBindings.add(alarmManager);
  }

  /**
   * Creates a new receiver on each call and then fills its fields; attach must have run first.
   */
  @Override public EventReceiver get() {
    EventReceiver result = new EventReceiver();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(EventReceiver object) {
    object.calendarProvider = calendarProvider.get();
    object.alarmManager = alarmManager.get();
  }
}
