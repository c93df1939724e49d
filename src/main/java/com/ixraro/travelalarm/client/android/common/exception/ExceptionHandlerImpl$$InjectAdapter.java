/*
 * Dagger binding for ExceptionHandlerImpl. attach looks up the Tracker and Context bindings
 * through the Linker and getDependencies reports them. get builds an instance with the no-argument
 * constructor and then fills its package-visible fields through injectMembers. attach must run
 * before get or injectMembers, since both read the bindings it stores.
 */
package com.ixraro.travelalarm.client.android.common.exception;

import android.content.Context;

import com.ixraro.android.common.analytics.Tracker;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding that creates ExceptionHandlerImpl instances and injects their fields.
 */
public final class ExceptionHandlerImpl$$InjectAdapter extends Binding<ExceptionHandlerImpl>
        implements MembersInjector<ExceptionHandlerImpl>, Provider<ExceptionHandlerImpl> {
    private Binding<Tracker> trackerBinding;
    private Binding<Context> contextBinding;

    public ExceptionHandlerImpl$$InjectAdapter() {
        // The first key provides the instance and the second names its members injection; true
        // marks the binding as a singleton, in line with the @Singleton annotation on
        // ExceptionHandlerImpl.
        super("com.ixraro.travelalarm.client.android.common.exception.ExceptionHandlerImpl", "members/com.ixraro.travelalarm.client.android.common.exception.ExceptionHandlerImpl", true, ExceptionHandlerImpl.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        trackerBinding = (Binding<Tracker>) linker.requestBinding("com.ixraro.android.common.analytics.Tracker", ExceptionHandlerImpl.class);
        contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", ExceptionHandlerImpl.class);
    }

    @Override
    public void getDependencies(Set injectables, Set getInjectables) {
        // Both bindings are only used for field injection, so only the second set receives them;
        // the first stays empty because the constructor takes no injected arguments.
        getInjectables.add(trackerBinding);
        getInjectables.add(contextBinding);
    }

    @Override
    public ExceptionHandlerImpl get() {
        // The constructor runs before injection, so it captures the current default uncaught
        // handler while mTracker and mCtx are still null.
        ExceptionHandlerImpl result = new ExceptionHandlerImpl();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(ExceptionHandlerImpl object) {
        object.mTracker = trackerBinding.get();
        object.mCtx = contextBinding.get();
    }
}
