/*
 * Shows the results of a connection search. The request, stop and settings come from the launching
 * intent or from saved state, and a loader keyed by loaderId runs the search through the injected
 * connector. onLoadFinished sorts the returned list and switches between the list, the empty text
 * and the try-again button. Menu actions for sort order, 'now', search type and vehicle filters
 * change searchRequest or settings and then restart the same loader, so every reload goes through
 * onCreateLoader. The helper listeners in this package read the package-private fields
 * connections, settings, loaderId and mSettingsDao.
 */
package com.ixraro.travelalarm.client.android.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.google.ads.AdView;
import com.squareup.otto.Subscribe;
import com.ixraro.android.common.logging.AndroidLogger;
import com.ixraro.android.common.logging.AndroidLoggerFactory;
import com.ixraro.android.common.utils.DateUtil;
import com.ixraro.android.common.utils.StringUtils;
import com.ixraro.travelalarm.client.android.R;
import com.ixraro.travelalarm.client.android.activity.MainTabActivity;
import com.ixraro.travelalarm.client.android.common.PreferencesDAO;
import com.ixraro.travelalarm.client.android.common.exception.ExceptionCause;
import com.ixraro.travelalarm.client.android.common.exception.ExceptionHandler;
import com.ixraro.travelalarm.client.android.common.exception.ExpectedException;
import com.ixraro.travelalarm.client.android.common.utils.ConnectionUtils;
import com.ixraro.travelalarm.client.android.core.data.connectors.BahnConnector;
import com.ixraro.travelalarm.client.android.core.service.billing.AdManager;
import com.ixraro.travelalarm.client.android.core.service.billing.RemoveAdsEvent;
import com.ixraro.travelalarm.client.android.ui.adapter.ConnectionAdapter;
import com.ixraro.travelalarm.client.android.ui.dialog.MessageDialogActivity;
import com.ixraro.travelalarm.client.android.ui.dialog.TransTypeDialogFragment;
import com.ixraro.travelalarm.client.android.ui.loader.ConnectionsSearchLoader;
import com.ixraro.travelalarm.client.android.ui.loader.ThrowableLoader;
import com.ixraro.travelalarm.client.android.ui.utils.NavigationUtils;
import com.ixraro.travelalarm.common.domain.ConnTypeEnum;
import com.ixraro.travelalarm.common.domain.Connection;
import com.ixraro.travelalarm.common.domain.Settings;
import com.ixraro.travelalarm.common.domain.SettingsDAO;
import com.ixraro.travelalarm.common.domain.Stop;
import com.ixraro.travelalarm.common.resource.ConnectionSearchRequest;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

public class ConnectionSearchResultsActivity extends BaseActivity implements LoaderManager.LoaderCallbacks<List<Connection>> {

	static final AndroidLogger logger = AndroidLoggerFactory.getLogger(ConnectionSearchResultsActivity.class);

	/**
	 * The comparators keep no state, so one shared instance of each is enough; sortConnections
	 * uses them to reorder the connections list in place.
	 */
	static final Comparator<Connection> departureComparator = new DepartureTimeComparator();

	static final Comparator<Connection> effectiveDepartureComparator = new EffectiveDepartureTimeComparator();

	@InjectView(R.id.list)
	ListView listView;

	@InjectView(R.id.progress_bar)
	ProgressBar progressBar;

	@InjectView(R.id.content_empty)
	TextView contentEmptyView;

	@InjectView(R.id.content_empty_scroll)
	ScrollView contentEmptyScrollView;

	@InjectView(R.id.try_again_button)
    Button tryAgainButton;

	@InjectView(R.id.ad)
	AdView adView;

	/**
	 * Set in onStart from the ad manager and read in onPrepareOptionsMenu to decide whether the
	 * remove-ads item is shown.
	 */
	private Boolean showAds;

	@Inject
	AdManager adManager;

	private ActionBar actionBar;

	private ConnectionSearchRequest searchRequest;

	private Stop stop;

	@Inject
	SettingsDAO mSettingsDao;

	/**
	 * Starts as an empty list, so it is not null before the first load; onLoadFinished replaces it
	 * with the loader's result.
	 */
	List<Connection> connections = new ArrayList<Connection>();

	private String titlePrefix;
	private CharSequence titleSuffix;
    @Inject
	PreferencesDAO preferencesDao;

	private String connTypeDescription;

