/*
 * Shows a title, a message and up to two buttons in a title-less activity, configured only through
 * Intent extras keyed by Parameters constant names. The static show and showWithActions methods
 * build that intent and start the activity for a result with request code 1111. onCreate then
 * requests the window feature, inflates the layout, binds views with ButterKnife, copies extras
 * into fields in readParameters, and applies them in updateViews. That order matters because
 * updateViews reads both the bound views and the copied fields. The action button has three
 * possible modes, checked in a fixed order. The back key either closes the dialog or is swallowed,
 * depending on IS_CANCELABLE.
 */
package com.ixraro.travelalarm.client.android.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixraro.android.common.framework.AndroidActivity;
import com.ixraro.android.common.utils.StringUtils;
import com.ixraro.travelalarm.client.android.R;

@SuppressLint({ "Registered", "SetJavaScriptEnabled" })
public class MessageDialogActivity extends AndroidActivity {
    // Written by MessageDialogActivity$$ViewInjector, which is why these fields are
    // package-visible; they stay null until ButterKnife.inject runs in onCreate.
    TextView titleView;
    TextView messageView;
    TextView cancelButton;
    TextView actionButton;

    // Resolves both string resource ids against the calling activity, then delegates to the String
    // overload. An unknown id makes getString throw Resources.NotFoundException.
    public static void show(final Activity activity, final int title,
	    final int message) {
	show(activity, activity.getString(title), activity.getString(message));
    }

    public static void show(final Activity activity, final int title,
	    final String message) {
	show(activity, activity.getString(title), message);
    }

    // Sets SHOW_BUTTON_OK to false so that updateViews skips the OK branch and reaches the
    // intent-action branch. The action button appears only if neither actionLabel nor actionIntent
    // is blank according to StringUtils.isBlank.
    public static void showWithActions(final Activity activity,
	    final String title, final String message,
	    final String actionLabel, final String actionIntent) {
	final Intent intent = new Intent();

	intent.setClass(activity, MessageDialogActivity.class);

	intent.putExtra(Parameters.TITLE.name(), title);
	intent.putExtra(Parameters.MESSAGE.name(), message);
	intent.putExtra(Parameters.SHOW_BUTTON_OK.name(), false);
	intent.putExtra(Parameters.IS_CANCELABLE.name(), true);
	// Supplying a cancel label is what makes the cancel button visible in updateViews, with the
	// close label as its text.
	intent.putExtra(Parameters.CANCEL_LABEL.name(), activity
		.getString(R.string.label_close));
	intent.putExtra(Parameters.INTENT_ACTION_LABEL.name(), actionLabel);
	intent.putExtra(Parameters.INTENT_ACTION.name(), actionIntent);

	// Uses the same request code as show. This class never calls setResult, so the caller cannot
	// tell from the result which button closed the dialog.
	activity.startActivityForResult(intent, 1111);

    }

    // Asks for the OK button and passes no CANCEL_LABEL, so the cancel button keeps whatever
    // visibility the layout gives it.
    public static void show(final Activity activity, final String title,
	    final String message) {
	final Intent intent = new Intent();

	intent.setClass(activity, MessageDialogActivity.class);

	intent.putExtra(Parameters.TITLE.name(), title);
	intent.putExtra(Parameters.MESSAGE.name(), message);
	intent.putExtra(Parameters.SHOW_BUTTON_OK.name(), true);
	intent.putExtra(Parameters.IS_CANCELABLE.name(), true);

	activity.startActivityForResult(intent, 1111);
    }

    // These defaults apply until readParameters overwrites them with extras or with its own
    // fallbacks.
    private String title;
    private String message;
    private boolean showButtonOk = true;
    private boolean isCancelable = true;
    String intentAction;
    private String intentActionLabel;

    // A value of -1 means no title icon. readParameters sets -1 when the extra is absent.
    private int titleDrawable;

