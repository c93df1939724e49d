package com.ixraro.travelalarm.client.android.common.modules;

import android.content.Context;

import com.ixraro.travelalarm.client.android.ui.adapter.ConnectionAdapter;
import com.ixraro.travelalarm.client.android.ui.adapter.ConnectionPresentationHelper;
import com.ixraro.travelalarm.common.resource.ConnectionSearchRequest;

import java.util.List;

import javax.inject.Provider;

/**
 * The ConnectionAdapter.Factory returned by provideConnectionAdapterFactory; it keeps the helper
 * Provider rather than a helper.
 */
class ProductionModule$2 implements ConnectionAdapter.Factory {
	final ProductionModule module;
	final Provider helperProvider;

	ProductionModule$2(final ProductionModule module, final Provider helperProvider) {
		this.module = module;
		this.helperProvider = helperProvider;
	}

	@Override
	public ConnectionAdapter create(Context context, ConnectionSearchRequest connectionSearchRequest, List connections) {
		// A helper is requested anew per adapter; unlike AlarmsAdapter, the context comes first
		// and the helper second.
		return new ConnectionAdapter(context, (ConnectionPresentationHelper) helperProvider.get(), connectionSearchRequest, connections);
	}
}
