/*
 * Supplies a fully injected TravelAlarmServiceImpl to the Dagger object graph through field
 * injection. attach asks the Linker for one binding per dependency key and keeps each in its own
 * field. getDependencies reports all eleven bindings as members-injection dependencies. get builds
 * the service with its no-argument constructor and then calls injectMembers, which takes a value
 * from each binding and assigns it to the matching package-visible field. attach must run before
 * get or injectMembers, because until then every binding field is null.
 */
package com.ixraro.travelalarm.client.android.core.service;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class TravelAlarmServiceImpl$$InjectAdapter extends Binding<TravelAlarmServiceImpl>
        implements MembersInjector<TravelAlarmServiceImpl>, Provider<TravelAlarmServiceImpl> {
    /**
     * Each field holds the binding that attach resolved for one injected field of the service.
     * Each stays null until attach has run.
     */
    private Binding bahnConnectorBinding;
    private Binding connectionDaoBinding;
    private Binding alarmDaoBinding;
    private Binding alarmManagerBinding;
    private Binding notificationManagerBinding;
    private Binding contextBinding;
    private Binding resourcesBinding;
    private Binding trackerBinding;
    private Binding preferencesDaoBinding;
    private Binding calendarProviderBinding;
    private Binding busBinding;

    public TravelAlarmServiceImpl$$InjectAdapter() {
        // Passes the provide key, the members key, singleton set to true and the class, so the
        // graph keeps one shared service instance.
        super("com.ixraro.travelalarm.client.android.core.service.TravelAlarmServiceImpl", "members/com.ixraro.travelalarm.client.android.core.service.TravelAlarmServiceImpl", true, TravelAlarmServiceImpl.class);
    }
    @Override
    public void attach(Linker linker) {
        bahnConnectorBinding = linker
                .requestBinding("com.ixraro.travelalarm.client.android.core.data.connectors.BahnConnector", TravelAlarmServiceImpl.class);
        connectionDaoBinding = linker
                .requestBinding("com.ixraro.travelalarm.client.android.core.data.db.ExtendedConnectionDao", TravelAlarmServiceImpl.class);
        alarmDaoBinding = linker
                .requestBinding("com.ixraro.travelalarm.client.android.core.data.db.ExtendedAlarmDao", TravelAlarmServiceImpl.class);
        alarmManagerBinding = linker
                .requestBinding("com.ixraro.travelalarm.client.android.core.service.alarm.AlarmManager", TravelAlarmServiceImpl.class);
        notificationManagerBinding = linker
                .requestBinding("com.ixraro.travelalarm.client.android.core.service.notification.NotificationManager", TravelAlarmServiceImpl.class);
        contextBinding = linker.requestBinding("android.content.Context", TravelAlarmServiceImpl.class);
        resourcesBinding = linker.requestBinding("android.content.res.Resources", TravelAlarmServiceImpl.class);
        trackerBinding = linker.requestBinding("com.ixraro.android.common.analytics.Tracker", TravelAlarmServiceImpl.class);
        preferencesDaoBinding = linker
   .requestBinding("com.ixraro.travelalarm.client.android.common.PreferencesDAO", TravelAlarmServiceImpl.class);
     calendarProviderBinding = linker
   .requestBinding("javax.inject.Provider<java.util.Calendar>", TravelAlarmServiceImpl.class);
        busBinding = linker
                .requestBinding("com.ixraro.travelalarm.client.android.common.AndroidBus", TravelAlarmServiceImpl.class);
  }
  @Override
    public void getDependencies(Set getBindings, Set injectMembersBindings) {
        injectMembersBindings.add(bahnConnectorBinding);
        injectMembersBindings.add(connectionDaoBinding);
        injectMembersBindings.add(alarmDaoBinding);
        injectMembersBindings.add(alarmManagerBinding);
        injectMembersBindings.add(notificationManagerBinding);
        injectMembersBindings.add(contextBinding);
        injectMembersBindings.add(resourcesBinding);
        injectMembersBindings.add(trackerBinding);
        injectMembersBindings.add(preferencesDaoBinding);
        injectMembersBindings.add(calendarProviderBinding);
        injectMembersBindings.add(busBinding);
    }
  @Override
    public TravelAlarmServiceImpl get() {
        TravelAlarmServiceImpl result = new TravelAlarmServiceImpl();
        injectMembers(result);
        return result;
    }
    @Override
    public void injectMembers(TravelAlarmServiceImpl object) {
        object.bahnConnector = (com.ixraro.travelalarm.client.android.core.data.connectors.BahnConnector)bahnConnectorBinding.get();
        object.connectionDao = (com.ixraro.travelalarm.client.android.core.data.db.ExtendedConnectionDao)connectionDaoBinding.get();
        object.alarmDao = (com.ixraro.travelalarm.client.android.core.data.db.ExtendedAlarmDao)alarmDaoBinding.get();
        object.alarmManager = (com.ixraro.travelalarm.client.android.core.service.alarm.AlarmManager)alarmManagerBinding.get();
        object.notificationManager = (com.ixraro.travelalarm.client.android.core.service.notification.NotificationManager)notificationManagerBinding.get();
        object.context = (android.content.Context)contextBinding.get();
        object.res = (android.content.res.Resources)resourcesBinding.get();
        object.mTracker = (com.ixraro.android.common.analytics.Tracker)trackerBinding.get();
        object.preferencesDao = (com.ixraro.travelalarm.client.android.common.PreferencesDAO)preferencesDaoBinding.get();
     object.mCalendarProvider = (javax.inject.Provider)calendarProviderBinding.get();
        object.bus = (com.ixraro.travelalarm.client.android.common.AndroidBus)busBinding.get();
    }
}
