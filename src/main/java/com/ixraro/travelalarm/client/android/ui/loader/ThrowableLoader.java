package com.ixraro.travelalarm.client.android.ui.loader;

import android.content.Context;

import com.ixraro.android.common.logging.AndroidLoggerFactory;
import com.ixraro.android.common.logging.Logger;
import com.ixraro.travelalarm.client.android.common.exception.ConnectException;

/**
 * No error from loadData escapes. Any Throwable is stored, and the constructor's data is returned
 * in place of a result.
 */
public abstract class ThrowableLoader extends AsyncLoader {

	final static Logger logger = AndroidLoggerFactory.getLogger(ThrowableLoader.class);
	private final Object data;
	private Throwable exception;

	public ThrowableLoader(final Context context, final Object data) {
		super(context);
		this.data = data;
	}

	@Override
    public Object loadInBackground() {
		// Cleared first so an error from an earlier load is not reported again.
		exception = null;
		Object result = data;
		try {
			result = loadData();
		} catch (final Throwable e) {
			logger.debug("exception loading data", e);
			exception = e;
		}
		return result;
	}

	public abstract Object loadData() throws ConnectException;



	/**
	 * Returns the last error once, then null until another load fails.
	 */
	public Throwable consumeException() {
		final Throwable e = exception;
		exception = null;
		return e;
	}

}