	/**
	 * The same id is used by initLoader and by every restartLoader call, including those in
	 * TryAgainClickListener and TransTypesDialogListener, so each restart replaces the previous
	 * search.
	 */
	int loaderId = 123;

	/**
	 * The vehicle-type settings passed to each new loader; TransTypesDialogListener replaces them
	 * when the saved settings differ.
	 */
	Settings settings;

	@Inject
	ExceptionHandler mExceptionHandler;
	
	@Inject
	ConnectionAdapter.Factory mConnectionAdapterFactory;
	
	@Inject
	BahnConnector mBahnConnector;
	
	@Inject
	Provider<Calendar> mCalendarProvider;

	@Override
	public void onCreate(Bundle savedInstanceState) {
	    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The content view is set before ButterKnife.inject because injection looks up the
        // layout's views and throws on any missing one.
        setContentView(R.layout.connection_search_results_list);
		super.onCreate(savedInstanceState);
		ButterKnife.inject(this);
		// Runs before initLoader because onCreateLoader hands searchRequest and settings to the
		// new loader. After the process was killed, the saved values replace the intent's here,
		// since the loader is created before onRestoreInstanceState runs.
		readExtras();
		if (savedInstanceState != null) {
			searchRequest = (ConnectionSearchRequest) savedInstanceState.getSerializable("STATE_SEARCH_REQUEST");
			stop = (Stop) savedInstanceState.getSerializable("STATE_STOP");
			settings = (Settings) savedInstanceState.getSerializable("STATE_SETTINGS");
		}
		actionBar = getSupportActionBar();
		// The listeners keep a reference to this activity and read its fields at click time, so
		// they see the connections and settings current at that moment.
		listView.setOnItemClickListener(new ConnectionItemClickListener(this));
		adView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
		tryAgainButton.setOnClickListener(new TryAgainClickListener(this));
		// Creates the loader through onCreateLoader, or after a configuration change reattaches to
		// the existing loader and delivers its result again.
		getSupportLoaderManager().initLoader(loaderId, null, this);
	}

    @SuppressLint("NewApi")
    @Override
	protected void onStart() {
		super.onStart();
		// showAds is assigned before invalidateOptionsMenu, so the rebuilt menu sees the new
		// value.
		showAds = adManager.setupAds(this);
				
		invalidateOptionsMenu();
		mTracker.trackView("/connSearchResults");
	}

