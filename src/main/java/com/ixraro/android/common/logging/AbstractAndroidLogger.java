/*
 * Base logger holding the enabled-level check and the appender set shared by all loggers.
 */
package com.ixraro.android.common.logging;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArraySet;

public abstract class AbstractAndroidLogger implements AndroidLogger {

	protected String name;
	protected int threshold = -1;
	
	/**
	 * Static, so every logger writes to each appender added here; copy-on-write lets loggers
	 * iterate while another thread adds.
	 */
	protected static CopyOnWriteArraySet<Appender> appenders = new CopyOnWriteArraySet<Appender>(); 
	
	public AbstractAndroidLogger(LogLevel level) {
		this.threshold = level.getPriority();
	}
	
	public static void addAppender(Appender appender) throws IOException {
		 if (!appenders.contains(appender)) {
			 // An appender whose open throws is never registered.
			 appender.open(); 
			 appenders.add(appender);
		 }
	}
	
	public boolean isErrorEnabled() {
		return isEnabled(LogLevel.ERROR);
	}

	public boolean isWarnEnabled() {
		return isEnabled(LogLevel.WARN);
	}

	public boolean isInfoEnabled() {
		return isEnabled(LogLevel.INFO);
	}

	@Override
	public boolean isDebugEnabled() {
		return isEnabled(LogLevel.DEBUG);
	}

	@Override
	public boolean isTraceEnabled() {
		return isEnabled(LogLevel.TRACE);
	}

	@Override
	public boolean isVerboseEnabled() {
		return isEnabled(LogLevel.VERBOSE);
	}

	public boolean isEnabled(LogLevel level) {
		// Enabled when the level's priority is at most the threshold: threshold 3 passes priority
		// 3 but not 4.
		return threshold >= level.getPriority(); 
	}

}
