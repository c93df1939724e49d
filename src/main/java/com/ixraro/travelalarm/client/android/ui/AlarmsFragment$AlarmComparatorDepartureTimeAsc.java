/*
 * Sorts alarms by the departure time of their connections, which are looked up in the fragment's
 * connectionsById at comparison time, so the order follows that map as it gets refreshed.
 */
package com.ixraro.travelalarm.client.android.ui;

import com.ixraro.travelalarm.common.domain.Alarm;
import com.ixraro.travelalarm.common.domain.Connection;

import java.util.Comparator;

class AlarmsFragment$AlarmComparatorDepartureTimeAsc implements Comparator {

    final AlarmsFragment fragment;

    AlarmsFragment$AlarmComparatorDepartureTimeAsc(AlarmsFragment frag) {
        fragment = frag;
    }

    public int compare(Object alarm1, Object alarm2) {
        // Raw Comparator entry point; any argument that is not an Alarm fails with
        // ClassCastException.
        return compareByDeparture((Alarm) (alarm1), (Alarm) alarm2);
    }

    /**
     * Orders alarms by effective departure time, ascending. It reads the fragment's live map; an
     * alarm without a loaded connection goes last.
     */
    public int compareByDeparture(Alarm a1, Alarm a2) {
        Connection conn1 = (Connection) (fragment.connectionsById.get(a1.getConnectionId()));
        Connection conn2 = (Connection) (fragment.connectionsById.get(a2.getConnectionId()));
        if (conn1 == null || conn2 == null) {
            // Example: conn1 null and conn2 set returns 1, so a1 sorts after a2; when both are
            // null it returns 0.
            return conn1 == conn2 ? 0 : conn1 == null ? 1 : -1;
        }
        // Equal times return 0, and because Collections.sort is stable, such alarms keep their
        // previous relative order.
        return conn1.getEffectiveDepartureTime().compareTo(conn2.getEffectiveDepartureTime());
    }
}
