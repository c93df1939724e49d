/*
 * Builds the request strings for the station-board service and fixes its URLs and character
 * encoding, leaving response parsing to subclasses. buildQueryParams (a board search) and
 * buildConnectionParams (one known connection) each run a fixed sequence of private append helpers
 * on one StringBuilder. Every helper adds an "&name=value" pair with a UTF-8 URL-encoded value,
 * except the products filter, which comes first and writes no leading '&'. Date, time and
 * direction are appended only when non-blank. buildXmlRequest builds a separate XML station
 * lookup, and subclasses use the two patterns while parsing responses.
 */
package com.ixraro.travelalarm.client.android.core.data.connectors.content;

import com.ixraro.android.common.utils.DateUtil;
import com.ixraro.android.common.utils.StringUtils;
import com.ixraro.travelalarm.client.android.common.utils.ConnectionUtils;
import com.ixraro.travelalarm.client.android.common.utils.SettingsConverter;
import com.ixraro.travelalarm.common.domain.ConnTypeEnum;
import com.ixraro.travelalarm.common.domain.Connection;
import com.ixraro.travelalarm.common.domain.Settings;
import com.ixraro.travelalarm.common.resource.ConnectionSearchRequest;
import com.ixraro.travelalarm.common.utils.SettingsHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.regex.Pattern;

/**
 * The URL and encoding getters and buildQueryParams are final; buildConnectionParams and
 * buildXmlRequest may still be overridden.
 */
public abstract class AbstractDbNavigationBahnContent extends AbstractBahnContent {

  /**
   * Matches a whole string and captures everything before the last '#', because the greedy group
   * backtracks only as far as the final '#'. A string with no '#' does not match at all.
   */
  protected final static Pattern hashSplitPattern = Pattern.compile("(.*)#.*"); //$NON-NLS-1$
  /**
   * Captures the text between one pair of double quotes. Because '"' is excluded from the group,
   * each match holds a single quoted value, so two adjacent attribute values are matched
   * separately.
   */
  protected final static Pattern quotedPattern = Pattern.compile("\"([^\"]*?)\"");  //$NON-NLS-1$

  @Override
  public final String buildQueryParams(final ConnectionSearchRequest request, final Settings settings) throws UnsupportedEncodingException {

    // The result looks like "productsFilter=...&boardType=dep&clientSystem=..." with no leading
    // '?'. When settings is null it starts with "&boardType=" instead.
    final StringBuilder params = new StringBuilder();

    // Must stay first: it is the only helper without a leading '&', so anywhere else its name
    // would run into the previous value.
    appendProductsFilter(params, settings);
    // Of the parameters below, only boardType, date, time and inputTripelId depend on the request;
    // the others are fixed values.
    appendBoardType(params, request);
    appendClientSystem(params);
    appendHcount(params);
    appendLanguageVersion(params);
    appendDate(params, request);
    appendAndroidVersion(params);
    appendTime(params, request);
    // maxJourneys and showHimMessages are sent only for board searches; buildConnectionParams
    // omits them.
    appendMaxJourneys(params);
    appendShowHimMessages(params);
    appendStart(params);
    appendClientDevice(params);
    appendHtype(params);
    appendTripId(params, request);

    appendClientType(params);

    return params.toString();

  }

  @Override
  public String buildConnectionParams(final Connection conn) throws UnsupportedEncodingException {

    final StringBuilder params = new StringBuilder();
    // The request is derived from the connection itself. Its date is then replaced by the
    // connection's own departure date, so appendDate sends the day this connection leaves.
    final ConnectionSearchRequest request = ConnectionUtils.toSearchRequest(conn);
    request.setDepartureDate(DateUtil.formatDate(conn.getDepartureTime()));

    // The filter comes from SettingsConverter.createSettings(true), because this method is not
    // given a Settings of its own.
    appendProductsFilter(params, SettingsConverter.createSettings(true));
    appendBoardType(params, request);
    appendClientSystem(params);
    // sTI, REQTrain_name and dirInput are sent only here, tying the query to this connection's
    // name and direction id.
    appendSti(params);
    appendHcount(params);
    appendLanguageVersion(params);
    appendDate(params, request);
    appendTrainName(params, conn);
    appendAndroidVersion(params);
    appendTime(params, request);
    appendStart(params);
    appendClientDevice(params);
    appendHtype(params);
    appendTripId(params, request);
    appendDirInput(params, conn);
    appendClientType(params);
    return params.toString();
  }

