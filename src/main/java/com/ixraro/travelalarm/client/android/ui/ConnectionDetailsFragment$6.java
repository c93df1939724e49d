/*
 * Weekly radio button handler: stores WEEKLY as the repeat mode, and updateRepeatButtons then
 * checks this button and unchecks the other two.
 */
package com.ixraro.travelalarm.client.android.ui;

import android.view.View;

import com.ixraro.travelalarm.common.domain.RepeatModeEnum;

class ConnectionDetailsFragment$6 implements View.OnClickListener {
  final ConnectionDetailsFragment fragment;

  ConnectionDetailsFragment$6(ConnectionDetailsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(final View v) {
    fragment.alarm.setRepeatMode(RepeatModeEnum.WEEKLY.toString());
    fragment.updateRepeatButtons();
  }
}
