/*
 * Declares one call per level and a matching check per level, so callers can skip building a
 * costly message when a level is off. error and warn also take a throwable, and log takes the
 * level as an argument.
 */
package com.ixraro.android.common.logging;

/**
 * The logging calls of the app: "{}" placeholders in the text are filled from the arguments.
 */
public interface Logger {

	void error(String text, Throwable t);

	void error(String text, Object... arguments);

	void warn(String text, Object... arguments);

	void warn(String text, Throwable t);

	void info(String text, Object... arguments);

	void debug(String text, Object... arguments);

	void trace(String text, Object... arguments);

	void verbose(String text, Object... arguments);

	void log(LogLevel level, String text, Throwable t);

	boolean isErrorEnabled();

	boolean isWarnEnabled();

	boolean isInfoEnabled();

	boolean isDebugEnabled();

	boolean isTraceEnabled();

	boolean isVerboseEnabled();
}
