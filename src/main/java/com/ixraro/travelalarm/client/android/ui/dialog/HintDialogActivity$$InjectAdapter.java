/*
 * Dagger binding that constructs and field-injects HintDialogActivity with a
 * HintPreferencesManager and a Provider of Calendar, then fills the AndroidActivity superclass
 * members. attach must run before get, injectMembers or getDependencies, because it fills the
 * three binding fields, which are null until then.
 */
package com.ixraro.travelalarm.client.android.ui.dialog;

import com.ixraro.travelalarm.client.android.common.HintPreferencesManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class HintDialogActivity$$InjectAdapter extends Binding implements MembersInjector, Provider
{

    public HintDialogActivity$$InjectAdapter()
    {
        super(
            "com.ixraro.travelalarm.client.android.ui.dialog.HintDialogActivity",
            "members/com.ixraro.travelalarm.client.android.ui.dialog.HintDialogActivity",
            false,
            com.ixraro.travelalarm.client.android.ui.dialog.HintDialogActivity.class);
    }

    @Override
    public void attach(Linker linker)
    {
        hintPreferencesManagerBinding = linker.requestBinding(
            "com.ixraro.travelalarm.client.android.common.HintPreferencesManager",
            com.ixraro.travelalarm.client.android.ui.dialog.HintDialogActivity.class);
        // The key names a Provider<Calendar>, so the field receives a provider rather than a
        // single Calendar.
        calendarProviderBinding = linker.requestBinding(
            "javax.inject.Provider<java.util.Calendar>",
            com.ixraro.travelalarm.client.android.ui.dialog.HintDialogActivity.class);
        // Requests only the superclass's field injection through its members/ key; the flags mark
        // it as not required to have injections and as library-provided.
        activityBinding = linker.requestBinding(
            "members/com.ixraro.android.common.framework.AndroidActivity",
            com.ixraro.travelalarm.client.android.ui.dialog.HintDialogActivity.class,
            false,
            true);
    }

    @Override
    public void getDependencies(Set getBindings, Set injectMembersBindings)
    {
        // All three are members-injection dependencies. Construction needs none, because it uses
        // the no-argument constructor.
        injectMembersBindings.add(hintPreferencesManagerBinding);
        injectMembersBindings.add(calendarProviderBinding);
        injectMembersBindings.add(activityBinding);
    }

    // Untyped entry points delegating to the typed methods below
    @Override
    public void injectMembers(Object object)
    {
        injectFields((HintDialogActivity) object);
    }

    @Override
    public Object get()
    {
        return newInstance();
    }

    public HintDialogActivity newInstance()
    {
        HintDialogActivity hintDialogActivity = new HintDialogActivity();
        injectFields(hintDialogActivity);
        return hintDialogActivity;
    }

    public void injectFields(HintDialogActivity object)
    {
        object.hintPreferencesManager = (HintPreferencesManager) hintPreferencesManagerBinding.get();
        // The Provider is stored as a raw type, and the cast checks only that the object is a
        // Provider.
        object.calendarProvider = (Provider) calendarProviderBinding.get();
        // Superclass fields are injected after this class's own.
        activityBinding.injectMembers(object);
    }

    private Binding hintPreferencesManagerBinding;
    private Binding calendarProviderBinding;
    private Binding activityBinding;
}
