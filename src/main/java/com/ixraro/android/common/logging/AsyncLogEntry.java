/*
 * Carries one log call's level, tag, message and throwable from the calling thread to the writer
 * thread. Only the message can change after construction, and it is volatile so the writer sees a
 * change made on another thread.
 */
package com.ixraro.android.common.logging;

/**
 * One queued log entry.
 */
public class AsyncLogEntry {

	private final LogLevel level;
	private final String tag;
	private volatile String message;
	private final Throwable throwable;

	public AsyncLogEntry(LogLevel level, String tag, String message, Throwable throwable) {
		this.level = level;
		this.tag = tag;
		this.message = message;
		this.throwable = throwable;
	}

	public LogLevel getLevel() {
		return level;
	}

	public String getTag() {
		return tag;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public Throwable getThrowable() {
		return throwable;
	}
}
