/*
 * Dagger binding that builds AddOnsServiceImpl and fills its four injected fields. The Linker
 * calls attach first, which looks up the bus, billing helper, add-on DAO and Context bindings by
 * key. getDependencies reports those bindings so the graph can check them. get and injectMembers
 * read them, so both need attach to have run; before that the binding fields are null.
 */
package com.ixraro.travelalarm.client.android.core.service.billing.util;

import android.content.Context;

import com.ixraro.travelalarm.client.android.common.AndroidBus;
import com.ixraro.travelalarm.client.android.core.data.db.ExtendedAddOnDao;
import com.ixraro.travelalarm.client.android.core.service.billing.IabHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class AddOnsServiceImpl$$InjectAdapter extends Binding<AddOnsServiceImpl> implements Provider<AddOnsServiceImpl>, MembersInjector<AddOnsServiceImpl> {
  private Binding<com.ixraro.travelalarm.client.android.common.AndroidBus> bus;
  private Binding<IabHelper> iabHelper;
  private Binding<ExtendedAddOnDao> addOnsDao;
  private Binding<android.content.Context> ctx;

  public AddOnsServiceImpl$$InjectAdapter() {
    // The false flag leaves this binding unscoped, so each get() call constructs a new service
    // instance.
    super("com.ixraro.travelalarm.client.android.core.service.billing.util.AddOnsServiceImpl", "members/com.ixraro.travelalarm.client.android.core.service.billing.util.AddOnsServiceImpl", false, AddOnsServiceImpl.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Each key is the fully qualified type name, and AddOnsServiceImpl.class is passed as the
    // requester for error reporting.
    bus = (Binding<AndroidBus>) linker.requestBinding("com.ixraro.travelalarm.client.android.common.AndroidBus", AddOnsServiceImpl.class);
    iabHelper = (Binding<IabHelper>) linker.requestBinding("com.ixraro.travelalarm.client.android.core.service.billing.IabHelper", AddOnsServiceImpl.class);
    addOnsDao = (Binding<ExtendedAddOnDao>) linker.requestBinding("com.ixraro.travelalarm.client.android.core.data.db.ExtendedAddOnDao", AddOnsServiceImpl.class);
    ctx = (Binding<Context>) linker.requestBinding("android.content.Context", AddOnsServiceImpl.class);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All four go into the members set because the service is built with its no-argument
    // constructor and takes nothing as constructor arguments.
    injectMembersBindings.add(bus);
    injectMembersBindings.add(iabHelper);
    injectMembersBindings.add(addOnsDao);
    injectMembersBindings.add(ctx);
  }

  @Override
  public AddOnsServiceImpl get() {
    AddOnsServiceImpl result = new AddOnsServiceImpl();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(AddOnsServiceImpl object) {
    // These fields are package-private in AddOnsServiceImpl, so this adapter has to stay in the
    // same package.
    object.bus = bus.get();
    object.iabHelper = iabHelper.get();
    object.addOnsDao = addOnsDao.get();
    object.ctx = ctx.get();
  }

}
