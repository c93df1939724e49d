/*
 * Shows one travel connection and its alarm as two swipeable pages, a details page and a line
 * page, with a title indicator above them, and shows or hides a remove-ads menu item. onCreate
 * loads the alarm and connection, either from the injected DAOs by ALARM_ID or from serialized
 * intent extras. The pager adapter then reads those two fields from the activity each time it
 * builds a page. onStart asks AdManager whether ads are shown and invalidates the menu so
 * onPrepareOptionsMenu can apply that state. An Otto RemoveAdsEvent removes ads from the current
 * window.
 */
package com.ixraro.travelalarm.client.android.ui;

import com.ixraro.travelalarm.client.android.R;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Window;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.squareup.otto.Subscribe;
import com.viewpagerindicator.TitlePageIndicator;
import com.ixraro.android.common.logging.AndroidLogger;
import com.ixraro.android.common.logging.AndroidLoggerFactory;
import com.ixraro.travelalarm.client.android.core.data.db.ExtendedAlarmDao;
import com.ixraro.travelalarm.client.android.core.data.db.ExtendedConnectionDao;
import com.ixraro.travelalarm.client.android.core.service.billing.AdManager;
import com.ixraro.travelalarm.client.android.core.service.billing.RemoveAdsEvent;
import com.ixraro.travelalarm.common.domain.Alarm;
import com.ixraro.travelalarm.common.domain.Connection;

import java.util.Locale;

import javax.inject.Inject;

public class ConnectionDetailsActivity extends BaseActivity {

    static final AndroidLogger logger = AndroidLoggerFactory.getLogger(ConnectionDetailsActivity.class);

    @Inject
    AdManager adManager;

    MyFragmentPagerAdapter pagerAdapter;

    ViewPager viewPager;

    Connection connection;
    Alarm alarm;
    @Inject
    ExtendedAlarmDao mAlarmDao;
    @Inject
    ExtendedConnectionDao mConnectionDao;

    Handler handler = new Handler();
	/**
	 * The field stays null until the first onStart, so the menu item keeps its inflated visibility
	 * before then.
	 */
	private Boolean adsEnabled;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        this.setContentView(R.layout.connection_details_activity);
        super.onCreate(savedInstanceState);
        logger.trace("onCreate");
        final Bundle extras = this.getIntent().getExtras();

        // A default of -1 means no id was given. Any id of zero or more loads the alarm and then
        // its connection from the database. Otherwise both objects come from serialized extras
        // keyed by their class names.
        final long alarmId = extras.getLong(Param.ALARM_ID.name(), -1);

        if (alarmId >= 0) {
            this.alarm = this.mAlarmDao.findById(alarmId);
            this.connection = this.mConnectionDao.findById(this.alarm.getConnectionId());
        } else {
            this.connection = (Connection) extras.getSerializable(Connection.class.getName());
            this.alarm = (Alarm) extras.getSerializable(Alarm.class.getName());
        }
        this.pagerAdapter = new MyFragmentPagerAdapter(this, this.getSupportFragmentManager());
        this.viewPager = (ViewPager) this.findViewById(R.id.connection_details_pager);
        this.viewPager.setAdapter(this.pagerAdapter);
        final TitlePageIndicator titleIndicator = (TitlePageIndicator) this.findViewById(R.id.connection_details_title);
        titleIndicator.setViewPager(this.viewPager);

        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // This is the page index to open first; for example 1 opens the line page. -1 means absent
        // and leaves page 0.
        final int fragmentNumber = this.getIntent().getIntExtra(Param.SHOW_FRAGMENT.name(), -1);
        if (fragmentNumber != -1) {
            this.viewPager.setCurrentItem(fragmentNumber);
        }
    }

    @SuppressLint("NewApi")
	@Override
	protected void onStart() {
        super.onStart();
        this.adsEnabled = this.adManager.showAds();
        // Forces onPrepareOptionsMenu to run again so the newly read ad state reaches the menu
        // item.
        invalidateOptionsMenu();
		mTracker.trackView("/connDetails");
    }
	
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getSupportMenuInflater().inflate(R.menu.activity_connection_details, menu);
        return true;
    } 
	
	@Override
    public boolean onPrepareOptionsMenu(Menu menu) {    	    	
    	MenuItem removeAdsMenuItem = menu.findItem(R.id.menu_remove_ads);
    	// Visibility is only changed once onStart has stored a value.
    	if (adsEnabled!=null){
    		removeAdsMenuItem.setVisible(adsEnabled);    		    		
    	}
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        logger.trace("onNewIntent : {}", intent);
        super.onNewIntent(intent);
        // When the activity is reused with a new intent, only the page selection is updated; alarm
        // and connection are not reloaded.
        final int fragmentNumber = intent.getIntExtra(Param.SHOW_FRAGMENT.name(), -1);
        if (fragmentNumber != -1) {
            // The page switch is animated and runs 500 ms later on the activity's handler.
            this.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ConnectionDetailsActivity.this.viewPager.setCurrentItem(fragmentNumber, true);
                }
            }, 500);
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // MenuHelper gets the first chance at every item; only items it leaves unhandled reach the
        // switch, where Up/home just finishes this activity.
        if (MenuHelper.handleMenuItem(this,item)) {
            return true;
        }
        boolean result = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Subscribe
    public void onEvent(RemoveAdsEvent event) {
    	logger.trace("onEvent : {}", event);
        // When ads are removed, let the AdManager
        // update the ads in this window.
    	
        Window window = getWindow();
        // When there is no window, the event is ignored.
        if (window != null) {        	
        	adManager.removeAds(window);
        }
    }

    /**
     * The constant names, through name(), serve as intent extra keys.
     */
    public enum Param {
        SHOW_FRAGMENT, ALARM_ID
    }

    public class MyFragmentPagerAdapter extends FragmentPagerAdapter {

        final ConnectionDetailsActivity activity;

        public MyFragmentPagerAdapter(final ConnectionDetailsActivity activity, final FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
            this.activity = activity;
        }

        @Override
        public Fragment getItem(final int position) {
            Fragment result;
            final Bundle args = new Bundle();
            // Both pages receive the same alarm and connection under class-name keys. The values
            // are read when a page is created, so they reflect whatever onCreate loaded.
            args.putSerializable(Alarm.class.getName(), this.activity.alarm);
            args.putSerializable(Connection.class.getName(), this.activity.connection);
            switch (position) {
                case 0:
                    logger.trace("getItem FRAGMENT_ALARM : {}", args);
                    // Only the details page also gets the action of the intent that started this
                    // activity, under its ACTION key.
                    final String action = ConnectionDetailsActivity.this.getIntent().getAction();
                    args.putString(ConnectionDetailsFragment$Param.ACTION.name(), action);
                    result = new ConnectionDetailsFragment();
                    result.setArguments(args);
                    break;
                case 1:
                    result = new LineFragment();
                    result.setArguments(args);
                    break;
                // getCount returns 2, so the pager only asks for positions 0 and 1.
                default:
                    throw new UnsupportedOperationException("return fragment in switch statement");
            }
            return result;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(final int position) {
            // Any position other than 0 or 1 yields a null title.
            String result = null;
            switch (position) {
                case 0:
                    result = this.activity.getString(R.string.connection_details_title).toUpperCase(Locale.US);
                    break;
                case 1:
                    result = this.activity.getString(R.string.line_title).toUpperCase(Locale.US);
                    break;
            }
            return result;
        }
    }
}
