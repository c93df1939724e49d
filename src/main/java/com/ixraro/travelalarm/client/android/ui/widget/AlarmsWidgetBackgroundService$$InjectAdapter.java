/*
 * Lets the Dagger object graph create and fill AlarmsWidgetBackgroundService. attach asks the
 * Linker for bindings of AppWidgetManager and AdManager, getDependencies reports both as injection
 * dependencies, and injectMembers copies their current values into the service's fields. get
 * builds a new service with the no-argument constructor and injects it. attach must run first, or
 * the binding fields are still null.
 */
package com.ixraro.travelalarm.client.android.ui.widget;

import android.appwidget.AppWidgetManager;

import com.ixraro.travelalarm.client.android.core.service.billing.AdManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing injection and creation of members.
 *
 * @see com.ixraro.travelalarm.client.android.ui.widget.AlarmsWidgetBackgroundService
 */
public final class AlarmsWidgetBackgroundService$$InjectAdapter extends Binding<AlarmsWidgetBackgroundService> implements MembersInjector<AlarmsWidgetBackgroundService>, Provider<AlarmsWidgetBackgroundService> {

    /**
     * Both bindings are set in attach and read in injectMembers.
     */
    private Binding<AppWidgetManager> appWidgetManagerBinding;
    private Binding<AdManager> adManagerBinding;

    /**
     * Creates a binding with the binding key literal
     * "members/com.ixraro.travelalarm.client.android.ui.widget.AlarmsWidgetBackgroundService".
     */
    public AlarmsWidgetBackgroundService$$InjectAdapter() {
        // The false argument marks the binding as not a singleton, so each call to get creates a
        // new service.
        super("com.ixraro.travelalarm.client.android.ui.widget.AlarmsWidgetBackgroundService",
                "members/com.ixraro.travelalarm.client.android.ui.widget.AlarmsWidgetBackgroundService",
                false, AlarmsWidgetBackgroundService.class);

    }

    /**
     * Links bindings representing the set of dependencies injectable to populate
     * {@code AlarmsWidgetBackgroundService}.
     *
     * @param linker the linker
     */
    @Override
    public void attach(Linker linker) {
        appWidgetManagerBinding = (Binding<AppWidgetManager>) linker.requestBinding("android.appwidget.AppWidgetManager",
                AlarmsWidgetBackgroundService.class);

        adManagerBinding = (Binding<AdManager>) linker.requestBinding("com.ixraro.travelalarm.client.android.core.service.billing.AdManager",
                AlarmsWidgetBackgroundService.class);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectionBindings) {
        // Both bindings go only into injectionBindings, because construction uses the no-argument
        // constructor and needs nothing.
        injectionBindings.add(appWidgetManagerBinding);
        injectionBindings.add(adManagerBinding);
    }

    @Override
    public AlarmsWidgetBackgroundService get() {
        AlarmsWidgetBackgroundService result = new AlarmsWidgetBackgroundService();

        injectMembers(result);

        return result;
    }

    @Override
    public void injectMembers(AlarmsWidgetBackgroundService object) {
        // The fields are assigned directly, which needs them to be non-private and in the same
        // package.
        object.appWidgetManager = appWidgetManagerBinding.get();
        object.adManager = adManagerBinding.get();
    }
}
