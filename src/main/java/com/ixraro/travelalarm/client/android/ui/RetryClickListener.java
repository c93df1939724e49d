/*
 * On click, restarts the stops activity's loader 0 with the activity as callbacks, so a failed
 * search runs again from scratch.
 */
package com.ixraro.travelalarm.client.android.ui;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final StopsActivity activity;
    RetryClickListener(StopsActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.getSupportLoaderManager().restartLoader(0, null, activity);
    }
}
