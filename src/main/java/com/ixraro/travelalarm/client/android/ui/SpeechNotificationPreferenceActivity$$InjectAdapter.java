/*
 * Wires dependency injection for the speech settings activity. attach resolves bindings through
 * the Linker for the preferences DAO, the speech notification service and the BaseActivity
 * members. getDependencies reports those bindings as injection-time dependencies, and
 * injectMembers fills the activity's fields before delegating to the supertype binding. attach
 * must run before get or injectMembers, because the binding fields stay null until then.
 */
package com.ixraro.travelalarm.client.android.ui;

import com.ixraro.travelalarm.client.android.common.PreferencesDAO;
import com.ixraro.travelalarm.client.android.core.service.notification.SpeechNotificationService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class SpeechNotificationPreferenceActivity$$InjectAdapter extends Binding<SpeechNotificationPreferenceActivity> implements Provider<SpeechNotificationPreferenceActivity>, MembersInjector<SpeechNotificationPreferenceActivity> {
  private Binding<PreferencesDAO> preferencesDao;
  private Binding<SpeechNotificationService> speechNotificationService;
  private Binding<BaseActivity> supertype;

  public SpeechNotificationPreferenceActivity$$InjectAdapter() {
    // The provide key and the "members/" key both name the activity, and the false flag leaves it
    // unscoped, so each get builds a new instance.
    super("com.ixraro.travelalarm.client.android.ui.SpeechNotificationPreferenceActivity", "members/com.ixraro.travelalarm.client.android.ui.SpeechNotificationPreferenceActivity", false, SpeechNotificationPreferenceActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    preferencesDao = (Binding<PreferencesDAO>)linker.requestBinding("com.ixraro.travelalarm.client.android.common.PreferencesDAO", SpeechNotificationPreferenceActivity.class);
    speechNotificationService = (Binding<SpeechNotificationService>)linker.requestBinding("com.ixraro.travelalarm.client.android.core.service.notification.SpeechNotificationService", SpeechNotificationPreferenceActivity.class);
    // The members key asks only for BaseActivity's field injection, not for a way to construct it.
    supertype = (Binding<BaseActivity>)linker.requestBinding("members/com.ixraro.travelalarm.client.android.ui.BaseActivity", SpeechNotificationPreferenceActivity.class, false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectBindings) {
    injectBindings.add(preferencesDao);
    injectBindings.add(speechNotificationService);
    injectBindings.add(supertype);
  }

  @Override
  public SpeechNotificationPreferenceActivity get() {
    SpeechNotificationPreferenceActivity result = new SpeechNotificationPreferenceActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SpeechNotificationPreferenceActivity object) {
    object.preferencesDao = preferencesDao.get();
    object.speechNotificationService = speechNotificationService.get();
    // Fields declared here are set first, then the supertype binding fills the fields declared in
    // BaseActivity.
    supertype.injectMembers(object);
  }

}
