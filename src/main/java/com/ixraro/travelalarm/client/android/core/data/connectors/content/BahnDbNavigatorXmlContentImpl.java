/*
 * Parses the station-board service's responses into domain objects: a stop list for a station
 * lookup, a connection list for a board query, and a Line with its stops for one connection.
 * Connection and line text is first wrapped in a <root> element. For all three, every
 * double-quoted value is re-escaped before the bytes go to a SAX handler, and the handler's parsed
 * records are then copied field by field, through cleanText, into Stop, Connection or LineStop
 * objects. Calendars come from the injected provider. Connection parsing uses the request's date
 * and time to roll late departures onto the next day, and maps the delay text to localized status
 * strings through the context. Parser failures are rethrown as UnexpectedException.
 */
package com.ixraro.travelalarm.client.android.core.data.connectors.content;

import android.content.Context;

import com.google.common.xml.XmlEscapers;
import com.ixraro.android.common.logging.AndroidLogger;
import com.ixraro.android.common.logging.AndroidLoggerFactory;
import com.ixraro.android.common.utils.DateUtil;
import com.ixraro.android.common.utils.StringUtils;
import com.ixraro.travelalarm.client.android.R;
import com.ixraro.travelalarm.client.android.common.exception.UnexpectedException;
import com.ixraro.travelalarm.client.android.common.utils.ConnectionUtils;
import com.ixraro.travelalarm.client.android.common.utils.ConnectionUtils$ConnectionStatus;
import com.ixraro.travelalarm.client.android.core.data.connectors.content.xml.ConnectionsSaxHandler;
import com.ixraro.travelalarm.client.android.core.data.connectors.content.xml.LineSaxHandler;
import com.ixraro.travelalarm.client.android.core.data.connectors.content.xml.ParsedConnection;
import com.ixraro.travelalarm.client.android.core.data.connectors.content.xml.ParsedLine;
import com.ixraro.travelalarm.client.android.core.data.connectors.content.xml.ParsedLineStop;
import com.ixraro.travelalarm.client.android.core.data.connectors.content.xml.ParsedStop;
import com.ixraro.travelalarm.client.android.core.data.connectors.content.xml.StopsSaxHandler;
import com.ixraro.travelalarm.client.android.core.data.db.ExtendedStopDao;
import com.ixraro.travelalarm.common.domain.Connection;
import com.ixraro.travelalarm.common.domain.Line;
import com.ixraro.travelalarm.common.domain.LineStop;
import com.ixraro.travelalarm.common.domain.Settings;
import com.ixraro.travelalarm.common.domain.SettingsDAO;
import com.ixraro.travelalarm.common.domain.Stop;
import com.ixraro.travelalarm.common.domain.TransTypeEnum;
import com.ixraro.travelalarm.common.resource.ConnectionSearchRequest;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;

/**
 * One shared instance. Apart from the injected fields it keeps no fields, so each parse call works
 * only on its own local variables.
 */
@Singleton
public class BahnDbNavigatorXmlContentImpl extends AbstractDbNavigationBahnContent {

  static final AndroidLogger logger = AndroidLoggerFactory.getLogger(BahnDbNavigatorXmlContentImpl.class);

  /**
   * Raw Provider: every get() result is cast to Calendar. It supplies the request reference time,
   * each connection's departure time, and the last-checked and last-access stamps.
   */
  @Inject Provider mCalendarProvider;
  @Inject Context context;
  @Inject SettingsDAO settingsDao;

