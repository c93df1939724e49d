/*
 * Starts another activity and finishes the current one.
 */
package com.ixraro.travelalarm.client.android.ui.utils;

import android.app.Activity;
import android.content.Intent;

public class NavigationUtils {

    public static void navigate(final Activity activity, final Class clazz) {
        final Intent intent = new Intent(activity, clazz);
        // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the target and drops the
        // activities above it, instead of stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

}
