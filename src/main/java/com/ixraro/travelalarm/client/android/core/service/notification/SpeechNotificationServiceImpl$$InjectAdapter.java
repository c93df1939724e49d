/*
 * Lets Dagger create and fill SpeechNotificationServiceImpl objects through field injection.
 * attach looks up one binding per injected field by its type key, getDependencies reports those
 * same five bindings so the graph can be checked, and get builds an object with the no-argument
 * constructor and then fills it through injectMembers. attach has to run first, because the
 * binding fields stay null until it does.
 */
package com.ixraro.travelalarm.client.android.core.service.notification;

import android.content.Context;
import android.content.res.Resources;

import com.ixraro.android.common.analytics.Tracker;
import com.ixraro.travelalarm.client.android.common.PreferencesDAO;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@link SpeechNotificationServiceImpl}'s members.
 */
public final class SpeechNotificationServiceImpl$$InjectAdapter extends Binding<SpeechNotificationServiceImpl>
        implements MembersInjector<SpeechNotificationServiceImpl>, Provider<SpeechNotificationServiceImpl> {
    /**
     * One binding per injected field of SpeechNotificationServiceImpl, set in attach; they are raw
     * types, so injectMembers casts each value.
     */
    private Binding ttsServiceBinding;
    private Binding contextBinding;
    private Binding resourcesBinding;
    private Binding preferencesDaoBinding;
    private Binding trackerBinding;

    public SpeechNotificationServiceImpl$$InjectAdapter() {
        // Passes the provide key, the members key prefixed with "members/", false for no singleton
        // scope so every get builds a new object, and the class as the requirer.
        super("com.ixraro.travelalarm.client.android.core.service.notification.SpeechNotificationServiceImpl", "members/com.ixraro.travelalarm.client.android.core.service.notification.SpeechNotificationServiceImpl", false, SpeechNotificationServiceImpl.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    public void attach(Linker linker) {
        // Keys are fully qualified type names with no qualifier; passing the class as requirer
        // lets the linker name it when a binding cannot be found.
        ttsServiceBinding = linker.requestBinding("com.ixraro.travelalarm.client.android.core.service.notification.TextToSpeechService", SpeechNotificationServiceImpl.class);
        contextBinding = linker.requestBinding("android.content.Context", SpeechNotificationServiceImpl.class);
        resourcesBinding = linker.requestBinding("android.content.res.Resources", SpeechNotificationServiceImpl.class);
        preferencesDaoBinding = linker.requestBinding("com.ixraro.travelalarm.client.android.common.PreferencesDAO", SpeechNotificationServiceImpl.class);
        trackerBinding = linker.requestBinding("com.ixraro.android.common.analytics.Tracker", SpeechNotificationServiceImpl.class);
    }

    /**
     * Used internally to gather the set of transitive dependencies that must
     * be injected along with entry points.
     */
    @Override
    public void getDependencies(Set injectables, Set dependencies) {
        // Only the dependencies set is filled; injectables is left as it is.
        dependencies.add(ttsServiceBinding);
        dependencies.add(contextBinding);
        dependencies.add(resourcesBinding);
        dependencies.add(preferencesDaoBinding);
        dependencies.add(trackerBinding);
    }

    @Override
    public SpeechNotificationServiceImpl get() {
        SpeechNotificationServiceImpl result = new SpeechNotificationServiceImpl();
        injectMembers(result);
        return result;
    }

    /**
     * Injects the required fields.
     */
    @Override
    public void injectMembers(SpeechNotificationServiceImpl object) {
        // Writes straight to the package-visible fields, so renaming any of them or making it
        // private requires changing these assignments too.
        object.mTtsService = (TextToSpeechService)ttsServiceBinding.get();
        object.mContext = (Context)contextBinding.get();
        object.mResources = (Resources)resourcesBinding.get();
        object.preferencesDao = (PreferencesDAO)preferencesDaoBinding.get();
        object.mTracker = (Tracker)trackerBinding.get();
    }
}
