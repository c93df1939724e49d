package com.ixraro.travelalarm.client.android.common.modules;

import android.content.Context;

import com.ixraro.travelalarm.client.android.ui.adapter.AlarmsAdapter;
import com.ixraro.travelalarm.client.android.ui.adapter.ConnectionPresentationHelper;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

/**
 * The AlarmsAdapter.Factory returned by provideAlarmsAdapterFactory; it keeps the helper Provider
 * rather than a helper.
 */
class ProductionModule$1 implements AlarmsAdapter.Factory {
	final ProductionModule module;
	final Provider helperProvider;

	ProductionModule$1(final ProductionModule module, final Provider helperProvider) {
		this.module = module;
		this.helperProvider = helperProvider;
	}

	@Override
	public AlarmsAdapter create(Context context, List alarms, Map leftBottomOptions) {
		// A helper is requested anew for every adapter created; here the helper comes before the
		// context in the argument list.
		return new AlarmsAdapter((ConnectionPresentationHelper) helperProvider.get(), context, alarms, leftBottomOptions) ;
	}
}
