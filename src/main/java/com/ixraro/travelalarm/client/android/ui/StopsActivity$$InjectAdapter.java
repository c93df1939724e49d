/*
 * Wires StopsActivity into a Dagger object graph. attach must run first: it asks the Linker for
 * one binding per injected field, plus one for BaseActivity's members, keyed by type name strings.
 * getDependencies reports those six bindings to the graph. get constructs a new activity and
 * injects it. injectMembers copies each binding's value into the activity's package-visible fields
 * and then hands the object to the BaseActivity binding.
 */
package com.ixraro.travelalarm.client.android.ui;

import com.ixraro.travelalarm.client.android.common.exception.ExceptionHandler;
import com.ixraro.travelalarm.client.android.core.data.db.ExtendedStopDao;
import com.ixraro.travelalarm.client.android.core.service.billing.AdManager;
import com.ixraro.travelalarm.common.domain.SettingsDAO;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Calendar;
import java.util.Set;

import javax.inject.Provider;

public final class StopsActivity$$InjectAdapter extends Binding<StopsActivity> implements MembersInjector<StopsActivity>, Provider<StopsActivity> {
  private Binding<SettingsDAO> mSettingsDao;
  private Binding<ExtendedStopDao> mStopDao;
  private Binding<ExceptionHandler> mExceptionHandler;
  private Binding<Provider<Calendar>> mCalendarProvider;
  private Binding<AdManager> adManager;
  /**
   * Members binding of the superclass, used so that fields declared in BaseActivity are injected
   * too.
   */
  private Binding<BaseActivity> supertype;

  public StopsActivity$$InjectAdapter() {
    // The first key names the provided type and the second the members-injection key; false marks
    // this binding as not a singleton.
    super("com.ixraro.travelalarm.client.android.ui.StopsActivity", "members/com.ixraro.travelalarm.client.android.ui.StopsActivity", false, StopsActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mSettingsDao = (Binding<SettingsDAO>) linker.requestBinding("com.ixraro.travelalarm.common.domain.SettingsDAO", StopsActivity.class);
    mStopDao = (Binding<ExtendedStopDao>) linker.requestBinding("com.ixraro.travelalarm.client.android.core.data.db.ExtendedStopDao", StopsActivity.class);
    mExceptionHandler = (Binding<ExceptionHandler>) linker.requestBinding("com.ixraro.travelalarm.client.android.common.exception.ExceptionHandler", StopsActivity.class);
    // The key includes the generic argument, so a Provider<Calendar> binding is requested rather
    // than a single Calendar; the activity calls get on it at each use.
    mCalendarProvider = (Binding<Provider<Calendar>>) linker.requestBinding("javax.inject.Provider<java.util.Calendar>", StopsActivity.class);
    adManager = (Binding<AdManager>) linker.requestBinding("com.ixraro.travelalarm.client.android.core.service.billing.AdManager", StopsActivity.class);
    // The members/ prefix asks for a members-injection binding of BaseActivity rather than a
    // provider of it.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.ixraro.travelalarm.client.android.ui.BaseActivity", StopsActivity.class, false, true);
  }

  /**
   * Collects the bindings needed to inject the members of this type.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every binding goes into the members set and none into the get set, because each dependency
    // here is a field.
    injectMembersBindings.add(mSettingsDao);
    injectMembersBindings.add(mStopDao);
    injectMembersBindings.add(mExceptionHandler);
    injectMembersBindings.add(mCalendarProvider);
    injectMembersBindings.add(adManager);
    injectMembersBindings.add(supertype);
  }

  @Override public StopsActivity get() {
    // Uses the no-argument constructor and then follows the same path injectMembers takes for an
    // existing instance.
    StopsActivity result = new StopsActivity();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(StopsActivity object) {
    object.mSettingsDao = mSettingsDao.get();
    object.mStopDao = mStopDao.get();
    object.mExceptionHandler = mExceptionHandler.get();
    object.mCalendarProvider = mCalendarProvider.get();
    object.adManager = adManager.get();
    // BaseActivity's fields are filled last, after this class's own fields, through the superclass
    // members binding.
    supertype.injectMembers(object);
  }

}
