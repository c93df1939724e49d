/*
 * Lets the Dagger object graph create and populate an AddOnsFragment. attach resolves, by key, the
 * bindings for the four injected fields and for the BaseFragment members. getDependencies reports
 * those bindings to the graph, and get or injectMembers then copies each binding's value into the
 * fragment's package-visible fields. attach has to run before get or injectMembers, because until
 * then every binding field is null.
 */
package com.ixraro.travelalarm.client.android.ui;

import android.content.Context;
import android.view.LayoutInflater;

import com.ixraro.travelalarm.client.android.core.data.db.ExtendedAddOnDao;
import com.ixraro.travelalarm.client.android.core.service.billing.IabHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * This class is an implementation of {@link Binding} that injects the
 * dependencies of a {@link AddOnsFragment}.
 */
public final class AddOnsFragment$$InjectAdapter extends Binding<AddOnsFragment> implements
        MembersInjector<AddOnsFragment>, Provider<AddOnsFragment> {

    private Binding iabHelperBinding;
    private Binding layoutInflaterBinding;
    private Binding addOnsDaoBinding;
    private Binding contextBinding;
    private Binding baseFragmentBinding;

    public AddOnsFragment$$InjectAdapter() {

        // The first key is used to provide a new instance and the second to inject an existing
        // one; false marks the binding as not a singleton.
        super("com.ixraro.travelalarm.client.android.ui.AddOnsFragment",
                "members/com.ixraro.travelalarm.client.android.ui.AddOnsFragment",
                false, AddOnsFragment.class);
    }

    @Override
    public void attach(Linker linker) {

        iabHelperBinding = linker
                .requestBinding("com.ixraro.travelalarm.client.android.core.service.billing.IabHelper",
                        AddOnsFragment.class);

        layoutInflaterBinding = linker.requestBinding("android.view.LayoutInflater",
                AddOnsFragment.class);

        addOnsDaoBinding = linker
                .requestBinding("com.ixraro.travelalarm.client.android.core.data.db.ExtendedAddOnDao",
                        AddOnsFragment.class);

        contextBinding = linker.requestBinding("android.content.Context",
                AddOnsFragment.class);

        // The members/ key asks only for field injection of the BaseFragment part; the false flag
        // lets that type have no injectable members without an error.
        baseFragmentBinding = linker
                .requestBinding("members/com.ixraro.travelalarm.client.android.ui.BaseFragment",
                        AddOnsFragment.class, false, true);
    }

    @Override
    public void getDependencies(Set getBindings, Set injectMembersBindings) {

        // All five bindings go into the members set and none into the get set, because the
        // fragment is built with its no-argument constructor and needs them only for field
        // injection.
        injectMembersBindings.add(iabHelperBinding);
        injectMembersBindings.add(layoutInflaterBinding);
        injectMembersBindings.add(addOnsDaoBinding);
        injectMembersBindings.add(contextBinding);
        injectMembersBindings.add(baseFragmentBinding);
    }

    @Override
    public AddOnsFragment get() {

        // A provided fragment comes from the plain constructor and then gets all its fields, so
        // callers of get never see a half-injected instance.
        AddOnsFragment result = new AddOnsFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(AddOnsFragment object) {

        object.iabHelper = (IabHelper) iabHelperBinding.get();
        object.layoutInflater = (LayoutInflater) layoutInflaterBinding.get();
        object.addOnsDao = (ExtendedAddOnDao) addOnsDaoBinding.get();
        object.context = (Context) contextBinding.get();
        // The supertype's fields are filled last, after this class's own four.
        baseFragmentBinding.injectMembers(object);
    }

}
