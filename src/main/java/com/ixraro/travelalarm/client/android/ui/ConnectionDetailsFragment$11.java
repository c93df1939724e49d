/*
 * Click handler for the speech notification checkbox. It reads the state after the click and
 * starts the text-to-speech engine when speech is turned on. It stores the choice both in the
 * alarm and as the preferred default for new alarms.
 */
package com.ixraro.travelalarm.client.android.ui;

import android.view.View;

class ConnectionDetailsFragment$11 implements View.OnClickListener {
  final ConnectionDetailsFragment fragment;

  ConnectionDetailsFragment$11(ConnectionDetailsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(final View v) {
    // As a click listener, it does not run for the programmatic setChecked calls in
    // updateAlarmFields or after a speech error.
    boolean checked = fragment.speechNotificationCheckbox.isChecked();
    if (checked) {
      fragment.mTextToSpeechService.initEngine();
    }

    fragment.alarm.setSpeechNotificationEnabled(Boolean.valueOf(checked));
    fragment.preferencesDao.setPreferredSpeechNotification(Boolean.valueOf(checked));
  }
}
