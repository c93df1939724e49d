/*
 * Builds TravelAlarmBackgroundService instances and fills their injected fields for the Dagger
 * graph. attach resolves bindings for the alarm service, the bus, the tracker and the
 * WakefulIntentService members, and getDependencies reports those four so the graph can check
 * them. get constructs a new service and hands it to injectMembers. injectMembers sets the three
 * fields and then injects inherited members through the supertype binding, and attach must run
 * before either.
 */
package com.ixraro.travelalarm.client.android.core.service;

import com.commonsware.cwac.wakeful.WakefulIntentService;
import com.ixraro.android.common.analytics.Tracker;
import com.ixraro.travelalarm.client.android.common.AndroidBus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for members of {@code com.ixraro.travelalarm.client.android.core.service.TravelAlarmBackgroundService}.
 */
public final class TravelAlarmBackgroundService$$InjectAdapter extends Binding<TravelAlarmBackgroundService> implements MembersInjector<TravelAlarmBackgroundService>, Provider<TravelAlarmBackgroundService> {
  /**
   * Null until attach runs; injectMembers calls get on it, so an unlinked adapter throws
   * NullPointerException.
   */
  private Binding<TravelAlarmService> travelAlarmService;
  private Binding<AndroidBus> bus;
  private Binding<Tracker> tracker;
  private Binding<WakefulIntentService> supertype;

  public TravelAlarmBackgroundService$$InjectAdapter() {
    super("com.ixraro.travelalarm.client.android.core.service.TravelAlarmBackgroundService", "members/com.ixraro.travelalarm.client.android.core.service.TravelAlarmBackgroundService", false, TravelAlarmBackgroundService.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Resolved by the interface's key, so the graph must bind some implementation to
    // TravelAlarmService.
    travelAlarmService = (Binding<TravelAlarmService>) linker.requestBinding("com.ixraro.travelalarm.client.android.core.service.TravelAlarmService", TravelAlarmBackgroundService.class);
    bus = (Binding<AndroidBus>) linker.requestBinding("com.ixraro.travelalarm.client.android.common.AndroidBus", TravelAlarmBackgroundService.class);
    tracker = (Binding<Tracker>) linker.requestBinding("com.ixraro.android.common.analytics.Tracker", TravelAlarmBackgroundService.class);
    // The members/ key covers only the superclass's injected members, not its construction.
    supertype = (Binding<WakefulIntentService>) linker.requestBinding("members/com.commonsware.cwac.wakeful.WakefulIntentService", TravelAlarmBackgroundService.class, false, true);
  }

  /**
   * Used internally to collect the dependencies of this binding.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All four go into the members set and getBindings stays empty, as the constructor takes no
    // injected arguments.
    injectMembersBindings.add(travelAlarmService);
    injectMembersBindings.add(bus);
    injectMembersBindings.add(tracker);
    injectMembersBindings.add(supertype);
  }


  @Override
  public TravelAlarmBackgroundService get() {
    TravelAlarmBackgroundService result = new TravelAlarmBackgroundService();
    injectMembers(result);
    return result;
  }

  /**
   * Performs field injection.
   */
  @Override
  public void injectMembers(TravelAlarmBackgroundService object) {
    object.travelAlarmService = travelAlarmService.get();
    object.bus = bus.get();
    object.tracker = tracker.get();
    supertype.injectMembers(object);
  }
}
