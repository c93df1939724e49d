/*
 * Robolectric tests that drive the app's screens and parsers against the timetable served by the
 * LocalTimetable rule: stop search, departure board, train run, recycled stop rows, restored
 * search, alarm refresh, connectivity error and search suggestions. Most tests start from
 * searchDepartures and read Connection items from the list adapter by position. Wherever a result
 * arrives asynchronously, waitFor holds the test until a condition is true. The expected names,
 * times and delays all come from the served data.
 */
package com.ixraro.travelalarm.client.android.ui;

import static com.ixraro.travelalarm.client.android.LocalTimetable.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.SearchManager;
import android.content.Intent;
import android.view.View;

import com.ixraro.travelalarm.client.android.LocalTimetable;
import com.ixraro.travelalarm.client.android.R;
import com.ixraro.travelalarm.common.domain.Connection;
import com.ixraro.travelalarm.common.domain.Line;
import com.ixraro.travelalarm.common.domain.Stop;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import com.ixraro.android.common.utils.DateUtil;
import com.ixraro.travelalarm.client.android.common.exception.ConnectException;
import com.ixraro.travelalarm.client.android.core.data.connectors.content.BahnContent;
import com.ixraro.travelalarm.client.android.ui.adapter.LineStopAdapter;
import com.ixraro.travelalarm.client.android.ui.loader.LineLoader;
import com.ixraro.travelalarm.client.android.ui.viewholders.LineStopViewHolder;
import com.ixraro.travelalarm.common.domain.LineStop;
import com.ixraro.travelalarm.common.domain.ConnTypeEnum;
import com.ixraro.travelalarm.common.resource.ConnectionSearchRequest;
import com.ixraro.travelalarm.common.utils.SettingsHelper;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TimetableTest {

    /**
     * JUnit makes a new test instance per test, so each test gets a fresh rule; only the refresh
     * test edits its data.
     */
    @Rule
    public LocalTimetable server = new LocalTimetable();

    @Test
    public void stopSearchListsTheMatchingStopsOfTheServer() throws Exception {
        Intent search = new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "ulm");
        final StopsActivity activity = Robolectric.buildActivity(StopsActivity.class, search).setup().get();
        // A non-null adapter is taken as the sign that the stop search has come back.
        waitFor(() -> activity.listView.getAdapter() != null);
        assertEquals(2, activity.listView.getAdapter().getCount());
        assertEquals("Ulm Hbf", ((Stop) activity.listView.getAdapter().getItem(0)).getName());
    }

    /**
     * All board tests use this same 07:00 search, which is why ICE 597 can be taken as item 0 and
     * RE 19211 as item 1.
     */
    static ConnectionSearchResultsActivity searchDepartures() throws Exception {
        return Trips.searchDepartures(Calendar.getInstance(), "07:00");
    }

    @Test
    public void departureSearchListsTheTrainsAfterTheChosenTimeWithTheirDelays() throws Exception {
        ConnectionSearchResultsActivity activity = searchDepartures();
        // Idling the main looper runs pending layout, so the list is measured before its height is
        // read.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue("the list is laid out beside the ad", activity.listView.getHeight() > 0);
        Connection first = (Connection) activity.listView.getAdapter().getItem(0);
        Connection second = (Connection) activity.listView.getAdapter().getItem(1);
        assertEquals("ICE 597", first.getName());
        assertEquals("Stuttgart Hbf", first.getDestination());
        assertEquals("07:48", DateUtil.formatTime(first.getDepartureTime()));
        assertEquals("RE 19211", second.getName());
        assertEquals("+5", second.getStatus());
        // The effective time is compared, so 08:10 already includes the +5 delay.
        assertEquals("08:10", DateUtil.formatTime(second.getEffectiveDepartureTime()));
        assertEquals("Ersatzverkehr ab Aalen", second.getMessage());
    }

    @Test
    public void aTrainsStopsComeBackInOrder() throws Exception {
        ConnectionSearchResultsActivity activity = searchDepartures();
        Connection re = (Connection) activity.listView.getAdapter().getItem(1);
        // Calling loadInBackground directly runs the train-run request on the test thread with the
        // activity's connector, with no LoaderManager and no waiting.
        Line line = new LineLoader(activity.mBahnConnector, activity, null, re).loadInBackground();
        List<String> names = new ArrayList<String>();
        for (com.ixraro.travelalarm.common.domain.LineStop stop : line.getStops()) {
            names.add(stop.getName());
        }
        assertEquals(java.util.Arrays.asList("Ulm Hbf", "Ulm Ost", "Aalen Hbf"), names);
        // The stop's arrival status is the bare 5, while the connection status carries a sign
        // ('+5').
        assertEquals("5", line.getStops().get(1).getArrivalStatus());
    }

    static Calendar at(String time) throws Exception {
        Calendar cal = Calendar.getInstance();
        DateUtil.parseTime(time, cal);
        return cal;
    }

    static LineStop stop(String name, String arrival, String arrivalStatus, String departure, String departureStatus, String message) throws Exception {
        LineStop stop = new LineStop();
        stop.setName(name);
        // A null time text leaves that time null, as for a first stop without an arrival.
        stop.setArrivalTime(arrival == null ? null : at(arrival));
        stop.setArrivalStatus(arrivalStatus);
        stop.setDepartureTime(departure == null ? null : at(departure));
        stop.setDepartureStatus(departureStatus);
        stop.setMessage(message);
        return stop;
    }

    @Test
    public void aRecycledStopRowShowsOnlyItsOwnTimesDelaysAndMessage() throws Exception {
        ConnectionSearchResultsActivity activity = searchDepartures();
        Connection re = (Connection) activity.listView.getAdapter().getItem(1);
        // Row 0 has only a delayed departure, row 1 no times but a message, and row 2 an arrival
        // delay, a cancelled departure and its own message, so anything a reused view keeps from
        // row 0 or 2 shows in row 1.
        LineStopAdapter adapter = new LineStopAdapter(java.util.Arrays.asList(stop("Ulm Hbf", null, null, "08:05", "5", null),
                stop("Ulm Ost", null, null, null, null, "Halt entfällt"), stop("Aalen Hbf", "09:20", "7", null, "cancel", "Ersatzverkehr")), activity, re);
        View first = adapter.getView(0, null, activity.listView);
        View last = adapter.getView(2, null, activity.listView);
        // Passing row 0's view as convertView makes the adapter reuse it and its holder for row 1;
        // row 2's view follows.
        LineStopViewHolder fromFirst = (LineStopViewHolder) adapter.getView(1, first, activity.listView).getTag();
        assertEquals(View.VISIBLE, fromFirst.getArrivalTime().getVisibility());
        assertTrue(fromFirst.getDepartureDelay().getVisibility() != View.VISIBLE);
        LineStopViewHolder fromLast = (LineStopViewHolder) adapter.getView(1, last, activity.listView).getTag();
        assertEquals(View.VISIBLE, fromLast.getDepartureTime().getVisibility());
        assertTrue(fromLast.getArrivalDelay().getVisibility() != View.VISIBLE);
        // Row 1's message appears in the status field with the message view gone, so row 2's
        // message is not left behind.
        assertEquals("Halt entfällt", fromLast.getStatus().getText().toString());
        assertEquals(View.GONE, fromLast.getMessage().getVisibility());
    }

    @Test
    public void aSearchRestoredAfterTheAppWasKilledRunsWithTheTypeChosenInTheMenu() throws Exception {
        ConnectionSearchResultsActivity killed = searchDepartures();
        org.robolectric.Shadows.shadowOf(killed).clickMenuItem(R.id.menu_search_type);
        android.os.Bundle state = new android.os.Bundle();
        killed.onSaveInstanceState(state);
        // setup(state) gives the saved bundle to a new activity as after the process was killed;
        // the intent still asks for DEPARTURE, so ARRIVAL can only come from the saved state.
        final ConnectionSearchResultsActivity restored = Robolectric.buildActivity(ConnectionSearchResultsActivity.class,
                Trips.departures(Calendar.getInstance(), "07:00")).setup(state).get();
        waitFor(() -> restored.listView.getAdapter() != null);
        assertEquals(ConnTypeEnum.ARRIVAL.name(), ((Connection) restored.listView.getAdapter().getItem(0)).getConnType());
    }

    @Test
    public void requestsKeepTheirValuesAndAnswersGiveEachEntryOnce() throws Exception {
        ConnectionSearchResultsActivity activity = searchDepartures();
        BahnContent content = ReflectionHelpers.getField(activity.mBahnConnector, "content");
        Connection re = (Connection) activity.listView.getAdapter().getItem(1);
        // An id holding '@', '=' and '&' tests the encoding: unencoded, the split on '&' below
        // would cut it and the decoded value would differ.
        re.setDirectionId("A=1@O=Aalen Hbf&L=8000002@");
        String dirInput = null;
        for (String param : content.buildConnectionParams(re).split("&")) {
            if (param.startsWith("dirInput=")) {
                dirInput = URLDecoder.decode(param.substring("dirInput=".length()), "UTF-8");
            }
        }
        assertEquals(re.getDirectionId(), dirInput);

        ConnectionSearchRequest request = (ConnectionSearchRequest) Trips.departures(Calendar.getInstance(), "07:00")
                .getSerializableExtra(ConnectionSearchRequest.class.getName());
        // This Journey has no prod attribute, so no train name or type, yet it must still parse
        // into a Connection.
        List<?> noType = content.parseConnections("<Journey fpTime=\"07:48\" fpDate=\"15.12.26\" targetLoc=\"Stuttgart Hbf\" dirnr=\"8000096\""
                + " platform=\"3\" delay=\"0\" depStation=\"Ulm Hbf\"></Journey>", request, true, activity);
        assertEquals("Stuttgart Hbf", ((Connection) noType.get(0)).getDestination());

        List<?> stops = content.parseStops(("<ResC><MLcRes flag=\"FINAL\"><MLc t=\"ST\" n=\"Ulm Hbf\" i=\"A=1@O=Ulm Hbf@L=8000170@\" x=\"1\" y=\"2\"/></MLcRes>"
                + "<MLcRes flag=\"PARTIAL\"><MLc t=\"ST\" n=\"Ulm Ost\" i=\"A=1@O=Ulm Ost@L=8005999@\" x=\"1\" y=\"2\"/></MLcRes></ResC>").getBytes(), request);
        // The FINAL and PARTIAL blocks name two stations, but only one stop is expected.
        assertEquals(1, stops.size());
    }

    @Test
    public void refreshPicksUpADelayChangedInTheServersFile() throws Exception {
        Connection re = (Connection) searchDepartures().listView.getAdapter().getItem(1);
        // The replaced text is the name, product and delay fields of a train line as
        // TimetableServer.load reads them, so RE 19211's delay goes from 5 to 12.
        server.edit("RE 19211|RE|5|", "RE 19211|RE|12|");
        Intent intent = new Intent(ConnectionDetailsFragment$Action.CREATE_ALARM.name()).putExtra(Connection.class.getName(), re);
        ConnectionDetailsActivity activity = Robolectric.buildActivity(ConnectionDetailsActivity.class, intent).setup().get();
        final ConnectionDetailsFragment fragment = (ConnectionDetailsFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // Restarting loader 1 with the fragment as callbacks makes the screen load the connection
        // again from the edited data.
        activity.getSupportLoaderManager().restartLoader(1, null, fragment);
        waitFor(() -> "+12".equals(fragment.connection.getStatus()));
        assertEquals("+12", fragment.connStatusText.getText().toString().trim());
    }

    @Test
    public void anUnreachableServerEndsInTheConnectivityError() throws Exception {
        // With port 1 as http.proxyPort the app's requests cannot connect, since they reach the
        // timetable through that proxy setting.
        System.setProperty("http.proxyPort", "1");
        Intent search = new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "ulm");
        final StopsActivity activity = Robolectric.buildActivity(StopsActivity.class, search).setup().get();
        waitFor(() -> activity.tryAgainButton.getVisibility() == View.VISIBLE);
        assertTrue(activity.listView.getVisibility() != View.VISIBLE);
    }

    @Test
    public void theStopButtonsSuggestionsComeFromTheServer() {
        String authority = com.ixraro.travelalarm.client.android.core.data.provider.SearchProvider.class.getName();
        android.database.Cursor cursor = org.robolectric.RuntimeEnvironment.getApplication().getContentResolver().query(
                android.net.Uri.parse("content://" + authority + "/" + SearchManager.SUGGEST_URI_PATH_QUERY + "/Ulm"), null, null, null, null);
        assertEquals(2, cursor.getCount());
        cursor.moveToFirst();
        assertEquals("Ulm Hbf", cursor.getString(cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_1)));
    }
}
