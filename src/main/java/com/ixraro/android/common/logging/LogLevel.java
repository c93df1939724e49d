/*
 * Orders the app's log levels by priority, with ERROR lowest, and maps each level to an
 * android.util.Log priority for logcat.
 */
package com.ixraro.android.common.logging;

import android.util.Log;

/**
 * Log levels; the priority rises with the detail, so a threshold enables every level at or below it.
 */
public enum LogLevel {
	/**
	 * TRACE and VERBOSE both map to Log.VERBOSE, so logcat shows them at one priority although
	 * their own priorities differ.
	 */
	ERROR(0, Log.ERROR), WARN(1, Log.WARN), INFO(2, Log.INFO), DEBUG(3, Log.DEBUG), TRACE(4, Log.VERBOSE), VERBOSE(5, Log.VERBOSE);

	private final int priority;
	private final int androidPriority;

	LogLevel(int priority, int androidPriority) {
		this.priority = priority;
		this.androidPriority = androidPriority;
	}

	public int getPriority() {
		return priority;
	}

	/**
	 * The matching android.util.Log priority.
	 */
	public int getAndroidPriority() {
		return androidPriority;
	}
}
