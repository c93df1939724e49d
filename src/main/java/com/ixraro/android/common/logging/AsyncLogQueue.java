/*
 * Blocking deque with a fixed capacity, shared between the producers and the AsyncFileLoggerThread
 * that takes from it.
 */
package com.ixraro.android.common.logging;

import java.util.concurrent.LinkedBlockingDeque;

/**
 * Bounded queue between the appender and its writer thread; offer never blocks.
 */
public class AsyncLogQueue extends LinkedBlockingDeque<AsyncLogEntry> {

	public AsyncLogQueue(int capacity) {
		super(capacity);
	}

	/**
	 * The newest entry, or null when the queue is empty.
	 */
	@Override
	public AsyncLogEntry getLast() {
		// The inherited getLast throws on an empty deque; this returns null instead.
		return peekLast();
	}
}
