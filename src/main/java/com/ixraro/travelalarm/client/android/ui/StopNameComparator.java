/*
 * Orders stops by name with String.compareTo, which is case sensitive and throws if either getName
 * returns null; the raw compare casts both arguments to Stop.
 */
package com.ixraro.travelalarm.client.android.ui;

import com.ixraro.travelalarm.common.domain.Stop;

import java.util.Comparator;

final class StopNameComparator implements Comparator {
    @Override
    public int compare(Object stop1, Object stop2) {
        return compareStops((Stop) stop1, (Stop) stop2);
    }

    public int compareStops(Stop stop0, Stop stop1) {
        return stop0.getName().compareTo(stop1.getName());
    }
}
