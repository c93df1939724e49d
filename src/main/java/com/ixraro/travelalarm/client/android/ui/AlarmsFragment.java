/*
 * Lists the stored alarms with their connections, and lets the user open, delete, sort and
 * bulk-remove them, switch all alarms on or off, and watch refresh progress. ButterKnife binds the
 * views in onCreateView. Each onResume reloads alarms from the DAOs into the alarms list and the
 * two connection-keyed maps, sorts them and pushes them into the list adapter. The alarms list,
 * connectionsById and highlightedAlarm are shared with this package's listeners, runnables,
 * dialogs, comparator and switch task, which read or write them directly. Refresh runs in
 * TravelAlarmBackgroundService, and the @Subscribe handlers turn its events into progress-bar,
 * loading-indicator and per-row progress updates.
 */
package com.ixraro.travelalarm.client.android.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.squareup.otto.Subscribe;
import com.ixraro.android.common.logging.AndroidLoggerFactory;
import com.ixraro.android.common.logging.Logger;
import com.ixraro.travelalarm.client.android.R;
import com.ixraro.travelalarm.client.android.TravelAlarmApp;
import com.ixraro.travelalarm.client.android.activity.MainTabActivity;
import com.ixraro.travelalarm.client.android.activity.MainTabActivity;
import com.ixraro.travelalarm.client.android.common.AlarmsSwitchProgressEvent;
import com.ixraro.travelalarm.client.android.common.PreferencesDAO;
import com.ixraro.travelalarm.client.android.common.exception.ExceptionHandler;
import com.ixraro.travelalarm.client.android.core.data.db.ExtendedAlarmDao;
import com.ixraro.travelalarm.client.android.core.data.db.ExtendedConnectionDao;
import com.ixraro.travelalarm.client.android.core.service.RefreshEvent;
import com.ixraro.travelalarm.client.android.core.service.RefreshEvent$State;
import com.ixraro.travelalarm.client.android.core.service.TravelAlarmBackgroundService;
import com.ixraro.travelalarm.client.android.core.service.TravelAlarmBackgroundService;
import com.ixraro.travelalarm.client.android.core.service.TravelAlarmBackgroundService;
import com.ixraro.travelalarm.client.android.core.service.TravelAlarmService;
import com.ixraro.travelalarm.client.android.core.service.billing.AdManager;
import com.ixraro.travelalarm.client.android.core.service.billing.RemoveAdsEvent;
import com.ixraro.travelalarm.client.android.ui.adapter.AlarmsAdapter;
import com.ixraro.travelalarm.client.android.ui.adapter.AlarmsAdapter;
import com.ixraro.travelalarm.client.android.ui.anim.AnimationUtils;
import com.ixraro.travelalarm.client.android.ui.utils.UiUtils;
import com.ixraro.travelalarm.common.domain.Alarm;
import com.ixraro.travelalarm.common.domain.Connection;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;
import javax.inject.Provider;

import org.jraf.android.backport.switchwidget.ToggleSwitch;

@SuppressLint({ "ValidFragment", "NewApi" })
public class AlarmsFragment extends BaseListFragment {

    static final Logger log = AndroidLoggerFactory.getLogger(AlarmsFragment.class);

    // Creation-order comparator ordered by alarm start; it has no fields, so one static instance
    // serves every fragment.
    static final Comparator alarmComparator = new AlarmsFragmentComparator();

    @Inject
    Context context;

    @Inject
    ExtendedAlarmDao alarmDao;
    @Inject
    ExtendedConnectionDao connectionDao;

    // The injection adapter binds this raw field to the Provider<java.util.Calendar> key.
    @Inject
    Provider mCalendarProvider;

    @Inject
    AdManager adManager;

    @Inject
    ExceptionHandler mExceptionHandler;

    // Alarms in display order, null until the first loadAlarms and replaced on every reload.
    // Helpers index into it by row position, so it must match the adapter's order.
    List alarms;
    // Connection for each connection id, read by the adapter, the departure comparator and
    // showAlarmDetails. Reloads and ALARM_FINISHED events overwrite entries, and deleteAlarm
    // removes them.
    Map connectionsById = new HashMap();

