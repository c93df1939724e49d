/*
 * Opens the details screen for a tapped alarm by mapping the clicked row position straight into
 * the fragment's alarms list.
 */
package com.ixraro.travelalarm.client.android.ui;

import android.view.View;
import android.widget.AdapterView;

import com.ixraro.travelalarm.common.domain.Alarm;

class AlarmItemClickListener implements AdapterView.OnItemClickListener {
    final AlarmsFragment fragment;

    AlarmItemClickListener(AlarmsFragment frag) {
        fragment = frag;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // Relies on the list rows being in the same order as fragment.alarms.
        Alarm alarm = (Alarm) (fragment.alarms.get(position));
        fragment.showAlarmDetails(alarm);
    }
}
