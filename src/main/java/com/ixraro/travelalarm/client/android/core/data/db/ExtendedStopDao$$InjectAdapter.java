/*
 * Dagger 1 binding that constructs ExtendedStopDao and then fills its inherited members. attach
 * resolves the three constructor dependencies: Context, BahnConnector and Provider<Calendar>. It
 * also resolves the members binding of StopDAO. It must run before get or injectMembers, which use
 * those bindings. getDependencies reports the first three as constructor dependencies and the
 * StopDAO binding as a members dependency.
 */
package com.ixraro.travelalarm.client.android.core.data.db;

import android.content.Context;

import com.ixraro.travelalarm.client.android.core.data.connectors.BahnConnector;
import com.ixraro.travelalarm.common.domain.StopDAO;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Calendar;
import java.util.Set;

import javax.inject.Provider;

public final class ExtendedStopDao$$InjectAdapter extends Binding<ExtendedStopDao>
        implements MembersInjector<ExtendedStopDao>, Provider<ExtendedStopDao> {
    private Binding<Context> contextBinding;
    private Binding<BahnConnector> connectorBinding;
    private Binding<Provider<Calendar>> calendarBinding;
    private Binding<StopDAO> daoBinding;

    public ExtendedStopDao$$InjectAdapter() {
        super("com.ixraro.travelalarm.client.android.core.data.db.ExtendedStopDao",
                "members/com.ixraro.travelalarm.client.android.core.data.db.ExtendedStopDao", true,
                ExtendedStopDao.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", ExtendedStopDao.class);
        connectorBinding = (Binding<BahnConnector>) linker.requestBinding(
                "com.ixraro.travelalarm.client.android.core.data.connectors.BahnConnector",
                ExtendedStopDao.class);
        // Requests a provider rather than a single Calendar, so the DAO gets a fresh reading of
        // the current time each time it stamps a stop.
        calendarBinding = (Binding<Provider<Calendar>>) linker.requestBinding("javax.inject.Provider<java.util.Calendar>",
                ExtendedStopDao.class);
        daoBinding = (Binding<StopDAO>) linker.requestBinding("members/com.ixraro.travelalarm.common.domain.StopDAO",
                ExtendedStopDao.class, false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> bindings, Set<Binding<?>> injectMembersBindings) {
        bindings.add(contextBinding);
        bindings.add(connectorBinding);
        bindings.add(calendarBinding);
        injectMembersBindings.add(daoBinding);
    }

    @Override
    public ExtendedStopDao get() {
        // The arguments must follow the constructor's order: Context, connector, calendar
        // provider. Superclass members are injected after the object exists.
        ExtendedStopDao result = new ExtendedStopDao(contextBinding.get(),
                connectorBinding.get(), calendarBinding.get());
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(ExtendedStopDao object) {
        daoBinding.injectMembers(object);
    }
}
