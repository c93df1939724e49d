/*
 * Log output target, opened before registration and then handed formatted entries.
 */
package com.ixraro.android.common.logging;

import java.io.IOException;

public interface Appender {

	public void open() throws IOException;
	 
	public void append(LogLevel level, String tag, String text, Throwable t);
}
