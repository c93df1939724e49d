/*
 * Supplies NotificationThresholdPreferenceActivity instances and fills their injected fields
 * through Dagger's binding graph. attach resolves the preferences DAO binding and the BaseActivity
 * members binding. getDependencies reports both bindings, and get and injectMembers then use them.
 * attach must therefore run first, since both binding fields start out null.
 */
package com.ixraro.travelalarm.client.android.ui.preferences;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binder} of injectable members.
 */
public final class NotificationThresholdPreferenceActivity$$InjectAdapter extends Binding<NotificationThresholdPreferenceActivity> implements MembersInjector<NotificationThresholdPreferenceActivity>, Provider<NotificationThresholdPreferenceActivity> {
  private Binding<com.ixraro.travelalarm.client.android.common.PreferencesDAO> preferencesDaoBinding;
  private Binding<com.ixraro.travelalarm.client.android.ui.BaseActivity> supertypeBinding;

  public NotificationThresholdPreferenceActivity$$InjectAdapter() {
    // The plain key serves provision and the members/ key serves field injection. The false flag
    // marks the binding as non-singleton, so every get creates a new activity object.
    super("com.ixraro.travelalarm.client.android.ui.preferences.NotificationThresholdPreferenceActivity", "members/com.ixraro.travelalarm.client.android.ui.preferences.NotificationThresholdPreferenceActivity", false, NotificationThresholdPreferenceActivity.class);
  }

  /**
   * Used internally to link bindings/providers together.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    preferencesDaoBinding = (Binding<com.ixraro.travelalarm.client.android.common.PreferencesDAO>) linker.requestBinding("com.ixraro.travelalarm.client.android.common.PreferencesDAO", NotificationThresholdPreferenceActivity.class);
    // BaseActivity is requested only by its members/ key, so its injected fields are linked
    // without Dagger constructing a BaseActivity.
    supertypeBinding = (Binding<com.ixraro.travelalarm.client.android.ui.BaseActivity>) linker.requestBinding("members/com.ixraro.travelalarm.client.android.ui.BaseActivity", NotificationThresholdPreferenceActivity.class, false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both bindings are member dependencies; the get set stays empty because construction needs no
    // injected arguments.
    injectMembersBindings.add(preferencesDaoBinding);
    injectMembersBindings.add(supertypeBinding);
  }

  @Override public NotificationThresholdPreferenceActivity get() {
    NotificationThresholdPreferenceActivity result = new NotificationThresholdPreferenceActivity();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(NotificationThresholdPreferenceActivity object) {
    // The DAO field is set first, and then the superclass binding injects the fields declared in
    // BaseActivity.
    object.preferencesDao = preferencesDaoBinding.get();
    supertypeBinding.injectMembers(object);
  }
}
