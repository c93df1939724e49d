/*
 * Main screen: a two-page ViewPager with a title indicator, holding a connection search page and
 * an alarms page. Each page the user selects is saved through preferencesDao and restored in
 * onCreate. An intent whose "FRAGMENT" extra names a Tab constant overrides the saved page.
 * onNewIntent switches the page after a short delay and passes a saved alarm to the alarms
 * fragment. It finds that fragment through tags that the pager adapter records in instantiateItem.
 * Ad visibility is read in onStart and applied to the menu in onPrepareOptionsMenu. The add-ons
 * service is started in onCreate and disposed of in onDestroy.
 */
package com.ixraro.travelalarm.client.android.activity;

import com.ixraro.travelalarm.client.android.ui.ConnectionDetailsFragment$Result;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.viewpagerindicator.TitlePageIndicator;
import com.ixraro.android.common.logging.AndroidLogger;
import com.ixraro.android.common.logging.AndroidLoggerFactory;
import com.ixraro.android.common.utils.StringUtils;
import com.ixraro.travelalarm.client.android.R;
import com.ixraro.travelalarm.client.android.common.PreferencesDAO;
import com.ixraro.travelalarm.client.android.core.service.billing.AdManager;
import com.ixraro.travelalarm.client.android.core.service.billing.AddOnsService;
import com.ixraro.travelalarm.client.android.ui.AlarmsFragment;
import com.ixraro.travelalarm.client.android.ui.AppInfoActivity;
import com.ixraro.travelalarm.client.android.ui.ConnectionDetailsFragment;
import com.ixraro.travelalarm.client.android.ui.ConnectionSearchFragment;
import com.ixraro.travelalarm.client.android.ui.InitialActivity;
import com.ixraro.travelalarm.client.android.ui.MenuHelper;
import com.ixraro.travelalarm.client.android.ui.utils.UiUtils;
import com.ixraro.travelalarm.common.domain.Alarm;

import java.util.HashMap;
import java.util.Locale;

import javax.inject.Inject;

public class MainTabActivity extends InitialActivity {

    static final AndroidLogger LOG = AndroidLoggerFactory.getLogger(MainTabActivity.class);

    @Inject
    PreferencesDAO preferencesDao;

    @Inject
    LayoutInflater layoutInflater;

    @Inject
    AddOnsService addOnsService;

    @Inject
    AdManager adManager;

    MyFragmentPagerAdapter pagerAdapter;
    ViewPager viewPager;

    Handler handler = new Handler();

    private Boolean adVisible;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LOG.info("onCreate");

        // layout holding the pager and its title indicator
        setContentView(R.layout.main);
        super.onCreate(savedInstanceState);

        pagerAdapter = new MyFragmentPagerAdapter(this, getSupportFragmentManager());
        viewPager = (ViewPager) findViewById(R.id.pager);
        viewPager.setAdapter(pagerAdapter);
        final TitlePageIndicator titlePageIndicator = (TitlePageIndicator) findViewById(R.id.titles);
        titlePageIndicator.setViewPager(viewPager);
        titlePageIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stores every selected position, so the next onCreate without a "FRAGMENT" extra
                // reopens the same page.
                preferencesDao.setPreferredTabMain(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        String tabFragment = getIntent().getStringExtra("FRAGMENT");

        if (!StringUtils.isEmpty(tabFragment)) {
            // The extra must be an exact Tab constant name such as "ALARMS"; Enum.valueOf throws
            // IllegalArgumentException for any other non-empty string.
            Tab preferredTab = Tab.valueOf(tabFragment);
            if (preferredTab != null) {
                viewPager.setCurrentItem(preferredTab.position, false);
            }
        } else {
            final int position = preferencesDao.getPreferredTabMain();
            // Guards against a stored position beyond the two pages; for example, a stored 1 opens
            // ALARMS, while 2 or more leaves the pager on its first page.
            if (position < viewPager.getAdapter().getCount()) {
                viewPager.setCurrentItem(position, false);
            }
        }

        showWelcomeDialog();

        addOnsService.startSetup();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Keeps the showAds result for onPrepareOptionsMenu, and invalidateOptionsMenu forces the
        // menu to be prepared again with it.
        adVisible = adManager.showAds();
        invalidateOptionsMenu();
    }

    private void showWelcomeDialog() {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM, ActionBar.DISPLAY_SHOW_CUSTOM);
        // Adds a custom image view to the action bar; tapping it opens AppInfoActivity.
        ImageView infoImageView = UiUtils.addActionBarImageView(this, actionBar);
        // drawable of the info button
        infoImageView.setImageResource(R.drawable.ic_action_info);

        infoImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MainTabActivity.this, AppInfoActivity.class);
                startActivity(i);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        LOG.info("onCreateOptionsMenu");
        // main options menu resource
        getSupportMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        final MenuItem adViewMenuItem = menu.findItem(R.id.menu_ad_view);

        // adVisible is null until the first onStart, and then the ad item keeps the visibility it
        // has in the menu resource.
        if (adVisible != null) {
            adViewMenuItem.setVisible(adVisible.booleanValue());
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        LOG.info("onNewIntent : {}", intent);
        super.onNewIntent(intent);

        String fragmentName = intent.getStringExtra("FRAGMENT");

        if (!StringUtils.isEmpty(fragmentName)) {
            final Tab tab = Tab.valueOf(fragmentName);
            if (tab != null) {
                // Switches with animation after 500 ms; onCreate, by contrast, switches right away
                // without animation.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        viewPager.setCurrentItem(tab.position, true);
                    }
                }, 500);

            }
        }

        // The extra key is the name of the SAVED_ALARM constant, and its value must be a
        // serialized Alarm.
        Alarm highlightedAlarm = (Alarm) intent.getSerializableExtra(ConnectionDetailsFragment$Result.SAVED_ALARM.name());
        if (highlightedAlarm != null) {
            // findFragment returns null if the alarms page has not been instantiated yet; the
            // highlight is then dropped.
            AlarmsFragment alarmsFragment = (AlarmsFragment) pagerAdapter.findFragment(Tab.ALARMS);
            if (alarmsFragment != null) {
                alarmsFragment.setHighlightedAlarm(highlightedAlarm);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // MenuHelper handles the item first; only items it does not consume reach the superclass.
        if (MenuHelper.handleMenuItem(this, item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static enum Tab {
        SEARCH(0, R.string.tab_search),
        ALARMS(1, R.string.tab_alarms);

        public int position;
        // string resource of the tab title
        public int title;

        private Tab(int position, int title) {
            this.position = position;
            this.title = title;
        }

        /**
         * Linear scan over the constants; an unknown position falls back to SEARCH, so 5 gives
         * SEARCH and 1 gives ALARMS.
         */
        public static Tab fromPosition(int position) {
            Tab result = SEARCH;

            for (int i = 0; i < values().length; i++) {
                if (values()[i].position == position) {
                    result = values()[i];
                    break;
                }
            }

            return result;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the service set up by startSetup in onCreate.
        addOnsService.dispose();
    }

    public class MyFragmentPagerAdapter extends FragmentPagerAdapter {

        /**
         * Raw map from Tab to TabInfo, holding the tag of the fragment last instantiated for each
         * page.
         */
        private final HashMap tabInfos = new HashMap();
        final MainTabActivity activity;

        public MyFragmentPagerAdapter(MainTabActivity activity, FragmentManager fragmentManager) {
            super(fragmentManager);
            this.activity = activity;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when no fragment with its generated tag
            // exists yet, so each page is built here once per fragment manager state.
            Tab tab = Tab.fromPosition(position);

            Fragment fragment = null;
            switch (tab) {
                case SEARCH: {
                    fragment = new ConnectionSearchFragment();
                    break;
                }

                case ALARMS: {
                    fragment = new AlarmsFragment();
                    break;
                }

                default: {
                    fragment = null;
                }
            }

            return fragment;
        }

        private void recordTabInfo(int position, Fragment aFragment) {
            Tab tab = Tab.fromPosition(position);
            TabInfo tabInfo = new TabInfo(this);
            tabInfo.tag = aFragment.getTag();
            tabInfos.put(tab, tabInfo);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The superclass either reattaches an existing fragment or creates one through
            // getItem; recording its tag each time keeps findFragment working after the activity
            // is recreated.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            recordTabInfo(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            // Fixed at 2, matching the two Tab constants; a new tab needs a constant and a higher
            // count.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            Tab tab = Tab.fromPosition(position);
            // Uppercases with Locale.US, so the result does not depend on the device locale; for
            // example, the string behind tab_alarms is shown in capitals.
            return activity.getString(tab.title).toUpperCase(Locale.US);
        }

        public Fragment findFragment(Tab aTab) {
            TabInfo tabInfo = (TabInfo) tabInfos.get(aTab);
            // Looks the fragment up by tag in the activity's fragment manager instead of keeping a
            // reference, so an instance destroyed and recreated by the system is still found.
            return tabInfo != null ? activity.getSupportFragmentManager().findFragmentByTag(tabInfo.tag) : null;
        }

        /**
         * Holds the fragment tag for one page, together with the adapter that created it.
         */
        final class TabInfo {
            final MyFragmentPagerAdapter adapter;
            String tag;

            public TabInfo(MyFragmentPagerAdapter adapter) {
                this.adapter = adapter;
            }
        }
    }
}
