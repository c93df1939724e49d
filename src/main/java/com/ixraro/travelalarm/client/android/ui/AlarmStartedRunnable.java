/*
 * Notifies the alarms adapter that its data changed, so a row's progress shows; it is posted to
 * the UI thread when an alarm's refresh starts.
 */
package com.ixraro.travelalarm.client.android.ui;

import com.ixraro.travelalarm.client.android.ui.adapter.AlarmsAdapter;

class AlarmStartedRunnable implements Runnable {
    final AlarmsFragment fragment;
    final AlarmsAdapter adapter;

    AlarmStartedRunnable(AlarmsFragment frag, AlarmsAdapter adap) {
        fragment = frag;
        adapter = adap;
    }

    public void run() {
        adapter.notifyDataSetChanged();
    }
}
