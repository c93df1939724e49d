/*
 * Orders alarms by the departure time of their connections. It reads the owning factory's
 * connectionsById map, so that map must hold every alarm's connection before sorting starts.
 */
package com.ixraro.travelalarm.client.android.ui.widget;

import com.ixraro.travelalarm.common.domain.Alarm;
import com.ixraro.travelalarm.common.domain.Connection;

import java.util.Comparator;

class AlarmsWidgetRemoteViewsService$WidgetRemoteViewsFactory$AlarmComparatorDepartureTimeAsc implements Comparator<Alarm> {
    final AlarmsWidgetRemoteViewsService$WidgetRemoteViewsFactory factory;

    AlarmsWidgetRemoteViewsService$WidgetRemoteViewsFactory$AlarmComparatorDepartureTimeAsc(AlarmsWidgetRemoteViewsService$WidgetRemoteViewsFactory factory) {
        this.factory = factory;
    }

    @Override
    public int compare(Alarm lhs, Alarm rhs) {
        return this.compareDepartureTime(lhs, rhs);
    }

    public int compareDepartureTime(Alarm lhs, Alarm rhs) {
        Connection lhsConnection = this.factory.connectionsById.get(lhs.getConnectionId());
        Connection rhsConnection = this.factory.connectionsById.get(rhs.getConnectionId());
        // The comparison uses the departure time's compareTo, giving ascending order: the alarm
        // whose connection departs earlier sorts first.
        return lhsConnection.getDepartureTime().compareTo(rhsConnection.getDepartureTime());
    }
}
