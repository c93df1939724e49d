/*
 * Sends each entry straight to logcat at the level's Android priority and adds the stack trace
 * when a throwable is given; open has nothing to set up.
 */
package com.ixraro.android.common.logging;

import android.util.Log;

/**
 * Writes each entry to logcat at the matching priority.
 */
public class LogCatAppender extends AbstractAppender {

	@Override
	public void open() {
		initialized = true;
	}

	@Override
	public void append(LogLevel level, String tag, String text, Throwable t) {
		Log.println(level.getAndroidPriority(), tag, t == null ? text : text + '\n' + Log.getStackTraceString(t));
	}
}
