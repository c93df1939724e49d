/*
 * Creates loggers and configures logging from properties. getLogger builds a new
 * AndroidLoggerDirect from the current tag and level on each call, so a logger keeps the values in
 * force when it was created; loggers made before init, including static fields set at class load,
 * keep the defaults. init reads level, tag and appenders under a lock and registers each named
 * appender.
 */
package com.ixraro.android.common.logging;

import android.content.Context;

import com.ixraro.android.common.exception.UnexpectedException;
import com.ixraro.android.common.properties.PropertyLoader;
import com.ixraro.android.common.utils.StringUtils;

import java.io.IOException;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

public class AndroidLoggerFactory {


	/**
	 * Constant names must match the log.appenders entries exactly, case included.
	 */
	enum Appenders { logcat, file, fileasync }
	enum LoggerType { ANDROID }
	
	private static Set loggers = new HashSet();
	
	private static LoggerType loggerType = LoggerType.ANDROID;
	
	private static LogLevel logLevel = LogLevel.ERROR;
	
	private static String tag = "com.ixraro";
	
	private static Object lock = new Object(); 
	
	public static AndroidLogger getLogger(Class cls) {
		AndroidLoggerDirect logger = null;
		switch (loggerType) { 
		case ANDROID : logger = new AndroidLoggerDirect(tag, cls, logLevel); break;
		}
		return logger;
	}

	public static void init(Context context)  {
		
		
		synchronized (lock) { 
			Properties props = PropertyLoader.getInstance().loadProperties(context.getResources());
			String logLevelName = null;
			String tagValue = null;
			String appenders = null;
			if (props != null) {
				// log.level must name a LogLevel constant; an unknown name makes valueOf throw
				// IllegalArgumentException out of init.
				if (!StringUtils.isBlank((logLevelName = props.getProperty("log.level"))))
				    logLevel = LogLevel.valueOf(logLevelName);
			    // The tag is set before appenders are built, so the file appenders receive the
			    // configured tag.
			    if (!StringUtils.isBlank((tagValue = props.getProperty("log.tag"))))
			    	tag = tagValue;
			    if (!StringUtils.isBlank((appenders = props.getProperty("log.appenders")))) {
			    	// Entries are not trimmed: "logcat, file" yields " file", which matches no
			    	// constant and fails with UnexpectedException.
			    	String[] appends = appenders.split(",");
			    	for (int i = 0;i<appends.length;i++) {
			    		String appenderName = appends[i];
			    		Appenders appenderType;
			    		try { 
			    			appenderType = Appenders.valueOf(appenderName);
			    		}
			    		catch (Throwable e) {
			    			 throw new UnexpectedException("unknown appender : " + appenderName, e);
			    		}
			    		// A failure here leaves appenders registered by earlier entries in place.
			    		switch (appenderType) { 
			    		case logcat : 
			    			     try {
									AbstractAndroidLogger.addAppender(new LogCatAppender());
								} catch (IOException e) {
									throw new UnexpectedException("Unable to open logcat appender");
								}
			    			     break;
			    		case file : 
			    			     try {
									AbstractAndroidLogger.addAppender(new FileAppender(context, tag));
								} catch (IOException e) {
									throw new UnexpectedException("error adding appender : " + appenderName, e);
								}
			    			     break;
			    		case fileasync : 
	   			     			 try {
									AbstractAndroidLogger.addAppender(new AsyncFileAppender(context, tag));
								} catch (IOException e) {
									throw new UnexpectedException("error adding appender : " + appenderName, e);
								}
	   			     			 break;
			    		}
			    	}
			    }
			    
			}
		}
	}
	
	public static void setLogLevel(LogLevel level) {
		// Affects only loggers created afterwards, since each logger copies the level when it is
		// constructed.
		AndroidLoggerFactory.logLevel = level; 
	}
	
	public static LogLevel getLogLevel() {
		return logLevel;
	}
}
