/*
 * Base class for activities that need the shared event bus and tracker. onCreate has
 * DependencyManager fill the injected fields. The activity is registered on the bus only between
 * onStart and onStop, and on destroy all pending Crouton messages are cancelled.
 */
package com.ixraro.travelalarm.client.android.ui;

import android.os.Bundle;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.ixraro.android.common.analytics.Tracker;
import com.ixraro.android.common.logging.AndroidLogger;
import com.ixraro.android.common.logging.AndroidLoggerFactory;
import com.ixraro.travelalarm.client.android.common.AndroidBus;
import com.ixraro.travelalarm.client.android.common.modules.DependencyManager;

import de.keyboardsurfer.android.widget.crouton.Crouton;

import javax.inject.Inject;

public class BaseActivity extends SherlockFragmentActivity {
    static final AndroidLogger logger = AndroidLoggerFactory.getLogger(BaseActivity.class);
    @Inject AndroidBus bus;
    @Inject Tracker mTracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs after super.onCreate and before onStart, so bus is already set when
        // onStart registers with it.
        DependencyManager.getInstance().inject(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        bus.register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        bus.unregister(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Crouton.cancelAllCroutons();
    }
}
