/*
 * Contract for a rail-information source. An implementation builds request strings (an XML station
 * lookup, a board query and a single-connection query) and parses the matching responses into
 * stops, connections and a line. It also reports the station-board and navigator URLs and the
 * character encoding the service uses.
 */
package com.ixraro.travelalarm.client.android.core.data.connectors.content;

import android.content.Context;

import com.ixraro.travelalarm.common.domain.Connection;
import com.ixraro.travelalarm.common.domain.Line;
import com.ixraro.travelalarm.common.domain.Settings;
import com.ixraro.travelalarm.common.resource.ConnectionSearchRequest;

import java.io.UnsupportedEncodingException;
import java.util.List;

public interface BahnContent {

  String buildXmlRequest(ConnectionSearchRequest request, Settings settings);

  String buildQueryParams(ConnectionSearchRequest request, Settings settings) throws UnsupportedEncodingException;

  String buildConnectionParams(Connection conn) throws UnsupportedEncodingException;

  /**
   * Stop parsing takes raw bytes, while the connection and line parsers take an already decoded
   * String.
   */
  List parseStops(byte[] resourceContent, ConnectionSearchRequest request);

  List parseConnections(String resourceContent, ConnectionSearchRequest request, Boolean adjustDaysActive, Context context);

  Line parseLine(String resourceContent, Connection conn);

  String getStationBoardUrl();

  String getRailNavigatorUrl();

  String getEncoding();
}
