/*
 * Starts a SyncAlarmsSwitchTask whenever the alarms switch changes; the task toggles all alarms
 * itself, so isChecked is not passed on.
 */
package com.ixraro.travelalarm.client.android.ui;

import android.widget.CompoundButton;

class AlarmsSwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final AlarmsFragment fragment;

    AlarmsSwitchCheckedListener(AlarmsFragment frag) {
        fragment = frag;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        new SyncAlarmsSwitchTask(this).execute(new Void[0]);
    }


}
