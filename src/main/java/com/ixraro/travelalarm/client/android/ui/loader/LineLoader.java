/*
 * Fetches a line in the background by reading it from the connector for the given connection. The
 * line passed in plays no part in the request; it only serves as the fallback ThrowableLoader
 * returns when the read throws.
 */
package com.ixraro.travelalarm.client.android.ui.loader;

import android.content.Context;

import com.ixraro.travelalarm.client.android.common.exception.ConnectException;
import com.ixraro.travelalarm.client.android.core.data.connectors.BahnConnector;
import com.ixraro.travelalarm.common.domain.Connection;
import com.ixraro.travelalarm.common.domain.Line;

public class LineLoader extends ThrowableLoader<Line> {

	private Line line;
	private BahnConnector connector;
	private Connection connection;
	
	public LineLoader(final BahnConnector connector, final Context context,
			final Line line, final Connection connection) {
		super(context, line);
		this.connector = connector;
		this.line = line;
		this.connection = connection;
	}

	public Line loadLine() throws ConnectException {
		// Each load replaces the stored line with the fresh one from the connector, whatever line
		// was there before.
		this.line = connector.readLine(this.connection);
		if (logger.isTraceEnabled())
			logger.trace("retrieved line from server : {}", this.line);
		return this.line;
	}

	@Override
    public Line loadData() throws ConnectException {
		return loadLine();
	}

}
