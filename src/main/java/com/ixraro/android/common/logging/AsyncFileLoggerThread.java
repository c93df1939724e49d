/*
 * Runs one daemon thread that takes entries from an AsyncLogQueue and writes them through its own
 * FileAppender, so callers only enqueue. The constructor publishes the log file's location in a
 * static field, so getLogFile answers from any thread once a logger thread has been built.
 */
package com.ixraro.android.common.logging;

import android.content.Context;

import java.io.File;
import java.io.IOException;

/**
 * Drains the log queue into the log file, so that logging never waits for the disk.
 */
public class AsyncFileLoggerThread extends Thread {

	private static volatile File logFile;

	private final FileAppender fileAppender;
	private final AsyncLogQueue queue;

	public AsyncFileLoggerThread(Context context, String tag, AsyncLogQueue queue) {
		super("AsyncFileLogger");
		// A daemon thread blocked in take never keeps the process alive.
		setDaemon(true);
		this.fileAppender = new FileAppender(context, tag);
		this.queue = queue;
		logFile = fileAppender.getFile();
	}

	/**
	 * The file the log is written to, or null while none has been written.
	 */
	public static File getLogFile() {
		File file = logFile;
		return file != null && file.exists() ? file : null;
	}

	@Override
	public void run() {
		try {
			fileAppender.open();
			while (true) {
				AsyncLogEntry entry = queue.take();
				fileAppender.append(entry.getLevel(), entry.getTag(), entry.getMessage(), entry.getThrowable());
			}
		} catch (InterruptedException e) {
			// Sets the interrupt flag again, since take cleared it; the loop and the thread then
			// end.
			interrupt();
		} catch (IOException e) {
			// If the file cannot be opened the thread ends, and queued entries are never written.
			android.util.Log.e(getName(), "log file not opened", e);
		}
	}
}
