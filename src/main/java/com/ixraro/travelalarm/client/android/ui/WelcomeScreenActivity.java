/*
 * Shows a welcome screen built from string resources: a title containing the app name, a users
 * count text, and a proceed label. Tapping the label finishes the activity through
 * FinishClickListener, while the back key is consumed and does nothing.
 */
package com.ixraro.travelalarm.client.android.ui;

import com.ixraro.travelalarm.client.android.R;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

public class WelcomeScreenActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        requestWindowFeature((long) Window.FEATURE_NO_TITLE);
        setContentView(R.layout.welcome_screen_activity);
        setupViews();
    }

    protected void setupViews() {
        Resources resources = getResources();
        TextView textView = (TextView) findViewById(R.id.tv_welcome_title);
        // welcome_title is a format string, and its placeholder receives app_name.
        String message = String.format(getString(R.string.welcome_title),
                getString(R.string.app_name));
        textView.setText(message);
        textView = (TextView) findViewById(R.id.tv_welcome_counters);
        message = resources.getString(R.string.welcome_users_count);
        textView.setText(message);
        textView = (TextView) findViewById(R.id.tv_welcome_proceed_label);
        textView.setText(R.string.welcome_proceed);
        // The proceed label is made visible here, and its click listener is the one that closes
        // the screen.
        textView.setVisibility(View.VISIBLE);
        textView.setOnClickListener(new FinishClickListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so back does not close this screen; the proceed
        // label does.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
