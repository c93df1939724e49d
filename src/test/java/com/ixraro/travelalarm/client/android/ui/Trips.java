/*
 * Builds the path a UI test takes from a Ulm Hbf departure search to a connection screen and its
 * alarm. A search intent carries the request, the start stop and default settings; launching it
 * waits for the results list, whose first item can open the connection screen, whose create menu
 * item sets the alarm. Each step builds a new activity through Robolectric, so only the Connection
 * object passes from the results to the details screen.
 */
package com.ixraro.travelalarm.client.android.ui;

import static com.ixraro.travelalarm.client.android.LocalTimetable.waitFor;

import android.content.Intent;

import com.ixraro.android.common.utils.DateUtil;
import com.ixraro.travelalarm.common.domain.ConnTypeEnum;
import com.ixraro.travelalarm.common.domain.Connection;
import com.ixraro.travelalarm.common.domain.Settings;
import com.ixraro.travelalarm.common.domain.Stop;
import com.ixraro.travelalarm.common.resource.ConnectionSearchRequest;
import com.ixraro.travelalarm.common.utils.SettingsHelper;

import org.robolectric.Robolectric;

import java.util.Calendar;

/**
 * The steps a user takes to a connection and its alarm, through the app's own screens.
 */
public class Trips {

    /** The intent with which the search tab opens the departures of Ulm Hbf from the given date and time. */
    public static Intent departures(Calendar date, String time) {
        ConnectionSearchRequest request = new ConnectionSearchRequest();
        // Date and time go in as text, the time exactly as given, such as '07:00'.
        request.setDepartureDate(DateUtil.formatShortDate(date));
        request.setDepartureTime(time);
        request.setStart("Ulm Hbf");
        request.setStartKey("A=1@O=Ulm Hbf@L=8000170@");
        request.setConnType(ConnTypeEnum.DEPARTURE);
        Stop stop = new Stop();
        stop.setName("Ulm Hbf");
        // The stop reuses the request's start key, so both extras name one station.
        stop.setKey(request.getStartKey());
        return new Intent().putExtra(ConnectionSearchRequest.class.getName(), request)
                .putExtra(Stop.class.getName(), stop).putExtra(Settings.class.getName(), SettingsHelper.createDefault());
    }

    /** The departures of Ulm Hbf from the given date and time, as the search tab opens them. */
    public static ConnectionSearchResultsActivity searchDepartures(Calendar date, String time) throws Exception {
        final ConnectionSearchResultsActivity activity = Robolectric.buildActivity(ConnectionSearchResultsActivity.class, departures(date, time)).setup().get();
        waitFor(() -> activity.listView.getAdapter() != null);
        return activity;
    }

    /** The first departure of Ulm Hbf from now on. */
    public static Connection nextDeparture() throws Exception {
        // Date and time are both now, with the time formatted as HH:mm, so item 0 is the earliest
        // departure from the current minute on.
        return (Connection) searchDepartures(Calendar.getInstance(), DateUtil.formatTime(Calendar.getInstance())).listView.getAdapter().getItem(0);
    }

    /** Opens the connection screen for a new alarm. */
    public static ConnectionDetailsFragment openConnection(Connection connection) {
        Intent intent = new Intent(ConnectionDetailsFragment$Action.CREATE_ALARM.name()).putExtra(Connection.class.getName(), connection);
        ConnectionDetailsActivity activity = Robolectric.buildActivity(ConnectionDetailsActivity.class, intent).setup().get();
        // The fragment is taken as the first one the manager holds right after setup.
        return (ConnectionDetailsFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    /** Creates an alarm on the next departure with the create menu item of the connection screen. */
    public static ConnectionDetailsFragment createAlarmOnNextDeparture() throws Exception {
        ConnectionDetailsFragment fragment = openConnection(nextDeparture());
        // The click is sent through Robolectric's shadow of the fragment's activity, which selects
        // the menu item.
        org.robolectric.Shadows.shadowOf(fragment.getActivity()).clickMenuItem(com.ixraro.travelalarm.client.android.R.id.create_alarm_item);
        return fragment;
    }
}
