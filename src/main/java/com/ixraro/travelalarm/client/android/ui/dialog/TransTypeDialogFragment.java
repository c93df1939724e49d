/*
 * Shows a multi-choice dialog of transport types for one stop, backed by the stored Settings.
 * newInstance packs the stop into the arguments, and onCreateDialog loads the settings to set the
 * initial checks. Each checkbox tap edits that in-memory Settings object. The OK button writes the
 * settings back through the settings DAO and copies them onto the matching favourite stop, if one
 * exists. Closing the dialog without OK stores nothing.
 */
package com.ixraro.travelalarm.client.android.ui.dialog;

import android.app.AlertDialog.Builder;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.DialogInterface.OnMultiChoiceClickListener;
import android.os.Bundle;

import com.ixraro.travelalarm.client.android.R;
import com.ixraro.travelalarm.client.android.common.utils.SettingsConverter;
import com.ixraro.travelalarm.client.android.core.data.db.ExtendedStopDao;
import com.ixraro.travelalarm.common.domain.Settings;
import com.ixraro.travelalarm.common.domain.SettingsDAO;
import com.ixraro.travelalarm.common.domain.Stop;

import javax.inject.Inject;

public class TransTypeDialogFragment extends DialogBaseFragment implements OnClickListener,
		OnMultiChoiceClickListener {

	/**
	 * Create the fragment through this factory rather than the constructor. onCreateDialog reads
	 * the stop from the arguments Bundle under the Stop class name, and getArguments() is null
	 * when no arguments were set.
	 */
	public static TransTypeDialogFragment newInstance(final Stop stop) {
		final TransTypeDialogFragment fragment = new TransTypeDialogFragment();
		final Bundle args = new Bundle();
		args.putSerializable(Stop.class.getName(), stop);
		fragment.setArguments(args);
		return fragment;
	}

	@Inject
	SettingsDAO mSettingsDao;

	@Inject
        ExtendedStopDao mStopDao;

	private Settings settings;
	private Stop stop;

	@Override
	public Dialog onCreateDialog(final Bundle savedInstanceState) {
		// get stop from BundleExtras
		this.stop = (Stop) getArguments().getSerializable(Stop.class.getName());

		// get all settings
		settings = this.mSettingsDao.loadSettings();
		// Settings are reloaded from the DAO each time the dialog is built, so ticks from a dialog
		// closed without OK are dropped. The flags array gives each item's initial checked state
		// by index.
		final boolean[] selectedSettings = SettingsConverter.getSettingFlags(this.settings);

		// Use the Builder class for convenient dialog construction
		final Builder builder = new Builder(getActivity());
		builder.setTitle(getString(R.string.trans_types));
		builder.setMultiChoiceItems(SettingsConverter.getSettingNames(getResources()), selectedSettings,
				(OnMultiChoiceClickListener) this);
		// OK reaches the two-argument onClick below. No negative button is added, so every other
		// way out leaves the settings unsaved.
		builder.setPositiveButton(R.string.ok, this);

		// Create the AlertDialog object and return it
		return builder.create();
	}

	/**
	 * Optional callback that gets the OK click after saving has finished; while it is null, nobody
	 * outside is told.
	 */
	private OnClickListener clickListener;

	public void setOnClickListener(final OnClickListener listener) {
		clickListener = listener;
	}

	@Override
    public void onClick(final DialogInterface dialog, final int which) {

		// save all updated settings to db
		this.mSettingsDao.update(this.settings.getId(), this.settings);

		// find stop in DB, if exists update it
		final Stop dbStop = mStopDao.findFavorite(this.stop);
		// Only a stop already stored as a favourite is changed. For a stop not found in the DB,
		// just the settings are saved.
		if (dbStop != null) {
			
			// apply trans types
			ExtendedStopDao.copyToStop(this.settings, dbStop);

			// update
                        mStopDao.update(dbStop.getId(), dbStop);

		}

		if (clickListener != null) {
			clickListener.onClick(dialog, which);
		}

	}

	@Override
    public void onClick(final DialogInterface dialog, final int which, final boolean isChecked) {

		// For example, ticking the third item gives which = 2 and isChecked = true, which sets
		// that flag in the Settings object loaded in onCreateDialog.
		SettingsConverter.setSettingByIndex(this.settings, which, isChecked);

	}

}
