/*
 * Builds a date picker dialog fragment. newInstance copies the year, month and day from one
 * Calendar into the arguments bundle, and swaps in the fallback Calendar's value for any field
 * that is out of range. onCreateDialog reads those three values back to open the platform dialog.
 */
package com.ixraro.travelalarm.client.android.ui.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import java.util.Calendar;

public class DatePickerFragment extends DialogFragment {

	private DatePickerDialog.OnDateSetListener mDateSetListener;

	public static DatePickerFragment newInstance(Calendar fallback, Calendar source) {
		DatePickerFragment frag = new DatePickerFragment();
		Bundle args = new Bundle();
		int year = source.get(Calendar.YEAR);
		// A year of zero or below takes the fallback's year instead, so a source year of 0 stores
		// the fallback's year.
		if (year <= 0)
			year = fallback.get(Calendar.YEAR);
		args.putInt(DatePickerFragment$Param.YEAR.name(), year);
		// Calendar.MONTH is zero-based (0..11)
		int month = source.get(Calendar.MONTH);
		if (month < 0 || month > 11)
			month = fallback.get(Calendar.MONTH);
		args.putInt(DatePickerFragment$Param.MONTH.name(), month);
		int day = source.get(Calendar.DAY_OF_MONTH);
		// Days outside 1..31 take the fallback's day.
		if (day <= 0 || day > 31)
			day = fallback.get(Calendar.DAY_OF_MONTH);
		args.putInt(DatePickerFragment$Param.DAY.name(), day);
		frag.setArguments(args);
		return frag;
	}

	/**
	 * The listener lives only in this field, not in the arguments bundle, so it must be set before
	 * the dialog is created.
	 */
	public void setDateSetListener(DatePickerDialog.OnDateSetListener dateSetListener) {
		this.mDateSetListener = dateSetListener;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Bundle args = getArguments();
		int year = args.getInt(DatePickerFragment$Param.YEAR.name());
		int month = args.getInt(DatePickerFragment$Param.MONTH.name());
		int day = args.getInt(DatePickerFragment$Param.DAY.name());
		// Create a new instance of DatePickerDialog and return it
		return new DatePickerDialog(getActivity(), mDateSetListener, year, month, day);
	}
}
