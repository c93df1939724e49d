/*
 * Runs a connection search in the background through the connector, using the request and settings
 * fixed at construction. The list passed in is the fallback returned when the search throws. A
 * successful search replaces the field with the connector's result, and request and settings stay
 * the same across loads.
 */
package com.ixraro.travelalarm.client.android.ui.loader;

import com.ixraro.travelalarm.common.domain.Connection;
import android.app.Activity;

import com.ixraro.travelalarm.client.android.common.exception.ConnectException;
import com.ixraro.travelalarm.client.android.core.data.connectors.BahnConnector;
import com.ixraro.travelalarm.common.domain.Settings;
import com.ixraro.travelalarm.common.resource.ConnectionSearchRequest;

import java.util.List;

public class ConnectionsSearchLoader extends ThrowableLoader<List<Connection>> {

	private BahnConnector connector;
	private List connections;
	private ConnectionSearchRequest request;
	private Settings settings;
	
	public ConnectionsSearchLoader(final BahnConnector connector, final Activity activity,
			final List connections, final ConnectionSearchRequest request, final Settings settings) {
		super(activity, connections);
		this.connector = connector;
		this.connections = connections;
		this.request = request;
		this.settings = settings;
	}

	public List loadConnections() throws ConnectException {
		logger.trace("loadData");
		// The field is overwritten before the trace so the log shows exactly what is returned. The
		// message with the whole list is built only when trace logging is enabled.
		this.connections = connector.searchConnections(request, settings);
		if (logger.isTraceEnabled())
			logger.trace("retrieved connections from server : {}", this.connections);
		return this.connections;
	}

	
	@Override
    public List<Connection> loadData() throws ConnectException {
		return loadConnections();
	}

}
