/*
 * Supplies BaseFragment's dependencies to Dagger. attach asks the linker for the AndroidBus
 * binding, the Tracker binding and the members binding of SherlockFragment. getDependencies
 * reports those three as members-injection dependencies. injectMembers fills the fragment's bus
 * and mTracker fields, then delegates to the supertype binding. attach must run first, because
 * every binding field is null until the linker supplies it.
 */
package com.ixraro.travelalarm.client.android.ui;

import com.actionbarsherlock.app.SherlockFragment;
import com.ixraro.android.common.analytics.Tracker;
import com.ixraro.travelalarm.client.android.common.AndroidBus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class BaseFragment$$InjectAdapter extends Binding<BaseFragment> implements MembersInjector<BaseFragment>, Provider<BaseFragment> {
    private Binding<AndroidBus> bus;
    private Binding<Tracker> mTracker;
    private Binding<SherlockFragment> supertype;

    public BaseFragment$$InjectAdapter() {
        super("com.ixraro.travelalarm.client.android.ui.BaseFragment", "members/com.ixraro.travelalarm.client.android.ui.BaseFragment", false, BaseFragment.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        bus = (Binding<AndroidBus>) linker.requestBinding("com.ixraro.travelalarm.client.android.common.AndroidBus", BaseFragment.class);
        mTracker = (Binding<Tracker>) linker.requestBinding("com.ixraro.android.common.analytics.Tracker", BaseFragment.class);
        supertype = (Binding<SherlockFragment>) linker.requestBinding("members/com.actionbarsherlock.app.SherlockFragment", BaseFragment.class, false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(bus);
        injectMembersBindings.add(mTracker);
        injectMembersBindings.add(supertype);
    }

    @Override
    public BaseFragment get() {
        // get creates a fragment with the no-argument constructor and injects it before returning,
        // so callers never see it with unset fields.
        BaseFragment result = new BaseFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(BaseFragment object) {
        // The fragment's own fields are set first, then supertype.injectMembers handles whatever
        // SherlockFragment declares. Each get call returns what the linked binding provides.
        object.bus = bus.get();
        object.mTracker = mTracker.get();
        supertype.injectMembers(object);
    }
}
