/*
 * Dagger binding that creates BahnDbNavigatorXmlContentImpl and fills its injected fields. attach
 * has to run first: it asks the linker for the bindings of the settings DAO, the context and the
 * calendar provider, plus the members binding of AbstractDbNavigationBahnContent. getDependencies
 * reports all four only as member-injection dependencies, because instances come from the
 * no-argument constructor. get creates a new instance and injects it. injectMembers assigns the
 * three fields and then lets the supertype binding inject inherited members. The true flag passed
 * to the superclass constructor marks the binding as a singleton, in line with the class's
 * @Singleton.
 */
package com.ixraro.travelalarm.client.android.core.data.connectors.content;

import android.content.Context;

import com.ixraro.travelalarm.common.domain.SettingsDAO;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Calendar;
import java.util.Set;

import javax.inject.Provider;

public final class BahnDbNavigatorXmlContentImpl$$InjectAdapter extends Binding<BahnDbNavigatorXmlContentImpl> implements MembersInjector<BahnDbNavigatorXmlContentImpl>, Provider<BahnDbNavigatorXmlContentImpl> {
  private Binding<SettingsDAO> settingsDao;
  private Binding<Context> context;
  private Binding<Provider<Calendar>> mCalendarProvider;
  private Binding<AbstractDbNavigationBahnContent> supertype;

  public BahnDbNavigatorXmlContentImpl$$InjectAdapter() {
    super("com.ixraro.travelalarm.client.android.core.data.connectors.content.BahnDbNavigatorXmlContentImpl", "members/com.ixraro.travelalarm.client.android.core.data.connectors.content.BahnDbNavigatorXmlContentImpl", true, BahnDbNavigatorXmlContentImpl.class);
  }

  @Override
  public void attach(Linker linker) {
    settingsDao = (Binding<SettingsDAO>) linker.requestBinding("com.ixraro.travelalarm.common.domain.SettingsDAO", BahnDbNavigatorXmlContentImpl.class);
    context = (Binding<Context>) linker.requestBinding("android.content.Context", BahnDbNavigatorXmlContentImpl.class);
    mCalendarProvider = (Binding<Provider<Calendar>>) linker.requestBinding("javax.inject.Provider<java.util.Calendar>", BahnDbNavigatorXmlContentImpl.class);
    // Requests the members-only binding of the superclass, so that injected members declared
    // higher in the hierarchy are filled as well.
    supertype = (Binding<AbstractDbNavigationBahnContent>) linker.requestBinding("members/com.ixraro.travelalarm.client.android.core.data.connectors.content.AbstractDbNavigationBahnContent", BahnDbNavigatorXmlContentImpl.class, false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(settingsDao);
    injectMembersBindings.add(context);
    injectMembersBindings.add(mCalendarProvider);
    injectMembersBindings.add(supertype);
  }

  @Override
  public BahnDbNavigatorXmlContentImpl get() {
    BahnDbNavigatorXmlContentImpl result = new BahnDbNavigatorXmlContentImpl();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(BahnDbNavigatorXmlContentImpl object) {
    // Relies on attach having run; until then these binding fields are null.
    object.settingsDao = settingsDao.get();
    object.context = context.get();
    object.mCalendarProvider = mCalendarProvider.get();
    // Superclass members are injected after this class's own three fields.
    supertype.injectMembers(object);
  }
}
