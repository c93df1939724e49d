/*
 * Shows a list of stops for one of three intents and records the stop the user picks. handleIntent
 * branches on the action: a search starts loader 0, whose StopsLoader result reaches showStops; a
 * view intent saves a stop passed as JSON and closes at once; the favorites action lists stored
 * stops, with a selected stop moved to the front. Picking a row calls saveStop, which takes the
 * last-shown mark from the previous stop, deleting that stop when it is not a favorite, and then
 * marks and persists the chosen one. Each row's favorite checkbox goes through
 * FavoriteClickListener back to persistStop and mStopDao.
 */
package com.ixraro.travelalarm.client.android.ui;

import com.ixraro.travelalarm.client.android.R;
import android.annotation.SuppressLint;
import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.squareup.otto.Subscribe;
import com.ixraro.android.common.logging.AndroidLogger;
import com.ixraro.android.common.logging.AndroidLoggerFactory;
import com.ixraro.android.common.utils.StringUtils;
import com.ixraro.travelalarm.client.android.activity.MainTabActivity;
import com.ixraro.travelalarm.client.android.common.exception.ExceptionCause;
import com.ixraro.travelalarm.client.android.common.exception.ExceptionHandler;
import com.ixraro.travelalarm.client.android.common.exception.ExpectedException;
import com.ixraro.travelalarm.client.android.core.data.db.ExtendedStopDao;
import com.ixraro.travelalarm.client.android.core.service.billing.AdManager;
import com.ixraro.travelalarm.client.android.core.service.billing.RemoveAdsEvent;
import com.ixraro.travelalarm.client.android.ui.loader.StopsLoader;
import com.ixraro.travelalarm.client.android.ui.loader.ThrowableLoader;
import com.ixraro.travelalarm.client.android.ui.utils.NavigationUtils;
import com.ixraro.travelalarm.common.domain.SettingsDAO;
import com.ixraro.travelalarm.common.domain.Stop;

import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

public class StopsActivity extends BaseActivity implements LoaderManager.LoaderCallbacks<List<Stop>> {

    static final AndroidLogger logger = AndroidLoggerFactory.getLogger(StopsActivity.class);
    /**
     * Shared comparator used by the sort menu item; it holds no state.
     */
    static final Comparator stopNameComparator = new StopNameComparator();
    
    /**
     * These fields are package visible because the injection adapter in this package assigns them
     * directly.
     */
    @Inject
    SettingsDAO mSettingsDao;
    @Inject
    ExtendedStopDao mStopDao;
    @Inject
    ExceptionHandler mExceptionHandler;
    @Inject
    Provider<Calendar> mCalendarProvider;
    @Inject
    AdManager adManager;
    
    /**
     * Set by ButterKnife.inject in onCreate; they are null before that call.
     */
    @InjectView(R.id.list)
    ListView listView;
    @InjectView(R.id.progress_bar)
    ProgressBar progressBar;
    @InjectView(R.id.hint_text)
    TextView hintText;
    @InjectView(R.id.try_again_button)
    Button tryAgainButton;
    /**
     * The list currently shown. The adapter reads this field on every call, so replacing or
     * sorting it and then calling setupAdapter refreshes the rows. It is null until a search
     * finishes or favorites load.
     */
    List<Stop> stops;
    private String query;
    private Stop selectedStop;
    private String action;
    /**
     * Boxed so that null means onStart has not yet asked AdManager; while it is null,
     * onPrepareOptionsMenu leaves the ads item as inflated.
     */
    private Boolean adsMenuVisible;

