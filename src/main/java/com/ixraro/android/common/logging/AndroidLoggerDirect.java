/*
 * Filters by level, formats one line per call and passes it to every registered appender. Each
 * level method checks the threshold, then formatAndLog puts thread id, timestamp, level and class
 * name before the message and hands the text to the appenders with the logger's name as tag. Any
 * Throwable raised while formatting or appending is swallowed, so those steps never throw to the
 * caller.
 */
package com.ixraro.android.common.logging;

import com.ixraro.android.common.utils.DateUtil;
import com.ixraro.android.common.utils.StringUtils;

import java.util.Calendar;

public class AndroidLoggerDirect extends AbstractAndroidLogger implements AndroidLogger {

	private Class loggedClass;
	
	public AndroidLoggerDirect(String name, Class loggedClass, LogLevel level) {
		
		super(level);
		this.name = name; // to replace tag in log cat
		this.loggedClass = loggedClass;
		
	}

	/**
	 * If one appender throws, the exception leaves this loop and is swallowed in formatAndLog, so
	 * the remaining appenders miss that line.
	 */
	private void notifyAppenders(LogLevel level, String tag, String text, Throwable throwable) {
		for (Appender appender : appenders) {
			appender.append(level, tag, text, throwable);
		}
	}
	
	
	@Override
	public void error(String text, Throwable t) {
		 if (isErrorEnabled()) formatAndLog(LogLevel.ERROR,  text, null, t);
		
	}

	@Override
	public void error(String text, Object... arguments) {
		 if (isErrorEnabled()) formatAndLog(LogLevel.ERROR,  text, arguments, null);
	}

	@Override
	public void warn(String text, Object... arguments) {
         if (isWarnEnabled()) formatAndLog(LogLevel.WARN,  text, arguments, null);	
	}

	@Override
	public void warn(String text, Throwable t) {
        if (isWarnEnabled()) formatAndLog(LogLevel.WARN,  text, null, t);

	}

	@Override
	public void info(String text, Object... arguments) {
        if (isInfoEnabled()) formatAndLog(LogLevel.INFO,  text, arguments, null);
	}

	@Override
	public void debug(String text, Object... arguments) {
		 if (isDebugEnabled()) formatAndLog(LogLevel.DEBUG,  text, arguments, null);
	}

	@Override
	public void trace(String text, Object... arguments) {
		 if (isTraceEnabled()) formatAndLog(LogLevel.TRACE,  text, arguments, null);
	}

	@Override
	public void verbose(String text, Object... arguments) {
		 if (isVerboseEnabled()) formatAndLog(LogLevel.VERBOSE,  text, arguments, null);
	}


	private void formatAndLog(LogLevel level, String log, Object[] args, Throwable t) {
		try { 
			StringBuilder formatted = new StringBuilder();
			formatted.append(Thread.currentThread().getId()).append(" ");
			Calendar logTime = Calendar.getInstance();
			// Milliseconds are appended unpadded, so 7 ms past the second prints as .7, not .007.
			formatted.append(DateUtil.formatDateTime(logTime)).append(".").append(logTime.get(Calendar.MILLISECOND)).append(" ");
			formatted.append(level.toString()).append(" ").append(this.loggedClass.getSimpleName()).append(" ");
			try { 
				// The pattern escapes the braces to match a literal {}; if filling fails, the line
				// is still sent, just without its message.
				formatted.append(StringUtils.fillPlaceholders("\\{\\}", log, args));
			} catch (Throwable e) { }
			
			notifyAppenders(level,this.name, formatted.toString(), t);
		} catch (Throwable t1) { }
	}

	
	@Override
	public void log(LogLevel level, String text, Throwable t) {
		  // Only ERROR and WARN forward the throwable; other levels drop it. The one-argument
		  // calls bind to the varargs overloads with no arguments.
		  switch ( level ) {
		  case DEBUG : this.debug(text); break;
		  case ERROR : if (t == null) this.error(text); else this.error(text, t); break;
		  case INFO : this.info(text); break;
		  case TRACE : this.trace(text); break;
		  case VERBOSE : this.verbose(text); break;
		  case WARN : if (t == null) this.warn(text); else this.warn(text, t); break;
		  }
	} 
	
}
