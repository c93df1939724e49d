package com.ixraro.travelalarm.client.android.common.utils;

import android.content.Context;

import com.ixraro.travelalarm.client.android.common.PreferencesDAO;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing field and method injections and, optionally, a binding for the super
 * class. Note that this binding <strong>does not</strong> inject the super
 * class, which must be done separately.
 */
public final class RingtoneHelper$$InjectAdapter extends Binding<com.ixraro.travelalarm.client.android.common.utils.RingtoneHelper> implements Provider<com.ixraro.travelalarm.client.android.common.utils.RingtoneHelper> {
  private Binding<com.ixraro.travelalarm.client.android.common.PreferencesDAO> preferencesBinding;
  private Binding<com.ixraro.travelalarm.client.android.common.utils.AndroidRingtoneManager> ringtoneManagerBinding;
  private Binding<android.content.Context> contextBinding;

  public RingtoneHelper$$InjectAdapter() {
    // Arguments are the provider key, the members key, the scope and the class. NOT_SINGLETON
    // makes every get() build a new RingtoneHelper.
    super("com.ixraro.travelalarm.client.android.common.utils.RingtoneHelper", "members/com.ixraro.travelalarm.client.android.common.utils.RingtoneHelper", NOT_SINGLETON, RingtoneHelper.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // Each dependency is looked up by fully qualified type name. These keys must match the
    // constructor's parameter types.
    preferencesBinding = (Binding<com.ixraro.travelalarm.client.android.common.PreferencesDAO>) linker.requestBinding("com.ixraro.travelalarm.client.android.common.PreferencesDAO", RingtoneHelper.class);
    ringtoneManagerBinding = (Binding<com.ixraro.travelalarm.client.android.common.utils.AndroidRingtoneManager>) linker.requestBinding("com.ixraro.travelalarm.client.android.common.utils.AndroidRingtoneManager", RingtoneHelper.class);
    contextBinding = (Binding<android.content.Context>) linker.requestBinding("android.content.Context", RingtoneHelper.class);
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override
  public void getDependencies(Set getBindings, Set injectMembersBindings) {
    // All three go into getBindings because they are needed to construct the object, not to inject
    // its fields.
    getBindings.add(preferencesBinding);
    getBindings.add(ringtoneManagerBinding);
    getBindings.add(contextBinding);
  }

  @Override
  public RingtoneHelper get() {
    return newInstance();
  }

  /**
   * Returns a new instance. Injections are performed when calling
   * {@link #get()} rather than here.
   */
  public RingtoneHelper newInstance() {
    // Argument order must follow the constructor: preferences, ringtone manager, context.
    return new RingtoneHelper(preferencesBinding.get(), 
      ringtoneManagerBinding.get(), 
      contextBinding.get());
  }
}
