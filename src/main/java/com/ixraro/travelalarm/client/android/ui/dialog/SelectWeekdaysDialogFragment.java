/*
 * Shows a multi-choice AlertDialog listing every weekday, with the days in selectedWeekdays
 * pre-checked. The fragment keeps the Set reference it was given and never changes it itself; each
 * toggle is only forwarded to the optional external listener. The setters must be called before
 * the dialog is created. On recreation, onSaveInstanceState stores the set as a string via
 * ExtendedAlarmDao.formatRepeatDays, and onCreateDialog parses it back with parseRepeatDays. The
 * caller's set is not used after that.
 */
package com.ixraro.travelalarm.client.android.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.ixraro.android.common.utils.Weekday;
import com.ixraro.travelalarm.client.android.R;
import com.ixraro.travelalarm.client.android.core.data.db.ExtendedAlarmDao;

import java.util.Set;

public class SelectWeekdaysDialogFragment extends DialogBaseFragment {

    /**
     * Read when building the checked array and when saving state. It must not be null when either
     * happens.
     */
    private Set<Weekday> selectedWeekdays;

    public void setSelectedWeekdays(final Set<Weekday> selectedWeekdays) {
        this.selectedWeekdays = selectedWeekdays;
    }

    public void setWeekdayChoiceListener(final DialogInterface.OnMultiChoiceClickListener weekdayChoiceListener) {
        this.weekdayChoiceListener = weekdayChoiceListener;
    }

    /**
     * May stay null. Toggles are then shown but not reported anywhere.
     */
    DialogInterface.OnMultiChoiceClickListener weekdayChoiceListener;

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {

        // A recreated fragment replaces its set with the parsed saved copy, so a reference passed
        // to the setter earlier is no longer read.
        if(savedInstanceState != null) {
            final String weekdaysStr = savedInstanceState.getString("STATE_WEEKDAYS");
            selectedWeekdays = ExtendedAlarmDao.parseRepeatDays(weekdaysStr);
        }

        // Use the Builder class for convenient dialog construction
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // The OK button only closes the dialog. Any changes have already been reported per toggle.
        builder.setTitle(getString(R.string.label_weekdays))
            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                // Nothing to do, the dialog closes on its own
            }
        });

        // Set up the input
        final String[] weekdays = getResources().getStringArray(R.array.labels_weekdays);
        // Indexed by Weekday ordinal. This assumes the labels_weekdays array lists the days in the
        // same order as the enum.
        boolean[] checked = new boolean[Weekday.values().length];

        for(int i = 0; i < checked.length; i++) {
            checked[i] = false;
        }

        // For example, a selected weekday with ordinal 2 checks the third label in the list.
        for(final Weekday d : selectedWeekdays) {
            checked[d.ordinal()] = true;
        }

        // Forwards each toggle's index and new state unchanged. The `which` value is a position in
        // the labels array, so it matches the Weekday ordinal.
        builder.setMultiChoiceItems(weekdays, checked, new DialogInterface.OnMultiChoiceClickListener() {

            @Override
            public void onClick(final DialogInterface dialog, final int which, final boolean isChecked) {
                if(weekdayChoiceListener != null) {
                    weekdayChoiceListener.onClick(dialog, which, isChecked);
                }
            }
        });

        final AlertDialog d = builder.create();

        return d;
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        // Saves whatever the set holds now, including any changes the caller's listener made to
        // this same set object.
        final String weekdaysStr = ExtendedAlarmDao.formatRepeatDays(selectedWeekdays);
        outState.putString("STATE_WEEKDAYS", weekdaysStr);
        super.onSaveInstanceState(outState);
    }
}
