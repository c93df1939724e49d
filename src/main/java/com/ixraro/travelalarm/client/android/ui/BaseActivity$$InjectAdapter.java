/*
 * Supplies BaseActivity's dependencies to Dagger. attach asks the linker for the AndroidBus
 * binding, the Tracker binding and the members binding of SherlockFragmentActivity.
 * getDependencies reports those three as members-injection dependencies. injectMembers copies the
 * bus and tracker into the activity's fields, then lets the supertype binding inject its own
 * members. attach has to run before get or injectMembers, because the binding fields are null
 * until then.
 */
package com.ixraro.travelalarm.client.android.ui;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.ixraro.android.common.analytics.Tracker;
import com.ixraro.travelalarm.client.android.common.AndroidBus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class BaseActivity$$InjectAdapter extends Binding<BaseActivity> implements MembersInjector<BaseActivity>, Provider<BaseActivity> {
    private Binding<AndroidBus> bus;
    private Binding<Tracker> mTracker;
    private Binding<SherlockFragmentActivity> supertype;

    public BaseActivity$$InjectAdapter() {
        super("com.ixraro.travelalarm.client.android.ui.BaseActivity", "members/com.ixraro.travelalarm.client.android.ui.BaseActivity", false, BaseActivity.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        bus = (Binding<AndroidBus>) linker.requestBinding("com.ixraro.travelalarm.client.android.common.AndroidBus", BaseActivity.class);
        mTracker = (Binding<Tracker>) linker.requestBinding("com.ixraro.android.common.analytics.Tracker", BaseActivity.class);
        supertype = (Binding<SherlockFragmentActivity>) linker.requestBinding("members/com.actionbarsherlock.app.SherlockFragmentActivity", BaseActivity.class, false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(bus);
        injectMembersBindings.add(mTracker);
        injectMembersBindings.add(supertype);
    }

    @Override
    public BaseActivity get() {
        // get builds an activity with its no-argument constructor and injects it right away, so
        // the caller receives it with bus and mTracker already set.
        BaseActivity result = new BaseActivity();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(BaseActivity object) {
        object.bus = bus.get();
        object.mTracker = mTracker.get();
        supertype.injectMembers(object);
    }
}
