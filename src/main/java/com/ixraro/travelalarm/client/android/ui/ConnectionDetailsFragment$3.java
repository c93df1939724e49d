/*
 * Opens DelayPickerDialogActivity for the notify delay button and passes the current alarm as an
 * extra keyed by the Alarm class name. onActivityResult matches request code 20, stores the
 * returned delay and redraws the alarm fields.
 */
package com.ixraro.travelalarm.client.android.ui;

import android.content.Intent;
import android.view.View;

import com.ixraro.travelalarm.client.android.ui.dialog.DelayPickerDialogActivity;
import com.ixraro.travelalarm.common.domain.Alarm;

class ConnectionDetailsFragment$3 implements View.OnClickListener {
  final ConnectionDetailsFragment fragment;

  ConnectionDetailsFragment$3(ConnectionDetailsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(final View v) {
    Intent intent = new Intent(fragment.getActivity(), DelayPickerDialogActivity.class);
    intent.putExtra(Alarm.class.getName(), fragment.alarm);
    fragment.startActivityForResult(intent, 20);
  }
}
