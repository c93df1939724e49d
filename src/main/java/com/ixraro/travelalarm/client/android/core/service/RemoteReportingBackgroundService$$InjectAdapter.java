/*
 * Builds RemoteReportingBackgroundService instances and fills their injected fields for the Dagger
 * object graph. attach must run first: it asks the Linker for bindings of the bus, the preferences
 * DAO, the tracker and the WakefulIntentService members. getDependencies reports those same four
 * so the graph can resolve them. get creates a new service and passes it to injectMembers, which
 * copies each resolved value into the service's package-visible fields and then lets the supertype
 * binding inject inherited members.
 */
package com.ixraro.travelalarm.client.android.core.service;

import com.commonsware.cwac.wakeful.WakefulIntentService;
import com.ixraro.android.common.analytics.Tracker;
import com.ixraro.travelalarm.client.android.common.AndroidBus;
import com.ixraro.travelalarm.client.android.common.PreferencesDAO;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for members of {@code com.ixraro.travelalarm.client.android.core.service.RemoteReportingBackgroundService}.
 */
public final class RemoteReportingBackgroundService$$InjectAdapter extends Binding<RemoteReportingBackgroundService> implements MembersInjector<RemoteReportingBackgroundService>, Provider<RemoteReportingBackgroundService> {
  /**
   * Null until attach runs; injectMembers calls get on it, so injecting before linking throws
   * NullPointerException.
   */
  private Binding<AndroidBus> bus;
  private Binding<PreferencesDAO> preferencesDao;
  private Binding<Tracker> tracker;
  private Binding<WakefulIntentService> supertype;

  public RemoteReportingBackgroundService$$InjectAdapter() {
    // Registers both the provide key and the members key under the service's class name; get
    // builds a fresh instance on every call.
    super("com.ixraro.travelalarm.client.android.core.service.RemoteReportingBackgroundService", "members/com.ixraro.travelalarm.client.android.core.service.RemoteReportingBackgroundService", false, RemoteReportingBackgroundService.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    bus = (Binding<AndroidBus>) linker.requestBinding("com.ixraro.travelalarm.client.android.common.AndroidBus", RemoteReportingBackgroundService.class);
    preferencesDao = (Binding<PreferencesDAO>) linker.requestBinding("com.ixraro.travelalarm.client.android.common.PreferencesDAO", RemoteReportingBackgroundService.class);
    tracker = (Binding<Tracker>) linker.requestBinding("com.ixraro.android.common.analytics.Tracker", RemoteReportingBackgroundService.class);
    // The members/ prefix requests only member injection for the superclass, not a way to
    // construct it.
    supertype = (Binding<WakefulIntentService>) linker.requestBinding("members/com.commonsware.cwac.wakeful.WakefulIntentService", RemoteReportingBackgroundService.class, false, true);
  }

  /**
   * Used internally to collect the dependencies of this binding.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Everything goes into the members set and nothing into getBindings, because the no-argument
    // constructor takes no injected parameters.
    injectMembersBindings.add(bus);
    injectMembersBindings.add(preferencesDao);
    injectMembersBindings.add(tracker);
    injectMembersBindings.add(supertype);
  }


  @Override
  public RemoteReportingBackgroundService get() {
    RemoteReportingBackgroundService result = new RemoteReportingBackgroundService();
    injectMembers(result);
    return result;
  }

  /**
   * Performs field injection.
   */
  @Override
  public void injectMembers(RemoteReportingBackgroundService object) {
    object.bus = bus.get();
    object.preferencesDao = preferencesDao.get();
    object.tracker = tracker.get();
    supertype.injectMembers(object);
  }
}
