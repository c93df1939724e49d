/*
 * Lets the user pick the notification threshold with a number picker limited to 1 through 30 and
 * shows a description containing the chosen value. onCreate reads the value from the preferences
 * DAO and keeps it in the threshold field while the picker changes it. The value is written back
 * in onStop, not on each change.
 */
package com.ixraro.travelalarm.client.android.ui.preferences;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;
import com.ixraro.android.common.logging.AndroidLoggerFactory;
import com.ixraro.android.common.logging.Logger;
import com.ixraro.travelalarm.client.android.R;
import com.ixraro.travelalarm.client.android.common.PreferencesDAO;
import com.ixraro.travelalarm.client.android.ui.BaseActivity;
import com.ixraro.travelalarm.client.android.ui.utils.NavigationUtils;

import javax.inject.Inject;

import org.holoeverywhere.widget.NumberPicker;
import org.holoeverywhere.widget.NumberPicker.OnValueChangeListener;

public class NotificationThresholdPreferenceActivity extends BaseActivity implements OnValueChangeListener {

	@Inject
	PreferencesDAO preferencesDao;
	static final Logger logger = AndroidLoggerFactory.getLogger(NotificationThresholdPreferenceActivity.class);

	@InjectView(R.id.num_picker_dialog_num_picker_holo)
	NumberPicker mNumberPickerHolo;

	@InjectView(R.id.pref_notification_threshold_desc_1)
	TextView mDescription1;

	@InjectView(R.id.pref_notification_threshold_desc_2)
	TextView mDescription2;

	@InjectView(R.id.container_layout)
	View mContainerLayout;

	/**
	 * Working copy of the threshold; the stored preference changes only in onStop.
	 */
	private int threshold;

	/*
	 * (non-Javadoc)
	 *
	 * @see com.ixraro.travelalarm.client.android.ui.BaseActivity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// action bar
		final ActionBar actionBar = getSupportActionBar();
		actionBar.setTitle(R.string.pref_notification_threshold);
		actionBar.setDisplayHomeAsUpEnabled(true);

		// layout
		setContentView(R.layout.npth_notification_threshold);

		// inject views
		ButterKnife.inject(this);

		// get threshold
		threshold = this.preferencesDao.getMenuNotificationThreshold();

		// set threshold, min and max values.
		this.mNumberPickerHolo.setVisibility(View.VISIBLE);
		// The views are usable only after setContentView and ButterKnife.inject above. The range
		// is set before setValue so that a stored value within 1 to 30 is shown as it is.
		this.mNumberPickerHolo.setMinValue(1);
		this.mNumberPickerHolo.setMaxValue(30);
		this.mNumberPickerHolo.setValue(threshold);

		// setup number picker
		this.mNumberPickerHolo.setOnValueChangedListener(this);
		// Holding a picker button steps the value every 100 ms. With wrapping off, the wheel stops
		// at 1 and at 30 instead of running from 30 back to 1.
		this.mNumberPickerHolo.setOnLongPressUpdateInterval(100);
		this.mNumberPickerHolo.setWrapSelectorWheel(false);

		// request focus
		mContainerLayout.requestFocus();

		// update description
		updateDescription();

	}

	private void updateDescription() {
		// String.format puts the threshold into the resource string, and the result is parsed as
		// HTML, so markup in the resource shows as styling. For example, a threshold of 5 fills
		// the placeholder with 5.
		final Spanned text = Html.fromHtml(String.format(getString(R.string.pref_np_th_descr_1), threshold));
		mDescription1.setText(text);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see android.app.Activity#onStop()
	 */
	@Override
	protected void onStop() {
		super.onStop();
		// Saves whatever value the picker last reported, including the unchanged starting value.
		this.preferencesDao.setMenuNotificationThreshold(threshold);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.ixraro.travelalarm.client.android.ui.BaseActivity#onOptionsItemSelected(com.actionbarsherlock
	 * .view.MenuItem)
	 */
	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		boolean result = false;
		switch (item.getItemId()) {
		case android.R.id.home:
			// Home goes up to the main settings screen through NavigationUtils rather than just
			// finishing this activity.
			NavigationUtils.navigate(this, CustomPreferenceActivity.class);
			result = true;
			break;

		default:
			result = super.onOptionsItemSelected(item);
			break;
		}

		return result;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.holoeverywhere.widget.NumberPicker.OnValueChangeListener#onValueChange(org.holoeverywhere
	 * .widget.NumberPicker, int, int)
	 */
	@Override
	public void onValueChange(final NumberPicker picker, final int oldVal, final int newVal) {
		// Only the field and the visible text change here; nothing is stored until onStop.
		this.threshold = newVal;
		updateDescription();
	}

}
