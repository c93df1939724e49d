/*
 * Hosts a swipeable five-page info screen with a title indicator and an up button in the action
 * bar. onCreate builds the pager and can jump to a page named by the SHOW_FRAGMENT extra;
 * onNewIntent does the same for an already running instance after a short delay. onStart sets up
 * ads and tracks a page view, and a bus subscription removes ads when a RemoveAdsEvent arrives.
 * Menu selections go to the shared MenuHelper first.
 */
package com.ixraro.travelalarm.client.android.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.view.Window;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;
import com.squareup.otto.Subscribe;
import com.viewpagerindicator.TitlePageIndicator;
import com.ixraro.android.common.logging.AndroidLoggerFactory;
import com.ixraro.android.common.logging.Logger;
import com.ixraro.travelalarm.client.android.R;
import com.ixraro.travelalarm.client.android.core.service.billing.AdManager;
import com.ixraro.travelalarm.client.android.core.service.billing.RemoveAdsEvent;

import java.util.HashMap;
import java.util.Locale;

import javax.inject.Inject;

public class AppInfoActivity extends BaseActivity {
	
	static final Logger LOG = AndroidLoggerFactory.getLogger(AppInfoActivity.class);

    MyFragmentPagerAdapter pagerAdapter;
    ViewPager viewPager;
    /**
     * This handler is created with the activity on the main thread and is used to post the delayed
     * page switch in onNewIntent.
     */
    Handler handler = new Handler();

    /**
     * Filled by injection. onStart and onEvent both use it, so injection must happen before the
     * activity starts.
     */
    @Inject
    AdManager adManager;
 
    /**
     * SHOW_FRAGMENT.name() is the Intent extra key for a zero-based page index from 0 to 4.
     */
    public static enum Param {
        SHOW_FRAGMENT
    }
 
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features are requested before setContentView, as the framework requires, and the
        // indeterminate spinner starts hidden.
        requestWindowFeature(Window.FEATURE_PROGRESS);
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        setSupportProgressBarIndeterminateVisibility(false);
        getSupportActionBar();
 
        setContentView(R.layout.fragment_app_info_main);

        super.onCreate(savedInstanceState);
	
        pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
        
        viewPager = (ViewPager) findViewById(R.id.appInfo_mainview_pager);
        viewPager.setAdapter(pagerAdapter);
        // Keeps up to three pages on each side of the current one alive, so from the middle page
        // all five stay created.
        viewPager.setOffscreenPageLimit(3);
        
        TitlePageIndicator titleIndicator = (TitlePageIndicator) findViewById(R.id.appInfo_mainview_titles);  
        titleIndicator.setViewPager(viewPager);
         
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(R.string.AppInfoActivity_actionBar_title);
        actionBar.setDisplayHomeAsUpEnabled(true);
               
        // Decide which fragment to show on startup
        int fragment = getIntent().getIntExtra(Param.SHOW_FRAGMENT.name(), -1);
        // -1 means no extra was given, so the pager stays on page 0.
        if (fragment != -1) {
            viewPager.setCurrentItem(fragment);
        }
    }   

	@Override
	protected void onStart() {
		super.onStart();
		adManager.setupAds(this);
	    mTracker.trackView("/appInfo");
	}

	@Override
    protected void onNewIntent(Intent intent) {
		LOG.trace("onNewIntent : {}", intent);

        super.onNewIntent(intent);
 
        // Unlike onCreate, the switch here is animated and posted through the handler to run 500
        // ms later.
        final int fragment = intent.getIntExtra(Param.SHOW_FRAGMENT.name(), -1);
        if (fragment != -1) {
            handler.postDelayed(
                new Runnable() { public void run() { viewPager.setCurrentItem(fragment, true); } },
                500);
        }
    }
 
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // MenuHelper gets the first chance at every item; only items it does not handle reach the
        // home check and the superclass.
        boolean isMenuHandled = MenuHelper.handleMenuItem(this, item);
        if (isMenuHandled) {
            return isMenuHandled;
        }
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();        
                return true;
             default:
                 return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Creates each page's fragment by position and records the tag of every instantiated fragment
     * under its position.
     */
    public class MyFragmentPagerAdapter extends FragmentPagerAdapter {

        /**
         * Maps each position to a fragment tag and is refreshed whenever the pager instantiates or
         * reattaches a page.
         */
        private final HashMap<Integer, String> fragmentTags = new HashMap<Integer, String>();

        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
            case 0:
                return new AppInfoContactFragment();
            case 1:
                return new AppInfoTechFragment();
            case 2:
                return new AppInfoChangesFragment();
            case 3:
                return new AppInfoLicensesFragment();
            case 4:
                return new AppInfoEulaFragment();
            default:
                break;
            }
            // This is reached only for positions outside 0 to 4, which getCount's value of 5 keeps
            // the pager from requesting.
            throw new UnsupportedOperationException("return fragment in switch statement");
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super returns the existing fragment found by tag when there is one, and otherwise
            // one from getItem, so the recorded tag belongs to the live fragment.
            Fragment createdFragment = (Fragment) super.instantiateItem(container, position);
            // save the appropriate reference depending on position
            fragmentTags.put(position, createdFragment.getTag());
            return createdFragment;
        }

        @Override
        public int getCount() {
            return 5;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are upper-cased with Locale.US so casing does not follow the device locale's
            // rules; out-of-range positions return null.
            String title = null;
            switch (position) {
            case 0:
                title = AppInfoActivity.this.getString(R.string.AppInfoContactFragment_actionBar_title).toUpperCase(Locale.US);
                break;
            case 1:
                title = AppInfoActivity.this.getString(R.string.AppInfoTechFragment_actionBar_title).toUpperCase(Locale.US);
                break;
            case 2:
                title = AppInfoActivity.this.getString(R.string.AppInfoChangesFragment_actionBar_title).toUpperCase(Locale.US);
                break;
            case 3:
                title = AppInfoActivity.this.getString(R.string.AppInfoLicensesFragment_actionBar_title).toUpperCase(Locale.US);
                break;
            case 4:
                title = AppInfoActivity.this.getString(R.string.AppInfoEulaFragment_actionBar_title).toUpperCase(Locale.US);
                break;
            default:
                break;
            }
            return title;
        }
    }
   
    /**
     * Otto calls this for each posted RemoveAdsEvent once the activity is registered on the bus,
     * and ads are then stripped from this window.
     */
    @Subscribe public void onEvent(RemoveAdsEvent e) {
 		LOG.trace("onEvent : {}", e);

    	adManager.removeAds(getWindow());
    }
}