    /**
     * Saved and restored with the instance state, and it stays true once set, including when new
     * search results arrive, so the sort item sorts at most once per screen.
     */
    private boolean sorted = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The content view is set first so that the views exist when ButterKnife.inject looks them
        // up.
        setContentView(R.layout.stops_activity);
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Intent handling runs only here, after view injection, because the search and favorites
        // branches use the injected views.
        handleIntent(getIntent());
    }

    @SuppressLint("NewApi")
    @Override
    protected void onStart() {
    	super.onStart();
    	// Read on each start so the menu reflects the current ad state; invalidateOptionsMenu
    	// makes onPrepareOptionsMenu apply it.
    	adsMenuVisible = adManager.showAds();
    	invalidateOptionsMenu();
    }

    private void handleIntent(Intent intent) {
        action = intent.getAction();
        if (Intent.ACTION_SEARCH.equals(action)) {
            query = intent.getStringExtra(SearchManager.QUERY);
            getSupportActionBar().setTitle(getString(R.string.title_stops_search, query));
            hintText.setText(getString(R.string.label_stops_search_hint_text, query));
            // initLoader reuses an existing loader 0 and its last result, for example across a
            // configuration change, instead of starting a new search; the retry button uses
            // restartLoader to force a new one.
            getSupportLoaderManager().initLoader(0, null, this);
            progressBar.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            tryAgainButton.setOnClickListener(new RetryClickListener(this));
            mTracker.trackView("/stops/search");
        } else if (action.equals(Intent.ACTION_VIEW)) {
            // A suggestion carries the whole stop as JSON in the extra data key; it is saved as
            // the last shown stop and the activity finishes without showing a list.
            String stopJson = intent.getStringExtra(SearchManager.EXTRA_DATA_KEY);
            Stop stop = ExtendedStopDao.fromJson(stopJson);
            saveStop(stop);
            mTracker.trackView("/stops/liveSearch");
            finish();
        } else if (action.equals(Actions.SHOW_FAVORITES.name())) {
            getSupportActionBar().setTitle(getString(R.string.title_stops_favorites));
            // The selected stop arrives in the launching intent's extras under the Stop class
            // name, the same key onSaveInstanceState uses.
            Bundle msg = getIntent().getExtras();
            if (msg != null) {
                selectedStop = (Stop) msg.getSerializable(Stop.class.getName());
            }
            // With a selected stop, moveToFront supplies the list with that stop placed first;
            // otherwise findAllSorted supplies it.
            stops = selectedStop == null ? mStopDao.findAllSorted() : mStopDao.moveToFront(selectedStop);
            setupAdapter();
            mTracker.trackView("/stops/favorites");
        }
    }

    /**
     * Moves the last-shown mark to the given stop. For example, if stop 7 was last shown and is
     * not a favorite and stop 9 is picked, row 7 is deleted, and stop 9 is stamped with the
     * current time, marked, and then inserted or updated.
     */
    private void saveStop(Stop stop) {
        logger.debug("updateDb stop={}", stop);
        Stop shownStop = mStopDao.findLastShown();
        if (shownStop != null) {
            // When the picked stop is already the last shown one, ids match, so its row is left
            // alone here and only updated below.
            if (shownStop.getId() != stop.getId()) {
                shownStop.setLastShown(false);
                if (shownStop.getFavorite()) {
                    mStopDao.update(shownStop.getId(), shownStop);
                } else {
                    boolean wasDeleted = mStopDao.delete(shownStop.getId());
                    logger.trace("updateDb: deleted: {}", wasDeleted);
                    // Id 0 marks the deleted object as unsaved, matching the create branch of
                    // persistStop.
                    shownStop.setId(0);
                }
            }
        }

        // A Calendar is taken from the injected provider at each call rather than from a stored
        // instance.
        stop.setLastAccess(mCalendarProvider.get());
        stop.setLastShown(true);
        persistStop(stop);
    }

    /**
     * A new adapter is set each time instead of notifying the old one; because it reads the stops
     * field, this also shows a replaced or sorted list.
     */
    private void setupAdapter() {
        StopsAdapter dataAdapter = new StopsAdapter();
        listView.setAdapter(dataAdapter);
        listView.setOnItemClickListener(dataAdapter);
    }

    @Override
    protected void onRestoreInstanceState(Bundle state) {
        super.onRestoreInstanceState(state);
        // The keys match onSaveInstanceState. Query and selectedStop are written only when
        // present, so a missing key leaves them null, and a missing flag reads as false.
        query = state.getString("PARM_QUERY");
        selectedStop = (Stop) state.getSerializable(Stop.class.getName());
        sorted = state.getBoolean("STATE_SORTE");
    }

    @Override
    protected void onSaveInstanceState(Bundle state) {
        logger.trace("onSaveInstanceState");
        if (!StringUtils.isBlank(query)) {
            state.putString("PARM_QUERY", query);
        }

        if (selectedStop != null) {
            state.putSerializable(Stop.class.getName(), selectedStop);
        }
        state.putBoolean("STATE_SORTE", sorted);
        super.onSaveInstanceState(state);
    }

    /**
     * List rows are recycled, so both the checked state and the listener are reset for the stop
     * now at this position; otherwise a listener left from an earlier stop would change that stop.
     */
    private void bindCheckBox(Stop stop, View row) {
        CheckBox checkBox = (CheckBox) row.findViewById(R.id.cb_stops_list_item_favorite);
        checkBox.setChecked(stop.getFavorite());
        checkBox.setOnClickListener(new FavoriteClickListener(this, checkBox, stop));
    }

    /**
     * An id of 0 means not yet stored: settings are applied and the stop is inserted. An existing
     * stop has settings re-applied only when it is the selected stop on the favorites screen; without
     * a selected stop there is none.
     */
    final void persistStop(Stop stop) {
        if (stop.getId() == 0L) { // create
            ExtendedStopDao.copyToStop(mSettingsDao.loadSettings(), stop);
            mStopDao.insert(stop);
        } else {
            if (action.equals(Actions.SHOW_FAVORITES.name()) && selectedStop != null && (stop.getId() == selectedStop.getId())) {
                ExtendedStopDao.copyToStop(mSettingsDao.loadSettings(), stop);
            }
            mStopDao.update(stop.getId(), stop);
        }
    }

    /**
     * Only a ThrowableLoader can report a failure; any other loader counts as successful.
     */
    protected Throwable getLoaderException(Loader<List<Stop>> loader) {
        if (loader instanceof ThrowableLoader) {
            ThrowableLoader throwableLoader = (ThrowableLoader) loader;
            return throwableLoader.getException();
        } else {
            return null;
        }
    }

    @Override
    public Loader<List<Stop>> onCreateLoader(int id, Bundle args) {
        logger.debug("onCreateLoader");
        // The list and the retry button stay hidden and the progress bar shows until showStops
        // runs.
        progressBar.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        tryAgainButton.setVisibility(View.GONE);
        // The loader receives the current stops list and the search query along with the DAO.
        return new StopsLoader(this, stops, query, mStopDao);
    }

    /**
     * Always hides the progress bar, then has three outcomes. Non-empty data replaces stops and
     * rebuilds the adapter. Null or empty data shows the hint text. An error goes to the exception
     * handler, and the retry button appears only for a connectivity cause; the list stays hidden,
     * as onCreateLoader left it.
     */
    public void showStops(Loader<List<Stop>> loader, List<Stop> data) {
        logger.debug("onLoadFinished");
        progressBar.setVisibility(View.GONE);
        Throwable exception = getLoaderException(loader);
        if (exception == null) {
            if (data != null && !data.isEmpty()) {
                hintText.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                stops = data;
                setupAdapter();
            } else {
                hintText.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            }
        } else {
            mExceptionHandler.handleException(this, exception, logger);
            if (exception instanceof ExpectedException &&
                    ((ExpectedException) exception).getExceptionCause() == ExceptionCause.CONNECTIVITY_ISSUES) {
                tryAgainButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onLoadFinished(Loader<List<Stop>> loader, List<Stop> data) {
        showStops(loader, data);
    }

    @Override
    public void onLoaderReset(Loader<List<Stop>> loader) {
        logger.debug("onLoaderReset");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The shared menu helper handles the item first; an item it consumes never reaches the
        // switch.
        if (MenuHelper.handleMenuItem(this, item)) {
            return true;
        }
        switch (item.getItemId()) {
            case android.R.id.home:
                NavigationUtils.navigate(StopsActivity.this, MainTabActivity.class);
                return true;
            case R.id.m_stops_sort:
                // Sorts in place, only once; the list is the object the adapter reads, so a fresh
                // adapter redraws it.
                if (stops != null && !sorted) {
                    Collections.sort(stops, stopNameComparator);
                    sorted = true;
                    setupAdapter();
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getSupportMenuInflater().inflate(R.menu.stops_menu, menu);

        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        logger.trace("onPrepareOptionsMenu");
        // The sort item is made visible only for searches; otherwise it keeps the visibility set
        // in the menu resource.
        if (Intent.ACTION_SEARCH.equals(action)) {
            MenuItem item = menu.findItem(R.id.m_stops_sort);
            item.setVisible(true);
        }
        MenuItem item = menu.findItem(R.id.m_remove_ads);
        if (adsMenuVisible != null) {
        	item.setVisible(adsMenuVisible);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Receives RemoveAdsEvent through the Otto bus and removes ads from the window only when the
     * activity still has one.
     */
    @Subscribe
    public void onEvent(RemoveAdsEvent event) {
        logger.trace("onEvent : {}",event);
        Window window = getWindow();
        if (window != null) {
            adManager.removeAds(window);
        }
    }

    /**
     * The name of SHOW_FAVORITES serves as the intent action string for the favorites list.
     */
    public enum Actions {
        SHOW_FAVORITES
    }

    /**
     * Reads the outer stops field on every call, so a null list shows as empty.
     */
    public class StopsAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

        @Override
        public int getCount() {
            return stops != null ? stops.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return stops != null ? stops.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            // Positions double as ids, so an item's id changes when the list is sorted.
            return position;
        }

        @Override
        public View getView(int position, View row, ViewGroup parent) {
            // Recycled rows are reused as they are; inflating with a null parent ignores the item
            // layout's root layout params.
            if (row == null) {
                LayoutInflater layoutInflater = getLayoutInflater();
                row = layoutInflater.inflate(R.layout.stops_list_item, null);
            }
            if (stops != null) {
                Stop stop = stops.get(position);
                TextView stopName = (TextView) row.findViewById(R.id.tv_stops_list_item_name);
                stopName.setText(stop.getName());
                bindCheckBox(stop, row);
            }
            return row;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (stops != null) {
                Stop stop = stops.get(position);
                saveStop(stop);
                finish();
            }
        }
    }
}