	private void readExtras() {
		
		Bundle extras = getIntent().getExtras();
		
		if (extras != null) {
			// Each extra is keyed by its class name; a missing key sets that field to null.
			searchRequest = (ConnectionSearchRequest) extras.getSerializable(ConnectionSearchRequest.class.getName());
			stop = (Stop) extras.getSerializable(Stop.class.getName());
			settings = (Settings) extras.getSerializable(Settings.class.getName());
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		logger.info("onSaveInstanceState");
		// Saves the three values that the loader and the titles depend on, so a recreated activity
		// can rebuild the same search.
		outState.putSerializable("STATE_SEARCH_REQUEST", searchRequest);
		outState.putSerializable("STATE_STOP", stop);
		outState.putSerializable("STATE_SETTINGS", settings);
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		searchRequest = (ConnectionSearchRequest)savedInstanceState.getSerializable("STATE_SEARCH_REQUEST");
		stop = (Stop)savedInstanceState.getSerializable("STATE_STOP");
		settings = (Settings)savedInstanceState.getSerializable("STATE_SETTINGS");
	}

	@Override
	protected void onResume() {
		super.onResume();
		updateTitle();
		// searchRequest must not be null here; its connection type also fills the empty-content
		// message.
		connTypeDescription = ConnectionUtils.getSingularName(getResources(), searchRequest.getConnType());
		contentEmptyView.setText(getString(R.string.contentEmpty, connTypeDescription));
	}

	private void updateTitle() {
		titlePrefix = ConnectionUtils.getCapitalizedPluralName(getResources(), searchRequest.getConnType());
		titleSuffix = ConnectionUtils.getConnTypeString(getResources(), searchRequest.getConnType());
		// The title is the prefix, the suffix and the start name joined by single spaces; for
		// example, prefix P, suffix S and start X give "P S X".
		actionBar.setTitle(titlePrefix  + " " + titleSuffix + " " + searchRequest.getStart());
		StringBuffer subtitle = new StringBuffer();
		String inString = getResources().getString(R.string.in);
		// The subtitle is the departure time, then a space and the 'in' word unless that word is
		// blank, then " - " and the date. With time 10:15 and a blank 'in' word it reads "10:15 -
		// " followed by the date.
		subtitle.append(searchRequest.getDepartureTime()  + (StringUtils.isBlank(inString) ? "" : " " + inString)).append(" - ").append(searchRequest.getDepartureDate());
		actionBar.setSubtitle(subtitle.toString());
	}

	/**
	 * Update the content views depending on state of connections list
	 */
	private void updateContentViews() {
		if (connections.size() == 0) {
			contentEmptyView.setText(getString(R.string.contentEmpty, ConnectionUtils.getSingularName(getResources(), searchRequest.getConnType())));
			contentEmptyView.setVisibility(View.VISIBLE);
			contentEmptyScrollView.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		} else {
			contentEmptyView.setVisibility(View.GONE);
			contentEmptyScrollView.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			// A new adapter is built over the current connections list on every call, so row
			// positions match the indexes that ConnectionItemClickListener uses.
			ConnectionAdapter adapter = mConnectionAdapterFactory.create(this, searchRequest, connections);
			listView.setAdapter(adapter);
		}
	}

	private Throwable getLoadException(Loader<List<Connection>> loader) {
		// Only a ThrowableLoader can report a failure; the result of any other loader is treated
		// as a success.
		if (loader instanceof ThrowableLoader)
			return ((ThrowableLoader<List<Connection>>) loader).getException();

		return null;
	}

	@Override
	public Loader<List<Connection>> onCreateLoader(int id, Bundle arg1) {
		logger.debug("onCreateLoader");
		// Runs for initLoader and for every restartLoader, so each new search first shows the
		// progress bar and hides the results and the try-again button.
		progressBar.setVisibility(View.VISIBLE);
		listView.setVisibility(View.GONE);
		contentEmptyView.setVisibility(View.GONE);
		tryAgainButton.setVisibility(View.GONE);
		// The loader gets the current searchRequest and settings, which is why callers change
		// those fields before they restart it.
		return new ConnectionsSearchLoader(mBahnConnector, this, connections, searchRequest, settings);
	}

	@Override
	public void onLoadFinished(Loader<List<Connection>> loader, List<Connection> connections) {
		logger.info("onLoadFinished");
		progressBar.setVisibility(View.GONE);
		Throwable exception = getLoadException(loader);
		if (exception == null) {
			// The delivered list replaces the field, so sorting, the adapter and the item listener
			// all work on the new list.
			this.connections = connections;
			// The preference holds a SortOrder name written by onOptionsItemSelected; valueOf
			// throws IllegalArgumentException for any string that is not exactly a constant name.
			SortOrder sortOrder = SortOrder.valueOf(preferencesDao.getPreferredConnResultsOrder());
			sortConnections(sortOrder);
			updateContentViews();
			// start name consisting only of upper case characters: show a one-time hint
			if (searchRequest.getStart().matches("^([A-Z_0-9]|\\W)*$") && (preferencesDao.getHintSearchMultipleStarts())) {
				logger.info("only upper case characters in {}", searchRequest.getStart());
				MessageDialogActivity.show(this, R.string.cityName, R.string.cityNameHint);
				// The flag is cleared at once, so the hint appears at most once.
				preferencesDao.setHintSearchMultipleStarts(false);
			}
		} else {
			logger.error("exception", exception);
			mExceptionHandler.handleException(this, exception, logger);
			// Every failure goes to the exception handler. The try-again button appears only for
			// an ExpectedException caused by connectivity issues; in every other case it stays
			// hidden, because onCreateLoader hid it.
			if (exception instanceof ExpectedException && ((ExpectedException) exception).getExceptionCause() == ExceptionCause.CONNECTIVITY_ISSUES) {
                tryAgainButton.setVisibility(View.VISIBLE);
            }
		}
	}

	@Override
	public void onLoaderReset(Loader<List<Connection>> arg0) {
		logger.info("onLoaderReset");
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.connection_list, menu);
		return true;
	}
	