  @Override
  public List parseStops(byte[] resourceContent, ConnectionSearchRequest request) {

    // new String(byte[]) and the getBytes() call below both use the platform default charset, so
    // the parser receives the text re-encoded in that charset.
    final StringBuffer buffer = new StringBuffer(new String(resourceContent));
    // Quoted values are escaped before parsing so that '&' or '<' inside an attribute value does
    // not make the SAX parser fail.
    final StringBuffer escapedContent = escapeAttributes(buffer);

    ByteArrayInputStream bis = new ByteArrayInputStream(escapedContent.toString().getBytes());

    SAXParserFactory spf = SAXParserFactory.newInstance();
    spf.setNamespaceAware(true);

    // Stays empty when the handler finds no stops.
    List stopList = new ArrayList();

    try {
      SAXParser sp = spf.newSAXParser();
      StopsSaxHandler handler = new StopsSaxHandler();
      sp.parse(bis, handler);

      List stops = handler.getStops();

      // Loaded once per call and passed to ExtendedStopDao.copyToStop for every stop.
      Settings settings = settingsDao.loadSettings();

      logger.info("found {} stops", stops.size());

      for (Iterator iterator = stops.iterator(); iterator.hasNext();) {
        ParsedStop stop = (ParsedStop) iterator.next();

        Stop aStop = new Stop();
        aStop.setName(cleanText(stop.getName()));
        aStop.setKey(cleanText(stop.getKey()));
        aStop.setLongitude(cleanText(stop.getLongitude()));
        aStop.setLatitude(cleanText(stop.getLatitude()));

        Calendar cal = (Calendar) mCalendarProvider.get();
        aStop.setLastAccess(cal);
        aStop.setFavorite(false);

        if (aStop != null) {
          stopList.add(aStop);
        }

        if (logger.isTraceEnabled()) {
          logger.trace("stops: {}", aStop);
        }

        // This runs after the stop is already in stopList. Because the list holds the same object,
        // the changes still appear in the returned list.
        ExtendedStopDao.copyToStop(settings, aStop);
      }
    } catch (ParserConfigurationException pcEx) {
      // Checked parser and I/O failures are rethrown unchecked as UnexpectedException, so the
      // caller gets no partial list.
      throw new UnexpectedException(pcEx);
    } catch (SAXException saxEx) {
      throw new UnexpectedException(saxEx);
    } catch (IOException ioEx) {
      throw new UnexpectedException(ioEx);
    }

    return stopList;
  }

  @Override
  public List parseConnections(String resourceContent, ConnectionSearchRequest request, Boolean adjustDaysActive, Context applicationContext) {

    // Wrapping gives the fragment a single root element, which a SAX parse needs when the response
    // has several top-level elements.
    StringBuffer escapedContent = wrapInRootElement(resourceContent);

    escapedContent = escapeAttributes(escapedContent);

    logger.trace("escaped xml: {}", escapedContent.toString());

    try {
      final ByteArrayInputStream bis = new ByteArrayInputStream(escapedContent.toString().getBytes());
      return parseConnectionStream(bis, request, adjustDaysActive);

    } catch (Exception pcEx) {
      // Any exception, including a ParseException from date handling, is rethrown as
      // UnexpectedException.
      throw new UnexpectedException(pcEx);
    }
  }

  private StringBuffer wrapInRootElement(String resourceContent) {
    StringBuffer sb = new StringBuffer();
    sb.append("<root>").append(resourceContent).append("</root>");
    return sb;
  }

  /**
   * Replaces each double-quoted value with its xmlAttributeEscaper() output, re-wrapped in quotes.
   * appendTail copies everything outside quotes unchanged. quoteReplacement is needed because the
   * escaped text may contain '$' or '\', which appendReplacement would otherwise read as group
   * references.
   */
  private StringBuffer escapeAttributes(StringBuffer buffer) {

    Matcher matcher = quotedPattern.matcher(buffer.toString());
    StringBuilder sb = new StringBuilder();

    // The input length is only a starting capacity; escaping can only make the text longer.
    StringBuffer sbf = new StringBuffer(buffer.length());
    while (matcher.find()) {
      sb.setLength(0);
      String quoted = matcher.group(1);
      // Example: a captured A&B is written back as "A&amp;B", with the quotes restored around it.
      sb.append("\"").append(XmlEscapers.xmlAttributeEscaper().escape(quoted)).append("\"");
      matcher.appendReplacement(sbf, Matcher.quoteReplacement(sb.toString()));
    }
    matcher.appendTail(sbf);

    return sbf;

  }

