/*
 * Sends alarm time button clicks to pickAlarmTime, which opens the time picker or shows a toast
 * when no alarm time is possible.
 */
package com.ixraro.travelalarm.client.android.ui;

import android.view.View;

class ConnectionDetailsFragment$2 implements View.OnClickListener {
  final ConnectionDetailsFragment fragment;

  ConnectionDetailsFragment$2(ConnectionDetailsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(final View v) {
    fragment.pickAlarmTime();
  }
}
