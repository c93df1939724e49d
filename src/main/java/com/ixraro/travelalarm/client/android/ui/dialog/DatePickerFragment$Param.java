/*
 * Names the argument keys DatePickerFragment stores the chosen date under.
 */
package com.ixraro.travelalarm.client.android.ui.dialog;

public enum DatePickerFragment$Param {
	YEAR, MONTH, DAY
}
