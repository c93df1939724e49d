/*
 * Lets Dagger build and fill a ConnectionDetailsFragment. attach asks the Linker for one binding
 * per injected dependency, plus the members binding of BaseFragment. getDependencies reports all
 * of them as members-injection dependencies. injectMembers copies each binding's value into the
 * fragment's package-private fields and then hands the object to the BaseFragment binding. get
 * creates a fragment with the no-argument constructor and runs the same member injection. attach
 * must run before get or injectMembers, because until then every binding field is null.
 */
package com.ixraro.travelalarm.client.android.ui;

import android.content.Context;

import com.ixraro.travelalarm.client.android.common.PreferencesDAO;
import com.ixraro.travelalarm.client.android.common.exception.ExceptionHandler;
import com.ixraro.travelalarm.client.android.core.data.db.ExtendedAlarmDao;
import com.ixraro.travelalarm.client.android.core.data.db.ExtendedConnectionDao;
import com.ixraro.travelalarm.client.android.core.service.TravelAlarmService;
import com.ixraro.travelalarm.client.android.core.service.notification.TextToSpeechService;
import com.ixraro.travelalarm.client.android.ui.adapter.ConnectionPresentationHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ConnectionDetailsFragment$$InjectAdapter extends Binding<ConnectionDetailsFragment> implements MembersInjector<ConnectionDetailsFragment>, Provider<ConnectionDetailsFragment> {
  /**
   * Each field holds the Linker's binding for one dependency key; all of them stay null until
   * attach runs.
   */
  private Binding<ExtendedConnectionDao> connectionDaoBinding;
  private Binding<ExtendedAlarmDao> alarmDaoBinding;
  private Binding<TravelAlarmService> travelAlarmServiceBinding;
  private Binding<TextToSpeechService> textToSpeechServiceBinding;
  private Binding<ExceptionHandler> exceptionHandlerBinding;
  private Binding<ConnectionPresentationHelper> presentationHelperBinding;
  private Binding<PreferencesDAO> preferencesBinding;
  private Binding<Context> contextBinding;
  /**
   * Held raw because the key is the parameterized Provider of Calendar. get on this binding yields
   * the Provider itself, which the fragment later calls to obtain a Calendar.
   */
  private Binding<Provider> calendarProviderBinding;
  private Binding<BaseFragment> supertypeBinding;

  /**
   * Passes the type's provide key, its members key, false for singleton so each get builds a new
   * fragment, and the fragment class as the requiring object.
   */
  public ConnectionDetailsFragment$$InjectAdapter() {
    super("com.ixraro.travelalarm.client.android.ui.ConnectionDetailsFragment", "members/com.ixraro.travelalarm.client.android.ui.ConnectionDetailsFragment", false, ConnectionDetailsFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    connectionDaoBinding = (Binding<ExtendedConnectionDao>) linker.requestBinding("com.ixraro.travelalarm.client.android.core.data.db.ExtendedConnectionDao", ConnectionDetailsFragment.class);
    alarmDaoBinding = (Binding<ExtendedAlarmDao>) linker.requestBinding("com.ixraro.travelalarm.client.android.core.data.db.ExtendedAlarmDao", ConnectionDetailsFragment.class);
    travelAlarmServiceBinding = (Binding<TravelAlarmService>) linker.requestBinding("com.ixraro.travelalarm.client.android.core.service.TravelAlarmService", ConnectionDetailsFragment.class);
    textToSpeechServiceBinding = (Binding<TextToSpeechService>) linker.requestBinding("com.ixraro.travelalarm.client.android.core.service.notification.TextToSpeechService", ConnectionDetailsFragment.class);
    exceptionHandlerBinding = (Binding<ExceptionHandler>) linker.requestBinding("com.ixraro.travelalarm.client.android.common.exception.ExceptionHandler", ConnectionDetailsFragment.class);
    presentationHelperBinding = (Binding<ConnectionPresentationHelper>) linker.requestBinding("com.ixraro.travelalarm.client.android.ui.adapter.ConnectionPresentationHelper", ConnectionDetailsFragment.class);
    preferencesBinding = (Binding<PreferencesDAO>) linker.requestBinding("com.ixraro.travelalarm.client.android.common.PreferencesDAO", ConnectionDetailsFragment.class);
    contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", ConnectionDetailsFragment.class);
    // The key string must match, including the generic argument, the key under which a module
    // provides a Provider of Calendar.
    calendarProviderBinding = (Binding<Provider>) linker.requestBinding("javax.inject.Provider<java.util.Calendar>", ConnectionDetailsFragment.class);
    // Requested under the members prefix, so only field injection of BaseFragment is linked, not a
    // way to construct it.
    supertypeBinding = (Binding<BaseFragment>) linker.requestBinding("members/com.ixraro.travelalarm.client.android.ui.BaseFragment", ConnectionDetailsFragment.class, false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Everything goes into the members set and nothing into the get set, because all dependencies
    // are fields and the constructor takes no injected arguments.
    injectMembersBindings.add(connectionDaoBinding);
    injectMembersBindings.add(alarmDaoBinding);
    injectMembersBindings.add(travelAlarmServiceBinding);
    injectMembersBindings.add(textToSpeechServiceBinding);
    injectMembersBindings.add(exceptionHandlerBinding);
    injectMembersBindings.add(presentationHelperBinding);
    injectMembersBindings.add(preferencesBinding);
    injectMembersBindings.add(contextBinding);
    injectMembersBindings.add(calendarProviderBinding);
    injectMembersBindings.add(supertypeBinding);
  }

  /**
   * Creates the fragment and injects it at once, so a caller never receives a fragment whose
   * injected fields are unset.
   */
  @Override
  public ConnectionDetailsFragment get() {
    ConnectionDetailsFragment result = new ConnectionDetailsFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ConnectionDetailsFragment object) {
    object.mConnectionDao = connectionDaoBinding.get();
    object.mAlarmDao = alarmDaoBinding.get();
    object.mTravelAlarmService = travelAlarmServiceBinding.get();
    object.mTextToSpeechService = textToSpeechServiceBinding.get();
    object.mExceptionHandler = exceptionHandlerBinding.get();
    object.mPresentationHelper = presentationHelperBinding.get();
    object.preferencesDao = preferencesBinding.get();
    object.context = contextBinding.get();
    object.mCalendarProvider = calendarProviderBinding.get();
    // Inherited fields are filled last, through the BaseFragment members binding requested in
    // attach.
    supertypeBinding.injectMembers(object);
  }

}
