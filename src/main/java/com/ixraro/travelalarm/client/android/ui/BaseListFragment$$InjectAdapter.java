/*
 * Supplies BaseListFragment's dependencies to Dagger. attach looks up the AndroidBus binding, the
 * Tracker binding and the members binding of SherlockListFragment through the linker.
 * getDependencies lists all three as members-injection dependencies. injectMembers sets bus and
 * mTracker, then passes the object to the superclass binding. The binding fields stay null until
 * attach has run, so attach must come before get or injectMembers.
 */
package com.ixraro.travelalarm.client.android.ui;

import com.actionbarsherlock.app.SherlockListFragment;
import com.ixraro.android.common.analytics.Tracker;
import com.ixraro.travelalarm.client.android.common.AndroidBus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class BaseListFragment$$InjectAdapter extends Binding<BaseListFragment> implements MembersInjector<BaseListFragment>, Provider<BaseListFragment> {
    private Binding<AndroidBus> bus;
    private Binding<Tracker> mTracker;
    private Binding<SherlockListFragment> supertype;

    public BaseListFragment$$InjectAdapter() {
        super("com.ixraro.travelalarm.client.android.ui.BaseListFragment", "members/com.ixraro.travelalarm.client.android.ui.BaseListFragment", false, BaseListFragment.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        bus = (Binding<AndroidBus>) linker.requestBinding("com.ixraro.travelalarm.client.android.common.AndroidBus", BaseListFragment.class);
        mTracker = (Binding<Tracker>) linker.requestBinding("com.ixraro.android.common.analytics.Tracker", BaseListFragment.class);
        supertype = (Binding<SherlockListFragment>) linker.requestBinding("members/com.actionbarsherlock.app.SherlockListFragment", BaseListFragment.class, false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(bus);
        injectMembersBindings.add(mTracker);
        injectMembersBindings.add(supertype);
    }

    @Override
    public BaseListFragment get() {
        // get creates the list fragment with its no-argument constructor and fully injects it
        // before handing it back.
        BaseListFragment result = new BaseListFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(BaseListFragment object) {
        object.bus = bus.get();
        object.mTracker = mTracker.get();
        // Superclass members are injected after this class's own two fields, the same order used
        // for BaseActivity and BaseFragment.
        supertype.injectMembers(object);
    }
}
