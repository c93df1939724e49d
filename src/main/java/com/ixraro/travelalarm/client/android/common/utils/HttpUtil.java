/*
 * Sends an HTTP POST through the HttpRequest library and returns the response body as text,
 * retrying failed attempts according to a Mode. postWithRetries repeats sendPostRequest, sleeping
 * between tries, until one succeeds, the tries run out, or the elapsed time passes the mode's
 * retry limit; the last ConnectException is then rethrown. sendPostRequest applies the mode's
 * connect and read timeouts, turns any status other than 200 into a connectivity failure, and
 * closes the buffered response stream on every exit.
 */
package com.ixraro.travelalarm.client.android.common.utils;

import android.content.Context;

import com.github.kevinsawicki.http.HttpRequest;
import com.ixraro.android.common.logging.AndroidLogger;
import com.ixraro.android.common.logging.AndroidLoggerFactory;
import com.ixraro.android.common.utils.StringUtils;
import com.ixraro.travelalarm.client.android.common.exception.ConnectException;
import com.ixraro.travelalarm.client.android.common.exception.ExceptionCause;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public class HttpUtil
{
	final static AndroidLogger logger = AndroidLoggerFactory.getLogger(HttpUtil.class);

	/**
	 * Convert data stream to text
	 */
	private static String readStream(InputStream in, String encoding)
			throws ConnectException
	{
		try
		{
			return StringUtils.readStream(in, encoding);
		}
		catch (IOException e)
		{
			// IO failures while reading become ConnectException, so callers handle a single
			// exception type.
			throw new ConnectException(ExceptionCause.CONNECTIVITY_ISSUES, "Unable to convert stream into string");
		}
	}

	public static String postInForeground(String url, byte[] data, Context context, String encoding) throws ConnectException
	{
		return postWithRetries(url, data, HttpUtil$Mode.FOREGROUND, context, encoding);
	}

	public static String postWithRetries(String url, byte[] data, HttpUtil$Mode mode, Context context, String encoding) throws ConnectException
	{
		logger.debug("doHttpPostRequest using url: {}", url);

		// Start of the whole retry budget, taken before the first try.
		long tStart = System.currentTimeMillis();
		String resultString = null;
		int numTries = mode.numTries;
		while (numTries > 0)
		{
			// Decremented before each attempt, so numTries is 0 exactly on the last permitted try;
			// with 20 tries at most 20 requests are sent.
			numTries--;
			try
			{
				resultString = sendPostRequest(url, data, mode, encoding);
				break;
			}
			catch (ConnectException e)
			{
				// check if it was the last try
				if (numTries == 0)
				{
					throw e;
				}

				// check if we just tried for long
				if (System.currentTimeMillis() - tStart > mode.timeOutRetryingMillis)
				{
					throw e;
				}

				// otherwise sleep
				if (logger.isInfoEnabled())
				{
					logger.warn("connection down - sleep and try again ");
				}
				else if (logger.isDebugEnabled())
				{
					logger.warn("connection down - sleep and try again ", e);
				}

				// sleep the time
				try
				{
					// Waits sleepMillis between tries, e.g. 2000 ms in FOREGROUND and 5000 ms in
					// BACKGROUND.
					Thread.sleep(mode.sleepMillis);
				}
				catch (InterruptedException ex)
				{
					logger.debug("was interrupted during sleep");
					// keeps the interrupt for the caller and stops retrying
					Thread.currentThread().interrupt();
					throw e;
				}

				// after sleep loop around and try again
				logger.debug("woke up from sleep");
			}
		}
		// With a positive try count this is reached only through the break after a successful
		// send.
		return resultString;
	}

	/**
	 * Raw HTTP post request. Try to avoid calling this directly but rather post via a
	 * retry wrapper
	 */
	public static String sendPostRequest(String url, byte[] bytes, HttpUtil$Mode mode, String encoding) throws ConnectException
	{
		logger.debug("conductHttpPostRequest using url: {}", url);

		BufferedInputStream reader = null;
		try
		{
			// Connect and read timeouts both take timeOutHttpMillis, e.g. 6000 ms in FOREGROUND.
			HttpRequest request = applyTimeouts(HttpRequest.post(url), mode);
			request.send(bytes);
			// ok() is true only for status 200, so any other code is reported as a connectivity
			// failure and postWithRetries retries it.
			if (!request.ok())
			{
				String message = "HTTP POST request unsucessful. Server returned error code " + request.code();
				logger.warn(message);
				throw new ConnectException(ExceptionCause.CONNECTIVITY_ISSUES, message);
			}
			reader = request.buffer();
			return readStream(reader, encoding);
		}
		catch (HttpRequest.HttpRequestException e)
		{
			// The library wraps IO errors in HttpRequestException; only its cause is passed on.
			throw new ConnectException(ExceptionCause.CONNECTIVITY_ISSUES, "HTTP POST request unsucessful", e.getCause());
		}
		finally
		{
			// Runs on every exit; reader is still null if the failure came before buffer(), and
			// closeQuietly skips null.
			closeQuietly(reader);
		}
	}

	private static HttpRequest applyTimeouts(HttpRequest request, HttpUtil$Mode mode)
	{
		request.readTimeout(mode.timeOutHttpMillis).connectTimeout(mode.timeOutHttpMillis);
		return request;
	}

	/**
	 * Close an stream quietly
	 *
	 * @param stream - Stream to close
	 */
	private static void closeQuietly(final Closeable stream)
	{
		if (stream != null)
		{
			try
			{
				stream.close();
			}
			catch (IOException e)
			{
				// A failed close is logged but not rethrown, so it cannot hide the result or an
				// earlier exception.
				logger.warn("Unable to close stream.", e);
			}
		}
	}
}
