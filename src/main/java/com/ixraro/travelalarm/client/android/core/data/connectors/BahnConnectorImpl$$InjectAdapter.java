package com.ixraro.travelalarm.client.android.core.data.connectors;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A binding representing field and method injections and, optionally, a binding for the super
 * class. Note that this binding <strong>does not</strong> inject the super
 * class, which must be done separately.
 */
public final class BahnConnectorImpl$$InjectAdapter extends Binding<com.ixraro.travelalarm.client.android.core.data.connectors.BahnConnectorImpl> implements MembersInjector<com.ixraro.travelalarm.client.android.core.data.connectors.BahnConnectorImpl> {
  private Binding<android.content.Context> contextBinding;

  public BahnConnectorImpl$$InjectAdapter() {
    // A null provider key means this adapter cannot supply BahnConnectorImpl itself, only inject
    // into an existing one.
    super(null, "members/com.ixraro.travelalarm.client.android.core.data.connectors.BahnConnectorImpl", IS_SINGLETON, BahnConnectorImpl.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    contextBinding = (Binding<android.content.Context>) linker.requestBinding("android.content.Context", BahnConnectorImpl.class);
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override
  public void getDependencies(Set getBindings, Set injectMembersBindings) {
    // The context is registered as a members-injection dependency, not a construction one.
    injectMembersBindings.add(contextBinding);
  }

  @Override
  public void injectMembers(BahnConnectorImpl object) {
    // Writes the field directly, so mContext must remain non-private.
    object.mContext = contextBinding.get();
  }
}
