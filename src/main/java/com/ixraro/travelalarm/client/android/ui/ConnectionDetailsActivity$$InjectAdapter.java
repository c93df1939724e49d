/*
 * Creates and fills ConnectionDetailsActivity for a Dagger object graph. attach looks up a binding
 * by key string for each of the three injected fields, plus a members-only binding for
 * BaseActivity. getDependencies reports all four to the graph as members-injection dependencies.
 * get constructs the activity and hands it to injectMembers, which copies each provided value into
 * its field. attach must run before get or injectMembers, because the binding fields stay null
 * until it does.
 */
package com.ixraro.travelalarm.client.android.ui;

import com.ixraro.travelalarm.client.android.core.data.db.ExtendedAlarmDao;
import com.ixraro.travelalarm.client.android.core.data.db.ExtendedConnectionDao;
import com.ixraro.travelalarm.client.android.core.service.billing.AdManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding that creates ConnectionDetailsActivity and injects its members.
 */
public final class ConnectionDetailsActivity$$InjectAdapter extends Binding<ConnectionDetailsActivity> implements MembersInjector<ConnectionDetailsActivity>, Provider<ConnectionDetailsActivity> {

    /**
     * Each binding field is filled by attach and read by injectMembers on every injection.
     */
    private Binding<AdManager> adManagerBinding;
    private Binding<ExtendedConnectionDao> connectionDaoBinding;
    private Binding<ExtendedAlarmDao> alarmDaoBinding;

    private Binding<BaseActivity> superMembersBinding;

    public ConnectionDetailsActivity$$InjectAdapter() {
        // The first key is used to request instances and the "members/" key to request field
        // injection only; false marks the binding as not a singleton.
        super("com.ixraro.travelalarm.client.android.ui.ConnectionDetailsActivity", "members/com.ixraro.travelalarm.client.android.ui.ConnectionDetailsActivity", false, ConnectionDetailsActivity.class);
    }

    @Override
    public void attach(Linker linker) {
        this.adManagerBinding = (Binding<AdManager>) linker.requestBinding("com.ixraro.travelalarm.client.android.core.service.billing.AdManager", ConnectionDetailsActivity.class);
        this.connectionDaoBinding = (Binding<ExtendedConnectionDao>) linker.requestBinding("com.ixraro.travelalarm.client.android.core.data.db.ExtendedConnectionDao", ConnectionDetailsActivity.class);
        this.alarmDaoBinding = (Binding<ExtendedAlarmDao>) linker.requestBinding("com.ixraro.travelalarm.client.android.core.data.db.ExtendedAlarmDao", ConnectionDetailsActivity.class);

        // The "members/" key injects only the fields declared on BaseActivity, so the superclass's
        // own dependencies are resolved through its own adapter.
        this.superMembersBinding = (Binding<BaseActivity>) linker.requestBinding("members/com.ixraro.travelalarm.client.android.ui.BaseActivity", ConnectionDetailsActivity.class, false, true);
    }

    @Override
    public void getDependencies(Set getBindings, Set injectMembersBindings) {
        // All four go into the members-injection set and none into the set for values needed by
        // get.
        injectMembersBindings.add(this.adManagerBinding);
        injectMembersBindings.add(this.connectionDaoBinding);
        injectMembersBindings.add(this.alarmDaoBinding);
        injectMembersBindings.add(this.superMembersBinding);
    }

    @Override
    public ConnectionDetailsActivity get() {
        ConnectionDetailsActivity result = new ConnectionDetailsActivity();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(ConnectionDetailsActivity object) {
        object.adManager = this.adManagerBinding.get();
        object.mConnectionDao = this.connectionDaoBinding.get();
        object.mAlarmDao = this.alarmDaoBinding.get();
		
        // This class's three fields are assigned first, then the superclass's fields are filled on
        // the same object.
        this.superMembersBinding.injectMembers(object);
    }
}
