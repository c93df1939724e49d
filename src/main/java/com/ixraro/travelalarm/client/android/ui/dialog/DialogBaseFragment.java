/*
 * Base dialog fragment that injects an AndroidBus and stays registered on it only while resumed.
 */
package com.ixraro.travelalarm.client.android.ui.dialog;

import android.os.Bundle;

import com.actionbarsherlock.app.SherlockDialogFragment;
import com.ixraro.travelalarm.client.android.common.AndroidBus;
import com.ixraro.travelalarm.client.android.common.modules.DependencyManager;

import javax.inject.Inject;

public class DialogBaseFragment extends SherlockDialogFragment {

    @Inject
    AndroidBus bus;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs in onCreate, so bus is set before onResume registers with it.
        DependencyManager.getInstance().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        bus.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregisters in onPause to mirror onResume, so a paused dialog receives no bus events.
        bus.unregister(this);
    }
}
