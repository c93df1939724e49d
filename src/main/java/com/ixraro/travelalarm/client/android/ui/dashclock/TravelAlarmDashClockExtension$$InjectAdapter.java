/*
 * Dagger binding that creates TravelAlarmDashClockExtension instances and fills their injected
 * fields. attach must run first: it looks up, by string key, the bindings for the five
 * dependencies and for the members of DashClockExtension. get builds an instance with the
 * no-argument constructor and passes it to injectMembers. injectMembers copies each binding's
 * value into the matching field, then lets the supertype binding inject the inherited members.
 */
package com.ixraro.travelalarm.client.android.ui.dashclock;

import com.ixraro.android.common.analytics.Tracker;
import com.ixraro.travelalarm.client.android.common.PreferencesDAO;
import com.ixraro.travelalarm.client.android.core.data.db.ExtendedAlarmDao;
import com.ixraro.travelalarm.client.android.core.data.db.ExtendedConnectionDao;
import com.ixraro.travelalarm.client.android.core.service.TravelAlarmService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class TravelAlarmDashClockExtension$$InjectAdapter extends Binding<TravelAlarmDashClockExtension> implements Provider<TravelAlarmDashClockExtension>, MembersInjector<TravelAlarmDashClockExtension> {
    private Binding<ExtendedAlarmDao> alarmDaoBinding;
    private Binding<ExtendedConnectionDao> connectionDaoBinding;
    private Binding<TravelAlarmService> serviceBinding;
    private Binding<PreferencesDAO> preferencesBinding;
    private Binding<Tracker> trackerBinding;
    private Binding<Object> supertypeBinding;

    public TravelAlarmDashClockExtension$$InjectAdapter() {
        // Registers the class name as the provider key and the "members/"-prefixed name as the
        // members key, passing false as the third argument.
        super("com.ixraro.travelalarm.client.android.ui.dashclock.TravelAlarmDashClockExtension", "members/com.ixraro.travelalarm.client.android.ui.dashclock.TravelAlarmDashClockExtension", false, TravelAlarmDashClockExtension.class);
    }

    @Override
    public void attach(Linker linker) {
        alarmDaoBinding = (Binding<ExtendedAlarmDao>) linker.requestBinding("com.ixraro.travelalarm.client.android.core.data.db.ExtendedAlarmDao", TravelAlarmDashClockExtension.class);
        connectionDaoBinding = (Binding<ExtendedConnectionDao>) linker.requestBinding("com.ixraro.travelalarm.client.android.core.data.db.ExtendedConnectionDao", TravelAlarmDashClockExtension.class);
        serviceBinding = (Binding<TravelAlarmService>) linker.requestBinding("com.ixraro.travelalarm.client.android.core.service.TravelAlarmService", TravelAlarmDashClockExtension.class);
        preferencesBinding = (Binding<PreferencesDAO>) linker.requestBinding("com.ixraro.travelalarm.client.android.common.PreferencesDAO", TravelAlarmDashClockExtension.class);
        trackerBinding = (Binding<Tracker>) linker.requestBinding("com.ixraro.android.common.analytics.Tracker", TravelAlarmDashClockExtension.class);
        // The supertype is requested under its "members/" key, with the two extra flags passed as
        // false and true.
        supertypeBinding = (Binding<Object>) linker.requestBinding("members/com.google.android.apps.dashclock.api.DashClockExtension", TravelAlarmDashClockExtension.class, false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(alarmDaoBinding);
        injectMembersBindings.add(connectionDaoBinding);
        injectMembersBindings.add(serviceBinding);
        injectMembersBindings.add(preferencesBinding);
        injectMembersBindings.add(trackerBinding);
        injectMembersBindings.add(supertypeBinding);
    }

    @Override
    public TravelAlarmDashClockExtension get() {
        TravelAlarmDashClockExtension result = new TravelAlarmDashClockExtension();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(TravelAlarmDashClockExtension object) {
        // Direct assignment works because the target fields are package-private in the same
        // package; the supertype's members are injected last.
        object.mAlarmDao = alarmDaoBinding.get();
        object.mConnectionDao = connectionDaoBinding.get();
        object.mTravelAlarmService = serviceBinding.get();
        object.mPreferencesDAO = preferencesBinding.get();
        object.mTracker = trackerBinding.get();
        supertypeBinding.injectMembers(object);
    }
}