    @Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		MenuItem searchTypeItem = menu.findItem(R.id.menu_search_type);
		updateSearchTypeItem(searchTypeItem);
		MenuItem removeAdsMenuItem = menu.findItem(R.id.menu_remove_ads);
        // The item is only switched on here; when ads are not shown, its visibility stays as the
        // menu resource sets it.
        if (showAds) {
            removeAdsMenuItem.setVisible(showAds);
        }
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = false;
		// MenuHelper gets the first chance at every item, and the switch runs only for items it
		// does not handle.
		if (MenuHelper.handleMenuItem(this, item))
			result = true;
		else {
			switch (item.getItemId()) {
			case android.R.id.home:
				NavigationUtils.navigate(this, MainTabActivity.class);
				result = true;
				break;
			case R.id.menu_sort_dept:
				sortConnections(SortOrder.DEP_TIME);
				// The list is sorted in place and the adapter already holds that list, so
				// redrawing the rows is enough. The choice is then saved so the next load uses the
				// same order.
				listView.invalidateViews();
				preferencesDao.setPreferredConnResultsOrder(SortOrder.DEP_TIME.name());
				result = true;
				break;
			case R.id.menu_sort_effective_dept:
				sortConnections(SortOrder.EFFECTIVE_DEP_TIME);
				listView.invalidateViews();
				preferencesDao.setPreferredConnResultsOrder(SortOrder.EFFECTIVE_DEP_TIME.name());
				result = true;
				break;
			case R.id.menu_now:
				Calendar cal = mCalendarProvider.get();
				cal.add(Calendar.MINUTE, -1); // one minute into the past
                String date = DateUtil.formatShortDate(cal);
                searchRequest.setDepartureDate(date);
                String time = DateUtil.formatTime(cal);
                searchRequest.setDepartureTime(time);
                // The date and time are written into searchRequest before the restart because
                // onCreateLoader hands that object to the new search; updateTitle then shows the
                // new time.
                getSupportLoaderManager().restartLoader(loaderId, null, ConnectionSearchResultsActivity.this);
                updateTitle();
                result = true;
                break;				
			case R.id.menu_filters:
				showTransTypeDialog();
				result = true;
				break;
			case R.id.menu_search_type:
				// Swaps ARRIVAL and DEPARTURE. The item label, the reload and the title are then
				// all refreshed from the new type.
				switch (searchRequest.getConnType()) {
					case ARRIVAL: 
						searchRequest.setConnType(ConnTypeEnum.DEPARTURE);
						break;
					case DEPARTURE:
						searchRequest.setConnType(ConnTypeEnum.ARRIVAL);
						break;
				}
				updateSearchTypeItem(item);	
				getSupportLoaderManager().restartLoader(loaderId, null, ConnectionSearchResultsActivity.this);
				updateTitle();
				result = true;
				break;
			default:
				result = super.onOptionsItemSelected(item);
			}
		}
		return result;
	}

	private void sortConnections(SortOrder sortOrder) {
		// Collections.sort reorders the list in place and is stable, so connections with equal
		// times keep the order the loader gave them.
		switch (sortOrder) {
		case DEP_TIME:
			Collections.sort(connections, departureComparator);
			break;
		case EFFECTIVE_DEP_TIME:
			Collections.sort(connections, effectiveDepartureComparator);
			break;
		}
	}
	

	private void updateSearchTypeItem(MenuItem item) {
		switch (searchRequest.getConnType()) {
		case ARRIVAL: 
			// Quantity 2 picks the plural form of the label.
			item.setTitle(StringUtils.capitalize(getResources().getQuantityString(R.plurals.connType_arrival, 2)));
			break;
		case DEPARTURE:
			item.setTitle(StringUtils.capitalize(getResources().getQuantityString(R.plurals.connType_departure, 2)));
			break;
		}
	}

	private void showTransTypeDialog() {
		// The dialog's click listener reads the saved settings again and restarts the loader only
		// when they have changed.
		TransTypeDialogFragment transTypeDialog = TransTypeDialogFragment.newInstance(stop);
		transTypeDialog.setOnClickListener(new TransTypesDialogListener(this));
		transTypeDialog.show(getSupportFragmentManager(), "transTypesDialog");
	}

	@Subscribe
	public void onEvent(RemoveAdsEvent event) {
		logger.info("onEvent : {}", event);
		Window window = getWindow();
		// getWindow can return null, and in that case the event is ignored.
		if (window != null)
			adManager.removeAds(window);
	}

	public enum SortOrder {
		/**
		 * The constant names are stored in preferences and read back with valueOf, so renaming a
		 * constant makes stored values unreadable.
		 */
		DEP_TIME,
		EFFECTIVE_DEP_TIME
	}

}
