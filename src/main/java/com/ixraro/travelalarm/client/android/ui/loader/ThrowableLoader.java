/*
 * Base for background loaders that never let a load error escape. loadInBackground calls the
 * subclass's loadData; on any Throwable it logs the error, keeps it and returns the data given at
 * construction instead. After delivery, callers check getException or consumeException to tell a
 * real result from that fallback.
 */
package com.ixraro.travelalarm.client.android.ui.loader;

import android.content.Context;

import com.ixraro.android.common.logging.AndroidLoggerFactory;
import com.ixraro.android.common.logging.Logger;
import com.ixraro.travelalarm.client.android.common.exception.ConnectException;

public abstract class ThrowableLoader<D> extends AsyncLoader<D> {

	final static Logger logger = AndroidLoggerFactory.getLogger(ThrowableLoader.class);
	private final D data;
	private Throwable exception;

	public ThrowableLoader(final Context context, final D data) {
		super(context);
		this.data = data;
	}

	@Override
    public D loadInBackground() {
		// Cleared first so an error from an earlier load is not reported for this one.
		exception = null;
		D result = data;
		try {
			result = loadData();
		} catch (final Throwable e) {
			logger.debug("exception loading data", e);
			exception = e;
		}
		return result;
	}

	public abstract D loadData() throws ConnectException;



	/**
	 * The error of the last load, or null; kept for a result delivered again.
	 */
	public Throwable getException() {
		return exception;
	}

	/**
	 * Returns the error once and clears it, so the same failure is not handled twice.
	 */
	public Throwable consumeException() {
		final Throwable e = exception;
		exception = null;
		return e;
	}

}
