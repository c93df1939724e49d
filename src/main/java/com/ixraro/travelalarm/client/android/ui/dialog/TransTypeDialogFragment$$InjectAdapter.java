/*
 * Supplies TransTypeDialogFragment instances and fills their injected fields through Dagger's
 * binding graph. attach resolves the bindings for the settings DAO, the stop DAO and the
 * DialogBaseFragment members. getDependencies reports those bindings to the graph, and get and
 * injectMembers then read from them. attach must therefore run before get or injectMembers, since
 * the three binding fields stay null until then.
 */
package com.ixraro.travelalarm.client.android.ui.dialog;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binder} of injectable members.
 */
public final class TransTypeDialogFragment$$InjectAdapter extends Binding<TransTypeDialogFragment> implements MembersInjector<TransTypeDialogFragment>, Provider<TransTypeDialogFragment> {
  private Binding<com.ixraro.travelalarm.common.domain.SettingsDAO> settingsDaoBinding;
  private Binding<com.ixraro.travelalarm.client.android.core.data.db.ExtendedStopDao> stopDaoBinding;
  private Binding<DialogBaseFragment> supertypeBinding;

  public TransTypeDialogFragment$$InjectAdapter() {
    // The first key names the type for provision and the second, prefixed members/, names its
    // field injection. The false flag marks the binding as not a singleton, so each get builds a
    // new fragment.
    super("com.ixraro.travelalarm.client.android.ui.dialog.TransTypeDialogFragment", "members/com.ixraro.travelalarm.client.android.ui.dialog.TransTypeDialogFragment", false, TransTypeDialogFragment.class);
  }

  /**
   * Used internally to link bindings/providers together.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    settingsDaoBinding = (Binding<com.ixraro.travelalarm.common.domain.SettingsDAO>) linker.requestBinding("com.ixraro.travelalarm.common.domain.SettingsDAO", TransTypeDialogFragment.class);
    stopDaoBinding = (Binding<com.ixraro.travelalarm.client.android.core.data.db.ExtendedStopDao>) linker.requestBinding("com.ixraro.travelalarm.client.android.core.data.db.ExtendedStopDao", TransTypeDialogFragment.class);
    // The superclass is requested only under its members/ key, so Dagger links the fields it
    // injects without being asked to construct a DialogBaseFragment.
    supertypeBinding = (Binding<DialogBaseFragment>) linker.requestBinding("members/com.ixraro.travelalarm.client.android.ui.dialog.DialogBaseFragment", TransTypeDialogFragment.class, false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three bindings go into the members set and none into the get set, because the
    // no-argument constructor takes no injected values.
    injectMembersBindings.add(settingsDaoBinding);
    injectMembersBindings.add(stopDaoBinding);
    injectMembersBindings.add(supertypeBinding);
  }

  @Override
  public TransTypeDialogFragment get() {
    TransTypeDialogFragment result = new TransTypeDialogFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(TransTypeDialogFragment object) {
    // This class's own fields are set first, and then the superclass binding fills the fields
    // declared higher up.
    object.mSettingsDao = settingsDaoBinding.get();
    object.mStopDao = stopDaoBinding.get();
    supertypeBinding.injectMembers(object);
  }

}
