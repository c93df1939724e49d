/*
 * Asks the package manager whether any installed activity matches a bare intent that carries only
 * the given action.
 */
package com.ixraro.android.common.utils;

import android.content.Context;
import android.content.Intent;

public class IntentUtils {

	/**
	 * True when some activity handles the action.
	 */
	public static boolean hasActivityForAction(Context context, String action) {
		return !context.getPackageManager().queryIntentActivities(new Intent(action), 0).isEmpty();
	}
}
