/*
 * Orders connections by effective departure time, ascending. It is used when the user picks that
 * sort order instead of the scheduled time.
 */
package com.ixraro.travelalarm.client.android.ui;

import com.ixraro.travelalarm.common.domain.Connection;

import java.util.Comparator;

final class EffectiveDepartureTimeComparator implements Comparator<Connection> {

    @Override
    public int compare(Connection c1, Connection c2) {
        return compareEffectiveDepartureTime(c1, c2);
    }

    public int compareEffectiveDepartureTime(Connection c1, Connection c2) {
        return c1.getEffectiveDepartureTime().compareTo(c2.getEffectiveDepartureTime());
    }
}
