/*
 * Confirmation dialog that confirmDelete shows before an alarm is removed. On the positive button
 * it logs the alarm, has TravelAlarmService delete it and shows the delete toast. It then leaves
 * for the alarms tab through returnToAlarms, which finishes the host activity.
 */
package com.ixraro.travelalarm.client.android.ui;

import android.support.v4.app.DialogFragment;
import android.widget.Toast;

import com.ixraro.travelalarm.client.android.R;
import com.ixraro.travelalarm.client.android.ui.dialog.ConfirmationDialogFragment;

class ConnectionDetailsFragment$1 extends ConfirmationDialogFragment {
  final ConnectionDetailsFragment fragment;

  ConnectionDetailsFragment$1(ConnectionDetailsFragment fragment, int titleId, int messageId, int positiveId, int negativeId) {
    super(titleId, messageId, positiveId, negativeId);
    this.fragment = fragment;
  }

  @Override
  public void onPositiveButtonClicked(DialogFragment dialog) {
    ConnectionDetailsFragment.logger.debug("onButtonDeleteAlarm: {}", fragment.alarm);
    // The alarm is deleted, the delete toast is shown, and the screen returns to the alarms tab.
    fragment.mTravelAlarmService.deleteAlarm(fragment.alarm);
    Toast.makeText(getActivity().getApplicationContext(),
        getResources().getString(R.string.delete_alarm_toast_message), Toast.LENGTH_SHORT).show();
    fragment.returnToAlarms();
  }

  /**
   * Cancel deletes nothing; the fragment and its alarm stay as they were.
   */
  @Override
  public void onNegativeButtonClicked(DialogFragment dialog) {
  }
}
