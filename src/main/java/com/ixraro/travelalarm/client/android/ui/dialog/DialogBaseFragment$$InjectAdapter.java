/*
 * Dagger binding that constructs and field-injects DialogBaseFragment. attach must run before the
 * other methods, because it fills busBinding and sherlockBinding, which are null until then.
 * injectFields sets bus and then passes the object to the SherlockDialogFragment members binding
 * for the superclass's fields.
 */
package com.ixraro.travelalarm.client.android.ui.dialog;

import com.ixraro.travelalarm.client.android.common.AndroidBus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class DialogBaseFragment$$InjectAdapter extends Binding implements MembersInjector, Provider
{

    public DialogBaseFragment$$InjectAdapter()
    {
        super(
            "com.ixraro.travelalarm.client.android.ui.dialog.DialogBaseFragment",
            "members/com.ixraro.travelalarm.client.android.ui.dialog.DialogBaseFragment",
            false,
            com.ixraro.travelalarm.client.android.ui.dialog.DialogBaseFragment.class);
    }

    @Override
    public void attach(Linker linker)
    {
        busBinding = linker.requestBinding(
            "com.ixraro.travelalarm.client.android.common.AndroidBus",
            com.ixraro.travelalarm.client.android.ui.dialog.DialogBaseFragment.class);
        // The members/ key asks only for superclass field injection; the two flags mark it as not
        // required to have injections and as library-provided.
        sherlockBinding = linker.requestBinding(
            "members/com.actionbarsherlock.app.SherlockDialogFragment",
            com.ixraro.travelalarm.client.android.ui.dialog.DialogBaseFragment.class,
            false,
            true);
    }

    @Override
    public void getDependencies(Set getBindings, Set injectMembersBindings)
    {
        // Both bindings are members-injection dependencies. Construction needs no bindings,
        // because it uses the no-argument constructor.
        injectMembersBindings.add(busBinding);
        injectMembersBindings.add(sherlockBinding);
    }

    // Untyped entry points delegating to the typed methods below
    @Override
    public void injectMembers(Object object)
    {
        injectFields((DialogBaseFragment) object);
    }

    @Override
    public Object get()
    {
        return newInstance();
    }

    public DialogBaseFragment newInstance()
    {
        // Each call builds a new fragment, since the binding was registered unscoped.
        DialogBaseFragment dialogBaseFragment = new DialogBaseFragment();
        injectFields(dialogBaseFragment);
        return dialogBaseFragment;
    }

    public void injectFields(DialogBaseFragment object)
    {
        object.bus = (AndroidBus) busBinding.get();
        sherlockBinding.injectMembers(object);
    }

    private Binding busBinding;
    private Binding sherlockBinding;
}
