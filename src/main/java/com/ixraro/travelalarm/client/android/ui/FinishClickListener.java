/*
 * Closes the welcome screen when the view this listener is attached to is clicked, by calling
 * finish on the held activity.
 */
package com.ixraro.travelalarm.client.android.ui;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final WelcomeScreenActivity activity;
    FinishClickListener(WelcomeScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
