/*
 * Creates LineFragment instances and fills their injected fields from a dependency graph. attach
 * resolves the bindings for the exception handler, the connector and the BaseFragment members, and
 * getDependencies reports them to the graph. get constructs a fragment with its no-argument
 * constructor and passes it to injectMembers, which sets the two fields and then delegates to the
 * superclass binding. attach has to run first, since the binding fields stay null until then.
 */
package com.ixraro.travelalarm.client.android.ui;

import com.ixraro.travelalarm.client.android.common.exception.ExceptionHandler;
import com.ixraro.travelalarm.client.android.core.data.connectors.BahnConnector;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Creates {@link LineFragment} instances and injects their members.
 */
public final class LineFragment$$InjectAdapter extends Binding<LineFragment> implements MembersInjector<LineFragment>, Provider<LineFragment> {

    private Binding<ExceptionHandler> exceptionHandlerBinding;
    private Binding<BahnConnector> bahnConnectorBinding;
    private Binding<BaseFragment> baseFragmentBinding;

    public LineFragment$$InjectAdapter() {
        // A provide key is given here as well as the members key, so the graph can both hand out
        // new fragments through get and inject existing ones.
        super("com.ixraro.travelalarm.client.android.ui.LineFragment", "members/com.ixraro.travelalarm.client.android.ui.LineFragment", false, LineFragment.class);
    }

    /**
     * Used internally to link bindings/provides together.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        exceptionHandlerBinding = (Binding<ExceptionHandler>) linker.requestBinding("com.ixraro.travelalarm.client.android.common.exception.ExceptionHandler", LineFragment.class);
        bahnConnectorBinding = (Binding<BahnConnector>) linker.requestBinding("com.ixraro.travelalarm.client.android.core.data.connectors.BahnConnector", LineFragment.class);
        // Members-only binding for BaseFragment, so the fields the superclass declares are
        // injected on the same object.
        baseFragmentBinding = (Binding<BaseFragment>) linker.requestBinding("members/com.ixraro.travelalarm.client.android.ui.BaseFragment", LineFragment.class, false, true);
    }

    /**
     * Used internally to retrieve dependencies.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(exceptionHandlerBinding);
        injectMembersBindings.add(bahnConnectorBinding);
        injectMembersBindings.add(baseFragmentBinding);
    }

    /**
     * Returns a {@link LineFragment} with all of its members injected
     */
    @Override
    public LineFragment get() {
        // The fragment is built without arguments; a Connection must still be placed in its
        // arguments before onCreate, which reads it there.
        LineFragment result = new LineFragment();
        injectMembers(result);
        return result;
    }

    /**
     * Inject the members of {@link LineFragment}.
     */
    @Override
    public void injectMembers(LineFragment result) {
        result.mExceptionHandler = exceptionHandlerBinding.get();
        result.mBahnConnector = bahnConnectorBinding.get();
        // Superclass fields are injected after the subclass fields.
        baseFragmentBinding.injectMembers(result);
    }
}
