/*
 * List fragment base that mirrors BaseFragment's lifecycle wiring. onCreate injects the bus and
 * tracker through DependencyManager, and the fragment listens on the bus only between onStart and
 * onStop.
 */
package com.ixraro.travelalarm.client.android.ui;

import android.os.Bundle;

import com.actionbarsherlock.app.SherlockListFragment;
import com.ixraro.android.common.analytics.Tracker;
import com.ixraro.travelalarm.client.android.common.AndroidBus;
import com.ixraro.travelalarm.client.android.common.modules.DependencyManager;

import javax.inject.Inject;

public class BaseListFragment extends SherlockListFragment{
    @Inject AndroidBus bus;
    @Inject Tracker mTracker;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	// This runs after super.onCreate, so bus is ready before onStart registers with it.
	DependencyManager.getInstance().inject(this);
    }
    
    @Override
    public void onStart() {
	super.onStart();
	bus.register(this);
    }
    
    @Override
    public void onStop() {
	super.onStop();
	bus.unregister(this);
    }
}
