/*
 * Contract for querying the rail timetable. It covers searching connections under transport-type
 * settings, re-reading known connections for fresh data, looking up stations by name, and reading
 * a connection's line. Every method declares ConnectException.
 */
package com.ixraro.travelalarm.client.android.core.data.connectors;

import com.ixraro.travelalarm.client.android.common.exception.ConnectException;
import com.ixraro.travelalarm.client.android.common.utils.HttpUtil$Mode;
import com.ixraro.travelalarm.common.domain.Connection;
import com.ixraro.travelalarm.common.domain.Line;
import com.ixraro.travelalarm.common.domain.Settings;
import com.ixraro.travelalarm.common.resource.ConnectionSearchRequest;

import java.util.List;

public interface BahnConnector {
	public List<Connection> searchConnections(ConnectionSearchRequest request, Settings settings) throws ConnectException;
	public List<Connection> readConnections(List<Connection> connections) throws ConnectException;
	/**
	 * The mode is handed on to the HTTP layer for each request the lookup makes.
	 */
	public List<Connection> readConnections(List<Connection> connections, final HttpUtil$Mode mode) throws ConnectException;
	public List searchStations(String desiredStop) throws ConnectException;
	public Line readLine(Connection conn) throws ConnectException;
}