  /**
   * Builds one Connection per parsed record, in response order. Each one starts from the request's
   * date and then gets, in turn, status, time and day shift, product, destination, platform,
   * direction and remark.
   */
  private List parseConnectionStream(ByteArrayInputStream bis, ConnectionSearchRequest request, boolean adjustDays) throws IOException, ParseException,
      ParserConfigurationException, SAXException {
    List connectionList = new ArrayList();

    SAXParserFactory spf = SAXParserFactory.newInstance();
    spf.setNamespaceAware(true);
    SAXParser sp = spf.newSAXParser();

    ConnectionsSaxHandler handler = new ConnectionsSaxHandler();

    sp.parse(bis, handler);

    List parsedData = handler.getConnections();

    logger.info("found {} connections", parsedData.size());

    // With no records, the request's date and time are never parsed and an empty list is returned.
    if (parsedData.size() > 0) {

      // Reference point for rolling past midnight: the requested date and time minus 120 minutes.
      // Example: a request for 23:30 gives 21:30. With adjustDays true, a parsed 00:15 on the
      // request date is earlier than that and moves to the next day, while 22:00 stays on the
      // request date.
      Calendar requestCal = (Calendar) mCalendarProvider.get();
      // clear() drops the provider's current time, so only the parsed date and time remain.
      requestCal.clear();
      DateUtil.parseDate(request.getDepartureDate(), requestCal);
      DateUtil.parseTime(request.getDepartureTime(), requestCal);
      requestCal.add(Calendar.MINUTE, -120);

      // Day shift that adjustDays carries from one connection to the next. Once a connection has
      // rolled over, each following connection is moved by the same amount without being compared
      // again.
      int daysAdjusted = 0;

      for (Iterator iterator = parsedData.iterator(); iterator.hasNext();) {

        ParsedConnection parsedConnection = (ParsedConnection) iterator.next();
        logger.trace("parsedConnection: parsed: {}", parsedConnection);
        logger.trace("daysAdjusted: ", daysAdjusted);

        Connection conn = new Connection();

        Calendar cal = (Calendar) mCalendarProvider.get();
        // Cleared so that the departure holds only the request date set below plus the parsed time
        // of day.
        cal.clear();
        conn.setDepartureTime(cal);

        // The start name from the response wins and the request's name is only the fallback. The
        // start key always comes from the request.
        if (!StringUtils.isBlank(parsedConnection.getStart())) {
          conn.setStart(parsedConnection.getStart());
        } else {
          conn.setStart(request.getStart());
        }
        conn.setStartKey(request.getStartKey());

        DateUtil.parseDate(request.getDepartureDate(), conn.getDepartureTime());
        applyStatus(parsedConnection, conn);
        daysAdjusted = adjustDays(adjustDays, requestCal, parsedConnection, conn, daysAdjusted);
        applyTransType(parsedConnection, conn);
        applyDestination(parsedConnection, conn);
        applyPlatformInfo(parsedConnection, conn);
        applyDirection(parsedConnection, conn);
        applyRemark(parsedConnection, conn);
        // getConnType() must not be null here, or name() throws.
        conn.setConnType(request.getConnType().name());
        conn.setLastChecked((Calendar) mCalendarProvider.get());

        logger.trace("parsedConnection: conn: {}", conn);

        connectionList.add(conn);
      }
    }

    return connectionList;
  }

  /**
   * Returns the shift for the next connection. A non-zero shift from before is applied again and
   * returned. Otherwise one day is added and 1 returned when the effective departure is before the
   * reference time. In every other case, including a missing time or adjustDays false, 0 is
   * returned and the chain resets.
   */
  private int adjustDays(boolean adjustDays, Calendar requestCal, ParsedConnection parsedConnection, Connection conn, int daysAdjusted) throws ParseException {
    String connTime = cleanText(parsedConnection.getTime());

    if (logger.isTraceEnabled()) {
      logger.trace("setTime: requested time cal: {}, time: {}, parsed conn: {}, connection dep time: {}, daysToAdjust : {}, daysAdjusted : {}",
          DateUtil.formatDateTime(requestCal), parsedConnection, DateUtil.formatDateTime(conn.getDepartureTime()), daysAdjusted, 0);
    }

    if (connTime != null) {

      // The parsed time of day is written into the calendar that already holds the request date.
      DateUtil.parseTime(connTime, conn.getDepartureTime());

      // Runs after the time is parsed and before the comparison below, which uses the effective
      // departure rather than the planned one.
      applyDelay(conn);

      if (logger.isTraceEnabled()) {
        logger.trace("setTime: set calendar time ... connection dep time: {}", DateUtil.formatDateTime(conn.getDepartureTime()));
      }

      if (adjustDays) {
        if (daysAdjusted != 0) {
          conn.getDepartureTime().add(Calendar.DAY_OF_MONTH, daysAdjusted);
          // The planned and effective departures move together, keeping the same gap between them.
          conn.getEffectiveDepartureTime().add(Calendar.DAY_OF_MONTH, daysAdjusted);
          logger.debug("daysToAdjust : {}, daysAdjusted: {}", daysAdjusted, daysAdjusted);
          return daysAdjusted;

        } else if (conn.getEffectiveDepartureTime().before(requestCal)) {

          if (logger.isInfoEnabled()) {
            logger.info("Departure time before requested time. Requested Time: {}, connection: {}", DateUtil.formatDateTime(requestCal),
                DateUtil.formatDateTime(conn.getEffectiveDepartureTime()));
          }

          conn.getDepartureTime().add(Calendar.DAY_OF_MONTH, 1);
          conn.getEffectiveDepartureTime().add(Calendar.DAY_OF_MONTH, 1);

          if (logger.isInfoEnabled()) {
            logger.info("Added one day to cal departure time: {}", DateUtil.formatDateTime(conn.getDepartureTime()));
          }

          logger.debug("daysToAdjust : {}, daysAdjusted: {}", daysAdjusted, 1);
          return 1;
        }
      }
    }
    return 0;
  }

