/*
 * Exposes TravelAlarmApp to the Dagger object graph so that its seven package-visible dependency
 * fields get filled. The Linker calls attach first, which looks up one binding per dependency by
 * its class-name key. getDependencies then reports those bindings so the graph can check and link
 * them. get builds a new app object and hands it to injectMembers, which assigns each binding's
 * current value to the matching field.
 */
package com.ixraro.travelalarm.client.android;

import com.ixraro.android.common.analytics.Tracker;
import com.ixraro.travelalarm.client.android.common.PreferencesDAO;
import com.ixraro.travelalarm.client.android.common.exception.ExceptionHandler;
import com.ixraro.travelalarm.client.android.core.data.db.ExtendedAddOnDao;
import com.ixraro.travelalarm.client.android.core.data.db.ExtendedAlarmDao;
import com.ixraro.travelalarm.client.android.core.data.db.ExtendedConnectionDao;
import com.ixraro.travelalarm.common.domain.SettingsDAO;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Injection Adapter for {@link TravelAlarmApp}.
 */
public final class TravelAlarmApp$$InjectAdapter extends Binding<TravelAlarmApp> implements MembersInjector<TravelAlarmApp>, Provider<TravelAlarmApp> {
	private Binding<SettingsDAO> settingsDaoBinding;
	private Binding<ExtendedAlarmDao> alarmDaoBinding;
	private Binding<ExtendedConnectionDao> connectionDaoBinding;
	private Binding<ExtendedAddOnDao> addOnDaoBinding;
	private Binding<Tracker> trackerBinding;
	private Binding<ExceptionHandler> exceptionHandlerBinding;
	private Binding<PreferencesDAO> preferencesDaoBinding;

	public TravelAlarmApp$$InjectAdapter() {
		// Registers under both the plain key and the "members/" key, so the graph can either build
		// the app through get or fill fields on an existing instance; the class argument names
		// what requires this binding.
		super("com.ixraro.travelalarm.client.android.TravelAlarmApp", "members/com.ixraro.travelalarm.client.android.TravelAlarmApp", false, TravelAlarmApp.class);
	}

	@Override
	public void attach(Linker linker) {
		// Each key is the dependency's fully qualified class name with no qualifier, and
		// TravelAlarmApp.class is passed as the requester. Every field stays null until this runs,
		// so attach must precede getDependencies, get and injectMembers.
		settingsDaoBinding = (Binding<SettingsDAO>) linker.requestBinding("com.ixraro.travelalarm.common.domain.SettingsDAO", TravelAlarmApp.class);
		alarmDaoBinding = (Binding<ExtendedAlarmDao>) linker.requestBinding("com.ixraro.travelalarm.client.android.core.data.db.ExtendedAlarmDao", TravelAlarmApp.class);
		connectionDaoBinding = (Binding<ExtendedConnectionDao>) linker.requestBinding("com.ixraro.travelalarm.client.android.core.data.db.ExtendedConnectionDao", TravelAlarmApp.class);
		addOnDaoBinding = (Binding<ExtendedAddOnDao>) linker.requestBinding("com.ixraro.travelalarm.client.android.core.data.db.ExtendedAddOnDao", TravelAlarmApp.class);
		trackerBinding = (Binding<Tracker>) linker.requestBinding("com.ixraro.android.common.analytics.Tracker", TravelAlarmApp.class);
		exceptionHandlerBinding = (Binding<ExceptionHandler>) linker.requestBinding("com.ixraro.travelalarm.client.android.common.exception.ExceptionHandler", TravelAlarmApp.class);
		preferencesDaoBinding = (Binding<PreferencesDAO>) linker.requestBinding("com.ixraro.travelalarm.client.android.common.PreferencesDAO", TravelAlarmApp.class);
	}

	@Override
	public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
		// All seven go into the members-injection set and none into getBindings, because they are
		// only used for field assignment and never as constructor arguments.
		injectMembersBindings.add(settingsDaoBinding);
		injectMembersBindings.add(alarmDaoBinding);
		injectMembersBindings.add(connectionDaoBinding);
		injectMembersBindings.add(addOnDaoBinding);
		injectMembersBindings.add(trackerBinding);
		injectMembersBindings.add(exceptionHandlerBinding);
		injectMembersBindings.add(preferencesDaoBinding);
	}

	@Override
	public TravelAlarmApp get() {
		// Relies on the public no-argument constructor; all fields are set afterwards by
		// injectMembers rather than at construction.
		TravelAlarmApp result = new TravelAlarmApp();
		injectMembers(result);
		return result;
	}

	@Override
	public void injectMembers(TravelAlarmApp object) {
		// Each binding's get is called at injection time, in this order; a binding that failed to
		// attach would throw a NullPointerException here.
		object.mSettingsDao = settingsDaoBinding.get();
		object.mAlarmDao = alarmDaoBinding.get();
		object.mConnectionDao = connectionDaoBinding.get();
		object.mAddOnDao = addOnDaoBinding.get();
		object.mTracker = trackerBinding.get();
		object.mExceptionHandler = exceptionHandlerBinding.get();
		object.mPreferencesDao = preferencesDaoBinding.get();
	}
}