    @Inject
    AlarmsAdapter.Factory alarmsAdapterFactory;

    @Inject
    TravelAlarmService travelAlarmService;

    ProgressBar progressBar;

    @Inject
    PreferencesDAO preferencesDao;

    View emptyView;

    Button searchNowButton;

    // Only set once onCreateOptionsMenu has run, so code that uses it checks for null.
    ToggleSwitch alarmsSwitch;
    // Loaded from preferences in onCreate and overwritten with the service's result each time the
    // switch task runs.
    boolean alarmsEnabled;

    private MenuItem refreshItem;
    private MenuItem filterItem;
    private MenuItem sortItem;
    private MenuItem switchItem;

    // Alarm to animate and scroll to on the next updateListView that finds an adapter;
    // ScrollToAlarmRunnable clears it after scrolling.
    Alarm highlightedAlarm;

    private ImageView backgroundView;

    // Keyed by connection id, like connectionsById.
    private ConcurrentHashMap alarmsByConnectionId = new ConcurrentHashMap();

    // The default order is departure time, which reads connectionsById, so that map must be
    // filled before any sort.
    private Comparator sortComparator = new AlarmsFragment$AlarmComparatorDepartureTimeAsc(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the saved on/off state before any menu exists, so updateAlarmsSwitch can apply it
        // once the switch view is created.
        loadPreferences();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.alarms, null);
        // Binds emptyView, searchNowButton and progressBar; this must happen before initViews,
        // which uses two of them.
        ButterKnife.inject(this,view);
        setHasOptionsMenu(true);

