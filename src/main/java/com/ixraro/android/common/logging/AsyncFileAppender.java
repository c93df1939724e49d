/*
 * Hands log entries to a background logger thread through a bounded queue instead of writing on
 * the caller's thread.
 */
package com.ixraro.android.common.logging;

import android.content.Context;

public class AsyncFileAppender extends AbstractAppender {
	
	private String tag;
	private Context context;
	private int droppedCount;
	private AsyncLogQueue queue;
	private AsyncFileLoggerThread loggerThread;
	
	public AsyncFileAppender(Context context, String tag) {
		this.context = context;
		this.tag = tag;
	}

	@Override
	public void append(LogLevel level, String tag, String text, Throwable t) {
		AsyncLogEntry entry = new AsyncLogEntry(level,tag,text, t);
		// open must run first, since it creates the queue. A successful offer resets droppedCount,
		// so it counts consecutive rejections: three in a row mark the last queued entry lost=3.
		if (queue.offer(entry)) {
			droppedCount = 0;
		}
		else {
			// queue is full: mark the last queued entry with the number of lost entries
			droppedCount++;
			entry =  queue.getLast();
			if (entry != null) {
				entry.setMessage("logging queue full, lost=" + droppedCount);
			}
		}
	}

	@Override
	public void open() { 
		this.queue = new AsyncLogQueue(20);
		this.loggerThread = new AsyncFileLoggerThread(this.context, this.tag, this.queue);
		loggerThread.start();
	}
}
