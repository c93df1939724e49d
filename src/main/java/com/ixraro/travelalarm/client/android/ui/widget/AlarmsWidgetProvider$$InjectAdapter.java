/*
 * Lets the Dagger object graph create and fill AlarmsWidgetProvider with its only dependency, a
 * Tracker. attach obtains the Tracker binding from the Linker, getDependencies lists it as an
 * injection dependency, and injectMembers assigns its value to mTracker. get builds a new provider
 * with the no-argument constructor and injects it.
 */
package com.ixraro.travelalarm.client.android.ui.widget;

import com.ixraro.android.common.analytics.Tracker;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing injection and creation of members.
 *
 * @see com.ixraro.travelalarm.client.android.ui.widget.AlarmsWidgetProvider
 */
public final class AlarmsWidgetProvider$$InjectAdapter extends Binding<AlarmsWidgetProvider> implements MembersInjector<AlarmsWidgetProvider>, Provider<AlarmsWidgetProvider> {

    private Binding<Tracker> trackerBinding;

    /**
     * Creates a binding with the binding key literal
     * "members/com.ixraro.travelalarm.client.android.ui.widget.AlarmsWidgetProvider".
     */
    public AlarmsWidgetProvider$$InjectAdapter() {
        // The false argument marks the binding as not a singleton, so each call to get creates a
        // new provider.
        super("com.ixraro.travelalarm.client.android.ui.widget.AlarmsWidgetProvider",
                "members/com.ixraro.travelalarm.client.android.ui.widget.AlarmsWidgetProvider",
                false, AlarmsWidgetProvider.class);

    }

    /**
     * Links bindings representing the set of dependencies injectable to populate
     * {@code AlarmsWidgetProvider}.
     *
     * @param linker the linker
     */
    @Override
    public void attach(Linker linker) {
        trackerBinding = (Binding<Tracker>) linker.requestBinding("com.ixraro.android.common.analytics.Tracker",
                AlarmsWidgetProvider.class);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectionBindings) {
        injectionBindings.add(trackerBinding);
    }

    @Override
    public AlarmsWidgetProvider get() {
        AlarmsWidgetProvider result = new AlarmsWidgetProvider();

        injectMembers(result);

        return result;
    }

    @Override
    public void injectMembers(AlarmsWidgetProvider object) {
        // attach must run before this, or trackerBinding is still null.
        object.mTracker = trackerBinding.get();
    }
}