        initViews();
        return view;
    }

    private void initViews() {
        // Used as the target of the loading indicator shown during refresh.
        backgroundView = UiUtils.inflateImageView(getActivity());
        searchNowButton.setOnClickListener(new SearchTabClickListener(this));
        progressBar.bringToFront();
    }



    private void loadPreferences() {
        alarmsEnabled = preferencesDao.getAlarmsOnOffSwitch();
    }


    @Override
    public void onStart() {
        log.debug("onStart");
        super.onStart();
        // Triggers onPrepareOptionsMenu, which syncs menu visibility and the switch with the
        // current alarms and state.
        getSherlockActivity().invalidateOptionsMenu();
    }

    @Override
    public void onDestroy() {
        adManager.destroyAd(getView());
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser) {
            mTracker.trackView("/alarms");
        } else {
            // Stops the loading indicator when the user leaves this page, so it does not keep
            // running out of sight.
            AnimationUtils.hideLoadingIndicator(backgroundView, refreshItem);
        }
    }



    void openTab(MainTabActivity.Tab tab) {
        Intent intent = new Intent(getActivity().getApplicationContext(), MainTabActivity.class);
        // CLEAR_TOP brings an existing MainTabActivity forward and closes activities above it; the
        // tab to show goes in the FRAGMENT extra as its enum name.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("FRAGMENT", tab.name());
        startActivity(intent);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        getListView().setOnItemClickListener(new AlarmItemClickListener(this));
        // Long-pressing a row opens the context menu built in onCreateContextMenu.
        registerForContextMenu(getListView());
    }

    final void showAlarmDetails(Alarm alarm) {

        // Null when the alarm's connection was never loaded; it is passed on as is.
        Connection conn = (Connection) connectionsById.get(alarm.getConnectionId());

        log.debug("view alarm, conn : {}", conn);

        Intent intent = new Intent(getActivity(), ConnectionDetailsActivity.class);
        intent.putExtra(Connection.class.getName(), conn);
        intent.putExtra(Alarm.class.getName(), alarm);
        intent.setAction(ConnectionDetailsFragment$Action.SHOW_ALARM.toString());
        startActivity(intent);
    }

    @SuppressLint("NewApi")
    final void deleteAlarm(Alarm alarm) {
        log.debug("onItemClick: deleting alarm ({}) : {}", alarm.getId(),
                alarm.toString());
        travelAlarmService.deleteAlarm(alarm);
        connectionsById.remove(alarm.getConnectionId());
        alarmsByConnectionId.remove(alarm.getConnectionId());
        updateMenuItems();
        getSherlockActivity().invalidateOptionsMenu();
    }

    // Replaces the list and fills both maps before sorting, because the departure sort reads
    // connectionsById. An alarm without a connection is sorted last.
    private void loadAlarms() {
        alarms = alarmDao.findAll();
        for (Iterator iterator = alarms.iterator(); iterator.hasNext();) {
            Alarm alarm = (Alarm) iterator.next();
            Long connectionId = alarm.getConnectionId();
            // The id is unboxed, so an alarm with a null connection id throws NullPointerException
            // here.
            Connection conn = connectionDao.findById(connectionId.longValue());
            // Stores whatever findById returns; a null result is treated as a missing connection
            // by the departure comparator.
            connectionsById.put(connectionId, conn);
            alarmsByConnectionId.put(connectionId, alarm);
        }
        sortAlarms();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so changes made on other screens show up here.
        reloadAlarms();
    }

    private void updateAlarmsSwitch() {
        log.debug("updateAlarmsSwitch");
        if (alarmsSwitch != null) {
            // setChecked runs before the listener is attached, so on the first call restoring the
            // saved state does not start a toggle.
            alarmsSwitch.setChecked(alarmsEnabled);
            alarmsSwitch.setOnCheckedChangeListener(new AlarmsSwitchCheckedListener(this));
        }
    }

    // Reloads the alarms from the database and refreshes the list.
    final void reloadAlarms() {
        loadAlarms();
        updateListView();
    }

    // An empty list shows emptyView, hides the list and hides the menu items. The first call
    // creates the adapter with the shared list and map. Later calls pass in the new list and map,
    // animate and scroll to any highlighted alarm, and then notify the adapter.
    private void updateListView() {
        if (alarms.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            getListView().setVisibility(View.GONE);
            updateMenuItems();
        } else {
            emptyView.setVisibility(View.GONE);
            getListView().setVisibility(View.VISIBLE);
        }

        AlarmsAdapter listAdapter = ((AlarmsAdapter) getListAdapter());
        if (listAdapter == null) {
            setListAdapter(alarmsAdapterFactory.create(getActivity(), alarms,
                    connectionsById));
        } else {
            listAdapter.setAlarms(alarms);
            listAdapter.setConnections(connectionsById);
            if(highlightedAlarm != null) {
                listAdapter.setAnimatingAlarm(highlightedAlarm);
                scrollToAlarm(highlightedAlarm);
            }
            listAdapter.notifyDataSetChanged();
        }
    }

    private void scrollToAlarm(Alarm alarm) {
        getListView().clearFocus();
        // Posting defers the scroll until after layout, when the runnable can read the list height
        // and its first child.
        getListView().post(new ScrollToAlarmRunnable(this));

    }


    @Override
    public void onCreateContextMenu(ContextMenu contextMenu, View view,
                                    ContextMenu.ContextMenuInfo contextMenuInfo) {
        try {
            // The cast only checks the menu info type; if it fails, no menu is built.
            AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) contextMenuInfo;

        } catch (ClassCastException e) {
            log.error("bad menuInfo", e);
            return;
        }

        contextMenu.setHeaderTitle(getString(R.string.alarm_context_menu_title));
        // The item id is the DELETE_ALARM ordinal, which onContextItemSelected matches.
        contextMenu.add(Menu.NONE, AlarmsFragment$CtxMenuItem.DELETE_ALARM.ordinal(),
                Menu.NONE, getString(R.string.alarm_context_menu_delete));
    }

    @Override
    public boolean onContextItemSelected(android.view.MenuItem item) {

        final AdapterView.AdapterContextMenuInfo info;
        try {
            info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        } catch (ClassCastException e) {
            log.error("bad menuInfo", e);
            return false;
        }

        boolean result = false;
        if (item.getItemId() == AlarmsFragment$CtxMenuItem.DELETE_ALARM.ordinal()) {
            // Uses info.id as the index into alarms, so this relies on the adapter's item id being
            // the row position.
            final Alarm alarm = (Alarm) alarms.get((int) info.id);
            DeleteAlarmDialog deleteAlarmDialog = new DeleteAlarmDialog(this,
                    R.string.delete_alarm_confirm_title, R.string.delete_alarm_confirm_message,
                    R.string.delete, android.R.string.cancel,
                    alarm);
            // Nothing is deleted here; DeleteAlarmDialog deletes and reloads only on confirmation.
            deleteAlarmDialog.show(getFragmentManager(), "deleteAlarm");
            result = true;
        }
        return result;
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        log.debug("onCreateOptionsMenu");
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.alarms_menu, menu);
        refreshItem = menu.findItem(R.id.refresh);
        filterItem = menu.findItem(R.id.filter);
        sortItem = menu.findItem(R.id.sort);
        switchItem = menu.findItem(R.id.alarmSwitch);
        // The switch lives inside the action view of the alarmSwitch item, not in the fragment
        // layout.
        alarmsSwitch = (ToggleSwitch) switchItem.getActionView().findViewById(R.id.btn_toggle);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        log.debug("onPrepareOptionsMenu");
        super.onPrepareOptionsMenu(menu);
        updateMenuItems();
        updateAlarmsSwitch();
    }

    private void updateMenuItems() {

        boolean alarmsExists = alarms != null && alarms.size()>0;

        // All four items are assigned together in onCreateOptionsMenu, so checking refreshItem
        // covers the others.
        if (refreshItem != null) {
            refreshItem.setVisible(alarmsExists);
            filterItem.setVisible(alarmsExists);
            sortItem.setVisible(alarmsExists);
            switchItem.setVisible(alarmsExists);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The shared menu handler gets the first chance; any item it consumes never reaches the
        // switch below.
        if (MenuHelper.handleMenuItem(getActivity(), item)) {
            return true;
        }
        boolean result = false;
        switch (item.getItemId()) {
            case R.id.refresh: {
                // Reloads and re-sorts the maps and list before the service refresh, whose
                // progress comes back as RefreshEvent; the list view itself is only updated when
                // the refresh resets.
                loadAlarms();
                Intent intent = new Intent(context, TravelAlarmBackgroundService.class);
                intent.setAction(TravelAlarmBackgroundService.Action.ALARMS_REFRESH.name());
                intent.putExtra(TravelAlarmBackgroundService.Param.CALLER.name(), TravelAlarmApp.Caller.ALARMS_SCREEN.name());
                context.startService(intent);
                result = true;
            }
            break;
            case R.id.filter_all: {
                RemoveAllAlarmsDialog removeAllAlarmsDialog = new RemoveAllAlarmsDialog(this,
                        R.string.remove_alarms_title, R.string.remove_alarms_message,
                        R.string.remove_alarms_confirm, android.R.string.cancel);
                removeAllAlarmsDialog.show(getFragmentManager(), "removeAll");
                result = true;
            }
            break;
            case R.id.filter_completed: {
                RemoveElapsedAlarmsDialog removeElapsedAlarmsDialog = new RemoveElapsedAlarmsDialog(this,
                        R.string.remove_alarms_title, R.string.remove_alarms_message,
                        R.string.remove_alarms_confirm, android.R.string.cancel);
                removeElapsedAlarmsDialog.show(getFragmentManager(), "removeElapsed");
                result = true;
            }
            break;
            case R.id.sort_creation: {
                // Creation order: the list is sorted in place and the visible rows are redrawn,
                // without handing the adapter a new list.
                setComparator(alarmComparator);
                result = true;
            }
            break;
            case R.id.sort_departure: {
                setComparator(new AlarmsFragment$AlarmComparatorDepartureTimeAsc(this));
                result = true;
            }
            break;
        }

        return result;
    }

    final void deleteElapsedAlarms() {
        for (Iterator iterator = alarms.iterator(); iterator.hasNext();) {
            final Alarm alarm = (Alarm) iterator.next();
            Connection conn = (Connection) connectionsById.get(alarm.getConnectionId());
            // Deletes each alarm whose connection the DAO reports as departed, then reloads once
            // after the loop.
            if (connectionDao.isDeparturePassed(conn, -1)) {
                deleteAlarm(alarm);
            }
        }
        reloadAlarms();
    }

    final void deleteAllAlarms() {
        for (Iterator iterator = alarms.iterator(); iterator.hasNext();) {
            final Alarm alarm = (Alarm) iterator.next();
            // Each deleteAlarm refreshes the menu items, so deleting n alarms refreshes the menu n
            // times before the single reload.
            deleteAlarm(alarm);
        }
        reloadAlarms();
    }

    private void setComparator(Comparator comparator) {
        sortComparator = comparator;
        sortAlarms();
        getListView().invalidateViews();
    }

    private void sortAlarms() {
        Collections.sort(alarms, sortComparator);
    }

    @Override
    public void onStop() {
        super.onStop();
        log.debug("onStop");
        // Hides the progress bar and indicator and clears row progress, so no refresh state
        // lingers after the fragment stops.
        resetRefreshState();
    }

    // Scroll to newly added alarm
    public void setHighlightedAlarm(Alarm highlightedAlarm) {
        this.highlightedAlarm = highlightedAlarm;
    }


    @Subscribe
    public void onEvent(RemoveAdsEvent event) {
        log.debug("onEvent : {}", event);
        Window window = getActivity().getWindow();
        // removeAds is skipped when the activity has no window.
        if (window != null) {
            adManager.removeAds(window);
        }
    }

    @Subscribe
    public void onEvent(AlarmsSwitchProgressEvent event) {
        log.debug("onEvent : {}", event);
        // The switch task's progress bar gets its range in onPreExecute; this only moves its
        // position.
        progressBar.setProgress(event.getProgressValue());
    }

    @Subscribe
    public void onEvent(final RefreshEvent event) {
        log.debug("onEvent : {}", event);
        final RefreshEvent$State state = event.getState();
        final AlarmsAdapter listAdapter = (AlarmsAdapter) getListAdapter();


        switch (state) {
            case REFRESHING_ALARMS_STARTED: {
                AnimationUtils.showLoadingIndicator(context, backgroundView, refreshItem);
                // The range comes from the event and ALARM_FINISHED advances it: with a max of 4
                // and three finished alarms, the bar shows 3 of 4.
                progressBar.setMax(event.getProgressCounterMax());
                progressBar.setProgress(0);
                progressBar.setVisibility(View.VISIBLE);
            } break;
            case ALARM_STARTED:
                listAdapter.setProgressVisible(event.getAlarm().getId(), true);
                // runOnUiThread makes the adapter notification run on the UI thread, and runs it
                // at once when already there.
                getActivity().runOnUiThread(new AlarmStartedRunnable(this, listAdapter));
                break;
            case ALARM_FINISHED:
                progressBar.setProgress(event.getProgressCounter());
                if (event.getConnection() != null) {
                    log.debug("connection not null");
                    // The row and any later departure sort now see the refreshed connection, but
                    // the list is not re-sorted until the next load.
                    connectionsById.put(event.getConnection().getId(), event.getConnection());
                }
                listAdapter.clearProgressVisible(event.getAlarm().getId());
                getActivity().runOnUiThread(new AlarmFinishedRunnable(this, listAdapter));
                break;
            case REFRESHING_ALARMS_FINISHED:
                // Refresh is over: clear all progress and rebuild the list from the current data.
                resetRefreshState();
                break;
        }
    }

    private void resetRefreshState() {
        // progressBar is null until onCreateView binds it.
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }

        AnimationUtils.hideLoadingIndicator(backgroundView, refreshItem);
        AlarmsAdapter listAdapter = (AlarmsAdapter) getListAdapter();
        // The adapter does not exist until the first updateListView, so the rebuild is skipped
        // before then.
        if (listAdapter != null) {
            listAdapter.clearAllProgressVisible();
            updateListView();
        }
    }


}