  private void appendTrainName(final StringBuilder params, final Connection conn) throws UnsupportedEncodingException {
    // The name goes through StringUtils.urlEncode instead of URLEncoder. It is the label
    // parseConnections stored, which is the text before the last '#'.
    params.append("&").append("REQTrain_name").append("=").append(StringUtils.urlEncode(conn.getName()));
  }

  private void appendSti(final StringBuilder params) throws UnsupportedEncodingException {
    params.append("&").append("sTI").append("=").append(URLEncoder.encode("1", "UTF-8"));
  }

  private void appendClientType(final StringBuilder params) throws UnsupportedEncodingException {
    params.append("&").append("clientType").append("=").append(URLEncoder.encode("ANDROID", "UTF-8"));
  }

  private void appendTripId(final StringBuilder params, final ConnectionSearchRequest request) throws UnsupportedEncodingException {
    // Umlauts in the start key are converted by encodeUmlauts first, and the result is then
    // URL-encoded and sent as inputTripelId.
    final String tripId = StringUtils.encodeUmlauts(request.getStartKey());
    params.append("&").append("inputTripelId").append("=").append(URLEncoder.encode(tripId, "UTF-8"));
  }

  private void appendHtype(final StringBuilder params) throws UnsupportedEncodingException {
    params.append("&").append("htype").append("=").append(URLEncoder.encode("google_sdk", "UTF-8"));
  }

  private void appendClientDevice(final StringBuilder params) throws UnsupportedEncodingException {
    params.append("&").append("clientDevice").append("=").append(URLEncoder.encode("google_sdk", "UTF-8"));
  }

  private void appendStart(final StringBuilder params) throws UnsupportedEncodingException {
    params.append("&").append("start").append("=").append(URLEncoder.encode("yes", "UTF-8"));
  }

  private void appendShowHimMessages(final StringBuilder params) throws UnsupportedEncodingException {
    params.append("&").append("showHimMessages").append("=").append(URLEncoder.encode("1", "UTF-8"));
  }

  private void appendMaxJourneys(final StringBuilder params) throws UnsupportedEncodingException {
    params.append("&").append("maxJourneys").append("=").append(URLEncoder.encode("50", "UTF-8"));
  }

  private void appendTime(final StringBuilder params, final ConnectionSearchRequest request) throws UnsupportedEncodingException {
    // A null or blank time leaves the parameter out altogether instead of sending an empty value.
    if (!StringUtils.isBlank(request.getDepartureTime())) {
      params.append("&").append("time").append("=").append(URLEncoder.encode(request.getDepartureTime(), "UTF-8")); //$NON-NLS-1$
    }
  }

  private void appendAndroidVersion(final StringBuilder params) throws UnsupportedEncodingException {
    params.append("&").append("androidversion").append("=").append(URLEncoder.encode("2.2.8", "UTF-8"));
  }

  private void appendDate(final StringBuilder params, final ConnectionSearchRequest request) throws UnsupportedEncodingException {
    // Same rule as for the time: there is no date parameter at all when the request date is null
    // or blank.
    if (!StringUtils.isBlank(request.getDepartureDate())) {
      params.append("&").append("date").append("=").append(URLEncoder.encode(request.getDepartureDate(), "UTF-8")); //$NON-NLS-1$
    }
  }

  private void appendLanguageVersion(final StringBuilder params) throws UnsupportedEncodingException {
    params.append("&").append("L").append("=").append(URLEncoder.encode("vs_java3", "UTF-8")); //$NON-NLS-1$
  }

  private void appendHcount(final StringBuilder params) throws UnsupportedEncodingException {
    params.append("&").append("hcount").append("=").append(URLEncoder.encode("0", "UTF-8")); //$NON-NLS-1$
  }

  private void appendClientSystem(final StringBuilder params) throws UnsupportedEncodingException {
    params.append("&").append("clientSystem").append("=").append(URLEncoder.encode("Android10", "UTF-8"));  //$NON-NLS-1$ //$NON-NLS-2$
  }

  /**
   * Returns params for chaining. With null settings nothing is written, not even a separator, so
   * the string then begins at boardType.
   */
  private StringBuilder appendProductsFilter(final StringBuilder params, final Settings settings) throws UnsupportedEncodingException {
    if (settings != null) {
      final String filterStr = buildProductsFilter(settings);
      params.append("productsFilter").append("=").append(URLEncoder.encode(filterStr, "UTF-8")); //$NON-NLS-1$
    }

    return params;
  }

