package com.ixraro.travelalarm.client.android.ui.dialog;

import com.ixraro.android.common.framework.AndroidActivity;
import com.ixraro.travelalarm.client.android.core.service.billing.AdManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Calendar;
import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing members injections.
 * For internal use only.
 */
public final class RemoveAdsDialogActivity$$InjectAdapter extends Binding<RemoveAdsDialogActivity> implements MembersInjector<RemoveAdsDialogActivity>, Provider<RemoveAdsDialogActivity> {
  private Binding<AdManager> adManagerBinding;
  private Binding<Provider<Calendar>> calendarProviderBinding;
  private Binding<AndroidActivity> superBinding;

  public RemoveAdsDialogActivity$$InjectAdapter() {
    // The provide key is the class name and the members key carries the "members/" prefix. The
    // false flag means no singleton, so each get() builds a new instance.
    super("com.ixraro.travelalarm.client.android.ui.dialog.RemoveAdsDialogActivity", "members/com.ixraro.travelalarm.client.android.ui.dialog.RemoveAdsDialogActivity", false, RemoveAdsDialogActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Keys are matched as exact strings, so moving or renaming AdManager changes the key that must
    // be bound.
    adManagerBinding = (Binding<AdManager>) linker.requestBinding("com.ixraro.travelalarm.client.android.core.service.billing.AdManager", RemoveAdsDialogActivity.class);
    calendarProviderBinding = (Binding<Provider<Calendar>>) linker.requestBinding("javax.inject.Provider<java.util.Calendar>", RemoveAdsDialogActivity.class);
    // Requested without requiring injections, so a supertype with no injectable members still
    // links.
    superBinding = (Binding<AndroidActivity>) linker.requestBinding("members/com.ixraro.android.common.framework.AndroidActivity", RemoveAdsDialogActivity.class, false, true);
  }

  /**
   * Used internally to obtain dependencies for members injection. This should not be called
   * directly by application code.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three are members-injection dependencies, because the activity is built by its no-arg
    // constructor.
    injectMembersBindings.add(adManagerBinding);
    injectMembersBindings.add(calendarProviderBinding);
    injectMembersBindings.add(superBinding);
  }

  @Override
  public RemoveAdsDialogActivity get() {
    RemoveAdsDialogActivity result = new RemoveAdsDialogActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Injects the annotated fields and then the supertype's members.
   */
  @Override
  public void injectMembers(RemoveAdsDialogActivity instance) {
    // Own fields first, then the supertype's members. calendarProvider receives the provider
    // itself, so a Calendar is only created when get() is called on it.
    instance.adManager = adManagerBinding.get();
    instance.calendarProvider = calendarProviderBinding.get();
    superBinding.injectMembers(instance);
  }
}
