/*
 * Restarts the activity's search under its single loader id, which runs onCreateLoader again with
 * the current request and settings.
 */
package com.ixraro.travelalarm.client.android.ui;

import android.view.View;

class TryAgainClickListener implements View.OnClickListener {

    final ConnectionSearchResultsActivity activity;

    TryAgainClickListener(ConnectionSearchResultsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.getSupportLoaderManager().restartLoader(activity.loaderId, null, activity);
    }
}
