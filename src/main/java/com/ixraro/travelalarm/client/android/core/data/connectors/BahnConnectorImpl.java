/*
 * Fetches timetable data over HTTP and turns it into domain objects, with BahnContent building
 * each request body and parsing each response. mContext is not set by the constructor; member
 * injection fills it, and it must be in place before any request because it is passed to every
 * HttpUtil call and to parseConnections. Connection searches post form parameters to the station
 * board URL and post once more with the same parameters if parsing yields nothing. readConnections
 * refreshes stored connections by searching around each one and keeping the best match.
 */
package com.ixraro.travelalarm.client.android.core.data.connectors;

import android.content.Context;

import com.ixraro.android.common.logging.AndroidLogger;
import com.ixraro.android.common.logging.AndroidLoggerFactory;
import com.ixraro.travelalarm.client.android.common.exception.ConnectException;
import com.ixraro.travelalarm.client.android.common.exception.UnexpectedException;
import com.ixraro.travelalarm.client.android.common.utils.ConnectionUtils;
import com.ixraro.travelalarm.client.android.common.utils.HttpUtil;
import com.ixraro.travelalarm.client.android.common.utils.HttpUtil$Mode;
import com.ixraro.travelalarm.client.android.common.utils.SettingsConverter;
import com.ixraro.travelalarm.client.android.core.data.connectors.content.BahnContent;
import com.ixraro.travelalarm.common.domain.Connection;
import com.ixraro.travelalarm.common.domain.Line;
import com.ixraro.travelalarm.common.domain.Settings;
import com.ixraro.travelalarm.common.resource.ConnectionSearchRequest;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class BahnConnectorImpl implements BahnConnector {
	private BahnContent content;
	static final AndroidLogger logger = AndroidLoggerFactory.getLogger(BahnConnectorImpl.class);
	
	/**
	 * Set by injection after construction, not by the constructor.
	 */
	@Inject Context mContext = null;

	public BahnConnectorImpl(BahnContent content){
		this.content = content;
	}
	
	@Override
	public List<Connection> searchConnections(ConnectionSearchRequest request, Settings settings) 
		throws ConnectException {
		// The public search always runs in foreground mode; only readConnections reaches the
		// private overload with a caller-chosen mode.
		return searchConnections(request, settings, HttpUtil$Mode.FOREGROUND);
	}
	
	private List<Connection> searchConnections(ConnectionSearchRequest request, Settings settings, HttpUtil$Mode mode) 
		throws ConnectException {
		logger.debug("searchConnections ... {}, {}, {}", request, settings, mode);
		List<Connection> result = new ArrayList<Connection>();
		try {
			result = doSearchConnections(request, settings, mode);
		} catch (UnsupportedEncodingException e) {
			// Encoding errors are rethrown wrapped in UnexpectedException.
			throw new UnexpectedException(e);
		}
		return result;
	}
	
	protected List<Connection> doSearchConnections(ConnectionSearchRequest request, Settings settings, HttpUtil$Mode mode) 
		throws ConnectException, UnsupportedEncodingException {
		
		String httpParams = content.buildQueryParams(request, settings);
		if(logger.isTraceEnabled()){
			logger.trace("doSearchConnections : http parameters {}", httpParams);
		}
		// getBytes() without an argument uses the platform default charset, unlike searchStations,
		// which encodes as ISO-8859-1.
		byte[] data = httpParams.getBytes();
		
		String response = HttpUtil.postWithRetries(content.getStationBoardUrl(), data, mode, mContext,
				content.getEncoding());
		if(logger.isTraceEnabled()){
			logger.trace("doSearchConnections : {}", response);
		}
		List<Connection> connections = content.parseConnections(response, request, true, mContext);
		// An empty parse triggers exactly one more identical request, and an empty second result
		// is returned as is.
		if(connections.isEmpty()){
			connections = retrySearchConnections(request, settings, mode);
		}
		
		return connections;
	}
	
	/**
	 * Repeats the request of doSearchConnections but does not recurse, so one search makes at most
	 * two calls to postWithRetries.
	 */
	private List<Connection> retrySearchConnections(ConnectionSearchRequest request, Settings settings, HttpUtil$Mode mode) 
		throws ConnectException, UnsupportedEncodingException {
		
		String httpParams = content.buildQueryParams(request, settings);
		if(logger.isTraceEnabled()){
			logger.trace("doSearchConnections : http parameters {}", httpParams);
		}
		byte[] data = httpParams.getBytes();
		
		String response = HttpUtil.postWithRetries(content.getStationBoardUrl(), data, mode, mContext,
				content.getEncoding());
		if(logger.isTraceEnabled()){
			logger.trace("doSearchConnections : {}", response);
		}
		return content.parseConnections(response, request, true, mContext);
	}
	
	@Override
	public List<Connection> readConnections(List<Connection> connections) throws ConnectException {
		return readConnections(connections, HttpUtil$Mode.FOREGROUND);
	}
	
	@Override
	public List<Connection> readConnections(List<Connection> connections, final HttpUtil$Mode mode) throws ConnectException {
		logger.debug("readConnections ... {}", connections);
		List<Connection> results = new ArrayList<Connection>();
		for(Connection conn : connections){
			// Searches from a request shifted by -3 relative to the stored connection, with every
			// transport type enabled so the settings cannot filter out the wanted train.
			ConnectionSearchRequest request = ConnectionUtils.toShiftedSearchRequest(conn, -3);
			Settings settings = SettingsConverter.createSettings(true);
			List<Connection> searchResult = searchConnections(request, settings, mode);
			// A connection with no acceptable match adds nothing, so results can be shorter than
			// the input and no longer line up with it by position.
			addClosestConnection(results, conn, searchResult);
		}

		return results;
	}

	/**
	 * Picks at most one candidate, in this order of preference. First is same name and destination
	 * at the same departure time; next, same name and destination within six minutes, smallest
	 * difference winning. After that comes the first candidate with the same name within four
	 * minutes, then the first with the same destination within four minutes. Example: for a stored
	 * 10:00 departure, a same-name, same-destination candidate at 10:05 differs by 300000 ms,
	 * under 360000, so it beats a same-name-only candidate at 10:01.
	 */
	private void addClosestConnection(List<Connection> results, Connection desiredConn, List<Connection> conns){
		logger.debug("read connections : search results {}", conns);
		if(conns.size() == 0){
			logger.warn("read connections : no connection found for {}", desiredConn);
		}else if(conns.size() > 0){
			logger.debug("read connections : connections found for {}", desiredConn);
			Connection equalTimeConn = null;
			Connection closestConn = null;
			long equalTrainTimeDiff = Long.MAX_VALUE;
			List<Connection> sameNameConnections = new ArrayList<Connection>();
			List<Connection> sameDestConnections = new ArrayList<Connection>(); 
			
			for(Connection conn : conns){
				// Every candidate examined gets the stored connection's id, chosen or not, so the
				// one added carries the same id as the connection it replaces.
				conn.setId(desiredConn.getId());
				long timeDiff = Math.abs(
						conn.getDepartureTime().getTimeInMillis() - desiredConn.getDepartureTime().getTimeInMillis());
				Boolean destinationMatches = conn.getDestination().equals(desiredConn.getDestination());
				boolean nameMatches = conn.getName().equals(desiredConn.getName());
				
				if(nameMatches && destinationMatches){
					if(timeDiff == 0){
						equalTimeConn = conn;
						logger.debug("read connections : equal connection found : {}", equalTimeConn);
						// An exact match ends the loop; later candidates are neither examined nor
						// given the id.
						break;
					}else if(timeDiff < equalTrainTimeDiff && isWithinSixMinutes(timeDiff)){
						logger.debug("find closer connection : {}, {}", conn, timeDiff);
						closestConn = conn;
						equalTrainTimeDiff = timeDiff;
					}
				}else if(nameMatches && isWithinFourMinutes(timeDiff)){
						logger.debug("name equal and time almost equal : {}, {}", conn, timeDiff);
						sameNameConnections.add(conn);
						
				}else if(destinationMatches && isWithinFourMinutes(timeDiff)){
					logger.debug("dest equal and time almost equal : {}, {}", conn, timeDiff);
					sameDestConnections.add(conn);
				}else{
					logger.debug("name and time not equal or close enough : {}, {}", conn, timeDiff);
				}
			}
			
			if(equalTimeConn != null){
				logger.debug("read connections : returning equal connection : {}", equalTimeConn);
				results.add(equalTimeConn);
			}else if(closestConn != null){
				logger.debug("read connections : close connection  found : {}", closestConn);
				results.add(closestConn);
			}else if(sameNameConnections.size() > 0){
				logger.debug("read connections : conn with equal name found : {}", sameNameConnections.get(0));
				results.add(sameNameConnections.get(0));
			}else if(sameDestConnections.size() > 0){
				logger.debug("read connections : conn with equal dest found : {}", sameDestConnections.get(0));
				results.add(sameDestConnections.get(0));
			}else{
				logger.debug("no conn found");
			}
		}
	}
	
	private boolean isWithinSixMinutes(long timeDiff) {
		return (timeDiff < (6 * 60 * 1000));
	}

	
	private boolean isWithinFourMinutes(long timeDiff) {
		return timeDiff < (4 * 60 * 1000);
	}
	
	@Override
	public List searchStations(String stationName) throws ConnectException {
		logger.info("searchStations... {}", stationName);
		List result = new ArrayList();

		ConnectionSearchRequest request = new ConnectionSearchRequest();
		// Only the start station is set, and buildXmlRequest receives null settings.
		request.setStart(stationName);

		try {
			String xmlRequest = content.buildXmlRequest(request, null);
			// The request is encoded as ISO-8859-1, while the response reaches parseStops as
			// response.getBytes() in the default charset.
			byte[] data = xmlRequest.getBytes("ISO-8859-1");
			// Posts once in the foreground, without the retrying post used for connection
			// searches.
			String response = HttpUtil.postInForeground(content.getRailNavigatorUrl(), data, mContext, content.getEncoding());
			if(logger.isTraceEnabled()){
				logger.trace("searchStations : {}", response);
			}
			result = content.parseStops(response.getBytes(), request);

		} catch (UnsupportedEncodingException e) {
			throw new UnexpectedException(e);
		}

		return result;
	}

	@Override
	public Line readLine(Connection conn) throws ConnectException {
		Line result = new Line();

		try {
			String httpParams = content.buildConnectionParams(conn);
			if(logger.isTraceEnabled()){
				logger.trace("readLine : http parameters {}", httpParams);
			}
			byte[] data = httpParams.getBytes();
			// Always uses foreground mode, through the retrying post.
			String response = HttpUtil.postWithRetries(content.getStationBoardUrl(), data, HttpUtil$Mode.FOREGROUND, mContext,
					content.getEncoding());
			if(logger.isTraceEnabled()){
				logger.trace("readLine : {}", response);
			}
			result = content.parseLine(response, conn);

		} catch (UnsupportedEncodingException e) {
			throw new UnexpectedException(e);
		}

		return result;
	}
}
