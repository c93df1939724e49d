/*
 * Shows a dialog-styled prompt with two exits, "not now" and "show more", plus a remind-again
 * checkbox. Every way out records the checkbox state through AdManager.setRemindAgain before
 * finishing: either button, or the back key. onCreate binds views with ButterKnife, then fills the
 * @Inject fields through DependencyManager, then reads the FIRST_RUN extra, then wires the
 * listeners. readParameters needs the bound views, and the listeners need adManager.
 */
package com.ixraro.travelalarm.client.android.ui.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixraro.android.common.framework.AndroidActivity;
import com.ixraro.travelalarm.client.android.R;
import com.ixraro.travelalarm.client.android.common.modules.DependencyManager;
import com.ixraro.travelalarm.client.android.core.service.billing.AdManager;
import com.ixraro.travelalarm.client.android.ui.AddOnsActivity;

import java.util.Calendar;

import javax.inject.Inject;
import javax.inject.Provider;

public class RemoveAdsDialogActivity extends AndroidActivity {
	/**
	 * FIRST_RUN's name() is the Intent extra key. A true value swaps in the first-run title and
	 * message.
	 */
	public static enum Param {
		FIRST_RUN
	}

	TextView title;

	TextView message;

	TextView notNowButton;

	TextView showMoreButton;

	CheckBox remindAgainCheckbox;

	/**
	 * Filled by DependencyManager in onCreate, through the generated inject adapter.
	 */
	@Inject
	Provider<Calendar> calendarProvider;

	@Inject
	AdManager adManager;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.dialog_remove_ads);

		ButterKnife.inject(this);

		// Must run before any click or back press can happen, because every exit path calls
		// adManager.
		DependencyManager.getInstance().inject(this);

		// Comes after ButterKnife.inject because it may set text on the bound title and message
		// views.
		readParameters(getIntent());

		updateViews();
	}

	protected final void updateViews() {
		this.notNowButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				// Stores the checkbox state at the moment of the click, then closes the dialog
				// without opening anything.
				adManager.setRemindAgain(remindAgainCheckbox.isChecked());
				finish();
			}
		});

		this.showMoreButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View v) {
				// Records the choice before opening AddOnsActivity, then finishes so this dialog
				// is not left on the back stack.
				adManager.setRemindAgain(remindAgainCheckbox.isChecked());
				final Intent intent = new Intent(RemoveAdsDialogActivity.this,
						AddOnsActivity.class);
				startActivity(intent);
				finish();
			}
		});
	}

	/**
	 * With no extras, or FIRST_RUN absent or false, the title and message keep the text from the
	 * layout.
	 */
	protected void readParameters(final Intent intent) {
		final Bundle b = intent.getExtras();

		if (b != null && b.getBoolean(Param.FIRST_RUN.name(), false)) {

			this.title.setText(R.string.message_header_first_run);
			this.message.setText(R.string.message_content_first_run);
		}
	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		// The back key counts as a dismissal too: the checkbox state is stored, the dialog
		// finishes, and the event still goes on to super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			adManager.setRemindAgain(remindAgainCheckbox.isChecked());
			RemoveAdsDialogActivity.this.finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
