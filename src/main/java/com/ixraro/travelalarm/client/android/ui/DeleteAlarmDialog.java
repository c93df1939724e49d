/*
 * Confirmation dialog for deleting one alarm: confirming deletes it through the fragment and
 * reloads the list, and cancelling does nothing.
 */
package com.ixraro.travelalarm.client.android.ui;

import android.support.v4.app.DialogFragment;

import com.ixraro.travelalarm.client.android.ui.dialog.ConfirmationDialogFragment;
import com.ixraro.travelalarm.common.domain.Alarm;

class DeleteAlarmDialog extends ConfirmationDialogFragment {
    final AlarmsFragment fragment;
    final Alarm alarm;

    DeleteAlarmDialog(AlarmsFragment frag, int titleId, int messageId, int positiveId, int negativeId, Alarm alarmToDelete) {
        super(titleId, messageId, positiveId, negativeId);
        fragment = frag;
        alarm = alarmToDelete;
    }

    @Override
    public void onPositiveClick(DialogFragment dfrag) {
        fragment.deleteAlarm(alarm);
        // The reload is needed because deleteAlarm leaves the fragment's alarms list unchanged.
        fragment.reloadAlarms();
    }

    @Override
    public void onNegativeClick(DialogFragment dfrag) {
    }
}
