/*
 * Builds an alert dialog from four string resource ids held in fields, and routes each button to
 * two hook methods that do nothing by default. A subclass overrides whichever pair it needs. Both
 * hooks of a button are always called, the Click hook first and then the ButtonClicked hook, and
 * each is given this fragment.
 */
package com.ixraro.travelalarm.client.android.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * A yes/no dialog; subclasses act on the buttons through either pair of callbacks.
 */
public class ConfirmationDialogFragment extends DialogBaseFragment {

    private int titleId;
    private int messageId;
    private int positiveId;
    private int negativeId;

    /**
     * The framework recreates fragments through this no-argument constructor.
     */
    public ConfirmationDialogFragment() {
    }

    public ConfirmationDialogFragment(int titleId, int messageId, int positiveId, int negativeId) {
        this.titleId = titleId;
        this.messageId = messageId;
        this.positiveId = positiveId;
        this.negativeId = negativeId;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // As AlertDialog does for positive and negative buttons, each button dismisses the dialog
        // after its listener has run.
        return new AlertDialog.Builder(getActivity()).setTitle(titleId).setMessage(messageId)
                .setPositiveButton(positiveId, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onPositiveClick(ConfirmationDialogFragment.this);
                        onPositiveButtonClicked(ConfirmationDialogFragment.this);
                    }
                })
                .setNegativeButton(negativeId, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onNegativeClick(ConfirmationDialogFragment.this);
                        onNegativeButtonClicked(ConfirmationDialogFragment.this);
                    }
                }).create();
    }

    /**
     * These hooks are empty. Overriding one hook of a pair is enough, because the listener calls
     * both in turn.
     */
    public void onPositiveClick(DialogFragment dialog) {
    }

    public void onNegativeClick(DialogFragment dialog) {
    }

    public void onPositiveButtonClicked(DialogFragment dialog) {
    }

    public void onNegativeButtonClicked(DialogFragment dialog) {
    }
}
