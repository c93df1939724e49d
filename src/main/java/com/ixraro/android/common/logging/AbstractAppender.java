/*
 * Appender base supplying only a protected initialized flag for subclasses.
 */
package com.ixraro.android.common.logging;

public abstract class AbstractAppender implements Appender{
	
	protected boolean initialized;
}
