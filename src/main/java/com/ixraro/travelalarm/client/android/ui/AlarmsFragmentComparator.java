/*
 * Orders alarms by their start value, ascending, for the creation-order sort; a null start on the
 * first alarm throws NullPointerException.
 */
package com.ixraro.travelalarm.client.android.ui;

import com.ixraro.travelalarm.common.domain.Alarm;

import java.util.Comparator;

final class AlarmsFragmentComparator implements Comparator {

		public int compare(Object alarm1, Object alarm2) {
			return compareAlarms((Alarm) alarm1, (Alarm) alarm2);
		}

		public int compareAlarms(Alarm alarm1, Alarm alarm2) {
			return alarm1.getStart().compareTo(alarm2.getStart());
		}
	}
