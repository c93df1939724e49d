/*
 * Dagger 1 binding that constructs ExtendedConnectionDao and then fills its inherited members.
 * attach must run before get or injectMembers, because it resolves the Context and the
 * Provider<Calendar> passed to the constructor and the members binding of ConnectionDAO.
 * getDependencies splits these into constructor dependencies and members-injection dependencies so
 * the graph can link each kind.
 */
package com.ixraro.travelalarm.client.android.core.data.db;

import android.content.Context;

import com.ixraro.travelalarm.common.domain.ConnectionDAO;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Calendar;
import java.util.Set;

import javax.inject.Provider;

public final class ExtendedConnectionDao$$InjectAdapter extends Binding<ExtendedConnectionDao>
        implements MembersInjector<ExtendedConnectionDao>, Provider<ExtendedConnectionDao> {
    private Binding<Context> contextBinding;
    private Binding<Provider<Calendar>> calendarBinding;
    private Binding<ConnectionDAO> daoBinding;

    public ExtendedConnectionDao$$InjectAdapter() {
        super("com.ixraro.travelalarm.client.android.core.data.db.ExtendedConnectionDao",
                "members/com.ixraro.travelalarm.client.android.core.data.db.ExtendedConnectionDao", true,
                ExtendedConnectionDao.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", ExtendedConnectionDao.class);
        // The key names Provider<Calendar> rather than Calendar, so the DAO receives a provider
        // and asks it for the current time at each call instead of holding a value fixed at
        // construction.
        calendarBinding = (Binding<Provider<Calendar>>) linker.requestBinding("javax.inject.Provider<java.util.Calendar>",
                ExtendedConnectionDao.class);
        daoBinding = (Binding<ConnectionDAO>) linker.requestBinding(
                "members/com.ixraro.travelalarm.common.domain.ConnectionDAO", ExtendedConnectionDao.class,
                false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> bindings, Set<Binding<?>> injectMembersBindings) {
        bindings.add(contextBinding);
        bindings.add(calendarBinding);
        injectMembersBindings.add(daoBinding);
    }

    @Override
    public ExtendedConnectionDao get() {
        // The arguments follow the constructor's parameter order, Context then the calendar
        // provider. Superclass members are injected only after construction.
        ExtendedConnectionDao result = new ExtendedConnectionDao(contextBinding.get(),
                calendarBinding.get());
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(ExtendedConnectionDao object) {
        daoBinding.injectMembers(object);
    }
}
