/*
 * Keeps a stop's favorite flag and its database row in step with a list row's checkbox. Each click
 * reads the checkbox state after it has toggled, sets the flag, and then either saves the stop
 * through StopsActivity.persistStop or deletes its row.
 */
package com.ixraro.travelalarm.client.android.ui;

import android.view.View;
import android.widget.CheckBox;

import com.ixraro.travelalarm.common.domain.Stop;

class FavoriteClickListener implements View.OnClickListener {
    final StopsActivity activity;
    final CheckBox checkBox;
    final Stop stop;
    FavoriteClickListener(StopsActivity activity, CheckBox checkBox, Stop stop) {
        this.activity = activity;
        this.checkBox = checkBox;
        this.stop = stop;
    }

    @Override
    public void onClick(View clickedView) {
        if (checkBox.isChecked()) {
            stop.setFavorite(true);
            activity.persistStop(stop);
        } else {
            stop.setFavorite(false);
            // A stop that is still the last shown one keeps its row even when it is no longer a
            // favorite, so it is only updated.
            if (stop.getLastShown()) {
                activity.persistStop(stop);
            } else {
                boolean wasDeleted = activity.mStopDao.delete(stop.getId());
                StopsActivity.logger.trace("updateDb: deleted: {}",wasDeleted);
                // Resetting the id to 0 makes a later persistStop insert the stop as new instead
                // of updating the deleted row.
                stop.setId(0);
            }
        }
    }
}
