/*
 * Lists Monday to Sunday with each day's Calendar.DAY_OF_WEEK value. An ordinal and a calendar
 * value differ because Calendar counts from Sunday, so conversions go through getCalendarDay and
 * not through the ordinal.
 */
package com.ixraro.android.common.utils;

import java.util.Calendar;

/**
 * Days of the week in the order of the weekday arrays; the ordinals are stored in repeat patterns.
 */
public enum Weekday {
	MONDAY(Calendar.MONDAY), TUESDAY(Calendar.TUESDAY), WEDNESDAY(Calendar.WEDNESDAY), THURSDAY(Calendar.THURSDAY),
	FRIDAY(Calendar.FRIDAY), SATURDAY(Calendar.SATURDAY), SUNDAY(Calendar.SUNDAY);

	private final int calendarDay;

	Weekday(int calendarDay) {
		this.calendarDay = calendarDay;
	}

	/**
	 * The Calendar.DAY_OF_WEEK value.
	 */
	public int getCalendarDay() {
		return calendarDay;
	}

	/**
	 * The day of a stored ordinal such as "3".
	 */
	public static Weekday fromOrdinal(String ordinal) {
		// "3" gives THURSDAY, counting MONDAY as 0; a text outside 0 to 6, or one that is not a
		// number, throws.
		return values()[Integer.parseInt(ordinal.trim())];
	}
}