  /**
   * Stores the parsed delay text as the status, then rewrites it by category. Exactly "0" and on
   * time becomes the localized on-time text with an empty reason. Cancelled gets the localized
   * cancelled text and the parsed reason. Delayed loses its spaces, so "+ 5" becomes "+5", and
   * gets the reason. No info clears both. An on-time status other than "0" stays as parsed, and a
   * null delay sets nothing.
   */
  private void applyStatus(final ParsedConnection parsedConnection, Connection conn) {
    String connStatus = cleanText(parsedConnection.getDelay());
    if (connStatus != null) {
      conn.setStatus(connStatus);

      // The category is computed from the status just stored, so setStatus has to come first.
      ConnectionUtils$ConnectionStatus connectionStatus = ConnectionUtils.getConnectionStatus(conn);
      if ((connectionStatus == ConnectionUtils$ConnectionStatus.ON_TIME && conn.getStatus().equals("0"))) {
        // set on time status
        conn.setStatus(context.getString(R.string.connection_delay_status_on_time));
        // set on time info
        conn.setDelayReason("");
      } else if (connectionStatus == ConnectionUtils$ConnectionStatus.CANCELED) {
        conn.setStatus(context.getString(R.string.connection_delay_status_canceled));
        applyInfo(parsedConnection, conn);
      } else if (connectionStatus == ConnectionUtils$ConnectionStatus.DELAYED) {
        conn.setStatus(conn.getStatus().replaceAll(" ", ""));
        applyInfo(parsedConnection, conn);
      } else if (connectionStatus == ConnectionUtils$ConnectionStatus.NO_INFO) {
        conn.setStatus("");
        conn.setDelayReason("");
      }
    }
  }

  private void applyPlatform(final ParsedLineStop parsedLineStop, final LineStop lineStop) {

    // actual values fall back to the planned ones
    lineStop.setPlatform(parsedLineStop.getPlatform());

    String lsArr = parsedLineStop.getPlatform();
    if (!StringUtils.isBlank(lsArr)) {
      lineStop.setPlatform(cleanText(lsArr));
    } else {
      lineStop.setPlatform(cleanText(parsedLineStop.getPlatform()));
    }

    lineStop.setPlatform(parsedLineStop.getPlatform());

    String lsDep = parsedLineStop.getPlatform();
    if (!StringUtils.isBlank(lsDep)) {
      lineStop.setPlatform(cleanText(lsDep));
    } else {
      lineStop.setPlatform(cleanText(parsedLineStop.getPlatform()));
    }

  }

  /**
   * The label is the text before the last '#'. For example, "ICE 12#x" gives "ICE 12". Without a
   * '#', or without a name at all, nothing is set. When typeFromName yields null, only the label
   * is set.
   */
  private void applyTransType(final ParsedConnection parsedConnection, Connection conn) {
    String connTransType = cleanText(parsedConnection.getName());

    if (connTransType == null) {
      return;
    }

    Matcher matcher = hashSplitPattern.matcher(connTransType);

    if (matcher.matches()) {
      String s = matcher.group(1);
      if (s != null) {
        conn.setName(s);
        TransTypeEnum transType = typeFromName(s);
        if (transType != null) {
          conn.setTransType(transType.name());
        }
      }
    }
  }

  /**
   * A null cleaned value leaves the connection's field as it was; the same holds for platform and
   * direction below.
   */
  private void applyDestination(final ParsedConnection parsedConnection, Connection conn) {
    String connDestination = cleanText(parsedConnection.getDestination());

    if (connDestination != null) {
      conn.setDestination(connDestination);
    }
  }

  private void applyPlatformInfo(final ParsedConnection parsedConnection, Connection conn) {
    String connPlatform = cleanText(parsedConnection.getPlatform());

    if (connPlatform != null) {
      conn.setPlatform(connPlatform);
    }
  }