    String startActivityPkg;
    String startActivityCls;
    private String startActivityButtonLabel;
    private String cancelLabel;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);

	// Must come before setContentView, because Android rejects window features requested after the
	// content is set.
	requestWindowFeature(Window.FEATURE_NO_TITLE);

	setContentView(R.layout.dialog_info_message);

	ButterKnife.inject(this);

	readParameters(getIntent());

	updateViews();

    }

    protected final void updateViews() {
	this.titleView.setText(this.title);

	// For example, show() passes no TITLE_DRAWABLE extra, so the value is -1 and the title gets no
	// left icon.
	if (this.titleDrawable != -1) {
	    this.titleView.setCompoundDrawablesWithIntrinsicBounds(
		    getResources().getDrawable(this.titleDrawable), null,
		    null, null);
	}

	this.messageView.setVisibility(View.VISIBLE);
	this.messageView.setText(this.message);

	// The cancel button closes the dialog in every mode; only its visibility and text vary.
	this.cancelButton.setOnClickListener(new View.OnClickListener() {

	    @Override
	    public void onClick(final View v) {
		MessageDialogActivity.this.finish();
	    }
	});

	// The branches are checked in priority order. If SHOW_BUTTON_OK is true, any INTENT_ACTION
	// extras are ignored. If no branch matches, the action button is left as the layout defines
	// it.
	if (this.showButtonOk) {
	    this.actionButton
		    .setText(getString(R.string.ok));
	    this.actionButton.setVisibility(View.VISIBLE);

	    this.actionButton.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(final View v) {
		    MessageDialogActivity.this.finish();
		}
	    });

	} else if (!StringUtils.isBlank(this.intentAction)
		&& !StringUtils.isBlank(this.intentActionLabel)) {
	    this.actionButton.setVisibility(View.VISIBLE);
	    this.actionButton.setText(this.intentActionLabel);
	    this.actionButton.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(final View v) {
		    // The intent carries only the action string. If no activity handles it, the dialog
		    // just closes.
		    final Intent intent = new Intent(
			    MessageDialogActivity.this.intentAction);
		    try {
			MessageDialogActivity.this.startActivity(intent);
		    } catch (ActivityNotFoundException e) {
			// nothing to open
		    }
		    MessageDialogActivity.this.finish();
		}
	    });

	} else if (!StringUtils.isBlank(this.startActivityPkg)
		&& !StringUtils.isBlank(this.startActivityCls)) {
	    this.actionButton.setVisibility(View.VISIBLE);
	    this.actionButton.setText(this.startActivityButtonLabel);
	    this.actionButton.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(final View v) {
		    final Intent intent = new Intent();
		    intent.setClassName(MessageDialogActivity.this.startActivityPkg,
			    MessageDialogActivity.this.startActivityCls);
		    MessageDialogActivity.this.startActivity(intent);
		    MessageDialogActivity.this.finish();
		}
	    });
	}

	// Only a non-blank label shows the cancel button and changes its text.
	if (!StringUtils.isBlank(this.cancelLabel)) {
	    this.cancelButton.setVisibility(View.VISIBLE);
	    this.cancelButton.setText(this.cancelLabel);
	}
    }

    // Copies every extra into a field. Absent strings become null, the two flags default to true,
    // and titleDrawable defaults to -1. A null intent leaves the field defaults in place.
    protected void readParameters(final Intent intent) {
	if (intent != null) {
	    final Bundle b = intent.getExtras();

	    this.title = b.getString(Parameters.TITLE.name());
	    this.message = b.getString(Parameters.MESSAGE.name());
	    this.showButtonOk = b
		    .getBoolean(Parameters.SHOW_BUTTON_OK.name(), true);
	    this.isCancelable = b
		    .getBoolean(Parameters.IS_CANCELABLE.name(), true);
	    this.intentAction = b.getString(Parameters.INTENT_ACTION.name());
	    this.intentActionLabel = b
		    .getString(Parameters.INTENT_ACTION_LABEL.name());
	    this.titleDrawable = b.getInt(Parameters.TITLE_DRAWABLE.name(), -1);
	    this.startActivityPkg = b
		    .getString(Parameters.START_ACTIVITY_PKG.name());
	    this.startActivityCls = b
		    .getString(Parameters.START_ACTIVITY_CLS.name());
	    this.startActivityButtonLabel = b
		    .getString(Parameters.START_ACTIVITY_BUTTON_LABEL.name());
	    this.cancelLabel = b.getString(Parameters.CANCEL_LABEL.name());
	}
    }

    // When the dialog is not cancelable, returning true consumes the back press so nothing closes.
    // Otherwise the dialog finishes and the event still goes on to super.
    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {

	if (keyCode == KeyEvent.KEYCODE_BACK) {
	    if (!this.isCancelable) {
		return true;
	    } else {
		MessageDialogActivity.this.finish();
	    }
	}

	return super.onKeyDown(keyCode, event);
    }

    // Each constant's name() is used as the Intent extra key, so renaming a constant changes the
    // key that callers and readParameters must agree on.
    public static enum Parameters {
	TITLE /* Message title */,
	MESSAGE /* Message text */,
	INTENT_ACTION /* Intent action to be fired on button3 click */,
	INTENT_ACTION_LABEL /* Label on button3 */,
	SHOW_BUTTON_OK /* Symbolize showing OK button */,
	IS_CANCELABLE /* Allow canceling dialog with the back key */,
	TITLE_DRAWABLE /* Title drawable */,
	MESSAGE_URL,
	START_ACTIVITY_PKG /* Start activity package for action */,
	START_ACTIVITY_CLS /* Start activity class for action */,
	START_ACTIVITY_BUTTON_LABEL /* Button label */,
	CANCEL_LABEL
    }
}
