/*
 * Dagger binding that constructs and field-injects DelayPickerDialogActivity. attach must run
 * first, because it fills the two binding fields that getDependencies, newInstance and
 * injectFields read, and they stay null until then. injectFields sets preferencesDao from its
 * binding and then passes the object to the BaseActivity members binding, so the superclass's
 * injected fields are filled too.
 */
package com.ixraro.travelalarm.client.android.ui.dialog;

import com.ixraro.travelalarm.client.android.common.PreferencesDAO;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class DelayPickerDialogActivity$$InjectAdapter extends Binding implements MembersInjector, Provider
{

    public DelayPickerDialogActivity$$InjectAdapter()
    {
        // Registers under both the plain class key and the members/ key, unscoped, with the
        // activity class as the requirer.
        super(
            "com.ixraro.travelalarm.client.android.ui.dialog.DelayPickerDialogActivity",
            "members/com.ixraro.travelalarm.client.android.ui.dialog.DelayPickerDialogActivity",
            false,
            com.ixraro.travelalarm.client.android.ui.dialog.DelayPickerDialogActivity.class);
    }

    @Override
    public void attach(Linker linker)
    {
        preferencesDaoBinding = linker.requestBinding(
            "com.ixraro.travelalarm.client.android.common.PreferencesDAO",
            com.ixraro.travelalarm.client.android.ui.dialog.DelayPickerDialogActivity.class);
        // The members/ key asks only for the superclass's field injection; the two flags mark it
        // as not required to have injections and as library-provided.
        baseActivityBinding = linker.requestBinding(
            "members/com.ixraro.travelalarm.client.android.ui.BaseActivity",
            com.ixraro.travelalarm.client.android.ui.dialog.DelayPickerDialogActivity.class,
            false,
            true);
    }

    @Override
    public void getDependencies(Set getBindings, Set injectMembersBindings)
    {
        // Both bindings are reported as members-injection dependencies. Construction needs none,
        // because newInstance uses the no-argument constructor.
        injectMembersBindings.add(preferencesDaoBinding);
        injectMembersBindings.add(baseActivityBinding);
    }

    // Untyped entry points delegating to the typed methods below
    @Override
    public void injectMembers(Object object)
    {
        injectFields((DelayPickerDialogActivity) object);
    }

    @Override
    public Object get()
    {
        return newInstance();
    }

    public DelayPickerDialogActivity newInstance()
    {
        DelayPickerDialogActivity delayPickerDialogActivity = new DelayPickerDialogActivity();
        injectFields(delayPickerDialogActivity);
        return delayPickerDialogActivity;
    }

    public void injectFields(DelayPickerDialogActivity object)
    {
        object.preferencesDao = (PreferencesDAO) preferencesDaoBinding.get();
        baseActivityBinding.injectMembers(object);
    }

    private Binding preferencesDaoBinding;
    private Binding baseActivityBinding;
}
