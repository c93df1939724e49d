/*
 * Repeat checkbox handler: checked sets the alarm's repeat mode to DAILY and unchecked sets it to
 * OFF, then updateRepeatButtons shows or hides the radio buttons. Checking the box again always
 * starts from DAILY, whatever mode was used before.
 */
package com.ixraro.travelalarm.client.android.ui;

import android.view.View;

import com.ixraro.travelalarm.common.domain.RepeatModeEnum;

class ConnectionDetailsFragment$4 implements View.OnClickListener {
  final ConnectionDetailsFragment fragment;

  ConnectionDetailsFragment$4(ConnectionDetailsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(final View v) {
    if (fragment.repeatCheckbox.isChecked()) {
      fragment.alarm.setRepeatMode(RepeatModeEnum.DAILY.toString());
    } else {
      fragment.alarm.setRepeatMode(RepeatModeEnum.OFF.toString());
    }

    fragment.updateRepeatButtons();
  }
}
