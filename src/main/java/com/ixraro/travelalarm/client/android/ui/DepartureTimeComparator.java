/*
 * Orders connections by scheduled departure time, ascending, using the natural compareTo of the
 * departure-time values.
 */
package com.ixraro.travelalarm.client.android.ui;

import com.ixraro.travelalarm.common.domain.Connection;

import java.util.Comparator;

final class DepartureTimeComparator implements Comparator<Connection> {
    @Override
    public int compare(Connection c1, Connection c2) {
        return compareDepartureTime(c1, c2);
    }

    public int compareDepartureTime(Connection c1, Connection c2) {
        return c1.getDepartureTime().compareTo(c2.getDepartureTime());
    }
}
