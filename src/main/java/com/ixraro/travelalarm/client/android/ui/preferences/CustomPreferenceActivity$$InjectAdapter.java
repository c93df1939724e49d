/*
 * Supplies CustomPreferenceActivity instances and fills their injected fields through Dagger's
 * binding graph. attach resolves the bindings for the ringtone helper, the preferences DAO and the
 * members of the ActionBarSherlock SherlockPreferenceActivity superclass. getDependencies reports
 * those bindings, and get and injectMembers read from them. attach therefore has to run before
 * either of the other two, since the binding fields start out null.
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
public final class CustomPreferenceActivity$$InjectAdapter extends Binding<CustomPreferenceActivity> implements MembersInjector<CustomPreferenceActivity>, Provider<CustomPreferenceActivity> {
  private Binding<com.ixraro.travelalarm.client.android.common.utils.RingtoneHelper> ringtoneHelperBinding;
  private Binding<com.ixraro.travelalarm.client.android.common.PreferencesDAO> preferencesDaoBinding;
  private Binding<com.actionbarsherlock.app.SherlockPreferenceActivity> supertypeBinding;

  public CustomPreferenceActivity$$InjectAdapter() {
    // The first key is used for provision and the members/ key for field injection. The false flag
    // makes the binding non-singleton, so each get builds a fresh activity object.
    super("com.ixraro.travelalarm.client.android.ui.preferences.CustomPreferenceActivity", "members/com.ixraro.travelalarm.client.android.ui.preferences.CustomPreferenceActivity", false, CustomPreferenceActivity.class);
  }

  /**
   * Used internally to link bindings/providers together.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    ringtoneHelperBinding = (Binding<com.ixraro.travelalarm.client.android.common.utils.RingtoneHelper>) linker.requestBinding("com.ixraro.travelalarm.client.android.common.utils.RingtoneHelper", CustomPreferenceActivity.class);
    preferencesDaoBinding = (Binding<com.ixraro.travelalarm.client.android.common.PreferencesDAO>) linker.requestBinding("com.ixraro.travelalarm.client.android.common.PreferencesDAO", CustomPreferenceActivity.class);
    // Only the superclass's members/ key is requested, so its injected fields, if any, are linked
    // without Dagger constructing a SherlockPreferenceActivity itself.
    supertypeBinding = (Binding<com.actionbarsherlock.app.SherlockPreferenceActivity>) linker.requestBinding("members/com.actionbarsherlock.app.SherlockPreferenceActivity", CustomPreferenceActivity.class, false, true);
  }

  /**
   * Every binding goes into the members set and none into the get set, because the constructor
   * used by get takes no arguments.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(ringtoneHelperBinding);
    injectMembersBindings.add(preferencesDaoBinding);
    injectMembersBindings.add(supertypeBinding);
  }

  @Override public CustomPreferenceActivity get() {
    CustomPreferenceActivity result = new CustomPreferenceActivity();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(CustomPreferenceActivity object) {
    // Both fields of this class are assigned before the superclass binding injects the fields
    // declared above it.
    object.ringtoneHelper = ringtoneHelperBinding.get();
    object.preferencesDao = preferencesDaoBinding.get();
    supertypeBinding.injectMembers(object);
  }
}
