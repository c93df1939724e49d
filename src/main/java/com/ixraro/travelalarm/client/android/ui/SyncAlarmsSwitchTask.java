/*
 * Toggles all alarms on or off away from the UI thread and reports the outcome. onPreExecute shows
 * the fragment's progress bar, and doInBackground calls the service toggle and stores the new
 * state in the fragment. onPostExecute hides the bar, shows a three-second message and reloads the
 * alarms.
 */
package com.ixraro.travelalarm.client.android.ui;

import android.os.AsyncTask;
import android.view.View;

import com.ixraro.travelalarm.client.android.R;
import com.ixraro.travelalarm.client.android.ui.utils.CroutonUtils;

class SyncAlarmsSwitchTask extends AsyncTask {

    final AlarmsSwitchCheckedListener listener;

    SyncAlarmsSwitchTask(AlarmsSwitchCheckedListener listener) {
        this.listener = listener;
    }


    protected Object doInBackground(Object[] params) {
        return this.syncAlarmsSwitch((Void[]) params);
    }

    protected void onPostExecute(Object result) {
        this.showResult((Boolean) result);
    }

    protected void onPreExecute() {
        listener.fragment.progressBar.setVisibility(View.VISIBLE);
        // The range depends on the state before the toggle: 5 alarms give a max of 5 when enabled
        // and 10 when disabled.
        if(listener.fragment.alarmsEnabled) {
            listener.fragment.progressBar.setMax(listener.fragment.alarms.size());
        } else {
            listener.fragment.progressBar.setMax(listener.fragment.alarms.size() * 2);
        }
        listener.fragment.progressBar.setProgress(0);
    }


    protected Boolean syncAlarmsSwitch(Void... params) {
        // Written on the background thread and later read on the UI thread.
        listener.fragment.alarmsEnabled = listener.fragment.travelAlarmService.toggleAllAlarmsOnOff();
        return listener.fragment.alarmsEnabled;
    }

    protected void showResult(Boolean result) {
        listener.fragment.progressBar.setVisibility(View.GONE);
        int rid = result ? R.string.alarms_switched_on : R.string.alarms_switched_off;

        // Skips the message and the reload if the fragment was detached while the task ran.
        if(listener.fragment.isAdded()) {
            CroutonUtils.showCrouton(listener.fragment.getActivity(), listener.fragment.getString(rid), 3000, R.id.alarmsLayout);
            listener.fragment.reloadAlarms();
        }
    }
}
