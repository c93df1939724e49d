/*
 * Long-press handler for the weekdays radio button. It stores WEEKDAYS, redraws the radio buttons
 * and opens the weekday selection dialog. Returning true consumes the long press, so the
 * short-click handler and its toast do not also run.
 */
package com.ixraro.travelalarm.client.android.ui;

import android.view.View;

import com.ixraro.travelalarm.common.domain.RepeatModeEnum;

class ConnectionDetailsFragment$8 implements View.OnLongClickListener {
  final ConnectionDetailsFragment fragment;

  ConnectionDetailsFragment$8(ConnectionDetailsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onLongClick(final View v) {
    fragment.alarm.setRepeatMode(RepeatModeEnum.WEEKDAYS.toString());
    fragment.updateRepeatButtons();
    fragment.showWeekdaysDialog();
    return true;
  }
}
