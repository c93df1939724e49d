/*
 * Hosts the add-ons screen by inflating its layout, putting one add-ons fragment into the frame
 * under the tag "MyFragment", and handling Up navigation and activity results. The tag links
 * onCreate and onActivityResult. The fragment is added only when no fragment with that tag exists,
 * so a recreated activity keeps the restored fragment instead of stacking a second one. Results
 * are handed to whichever instance carries the tag.
 */
package com.ixraro.travelalarm.client.android.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;
import com.ixraro.android.common.logging.AndroidLogger;
import com.ixraro.android.common.logging.AndroidLoggerFactory;
import com.ixraro.travelalarm.client.android.R;

public class AddOnsActivity extends BaseActivity {

    final static AndroidLogger logger = AndroidLoggerFactory.getLogger(AddOnsActivity.class);

    @Override
    public void onCreate(Bundle savedInstanceState) {

        setContentView(R.layout.adds_layour);
        super.onCreate(savedInstanceState);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setIcon(R.drawable.ic_drawer);

        FragmentManager fm = getSupportFragmentManager();

        // Create the list fragment and add it as our sole content.
        if (fm.findFragmentByTag("MyFragment") == null) {
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.frame, new AddOnsFragment(), "MyFragment");
            ft.commit();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A page view for "/addons" is recorded each time the screen becomes visible, through the
        // tracker from the base activity.
        mTracker.trackView("/addons");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        switch (item.getItemId()) {
            // The home icon closes this screen rather than opening a parent screen.
            case android.R.id.home:
                finish();
                result = true;
                break;

            default:
                result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        FragmentManager fm = getSupportFragmentManager();
        Fragment addOnsFragment = fm.findFragmentByTag("MyFragment");
        // The result is forwarded explicitly so the fragment can pass it to its billing helper,
        // which needs it to finish a purchase flow.
        if (addOnsFragment != null) {

            ((AddOnsFragment) addOnsFragment).onActivityResult(requestCode, resultCode, intent);
        }
    }


}
