/*
 * Weekday dialog listener set up by showWeekdaysDialog. The checked index selects a Weekday by its
 * position in Weekday.values(), so the dialog's item order must match the enum order. Each tick
 * adds or removes the day in the fragment's set, refreshes the weekdays button text and rewrites
 * the alarm's repeat pattern at once.
 */
package com.ixraro.travelalarm.client.android.ui;

import android.content.DialogInterface;

import com.ixraro.android.common.utils.Weekday;
import com.ixraro.travelalarm.client.android.core.data.db.ExtendedAlarmDao;

class ConnectionDetailsFragment$14 implements DialogInterface.OnMultiChoiceClickListener {
  final ConnectionDetailsFragment fragment;

  ConnectionDetailsFragment$14(ConnectionDetailsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(DialogInterface dialog, int which, boolean isChecked) {
    Weekday weekday = Weekday.values()[which];
    if (isChecked) {
      // Set semantics make adding or removing the same day twice harmless.
      fragment.weekdays.add(weekday);
    } else {
      fragment.weekdays.remove(weekday);
    }

    final String text = fragment.formatWeekdays(fragment.weekdays);
    fragment.repeatWeekdaysButton.setText(text);

    final String repeatPattern = ExtendedAlarmDao.formatRepeatDays(fragment.weekdays);
    fragment.alarm.setRepeatPattern(repeatPattern);
  }
}
