/*
 * Reloads one connection in the background by asking the travel alarm service to refresh it. The
 * connection passed in is both the input to the refresh and the fallback ThrowableLoader returns
 * if the refresh throws.
 */
package com.ixraro.travelalarm.client.android.ui.loader;

import android.app.Activity;

import com.ixraro.travelalarm.client.android.common.exception.ConnectException;
import com.ixraro.travelalarm.client.android.core.service.TravelAlarmService;
import com.ixraro.travelalarm.common.domain.Connection;

public class ConnectionLoader extends ThrowableLoader<Connection> {

        private Connection connection;
        private TravelAlarmService service;

	public ConnectionLoader(final Activity activity, final Connection connection,
			final TravelAlarmService service) {
		super(activity, connection);
		this.connection = connection;
		this.service = service;
	}

	/**
	 * The result is not stored back into the field, so every load refreshes the connection
	 * originally given.
	 */
	public Connection loadConnection() throws ConnectException {
		return service.refreshConnection(this.connection);
	}

	@Override
    public Connection loadData() throws ConnectException {
		return loadConnection();
	}

}
