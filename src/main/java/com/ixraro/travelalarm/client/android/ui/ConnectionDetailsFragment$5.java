/*
 * Daily radio button handler: stores DAILY as the repeat mode, and updateRepeatButtons then checks
 * this button and unchecks the other two.
 */
package com.ixraro.travelalarm.client.android.ui;

import android.view.View;

import com.ixraro.travelalarm.common.domain.RepeatModeEnum;

class ConnectionDetailsFragment$5 implements View.OnClickListener {
  final ConnectionDetailsFragment fragment;

  ConnectionDetailsFragment$5(ConnectionDetailsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(final View v) {
    fragment.alarm.setRepeatMode(RepeatModeEnum.DAILY.toString());
    fragment.updateRepeatButtons();
  }
}