  private StringBuilder appendBoardType(final StringBuilder params, final ConnectionSearchRequest request) throws UnsupportedEncodingException {
    params.append("&").append("boardType").append("="); //$NON-NLS-1$
    // Any type other than ARRIVAL, null included, sends "dep".
    if (request.getConnType() == ConnTypeEnum.ARRIVAL) {
      params.append(URLEncoder.encode("arr", "UTF-8")); //$NON-NLS-1$
    } else {
      params.append(URLEncoder.encode("dep", "UTF-8")); //$NON-NLS-1$
    }
    return params;
  }

  private void appendDirInput(final StringBuilder params, final Connection conn) throws UnsupportedEncodingException {
    // Sends the direction id that applyDirection stored while parsing connections. It is skipped
    // when that id is null or blank.
    if (!StringUtils.isBlank(conn.getDirectionId())) {
      params.append("&").append("dirInput").append("=").append(URLEncoder.encode(conn.getDirectionId(), "UTF-8")); //$NON-NLS-1$
    }
  }

  @Override
  public final String getStationBoardUrl() {
    return "http://reiseauskunft.bahn.de/bin/bhftafel.exe/dn";
  }

  @Override
  public final String getRailNavigatorUrl() {
    return "http://railnavigator.bahn.de/bin/rnav/query.exe/dn";
  }

  @Override
  public final String getEncoding() {
    // The service's character set; buildXmlRequest declares the same encoding in its XML prolog.
    return "ISO-8859-1";
  }

  /**
   * Builds one location lookup for the request's start name. Only request.getStart() is read, and
   * the XML is assembled as plain text.
   */
  @Override
  public String buildXmlRequest(final ConnectionSearchRequest request, final Settings settings) {

    final StringBuilder xml = new StringBuilder();
    xml.append("<?xml version=\"1.0\" encoding=\"ISO-8859-1\" ?>");
    xml.append("<ReqC ver=\"").append("2.2.8").append("\" prod=\"androidversion\" lang=\"de\">");
    xml.append("<MLcReq>");
    // The start name is escaped so that quotes, '&' or '<' in it cannot close the attribute early
    // or break the document.
    xml.append("<MLc n=\"").append(escapeXmlAttribute(request.getStart())).append("\" t=\"ST\" />");
    xml.append("</MLcReq>");
    xml.append("</ReqC>");

    final String xmlContent = xml.toString();
    logger.trace(xmlContent);
    return xmlContent;
  }

  /**
   * "&" is replaced first, so the entities added by the later replacements are not escaped a
   * second time. For example, "a<b" becomes "a&lt;b", not "a&amp;lt;b". Null is returned as null.
   */
  private static String escapeXmlAttribute(final String value) {
    if (value == null) {
      return null;
    }
    return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&apos;");
  }

  /**
   * Writes one character per transport flag in a fixed order: ten read from settings, followed by
   * the constant suffix "1111". A flag's position is its only meaning, so inserting or reordering
   * an append changes which product every later flag selects.
   */
  private String buildProductsFilter(final Settings settings) {

    final StringBuffer sbProd = new StringBuffer();
    // ICE, IC/EC, IR
    sbProd.append(SettingsHelper.toBit(settings.getTransTypeIceEnabled()));
    sbProd.append(SettingsHelper.toBit(settings.getTransTypeEcIcEnabled()));
    sbProd.append(SettingsHelper.toBit(settings.getTransTypeIrEnabled()));
    // local trains
    sbProd.append(SettingsHelper.toBit(settings.getTransTypeLocalEnabled()));

    // S-Bahn
    sbProd.append(SettingsHelper.toBit(settings.getTransTypeSBahnEnabled()));

    // BUS
    sbProd.append(SettingsHelper.toBit(settings.getTransTypeBusEnabled()));
    // FERRY
    sbProd.append(SettingsHelper.toBit(settings.getTransTypeShipEnabled()));
    // U-Bahn
    sbProd.append(SettingsHelper.toBit(settings.getTransTypeUBahnEnabled()));
    // Tram/Stadtbahn
    sbProd.append(SettingsHelper.toBit(settings.getTransTypeTramEnabled()));
    // Anruf Pendel
    sbProd.append(SettingsHelper.toBit(settings.getTransTypeCallInServicesEnabled()));

    sbProd.append("1111"); // fixed trailing flags

    return sbProd.toString();
  }
}
