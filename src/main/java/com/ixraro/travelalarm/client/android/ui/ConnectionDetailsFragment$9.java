/*
 * Tracking checkbox handler: stores the new state in the alarm, refreshes the checkbox and saves
 * the state as the preferred tracking default. It fires on user taps and also on programmatic
 * setChecked calls that change the state, such as the one in updateAlarmFields.
 */
package com.ixraro.travelalarm.client.android.ui;

import android.widget.CompoundButton;

class ConnectionDetailsFragment$9 implements CompoundButton.OnCheckedChangeListener {
  final ConnectionDetailsFragment fragment;

  ConnectionDetailsFragment$9(ConnectionDetailsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
    fragment.alarm.setTrackingEnabled(Boolean.valueOf(isChecked));
    fragment.updateTrackingCheckbox();
    fragment.preferencesDao.setPreferredTrackConnections(Boolean.valueOf(isChecked));
  }
}