  /**
   * The direction id kept here is the one buildConnectionParams later sends as dirInput.
   */
  private void applyDirection(final ParsedConnection parsedConnection, Connection conn) {
    String connDirection = cleanText(parsedConnection.getDirection());

    if (connDirection != null) {
      conn.setDirectionId(connDirection);
    }
  }

  /**
   * Unlike destination or platform, a missing reason is stored as an empty string, so the reason
   * is never null after this call. applyRemark treats the message the same way.
   */
  private void applyInfo(final ParsedConnection parsedConnection, Connection conn) {
    String connInfo = cleanText(parsedConnection.getDelayReason());
    if (connInfo == null) {
      conn.setDelayReason("");
    } else {
      conn.setDelayReason(connInfo);
    }
  }

  private void applyRemark(final ParsedConnection parsedConnection, Connection conn) {

    String connRemark = cleanText(parsedConnection.getMessage());
    if (connRemark == null) {
      conn.setMessage("");
    } else {
      conn.setMessage(connRemark);
    }

  }

  /**
   * Builds a Line for one connection. Each parsed stop becomes a LineStop whose times are the
   * connection's departure date with the parsed time of day, and whose delay and status fields are
   * copied only when non-blank.
   */
  @Override
  public Line parseLine(String resourceContent, Connection conn) {

    StringBuffer escapedContent = wrapInRootElement(resourceContent);
    escapedContent = escapeAttributes(escapedContent);

    ByteArrayInputStream bis = new ByteArrayInputStream(escapedContent.toString().getBytes());

    SAXParserFactory spf = SAXParserFactory.newInstance();
    spf.setNamespaceAware(true);
    Line line = new Line();
    // Starts with an empty list, so a response without stops yields a Line with an empty stop
    // list.
    line.setStops(new ArrayList());

    try {

      SAXParser sp = spf.newSAXParser();
      LineSaxHandler handler = new LineSaxHandler();

      sp.parse(bis, handler);

      ParsedLine parsedLine = handler.getLine();

      logger.debug("found line {}", parsedLine);

      for (Iterator iterator = parsedLine.getStops().iterator(); iterator.hasNext();) {

        ParsedLineStop parsedLineStop = (ParsedLineStop) iterator.next();

        LineStop lineStop = new LineStop();
        lineStop.setName(cleanText(parsedLineStop.getName()));
        lineStop.setEvaId(parsedLineStop.getEvaId());

        if (!StringUtils.isBlank(parsedLineStop.getArrTime())) {
          // Cloned so that each stop owns its calendar. parseTime changes the calendar in place
          // and would otherwise move the connection's own departure time.
          lineStop.setArrivalTime((Calendar) conn.getDepartureTime().clone());
          DateUtil.parseTime(parsedLineStop.getArrTime(), lineStop.getArrivalTime());
        }

        if (!StringUtils.isBlank(parsedLineStop.getDepTime())) {
          lineStop.setDepartureTime((Calendar) conn.getDepartureTime().clone());
          DateUtil.parseTime(parsedLineStop.getDepTime(), lineStop.getDepartureTime());
        }

        applyPlatform(parsedLineStop, lineStop);

        if (!StringUtils.isBlank(parsedLineStop.getArrDelay())) {
          lineStop.setArrivalDelay(cleanText(parsedLineStop.getArrDelay()));
        }

        if (!StringUtils.isBlank(parsedLineStop.getDepDelay())) {
          lineStop.setDepartureDelay(cleanText(parsedLineStop.getDepDelay()));
        }

        if (!StringUtils.isBlank(parsedLineStop.getADelay())) {
          lineStop.setArrivalStatus(cleanText(parsedLineStop.getADelay()));
        }

        if (!StringUtils.isBlank(parsedLineStop.getDDelay())) {
          lineStop.setDepartureStatus(cleanText(parsedLineStop.getDDelay()));
        }

        if (logger.isDebugEnabled()) {
          logger.debug("line stops: {}", lineStop);
        }

        line.getStops().add(lineStop);
      }

    } catch (ParserConfigurationException pcEx) {
      throw new UnexpectedException(pcEx);
    } catch (SAXException saxEx) {
      throw new UnexpectedException(saxEx);
    } catch (IOException ioEx) {
      throw new UnexpectedException(ioEx);
    } catch (ParseException parseEx) {
      // A ParseException here comes from parsing the arrival or departure times.
      throw new UnexpectedException(parseEx);
    }

    return line;
  }
}
