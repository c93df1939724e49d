/*
 * Exposes MainTabActivity to the Dagger graph, filling its four own @Inject fields and then
 * delegating to the members binding of its superclass InitialActivity. attach asks the Linker for
 * each binding, using the "members/" key for the superclass. getDependencies reports all five
 * bindings for linking. injectMembers assigns the four fields and then lets the superclass binding
 * inject the inherited fields on the same object.
 */
package com.ixraro.travelalarm.client.android.activity;

import android.view.LayoutInflater;

import com.ixraro.travelalarm.client.android.common.PreferencesDAO;
import com.ixraro.travelalarm.client.android.core.service.billing.AdManager;
import com.ixraro.travelalarm.client.android.core.service.billing.AddOnsService;
import com.ixraro.travelalarm.client.android.ui.InitialActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Injector Adapter for {@link MainTabActivity}.
 * <p><code><pre>
 * activity.preferencesDao = preferencesDao;
 * activity.layoutInflater = layoutInflater;
 * activity.addOnsService = addOnsService;
 * activity.adManager = adManager;
 * </pre></code>
 */
public final class MainTabActivity$$InjectAdapter extends Binding<MainTabActivity> implements MembersInjector<MainTabActivity>, Provider<MainTabActivity> {
	private Binding<PreferencesDAO> preferencesDaoBinding;
	private Binding<LayoutInflater> layoutInflaterBinding;
	private Binding<AddOnsService> addOnsServiceBinding;
	private Binding<AdManager> adManagerBinding;
	private Binding<InitialActivity> initialActivityBinding;

	public MainTabActivity$$InjectAdapter() {
		// Registered under both the provide key and the "members/" key; the activity class is
		// recorded as the requester.
		super("com.ixraro.travelalarm.client.android.activity.MainTabActivity", "members/com.ixraro.travelalarm.client.android.activity.MainTabActivity", false, MainTabActivity.class);
	}

	@Override
	public void attach(Linker linker) {
		preferencesDaoBinding = (Binding<PreferencesDAO>) linker.requestBinding("com.ixraro.travelalarm.client.android.common.PreferencesDAO", MainTabActivity.class);
		layoutInflaterBinding = (Binding<LayoutInflater>) linker.requestBinding("android.view.LayoutInflater", MainTabActivity.class);
		addOnsServiceBinding = (Binding<AddOnsService>) linker.requestBinding("com.ixraro.travelalarm.client.android.core.service.billing.AddOnsService", MainTabActivity.class);
		adManagerBinding = (Binding<AdManager>) linker.requestBinding("com.ixraro.travelalarm.client.android.core.service.billing.AdManager", MainTabActivity.class);
		// Uses the superclass's "members/" key, so what is returned fills InitialActivity's fields
		// on an existing object instead of providing a value.
		initialActivityBinding = (Binding<InitialActivity>) linker.requestBinding("members/com.ixraro.travelalarm.client.android.ui.InitialActivity", MainTabActivity.class, false, true);
	}

	@Override
	public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
		injectMembersBindings.add(preferencesDaoBinding);
		injectMembersBindings.add(layoutInflaterBinding);
		injectMembersBindings.add(addOnsServiceBinding);
		injectMembersBindings.add(adManagerBinding);
		// The superclass binding is listed as a members-injection dependency too, so it is linked
		// before injectMembers delegates to it.
		injectMembersBindings.add(initialActivityBinding);
	}

	@Override
	public MainTabActivity get() {
		// Builds the activity with its no-argument constructor; on Android the activity is usually
		// created by the system and only injectMembers is applied.
		MainTabActivity result = new MainTabActivity();
		injectMembers(result);
		return result;
	}

	@Override
	public void injectMembers(MainTabActivity object) {
		object.preferencesDao = preferencesDaoBinding.get();
		object.layoutInflater = layoutInflaterBinding.get();
		object.addOnsService = addOnsServiceBinding.get();
		object.adManager = adManagerBinding.get();
		// Inherited fields are injected after this class's own four, on the same object.
		initialActivityBinding.injectMembers(object);
	}
}
