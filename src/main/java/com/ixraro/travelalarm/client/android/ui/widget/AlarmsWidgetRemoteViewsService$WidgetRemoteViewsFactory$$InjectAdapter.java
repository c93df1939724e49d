/*
 * Fills the three injected fields of the alarms widget's list factory for a Dagger object graph.
 * The constructor registers a members-only binding. attach asks the linker for the alarm DAO,
 * connection DAO and presentation helper bindings, and getDependencies reports them as
 * members-injection dependencies. injectMembers then copies each resolved instance into the
 * factory. attach must run before injectMembers, because the three binding fields are null until
 * it does.
 */
package com.ixraro.travelalarm.client.android.ui.widget;

import com.ixraro.travelalarm.client.android.core.data.db.ExtendedAlarmDao;
import com.ixraro.travelalarm.client.android.core.data.db.ExtendedConnectionDao;
import com.ixraro.travelalarm.client.android.ui.adapter.ConnectionPresentationHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@code Binding} implementation.
 */
public final class AlarmsWidgetRemoteViewsService$WidgetRemoteViewsFactory$$InjectAdapter
        extends Binding<AlarmsWidgetRemoteViewsService$WidgetRemoteViewsFactory>
        implements MembersInjector<AlarmsWidgetRemoteViewsService$WidgetRemoteViewsFactory> {
    private Binding<ExtendedAlarmDao> alarmDaoBinding;
    private Binding<ExtendedConnectionDao> connectionDaoBinding;
    private Binding<ConnectionPresentationHelper> presentationHelperBinding;

    public AlarmsWidgetRemoteViewsService$WidgetRemoteViewsFactory$$InjectAdapter() {
        // The key has the members/ prefix and no provide key is passed, so this binding only
        // injects fields into an existing factory and never constructs one; false marks it as not
        // a singleton.
        super(null, "members/com.ixraro.travelalarm.client.android.ui.widget.AlarmsWidgetRemoteViewsService$WidgetRemoteViewsFactory", false, AlarmsWidgetRemoteViewsService$WidgetRemoteViewsFactory.class);
    }

    @Override
    public void attach(Linker linker) {
        // Each request names the factory class as the requirer, so a missing binding is reported
        // against it.
        alarmDaoBinding = (Binding<ExtendedAlarmDao>) linker.requestBinding("com.ixraro.travelalarm.client.android.core.data.db.ExtendedAlarmDao", AlarmsWidgetRemoteViewsService$WidgetRemoteViewsFactory.class);
        connectionDaoBinding = (Binding<ExtendedConnectionDao>) linker.requestBinding("com.ixraro.travelalarm.client.android.core.data.db.ExtendedConnectionDao", AlarmsWidgetRemoteViewsService$WidgetRemoteViewsFactory.class);
        presentationHelperBinding = (Binding<ConnectionPresentationHelper>) linker.requestBinding("com.ixraro.travelalarm.client.android.ui.adapter.ConnectionPresentationHelper", AlarmsWidgetRemoteViewsService$WidgetRemoteViewsFactory.class);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Only the members-injection set is filled, because there is no constructor injection and
        // so nothing is needed at get time.
        injectMembersBindings.add(alarmDaoBinding);
        injectMembersBindings.add(connectionDaoBinding);
        injectMembersBindings.add(presentationHelperBinding);
    }

    @Override
    public void injectMembers(AlarmsWidgetRemoteViewsService$WidgetRemoteViewsFactory object) {
        // The fields are assigned directly, so they must stay visible to this package in the
        // factory.
        object.mAlarmDao = alarmDaoBinding.get();
        object.mConnectionDao = connectionDaoBinding.get();
        object.mConnPresHelper = presentationHelperBinding.get();
    }
}
