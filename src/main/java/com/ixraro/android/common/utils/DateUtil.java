/*
 * Formats calendars in fixed patterns and parses date and time texts back into an existing
 * calendar. Both directions use Locale.US and the calendar's own time zone, so the digits and the
 * wall-clock time match what the calendar holds. Parsing works on a clone and copies only the date
 * fields or only the time fields, leaving the rest of the target untouched.
 */
package com.ixraro.android.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Date and time texts of the app: the stored date-time form, the forms sent to the timetable server
 * and the labels of the screens.
 */
public class DateUtil {

	/**
	 * Set by the graph's static injection, like DbHelper's and LineStopUtils'.
	 */
	@Inject
	static Provider<Calendar> sCalendarProvider;

	private static String format(String pattern, Calendar cal) {
		// A null calendar gives null from every format method instead of an exception.
		if (cal == null) {
			return null;
		}
		SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
		// Without this line the formatter would use the device's default zone and could show
		// another hour.
		format.setTimeZone(cal.getTimeZone());
		return format.format(cal.getTime());
	}

	/**
	 * The form DbHelper stores, so that texts compare equal to the stored column values.
	 */
	public static String formatDateTime(Calendar cal) {
		return format("yyyy-MM-dd HH:mm:ss", cal);
	}

	public static String formatTime(Calendar cal) {
		return format("HH:mm", cal);
	}

	public static String formatShortDate(Calendar cal) {
		return format("dd.MM.yy", cal);
	}

	public static String formatDate(Calendar cal) {
		return format("dd.MM.yyyy", cal);
	}

	public static String formatDayMonth(Calendar cal) {
		return format("dd.MM.", cal);
	}

	/**
	 * The time followed by the given label, for example "08:30 h".
	 */
	public static String formatWithLabel(Calendar cal, String label) {
		// A blank label, null included, gives just the time with no trailing space.
		return StringUtils.isBlank(label) ? formatTime(cal) : formatTime(cal) + " " + label;
	}

	public static boolean isSameDay(Calendar a, Calendar b) {
		// Each calendar's fields are read in its own time zone.
		return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
	}

	/**
	 * As isSameDay, false when either is missing.
	 */
	public static boolean isSameDayBoxed(Calendar a, Calendar b) {
		return a != null && b != null && isSameDay(a, b);
	}

	/**
	 * Hour and minute are equal.
	 */
	public static boolean isSameTime(Calendar a, Calendar b) {
		return a.get(Calendar.HOUR_OF_DAY) == b.get(Calendar.HOUR_OF_DAY) && a.get(Calendar.MINUTE) == b.get(Calendar.MINUTE);
	}

	/**
	 * Copies the source's date into the target and keeps the target's time.
	 */
	public static void copyDate(Calendar target, Calendar source) {
		// Only year, month and day are set, so the target's hour, minute and seconds remain.
		target.set(source.get(Calendar.YEAR), source.get(Calendar.MONTH), source.get(Calendar.DAY_OF_MONTH));
	}

	public static void addDays(int days, Calendar... calendars) {
		for (Calendar cal : calendars) {
			if (cal != null) {
				cal.add(Calendar.DAY_OF_MONTH, days);
			}
		}
	}

	/**
	 * Sets the date of "dd.MM.yy" or "dd.MM.yyyy" on the calendar and keeps its time.
	 */
	public static void parseDate(String text, Calendar cal) throws ParseException {
		// The length picks the pattern: an eight-character text in the "dd.MM.yy" form uses the
		// two-digit year, and a ten-character text uses the four-digit year. The length is
		// measured before parse trims the text.
		Calendar parsed = parse(text.length() > 8 ? "dd.MM.yyyy" : "dd.MM.yy", text, cal);
		copyDate(cal, parsed);
	}

	/**
	 * Sets the time of "HH:mm" on the calendar and keeps its date.
	 */
	public static void parseTime(String text, Calendar cal) throws ParseException {
		Calendar parsed = parse("HH:mm", text, cal);
		cal.set(Calendar.HOUR_OF_DAY, parsed.get(Calendar.HOUR_OF_DAY));
		cal.set(Calendar.MINUTE, parsed.get(Calendar.MINUTE));
		// Seconds and milliseconds are zeroed, so a parsed "08:30" lands exactly on the minute.
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
	}

	private static Calendar parse(String pattern, String text, Calendar like) throws ParseException {
		SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
		format.setTimeZone(like.getTimeZone());
		// With strict parsing, out-of-range fields such as "25:00" throw ParseException instead of
		// rolling over.
		format.setLenient(false);
		// The clone keeps the target's zone and settings, and setTime replaces only the clone's
		// instant.
		Calendar parsed = (Calendar) like.clone();
		parsed.setTime(format.parse(text.trim()));
		return parsed;
	}
}
