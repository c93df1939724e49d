/*
 * Notifies the alarms adapter that its data changed; it is posted to the UI thread once a refresh
 * event marks an alarm finished.
 */
package com.ixraro.travelalarm.client.android.ui;

import com.ixraro.travelalarm.client.android.ui.adapter.AlarmsAdapter;

class AlarmFinishedRunnable implements Runnable {
    final AlarmsFragment fragment;
    final AlarmsAdapter adapter;

    AlarmFinishedRunnable(AlarmsFragment frag, AlarmsAdapter adap) {
        fragment = frag;
        adapter = adap;
    }

    public void run() {
        adapter.notifyDataSetChanged();
    }
}
