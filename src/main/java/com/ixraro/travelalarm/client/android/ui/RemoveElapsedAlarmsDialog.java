/*
 * Asks before removing elapsed alarms; confirming calls the fragment's deleteElapsedAlarms, which
 * deletes alarms whose departure has passed and reloads once, and cancelling does nothing.
 */
package com.ixraro.travelalarm.client.android.ui;

import android.support.v4.app.DialogFragment;

import com.ixraro.travelalarm.client.android.ui.dialog.ConfirmationDialogFragment;

class RemoveElapsedAlarmsDialog extends ConfirmationDialogFragment {
    final AlarmsFragment fragment;

    RemoveElapsedAlarmsDialog(AlarmsFragment frag, int titleId, int messageId, int positiveId, int negativeId) {
        super(titleId, messageId, positiveId, negativeId);
        fragment = frag;
    }

    @Override
    public void onPositiveClick(DialogFragment dfrag) {
        fragment.deleteElapsedAlarms();
    }

    @Override
    public void onNegativeClick(DialogFragment dfrag) {
    }
}
