/*
 * Dialog-styled activity that shows one HintPreferencesManager$Hint passed in the intent and
 * records its dismissal. The not-now button, the show-more button and the back key each call
 * setHintDismissed with the remind-again checkbox state before finishing. Show-more also opens the
 * hint's link.
 */
package com.ixraro.travelalarm.client.android.ui.dialog;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ixraro.android.common.framework.AndroidActivity;
import com.ixraro.travelalarm.client.android.R;
import com.ixraro.travelalarm.client.android.common.HintPreferencesManager;
import com.ixraro.travelalarm.client.android.common.HintPreferencesManager$Hint;
import com.ixraro.travelalarm.client.android.common.modules.DependencyManager;

import javax.inject.Inject;
import javax.inject.Provider;

public class HintDialogActivity extends AndroidActivity {


    TextView title;

    TextView message;

    TextView notNowButton;

    TextView showMoreButton;

    CheckBox remindAgainCheckbox;

    @Inject
    HintPreferencesManager hintPreferencesManager;

    @Inject
    Provider calendarProvider;

    HintPreferencesManager$Hint hint;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, and ButterKnife.inject needs the
        // content view in place.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.hint_dialog);
        ButterKnife.inject(this);
        DependencyManager.getInstance().inject(this);
        // setupViews dereferences hint, so the intent must carry it under the Hint class name;
        // otherwise this throws NullPointerException.
        loadHint(getIntent());
        setupViews();
    }

    protected final void setupViews() {
        message.setText(hint.msgRes);
        title.setText(hint.titleRes);
        showMoreButton.setText(hint.showMore);

        notNowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintPreferencesManager.setHintDismissed(hint, remindAgainCheckbox.isChecked());
                finish();
            }
        });

        showMoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintPreferencesManager.setHintDismissed(hint, remindAgainCheckbox.isChecked());
                // hint.uri is read as a string resource and parsed into the ACTION_VIEW target.
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(hint.uri)));
                try {
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(HintDialogActivity.this, getString(hint.uriError), Toast.LENGTH_SHORT).show();
                }
                finish();
            }
        });
    }

    protected void loadHint(Intent intent) {
        Bundle extras = intent.getExtras();
        // Without extras, hint stays null.
        if (extras != null) {
            hint = (HintPreferencesManager$Hint) extras.getSerializable(HintPreferencesManager$Hint.class.getName());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back records the dismissal just like the buttons, then finishes and still passes the
            // key to super.
            hintPreferencesManager.setHintDismissed(hint, remindAgainCheckbox.isChecked());
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
