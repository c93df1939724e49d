/*
 * Posted with a 1000 ms delay after a text-to-speech error. It switches speech notification off in
 * the checkbox, the alarm and the stored preference. setChecked here does not reach the checkbox's
 * click listener.
 */
package com.ixraro.travelalarm.client.android.ui;

class ConnectionDetailsFragment$15 implements Runnable {
  final ConnectionDetailsFragment fragment;

  ConnectionDetailsFragment$15(ConnectionDetailsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.speechNotificationCheckbox.setChecked(false);
    fragment.alarm.setSpeechNotificationEnabled(false);
    fragment.preferencesDao.setPreferredSpeechNotification(false);
  }
}
