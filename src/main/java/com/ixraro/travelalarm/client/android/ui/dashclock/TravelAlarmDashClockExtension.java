/*
 * Publishes a DashClock entry listing the user's alarms whose connections are currently active.
 * Each update reloads all alarms and connections, caches the connections by id in a shared map,
 * and sorts the alarms by their connection's departure time with a comparator that reads that map.
 * It keeps the alarms the service reports active and builds a status line of short codes and a
 * body with one line per connection. It also adds an intent that opens the alarms tab.
 */
package com.ixraro.travelalarm.client.android.ui.dashclock;

import android.content.Intent;

import com.google.android.apps.dashclock.api.DashClockExtension;
import com.google.android.apps.dashclock.api.ExtensionData;
import com.ixraro.android.common.analytics.Tracker;
import com.ixraro.android.common.logging.AndroidLogger;
import com.ixraro.android.common.logging.AndroidLoggerFactory;
import com.ixraro.android.common.utils.DateUtil;
import com.ixraro.travelalarm.client.android.R;
import com.ixraro.travelalarm.client.android.activity.MainTabActivity;
import com.ixraro.travelalarm.client.android.activity.MainTabActivity.Tab;
import com.ixraro.travelalarm.client.android.common.PreferencesDAO;
import com.ixraro.travelalarm.client.android.common.modules.DependencyManager;
import com.ixraro.travelalarm.client.android.common.utils.ConnectionUtils;
import com.ixraro.travelalarm.client.android.common.utils.ConnectionUtils$ConnectionStatus;
import com.ixraro.travelalarm.client.android.core.data.db.ExtendedAlarmDao;
import com.ixraro.travelalarm.client.android.core.data.db.ExtendedConnectionDao;
import com.ixraro.travelalarm.client.android.core.service.TravelAlarmService;
import com.ixraro.travelalarm.common.domain.Alarm;
import com.ixraro.travelalarm.common.domain.Connection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class TravelAlarmDashClockExtension extends DashClockExtension {

    private static final AndroidLogger logger = AndroidLoggerFactory.getLogger(TravelAlarmDashClockExtension.class);

    @Inject
    ExtendedAlarmDao mAlarmDao;
    @Inject
    ExtendedConnectionDao mConnectionDao;
    @Inject
    TravelAlarmService mTravelAlarmService;
    @Inject
    PreferencesDAO mPreferencesDAO;
    @Inject
    Tracker mTracker;

    /**
     * Maps connection id to Connection. It is filled in onUpdateData and read both by the alarm
     * loop and by the comparator.
     */
    Map connectionsById;

    private Comparator alarmComparator = new AlarmComparatorDepartureTimeAsc();

    public TravelAlarmDashClockExtension() {
        // default constructor
        connectionsById = new HashMap();
    }

    @Override
    protected void onInitialize(boolean isReconnect) {
        // Injection has to happen here, before any update, because onUpdateData uses all five
        // injected fields.
        DependencyManager.getInstance().inject(this);
        // Asks DashClock to call onUpdateData again whenever the screen turns on.
        setUpdateWhenScreenOn(true);
    }

    @Override
    protected void onUpdateData(int reason) {

        List alarms = mAlarmDao.findAll();

        List<Connection> connections = mConnectionDao.findAll();
        // The map must be filled before sorting, because the comparator looks up each alarm's
        // connection in it.
        for (Connection c : connections) {
            connectionsById.put(c.getId(), c);
        }

        // sort them by date
        Collections.sort(alarms, alarmComparator);

        // find those that are in progress
        List activeAlarms = new ArrayList<Alarm>();
        for (int i = 0; i < alarms.size(); i++) {
            Alarm a = (Alarm) alarms.get(i);

            Connection conn = (Connection) connectionsById.get(a.getConnectionId());
            // Only alarms whose connection the service reports active are kept, and they keep the
            // sorted order.
            if (mTravelAlarmService.isActive(conn)) {
                activeAlarms.add(a);
            }
        }

        ExtensionData data = new ExtensionData();
        // With no active alarm the entry is hidden, but the data is still published so that any
        // earlier entry disappears.
        if (activeAlarms.isEmpty()) {
            data.visible(false);
        } else {
            data.visible(true);
            data.icon(R.drawable.ic_stat_icon);

            StringBuilder status = new StringBuilder();
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < activeAlarms.size(); i++) {
                Alarm alarm = (Alarm) activeAlarms.get(i);

                Connection connection = (Connection) connectionsById.get(alarm.getConnectionId());
                // Status codes are joined by single spaces with none trailing, so an on-time and a
                // cancelled connection give "+0 X".
                status.append(describeStatus(connection));
                if (i < activeAlarms.size() - 1) {
                    status.append(" ");
                }

                ConnectionUtils$ConnectionStatus connStatus = ConnectionUtils.getConnectionStatus(connection);
                // Each body line starts with departure info chosen by status. A cancelled
                // connection shows its scheduled time and "X", and a delayed one shows the
                // scheduled time in parentheses, the status text and the effective time. An
                // on-time connection shows "+0", and one with no information shows "?".
                switch (connStatus) {
                    case CANCELED:
                        body.append(DateUtil.formatTime(connection.getDepartureTime()));
                        body.append(" ").append("X");
                        break;
                    case DELAYED:
                        body.append("(").append(DateUtil.formatTime(connection.getDepartureTime()))
                                .append(")");
                        body.append(" ").append(connection.getStatus());
                        body.append(" ").append(DateUtil.formatTime(connection.getEffectiveDepartureTime()));
                        break;
                    case ON_TIME:
                        body.append(DateUtil.formatTime(connection.getDepartureTime()));
                        body.append(" ").append("+0");
                        break;
                    case NO_INFO:
                        body.append(DateUtil.formatTime(connection.getDepartureTime()));
                        body.append(" ").append("?");
                        break;
                    default:
                        break;
                }

                body.append(" \u2014 ");
                body.append(connection.getName());
                // Only a cancelled connection gets the localised cancellation message appended
                // after its name.
                switch (connStatus) {
                    case CANCELED:
                        body.append(" \u2014 ")
                                .append(getString(connStatus.getMessageId()));
                        break;
                }
                body.append("\n");
            }

            data.status(status.toString());
            // The same status text is used for both the compact status and the expanded title.
            data.expandedTitle(status.toString());
            data.expandedBody(body.toString());

            Intent intent = new Intent(this, MainTabActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The FRAGMENT extra names the ALARMS tab for MainTabActivity to open.
            intent.putExtra("FRAGMENT", Tab.ALARMS.name());
            data.clickIntent(intent);
        }

        // The preference flag makes the first-run event tracked only once, because it is cleared
        // right after tracking.
        if (mPreferencesDAO.getDashclockExtensionFirstRun()) {
            mTracker.trackEvent("dashclock", "firstRun", "", 0, false);
            mPreferencesDAO.setDashclockExtensionFirstRun(Boolean.valueOf(false));
        }


        publishUpdate(data);
    }

    /**
     * Maps a connection's status to the short code used in the status line. A DELAYED connection
     * uses its own status text, and any status not listed leaves null.
     */
    private String describeStatus(Connection connection) {
        ConnectionUtils$ConnectionStatus connStatus = ConnectionUtils.getConnectionStatus(connection);
        String status = null;

        switch (connStatus) {
            case ON_TIME:
                status = "+0";
                break;

            case CANCELED:
                status = "X";
                break;

            case NO_INFO:
                status = "?";
                break;

            case DELAYED:
                status = connection.getStatus();
                break;
        }
        return status;
    }


    /**
     * Compares alarms by their depature date asc
     */
    class AlarmComparatorDepartureTimeAsc implements Comparator {
        /**
         * Orders alarms by the departure times of their connections, looked up in connectionsById,
         * so every alarm's connection must be in the map when sorting.
         */
        public int compareDepartureTime(Alarm a1, Alarm a2) {


            Connection c1 = (Connection) connectionsById.get(a1.getConnectionId());
            Connection c2 = (Connection) connectionsById.get(a2.getConnectionId());

            return c1.getDepartureTime().compareTo(c2.getDepartureTime());
        }

        @Override
        public int compare(Object o1, Object o2) {
            return compareDepartureTime((Alarm) o1, (Alarm) o2);
        }
    }

}
