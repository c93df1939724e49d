/*
 * Asks before removing every alarm; confirming calls the fragment's deleteAllAlarms, which deletes
 * each one and reloads once, and cancelling does nothing.
 */
package com.ixraro.travelalarm.client.android.ui;

import android.support.v4.app.DialogFragment;

import com.ixraro.travelalarm.client.android.ui.dialog.ConfirmationDialogFragment;

class RemoveAllAlarmsDialog extends ConfirmationDialogFragment {
    final AlarmsFragment fragment;

    RemoveAllAlarmsDialog(AlarmsFragment frag, int titleId, int messageId, int positiveId, int negativeId) {
        super(titleId, messageId, positiveId, negativeId);
        fragment = frag;
    }

    @Override
    public void onPositiveClick(DialogFragment dfrag) {
        fragment.deleteAllAlarms();
    }

    @Override
    public void onNegativeClick(DialogFragment dfrag) {
    }
}
