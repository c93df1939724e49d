/*
 * Fills the injected fields of an InitialActivity from a dependency graph. The linker first hands
 * attach the binding for each dependency key, and getDependencies then reports those five bindings
 * so the graph can check and link them. injectMembers finally copies one instance from each
 * binding into the activity's fields and passes the activity on to the BaseActivity members
 * binding. attach must run before the other two methods, since until then every binding field is
 * null.
 */
package com.ixraro.travelalarm.client.android.ui;

import com.ixraro.android.common.analytics.Tracker;
import com.ixraro.travelalarm.client.android.common.HintPreferencesManager;
import com.ixraro.travelalarm.client.android.common.PreferencesDAO;
import com.ixraro.travelalarm.client.android.core.service.billing.AdManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Injects the members of {@link InitialActivity}.
 */
public final class InitialActivity$$InjectAdapter extends Binding<InitialActivity> implements MembersInjector<InitialActivity> {

    /**
     * Bindings for the four fields that are set directly on the activity; each stays null until
     * attach runs.
     */
    private Binding<Tracker> trackerBinding;
    private Binding<PreferencesDAO> preferencesDaoBinding;
    private Binding<AdManager> adManagerBinding;
    private Binding<HintPreferencesManager> hintPreferencesManagerBinding;
    /**
     * Members binding of the superclass, used to fill the fields that BaseActivity declares on the
     * same object.
     */
    private Binding<BaseActivity> baseActivityBinding;

    public InitialActivity$$InjectAdapter() {
        // The provide key is null, so the graph can inject an existing InitialActivity but never
        // construct one, which fits the class being abstract.
        super(null, "members/com.ixraro.travelalarm.client.android.ui.InitialActivity", false, InitialActivity.class);
    }

    /**
     * Used internally to link bindings/provides together.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        trackerBinding = (Binding<Tracker>) linker.requestBinding("com.ixraro.android.common.analytics.Tracker", InitialActivity.class);
        preferencesDaoBinding = (Binding<PreferencesDAO>) linker.requestBinding("com.ixraro.travelalarm.client.android.common.PreferencesDAO", InitialActivity.class);
        adManagerBinding = (Binding<AdManager>) linker.requestBinding("com.ixraro.travelalarm.client.android.core.service.billing.AdManager", InitialActivity.class);
        hintPreferencesManagerBinding = (Binding<HintPreferencesManager>) linker.requestBinding("com.ixraro.travelalarm.client.android.common.HintPreferencesManager", InitialActivity.class);
        // The members/ prefix asks for the superclass's field injector rather than a provider of
        // BaseActivity instances.
        baseActivityBinding = (Binding<BaseActivity>) linker.requestBinding("members/com.ixraro.travelalarm.client.android.ui.BaseActivity", InitialActivity.class, false, true);
    }

    /**
     * Used internally to retrieve dependencies.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All five go into the members set and none into the get set, because this adapter never
        // constructs an activity.
        injectMembersBindings.add(trackerBinding);
        injectMembersBindings.add(preferencesDaoBinding);
        injectMembersBindings.add(adManagerBinding);
        injectMembersBindings.add(hintPreferencesManagerBinding);
        injectMembersBindings.add(baseActivityBinding);
    }

    /**
     * Inject any members and dependencies.
     */
    @Override
    public void injectMembers(InitialActivity activity) {
        activity.mTracker = trackerBinding.get();
        activity.preferencesDao = preferencesDaoBinding.get();
        activity.adManager = adManagerBinding.get();
        activity.hintPreferencesManager = hintPreferencesManagerBinding.get();
        // Runs after the subclass fields are set, so the fields BaseActivity declares are filled
        // last.
        baseActivityBinding.injectMembers(activity);
    }
}
