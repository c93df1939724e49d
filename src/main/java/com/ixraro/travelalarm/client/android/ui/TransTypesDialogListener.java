/*
 * Handles a click in the vehicle-type dialog. It reloads the saved settings and restarts the
 * activity's search only when at least one type is enabled and the settings differ from the ones
 * in use. Otherwise it shows an error toast and keeps the current results.
 */
package com.ixraro.travelalarm.client.android.ui;

import android.content.DialogInterface;
import android.widget.Toast;

import com.ixraro.travelalarm.client.android.R;
import com.ixraro.travelalarm.client.android.common.utils.SettingsConverter;
import com.ixraro.travelalarm.common.domain.Settings;
import com.ixraro.travelalarm.common.utils.SettingsHelper;

class TransTypesDialogListener implements DialogInterface.OnClickListener {

    final ConnectionSearchResultsActivity activity;

    TransTypesDialogListener(ConnectionSearchResultsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Settings settings = activity.mSettingsDao.loadSettings();
        if (SettingsConverter.hasAnyEnabled(settings)) {
            // Equal settings skip the reload. When they differ, the field is replaced before the
            // restart because onCreateLoader passes activity.settings to the new loader.
            if (!SettingsHelper.areEqual(activity.settings, settings)) {
                activity.settings = settings;
                activity.getSupportLoaderManager().restartLoader(activity.loaderId, null, activity);
            }
        } else {
            // With no type enabled, activity.settings is left unchanged, so the current results
            // stay on screen.
            Toast.makeText(activity, activity.getResources().getString(R.string.noVehicleTypesError), Toast.LENGTH_SHORT).show();
        }
    }
}
