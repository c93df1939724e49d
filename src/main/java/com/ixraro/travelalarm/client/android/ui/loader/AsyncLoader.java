/*
 * Caches the last result, so a restart delivers it at once and loads again only when the data is
 * missing or the content has changed.
 */
package com.ixraro.travelalarm.client.android.ui.loader;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;

/**
 * Loads once in the background and keeps the result for later deliveries.
 */
public abstract class AsyncLoader<D> extends AsyncTaskLoader<D> {

	private D data;

	public AsyncLoader(Context context) {
		super(context);
	}

	@Override
	public void deliverResult(D result) {
		// The result is cached even while stopped, and passed on only while started.
		data = result;
		if (isStarted()) {
			super.deliverResult(result);
		}
	}

	@Override
	protected void onStartLoading() {
		if (data != null) {
			deliverResult(data);
		}
		if (takeContentChanged() || data == null) {
			// Both can happen on one start: the cached data shows first, then a reload runs. A
			// null result leaves data null, so every start loads again.
			forceLoad();
		}
	}

	@Override
	protected void onStopLoading() {
		cancelLoad();
	}

	@Override
	protected void onReset() {
		super.onReset();
		onStopLoading();
		data = null;
	}
}
