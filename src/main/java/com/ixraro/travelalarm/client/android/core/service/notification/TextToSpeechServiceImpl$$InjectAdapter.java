package com.ixraro.travelalarm.client.android.core.service.notification;

import android.content.Context;

import com.ixraro.travelalarm.client.android.common.AndroidBus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@link TextToSpeechServiceImpl}'s members.
 */
public final class TextToSpeechServiceImpl$$InjectAdapter extends Binding<TextToSpeechServiceImpl>
        implements MembersInjector<TextToSpeechServiceImpl>, Provider<TextToSpeechServiceImpl> {
    /**
     * These are the only injected fields. The constructor itself takes no arguments.
     */
    private Binding contextBinding;
    private Binding busBinding;

    public TextToSpeechServiceImpl$$InjectAdapter() {
        // False means no cached instance, so each get() builds a new service with its own executor
        // and engine state.
        super("com.ixraro.travelalarm.client.android.core.service.notification.TextToSpeechServiceImpl", "members/com.ixraro.travelalarm.client.android.core.service.notification.TextToSpeechServiceImpl", false, TextToSpeechServiceImpl.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    public void attach(Linker linker) {
        contextBinding = linker.requestBinding("android.content.Context", TextToSpeechServiceImpl.class);
        busBinding = linker.requestBinding("com.ixraro.travelalarm.client.android.common.AndroidBus", TextToSpeechServiceImpl.class);
    }

    /**
     * Used internally to gather the set of transitive dependencies that must
     * be injected along with entry points.
     */
    @Override
    public void getDependencies(Set injectables, Set dependencies) {
        dependencies.add(contextBinding);
        dependencies.add(busBinding);
    }

    @Override
    public TextToSpeechServiceImpl get() {
        // mContext and bus stay null until injectMembers runs, so initialize needs them set first.
        TextToSpeechServiceImpl result = new TextToSpeechServiceImpl();
        injectMembers(result);
        return result;
    }

    /**
     * Injects the required fields.
     */
    @Override
    public void injectMembers(TextToSpeechServiceImpl object) {
        object.mContext = (Context)contextBinding.get();
        object.bus = (AndroidBus)busBinding.get();
    }
}
