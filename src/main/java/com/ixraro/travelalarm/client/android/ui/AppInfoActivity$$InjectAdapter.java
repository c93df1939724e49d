/*
 * Dagger binding that builds AppInfoActivity instances and fills their injected members. attach
 * looks up the AdManager binding and the BaseActivity members binding from the Linker, and
 * getDependencies reports both so the graph links them first. injectMembers then sets adManager
 * and delegates the superclass members. attach must run before get or injectMembers, since both
 * bindings start out null.
 */
package com.ixraro.travelalarm.client.android.ui;

import com.ixraro.travelalarm.client.android.core.service.billing.AdManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class AppInfoActivity$$InjectAdapter extends Binding<AppInfoActivity> implements Provider<AppInfoActivity>, MembersInjector<AppInfoActivity> {
  private Binding<AdManager> adManager;
  private Binding<BaseActivity> supertype;

  public AppInfoActivity$$InjectAdapter() {
    super("com.ixraro.travelalarm.client.android.ui.AppInfoActivity", "members/com.ixraro.travelalarm.client.android.ui.AppInfoActivity", false, AppInfoActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    adManager = (Binding<AdManager>) linker.requestBinding("com.ixraro.travelalarm.client.android.core.service.billing.AdManager", AppInfoActivity.class);
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.ixraro.travelalarm.client.android.ui.BaseActivity", AppInfoActivity.class, false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(adManager);
    injectMembersBindings.add(supertype);
  }

  @Override
  public AppInfoActivity get() {
    AppInfoActivity result = new AppInfoActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(AppInfoActivity object) {
    // The activity's own field is set first, and then the BaseActivity members are injected
    // through the supertype binding.
    object.adManager = adManager.get();
    supertype.injectMembers(object);
  }

}
