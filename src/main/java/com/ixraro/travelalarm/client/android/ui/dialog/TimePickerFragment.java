/*
 * Wraps a TimePickerDialog in a fragment, opened at the hour and minute passed in through the
 * setters and reporting the chosen time to the given listener. Hour, minute and listener must be
 * set before the dialog is created.
 */
package com.ixraro.travelalarm.client.android.ui.dialog;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.format.DateFormat;

public class TimePickerFragment extends DialogBaseFragment {
    private TimePickerDialog.OnTimeSetListener timeSetListener;

    public void setTimeSetListener(final TimePickerDialog.OnTimeSetListener timeSetListener) {
        this.timeSetListener = timeSetListener;
    }

    public void setHour(final int hour) {
        this.hour = hour;
    }

    public void setMinute(final int minute) {
        this.minute = minute;
    }

    /**
     * Both default to 0, so the picker opens at midnight if the setters are never called.
     */
    private int hour;
    private int minute;

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        // The 12- or 24-hour clock follows the device setting, not the values given here.
        return new TimePickerDialog(getActivity(), timeSetListener, hour, minute, DateFormat.is24HourFormat(getActivity()));
    }
}
