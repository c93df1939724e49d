/*
 * Dagger 1 binding that constructs ExtendedAlarmDao and fills its inherited members. attach must
 * run first: it resolves the Context needed by the constructor and the members binding of
 * AlarmDAO, which get and injectMembers then use. getDependencies reports both to the object graph
 * so they can be checked and linked.
 */
package com.ixraro.travelalarm.client.android.core.data.db;

import android.content.Context;

import com.ixraro.travelalarm.common.domain.AlarmDAO;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ExtendedAlarmDao$$InjectAdapter extends Binding<ExtendedAlarmDao>
        implements MembersInjector<ExtendedAlarmDao>, Provider<ExtendedAlarmDao> {
    private Binding<Context> contextBinding;
    private Binding<AlarmDAO> daoBinding;

    public ExtendedAlarmDao$$InjectAdapter() {
        // The arguments are the provider key, the members key, a flag marking the binding as a
        // singleton, and the class that requires it.
        super("com.ixraro.travelalarm.client.android.core.data.db.ExtendedAlarmDao",
                "members/com.ixraro.travelalarm.client.android.core.data.db.ExtendedAlarmDao", true,
                ExtendedAlarmDao.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", ExtendedAlarmDao.class);
        // Requested as a members-only binding of the superclass, so AlarmDAO's injectable fields
        // are filled on the instance this adapter builds.
        daoBinding = (Binding<AlarmDAO>) linker.requestBinding("members/com.ixraro.travelalarm.common.domain.AlarmDAO",
                ExtendedAlarmDao.class, false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> bindings, Set<Binding<?>> injectMembersBindings) {
        bindings.add(contextBinding);
        injectMembersBindings.add(daoBinding);
    }

    @Override
    public ExtendedAlarmDao get() {
        // The object is constructed with the resolved Context before superclass members are
        // injected. get itself builds a new object on every call.
        ExtendedAlarmDao result = new ExtendedAlarmDao(contextBinding.get());
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(ExtendedAlarmDao object) {
        daoBinding.injectMembers(object);
    }
}
