package com.ixraro.travelalarm.client.android.common.utils;

/**
 * Enum class that defines the different Modes for retry executions on network issues
 */
public enum HttpUtil$Mode
{
	/**
	 * Foreground mode. Medium timeout retry, short timeout http, short wait for sleep
	 */
	FOREGROUND(20, 2000, 6000, 10000),

	/**
	 * Background mode. Long timeout retry, long timeout http and long wait for sleep
	 */
	BACKGROUND(20, 5000, 12000, 20000);

	/**
	 * Number of tries
	 */
	public final int numTries;

	/**
	 * Duration to sleep between retries
	 */
	public final long sleepMillis;

	public final int timeOutHttpMillis;

	public final long timeOutRetryingMillis;


	private HttpUtil$Mode(int numTries, long sleepMillis, int timeOutHttpMillis, int timeOutRetryingMillis)
	{
		this.numTries = numTries;
		this.sleepMillis = sleepMillis;
		this.timeOutHttpMillis = timeOutHttpMillis;
		this.timeOutRetryingMillis = timeOutRetryingMillis;
	}
}
