/*
 * Fills the three injected fields of a SearchProvider. attach looks up bindings for BahnConnector,
 * ExtendedStopDao and Context by their key strings. getDependencies reports those bindings as
 * member-injection needs, and injectMembers copies each binding's value into the provider's
 * package-visible fields. get builds a new provider each time, because the binding is declared
 * NOT_SINGLETON. attach must run before get or injectMembers, since the binding fields are null
 * until then.
 */
package com.ixraro.travelalarm.client.android.core.data.provider;

import android.content.Context;

import com.ixraro.travelalarm.client.android.core.data.connectors.BahnConnector;
import com.ixraro.travelalarm.client.android.core.data.db.ExtendedStopDao;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class SearchProvider$$InjectAdapter extends Binding<SearchProvider> implements MembersInjector<SearchProvider>, Provider<SearchProvider> {
  private Binding<BahnConnector> bahnConnector;
  private Binding<ExtendedStopDao> stopDao;
  private Binding<Context> context;

  public SearchProvider$$InjectAdapter() {
    // The first key is the provide key and the second the members key; both name SearchProvider,
    // and the class is passed last.
    super("com.ixraro.travelalarm.client.android.core.data.provider.SearchProvider", "members/com.ixraro.travelalarm.client.android.core.data.provider.SearchProvider", NOT_SINGLETON, SearchProvider.class);
  }

  @Override public void attach(Linker linker) {
    bahnConnector = (Binding<BahnConnector>) linker.requestBinding("com.ixraro.travelalarm.client.android.core.data.connectors.BahnConnector", SearchProvider.class);
    stopDao = (Binding<ExtendedStopDao>) linker.requestBinding("com.ixraro.travelalarm.client.android.core.data.db.ExtendedStopDao", SearchProvider.class);
    context = (Binding<Context>) linker.requestBinding("android.content.Context", SearchProvider.class);
  }

  /**
   * Only member bindings are reported; nothing goes into getBindings because get uses the
   * no-argument constructor.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(bahnConnector);
    injectMembersBindings.add(stopDao);
    injectMembersBindings.add(context);
  }

  @Override public SearchProvider get() {
    SearchProvider result = new SearchProvider();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(SearchProvider object) {
    object.bahnConnector = bahnConnector.get();
    object.stopDao = stopDao.get();
    object.context = context.get();
  }
}
