/*
 * DELAY's name is the intent extra key for the chosen delay result.
 */
package com.ixraro.travelalarm.client.android.ui.dialog;

public enum DelayPickerDialogActivity$Results {
    DELAY
}
