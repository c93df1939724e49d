/*
 * Weekdays radio button handler. A short click stores WEEKDAYS and redraws the radio buttons but
 * opens no dialog. It only shows a vertically centered toast that points to the long press, which
 * ConnectionDetailsFragment$8 handles.
 */
package com.ixraro.travelalarm.client.android.ui;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.ixraro.travelalarm.client.android.R;
import com.ixraro.travelalarm.common.domain.RepeatModeEnum;

class ConnectionDetailsFragment$7 implements View.OnClickListener {
  final ConnectionDetailsFragment fragment;

  ConnectionDetailsFragment$7(ConnectionDetailsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(final View v) {
    fragment.alarm.setRepeatMode(RepeatModeEnum.WEEKDAYS.toString());
    fragment.updateRepeatButtons();

    final Toast toast = Toast.makeText(fragment.getActivity().getApplicationContext(), fragment.getResources().getString(R.string.longpress_weekday_settings), Toast.LENGTH_SHORT);
    // CENTER_VERTICAL with zero offsets places the toast in the middle of the screen instead of
    // its default position.
    toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
    toast.show();
  }
}
